// Stand-in for the Masterpass checkout SDK's RemoteApiLogRequest, absent from the tree: the values of one SDK log entry.
package com.sylatix.mp.checkout;

final class RemoteApiLogRequest {
    private final String tag;
    private final String uuid;
    private final String preferredLanguage;
    private final String checkoutId;
    private final String stepup3dsStatus;
    private final String errorDescription;

    private RemoteApiLogRequest(Builder builder) {
        tag = builder.tag;
        uuid = builder.uuid;
        preferredLanguage = builder.preferredLanguage;
        checkoutId = builder.checkoutId;
        stepup3dsStatus = builder.stepup3dsStatus;
        errorDescription = builder.errorDescription;
    }

    String getTag() {
        return tag;
    }

    String getStepup3dsStatus() {
        return stepup3dsStatus;
    }

    String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "tag=" + tag + ", uuid=" + uuid + ", language=" + preferredLanguage + ", checkoutId=" + checkoutId
                + ", 3DS=" + stepup3dsStatus + ", error=" + errorDescription;
    }

    static final class Builder {
        private String tag;
        private String uuid;
        private String preferredLanguage;
        private String checkoutId;
        private String stepup3dsStatus;
        private String errorDescription;

        Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        Builder setUUID(String uuid) {
            this.uuid = uuid;
            return this;
        }

        Builder setPreferredLanguage(String preferredLanguage) {
            this.preferredLanguage = preferredLanguage;
            return this;
        }

        Builder setCheckoutId(String checkoutId) {
            this.checkoutId = checkoutId;
            return this;
        }

        Builder setStepup3dsStatus(String stepup3dsStatus) {
            this.stepup3dsStatus = stepup3dsStatus;
            return this;
        }

        Builder setErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
            return this;
        }

        RemoteApiLogRequest build() {
            return new RemoteApiLogRequest(this);
        }
    }
}
