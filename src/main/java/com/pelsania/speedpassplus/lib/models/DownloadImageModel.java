package com.pelsania.speedpassplus.lib.models;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The three constructors fill different subsets of fields; the fields that are left out stay null
 * or false.
 */
public class DownloadImageModel {
    // <editor-fold defaultstate="collapsed" desc="Private Variables">
    private String url;
    private String id;
    private String otherLanguageUrl;
    /**
     * Keeps references to views, so an instance held beyond the view's lifetime also keeps those
     * views alive.
     */
    private ImageView target;
    private ProgressBar progressBar;
    private boolean bitmapCreated;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * To get instance of this class model
     * @param url
     * @param otherLanguageUrl
     */
    public DownloadImageModel(String url, String otherLanguageUrl) {
        this.url   = url;
        this.otherLanguageUrl = otherLanguageUrl;
    }

    /**
     * To get the instance of this class model
     * @param id
     * @param bitmapCreated
     */
    public DownloadImageModel(String id, boolean bitmapCreated) {
        // This form records only an id and a creation flag, so url, target and progressBar are
        // null.
        this.id           = id;
        this.bitmapCreated = bitmapCreated;
    }

    /**
     * To get the instance of this class model
     * @param url
     * @param id
     * @param target
     * @param progressbar
     */
    public DownloadImageModel(String url, String id, ImageView target, ProgressBar progressbar){
        // bitmapCreated starts false here until it is set.
        this.url          = url;
        this.id           = id;
        this.target       = target;
        this.progressBar  = progressbar;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Getters-Setters">

    /**
     * To get the Url
     * @return
     */
    public String getUrl() {
        return url;
    }

    /**
     * To get the Other Language Url
     * @return
     */
    public String getOtherLanguageUrl() {
        return otherLanguageUrl;
    }

    /**
     * To get the Image Loader Id
     * @return
     */
    public String getId() {
        return id;
    }

    /**
     * To Get the target View it belongs to
     * @return
     */
    public ImageView getTarget() {
        return target;
    }

    /**
     * To get Bitmap Created or Not
     * @return
     */
    public boolean isBitmapCreated() {
        return bitmapCreated;
    }

    /**
     * To get the ProgressBar instance
     * @return
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * To decide whether bitmap is created or not
     * @param bitmapCreated
     */
    public void setBitmapCreated(boolean bitmapCreated) {
        this.bitmapCreated = bitmapCreated;
    }

    /**
     * To set the Image URL
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * To set the Image Url for other language
     * @param otherLanguageUrl
     */
    public void setOtherLanguageUrl(String otherLanguageUrl) {
        this.otherLanguageUrl = otherLanguageUrl;
    }

    /**
     * To set the Image Loader ID
     * @param id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * To set the target view instance
     * @param target
     */
    public void setTarget(ImageView target) {
        this.target = target;
    }

    /**
     * To set the ProgressBar instance
     * @param progressBar
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    // </editor-fold>
}
