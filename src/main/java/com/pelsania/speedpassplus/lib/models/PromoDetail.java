/*
 * Plain bean with a no-argument constructor. Each of its three strings stays null until its setter
 * is called, and nothing here checks their content.
 */
package com.pelsania.speedpassplus.lib.models;

/**
 * The text, image and link of a promotion in one language.
 */
public class PromoDetail {

    private String text;
    private String image;
    private String url;

    public PromoDetail() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
