/*
 * Holds a promotion's progress as parsed from one JSON object: a numeric state, several dates kept
 * as text, the card's last four digits, an expiry threshold, the days left and a flag for a
 * points-loading failure message. Each key is read only when present, so absent keys leave 0, null
 * or false. The day-count and threshold values are parsed leniently from text, and a value that
 * cannot be parsed is logged and left null rather than failing the whole object.
 */
package com.pelsania.speedpassplus.lib.models;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionState {

    private int promotionState;
    private String rewardClaimDate;
    private String rewardExpireDate;
    private String claimRewardStart;
    private String claimRewardEnd;
    private String pointsCollectEnd;
    private String last4digit;
    private Integer threshold;
    private Integer numberofDaysLeft;
    private boolean showPointsNotLoadedMessage;

    /**
     * State 0 is also what the JSON constructor leaves when the object has no promotionState key.
     */
    public PromotionState() {
        this.promotionState = 0;
    }

    public PromotionState(JSONObject jObj) throws JSONException {
        if (jObj.has("promotionState")) {
            // getInt throws JSONException for a value that is not numeric, and that exception
            // propagates to the caller.
            this.promotionState = jObj.getInt("promotionState");
        }

        if (jObj.has("last4digit") && !jObj.isNull("last4digit")) {
            String fullString = jObj.getString("last4digit");
            // Keeps only the last four characters, for example "123456789012" gives "9012"; text
            // shorter than four characters makes the begin index negative and throws
            // StringIndexOutOfBoundsException.
            this.last4digit = fullString.substring(fullString.length() - 4);
        }

        if (jObj.has("rewardClaimDate")) {
            // Dates stay as the text the JSON holds, with a JSON null becoming a Java null.
            this.rewardClaimDate = getStringFromJsonData(jObj, "rewardClaimDate");
        }

        if (jObj.has("rewardExpireDate")) {
            this.rewardExpireDate = getStringFromJsonData(jObj, "rewardExpireDate");
        }

        if (jObj.has("claimRewardStart")) {
            this.claimRewardStart = getStringFromJsonData(jObj, "claimRewardStart");
        }

        if (jObj.has("claimRewardEnd")) {
            this.claimRewardEnd = getStringFromJsonData(jObj, "claimRewardEnd");
        }

        if (jObj.has("pointsCollectEnd")) {
            this.pointsCollectEnd = getStringFromJsonData(jObj, "pointsCollectEnd");
        }

        if (jObj.has("showLoadPointsFailureMsg")) {
            // A value that cannot be read as a boolean throws JSONException out of the
            // constructor.
            this.showPointsNotLoadedMessage = jObj.getBoolean("showLoadPointsFailureMsg");
        }

        // Stays null when the key is absent or its value cannot be parsed, so callers must check
        // before unboxing.
        this.numberofDaysLeft = null;
        if (jObj.has("numDaysLeftInPromotion")) {
            try {
                // The value is read as text, parsed as a float and truncated toward zero: "12.7"
                // gives 12 and "-0.5" gives 0. Any failure is caught and logged instead of thrown.
                this.numberofDaysLeft = Float.valueOf(Float.parseFloat(jObj.getString("numDaysLeftInPromotion"))).intValue();
            } catch (Exception e) {
                LogUtility.debug("Promotion State numberofDaysLeft " + e);
            }
        }

        this.threshold = null;
        if (jObj.has("expireThreshold")) {
            try {
                // Same lenient parsing as the day count, for example "30.0" gives 30.
                this.threshold = Float.valueOf(Float.parseFloat(jObj.getString("expireThreshold"))).intValue();
            } catch (Exception e) {
                LogUtility.debug("Promotion State expireThreshold " + e);
            }
        }
    }

    /**
     * Returns null for a JSON null, otherwise the value's own toString, so a number becomes its
     * decimal text. Callers check has() first, because isNull is also true for a missing key.
     */
    private String getStringFromJsonData(JSONObject jObj, String key) throws JSONException {
        if (jObj.isNull(key)) {
            return null;
        } else {
            return jObj.get(key).toString();
        }

    }

    public int getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(int promotionState) {
        this.promotionState = promotionState;
    }

    public String getRewardClaimDate() {
        return rewardClaimDate;
    }

    public void setRewardClaimDate(String rewardClaimDate) {
        this.rewardClaimDate = rewardClaimDate;
    }

    public String getRewardExpireDate() {
        return rewardExpireDate;
    }

    public void setRewardExpireDate(String rewardExpireDate) {
        this.rewardExpireDate = rewardExpireDate;
    }

    public String getClaimRewardStart() {
        return claimRewardStart;
    }

    public void setClaimRewardStart(String claimRewardStart) {
        this.claimRewardStart = claimRewardStart;
    }

    public String getClaimRewardEnd() {
        return claimRewardEnd;
    }

    public void setClaimRewardEnd(String claimRewardEnd) {
        this.claimRewardEnd = claimRewardEnd;
    }

    public String getPointsCollectEnd() {
        return pointsCollectEnd;
    }

    public void setPointsCollectEnd(String pointsCollectEnd) {
        this.pointsCollectEnd = pointsCollectEnd;
    }

    public String getLast4digit() {
        return last4digit;
    }

    public void setLast4digit(String last4digit) {
        this.last4digit = last4digit;
    }

    public Integer getThreshold() {
        return threshold;
    }

    public Integer getNumberofDaysLeft() {
        return numberofDaysLeft;
    }

    public boolean getShowPointsNotLoadedMessage() {
        return showPointsNotLoadedMessage;
    }

    public void setShowPointsNotLoadedMessage(boolean showPointsNotLoadedMessage) {
        this.showPointsNotLoadedMessage = showPointsNotLoadedMessage;
    }


}
