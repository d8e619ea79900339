// Stand-in for the TUNE marketing SDK (not served by any registry): the event value the app builds, nothing more.
package com.tune;

import org.json.JSONException;
import org.json.JSONObject;

public class TuneEvent {
    private final String eventName;
    private double revenue;
    private String currencyCode;
    private String advertiserRefId;
    private String attribute1;

    public TuneEvent(String eventName) {
        this.eventName = eventName;
    }

    public TuneEvent withRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public TuneEvent withCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public TuneEvent withAdvertiserRefId(String advertiserRefId) {
        this.advertiserRefId = advertiserRefId;
        return this;
    }

    public TuneEvent withAttribute1(String attribute1) {
        this.attribute1 = attribute1;
        return this;
    }

    String getAdvertiserRefId() {
        return advertiserRefId;
    }

    JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("name", eventName);
            if (revenue != 0) o.put("revenue", revenue);
            if (currencyCode != null) o.put("currency_code", currencyCode);
            if (advertiserRefId != null) o.put("advertiser_ref_id", advertiserRefId);
            if (attribute1 != null) o.put("attribute_sub1", attribute1);
        } catch (JSONException ignored) {
            // finite numbers and strings only
        }
        return o;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
