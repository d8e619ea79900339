/*
 * Read-only holder for the vault answer. Neither class has setters, so values arrive only by
 * reflection when the JSON is mapped. getData may be null when the answer has no data element.
 */
package com.pelsania.speedpassplus.lib.payment;

/**
 * The answer to vaultCard (FDCPaymentOnboardSqlAdapter): whether the call went through and, in data, the outcome
 * code and message and the card stored. Gson fills it from the response.
 */
public class VaultCardResponseObject {

    /**
     * Stays false when the key is missing from the answer, because unset primitives keep their
     * default.
     */
    private boolean isSuccessful;
    private String responseID;
    private Data data;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public String getResponseID() {
        return responseID;
    }

    public Data getData() {
        return data;
    }

    /** The data element of the answer. */
    public static class Data {
        private String responseCode;
        private String responseMessage;
        private String status;
        private String muid;
        private String cuid;
        private String cardType;
        private String last4digit;
        private String expiryDate;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public String getStatus() {
            return status;
        }

        public String getMuid() {
            return muid;
        }

        public String getCuid() {
            return cuid;
        }

        public String getCardType() {
            return cardType;
        }

        public String getLast4digit() {
            return last4digit;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
