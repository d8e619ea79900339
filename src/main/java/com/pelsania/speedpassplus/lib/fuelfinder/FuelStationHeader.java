/*
 * A header row in the finder's mixed list of headers and stations, holding only its title.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

/**
 * A section header in the fuel finder's result list (e.g. stations with mobile pay, other stations).
 */
public class FuelStationHeader implements FuelStationItem {

    private String name;

    public FuelStationHeader() {
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }
}
