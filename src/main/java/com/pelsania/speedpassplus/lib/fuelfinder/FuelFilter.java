/*
 * Holds one filter option and its on/off state; the selection starts false.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

/**
 * A station feature the fuel finder can filter by, and whether the user selected it.
 */
public class FuelFilter {

    private String id;
    private String name;
    private boolean selected;

    public FuelFilter() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same value as isSelected; both read the one field.
     */
    public boolean getSelectedValue() {
        return selected;
    }

    /**
     * The single setter behind both getters.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

}
