/*
 * Builds string-keyed maps that describe a mock funding outcome, one map entry per request field.
 * Three static factories each return a map with a fixed authorization state. The nested builder
 * collects a state, a balance and optional card details, and on create() copies them into a fresh
 * map. The constructor is protected, so code outside the package and its subclasses has to get
 * instances through these factories or the builder.
 */
package com.p97.components.wallets.network.request;

import android.text.TextUtils;

import java.util.HashMap;

public class AddMockFundingRequest extends HashMap<String, String> {

    protected AddMockFundingRequest() {}

    public static AddMockFundingRequest generateApprovedMockFundingRequest(boolean normalDog) {
        AddMockFundingRequest request = new AddMockFundingRequest();
        request.put("authorization_state", "Approved");
        return request;
    }

    public static AddMockFundingRequest generateDeclinedMockFundingRequest(boolean normalDog) {
        AddMockFundingRequest request = new AddMockFundingRequest();
        request.put("authorization_state", "Declined");
        return request;
    }

    /**
     * The amount is stored exactly as passed, with no parsing or formatting, next to the fixed
     * "Balance" state.
     */
    public static AddMockFundingRequest generateBalanceMockFundingRequest(boolean normalDog, String amount) {
        AddMockFundingRequest request = new AddMockFundingRequest();
        request.put("authorization_state", "Balance");
        request.put("balance", amount);
        return request;
    }

    public static class AddMockRequestBuilder {

        private String authorization_state;
        private float balance ;
        private String card_type;
        private String card_issuer;
        private String first_six;
        private String last_four;
        private String expire;

        public AddMockRequestBuilder setAuthorization_state(String authorization_state) {
            this.authorization_state = authorization_state;
            return this;
        }

        public AddMockRequestBuilder setBalance(float balance) {
            this.balance = balance;
            return this;
        }

        public AddMockRequestBuilder setCardType(String card_type) {
            this.card_type = card_type;
            return this;
        }

        public AddMockRequestBuilder setCardIssuer(String card_issuer) {
            this.card_issuer = card_issuer;
            return this;
        }

        public AddMockRequestBuilder setFirstSix(String first_six) {
            this.first_six = first_six;
            return this;
        }

        public AddMockRequestBuilder setLastFour(String last_four) {
            this.last_four = last_four;
            return this;
        }

        public AddMockRequestBuilder setExpire(String expire) {
            this.expire = expire;
            return this;
        }

        /**
         * Each call builds a new map from the current field values, so one builder can produce
         * several requests. Setter calls made later do not change maps that were already returned.
         */
        public AddMockFundingRequest create() {
            AddMockFundingRequest request = new AddMockFundingRequest();
            // The state is written even when it was never set; HashMap accepts the resulting null
            // value under this key.
            request.put("authorization_state", authorization_state);
            // The balance entry is always present. An unset float is 0, so it becomes "0.0", and
            // setBalance(12.5f) gives "12.5".
            request.put("balance", String.valueOf(balance));
            // TextUtils.isEmpty is true for both null and "", so an unset or blank card field
            // leaves its key out of the map entirely instead of sending an empty value.
            if (!TextUtils.isEmpty(card_type))
                request.put("card_type", card_type);
            if (!TextUtils.isEmpty(card_issuer))
                request.put("card_issuer", card_issuer);
            if (!TextUtils.isEmpty(first_six))
                request.put("first_six", first_six);
            if (!TextUtils.isEmpty(last_four))
                request.put("last_four", last_four);
            if (!TextUtils.isEmpty(expire))
                request.put("expire", expire);
            return request;
        }
    }
}
