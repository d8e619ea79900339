/*
 * Bean with a no-argument constructor, filled through setters; every field stays null until set.
 * details keys each language variant by a string to its PromoDetail. The start and end dates are
 * only carried here and never compared, so any date check is left to callers.
 */
package com.pelsania.speedpassplus.lib.models;

import java.util.Date;
import java.util.Map;

/**
 * A promotion tile of the promos screen: its texts per language, where it leads and when it runs.
 */
public class Promo {

    private String id;
    private String description;
    private String targetScreen;
    private String deepLinkTargetId;
    private Date startDate;
    private Date endDate;
    /**
     * getDetails returns this same map instance, so changes made through it alter this promo.
     */
    private Map<String, PromoDetail> details;

    public Promo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTargetScreen() {
        return targetScreen;
    }

    public void setTargetScreen(String targetScreen) {
        this.targetScreen = targetScreen;
    }

    public String getDeepLinkTargetId() {
        return deepLinkTargetId;
    }

    public void setDeepLinkTargetId(String deepLinkTargetId) {
        this.deepLinkTargetId = deepLinkTargetId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Map<String, PromoDetail> getDetails() {
        return details;
    }

    public void setDetails(Map<String, PromoDetail> details) {
        this.details = details;
    }


}
