/*
 * Carries the state of the home screen's loyalty panel from a programme to the screen. A new panel
 * starts with icon 0, null texts and every flag false, so it stays plain and inert until set.
 */
package com.pelsania.speedpassplus.common;

/**
 * What the loyalty panel of the home screen shows: an icon, a description, an extra line (e.g. the date of the last
 * fill-up), whether it can be tapped and leads to the last receipt, and the "free" badge.
 */
public class LoyaltyPanel {

    /**
     * An int id for the icon; 0 until set.
     */
    private int icon;
    private String description;
    /**
     * Shown alongside the description; null when not set.
     */
    private String extra;
    private boolean clickable;
    private boolean goToReceipt;
    private boolean freeIconVisible;

    public LoyaltyPanel() {
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Named without get or is, unlike the other boolean getters.
     */
    public boolean goToReceipt() {
        return goToReceipt;
    }

    public void setGoToReceipt(boolean goToReceipt) {
        this.goToReceipt = goToReceipt;
    }

    public boolean isFreeIconVisible() {
        return freeIconVisible;
    }

    public void setFreeIconVisible(boolean freeIconVisible) {
        this.freeIconVisible = freeIconVisible;
    }
}
