/*
 * Plain bean with a no-argument constructor, filled through setters; all four values stay null
 * until set.
 */
package com.pelsania.speedpassplus.lib.models;

/**
 * A reward of the loyalty programme that points can be redeemed for.
 */
public class Reward {

    private String name;
    private String desc;
    /**
     * points is kept as text, so callers must parse it before any arithmetic or comparison.
     */
    private String points;
    private String imageUrl;

    public Reward() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


}
