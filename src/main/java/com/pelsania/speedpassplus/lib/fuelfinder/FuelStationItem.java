/*
 * List row contract: reports whether it is a section and has a settable name.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

public interface FuelStationItem {

    boolean isSection();

    String getName();

    void setName(String name);
}
