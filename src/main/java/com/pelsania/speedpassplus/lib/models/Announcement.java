/*
 * Reads one announcement from a JSON object once, in the constructor, and then exposes the six
 * values read-only; there are no setters.
 */
package com.pelsania.speedpassplus.lib.models;

import org.json.JSONObject;

/**
 * A feature announcement the backend sends with the account: its id, texts and when it is shown.
 */
public class Announcement {

    private String messageId;
    private String messageTitle;
    private String message;
    private String imageUrl;
    private String startDate;
    private String endDate;

    /**
     * A missing key gives null, and a non-string value is turned into its text form by optString.
     */
    public Announcement(JSONObject json) {
        messageId = json.optString("messageID", null);
        messageTitle = json.optString("messageTitle", null);
        message = json.optString("message", null);
        imageUrl = json.optString("imageURL", null);
        // The isNull check is needed because optString turns a JSON null into the text "null"
        // instead of using the fallback.
        startDate = json.isNull("startDate") ? null : json.optString("startDate", null);
        endDate = json.isNull("endDate") ? null : json.optString("endDate", null);
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
