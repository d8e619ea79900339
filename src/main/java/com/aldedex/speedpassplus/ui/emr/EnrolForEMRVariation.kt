package com.aldedex.speedpassplus.ui.emr

enum class EnrolForEMRVariation(val value: String) {
    ACCOUNT("ACCOUNT"),
    SSO_SIGNUP("SSO_SIGNUP"),
    SSO_SIGNIN_MUST_ENROL_EMR("SSO_SIGNIN_MUST_ENROL_EMR"),
    SSO_SIGNIN_MUST_ENROL_EMR_EXISTING("SSO_SIGNIN_MUST_ENROL_EMR_EXISTING"),
    SSO_SIGNIN_MUST_ENROL_EMR_SHARED("SSO_SIGNIN_MUST_ENROL_EMR_SHARED");

    companion object {

        /**
         * Obtain the EnrolForEMRVariation value based on the value passed, ignoring case
         * If the value passed doesn't match any variation returns default value
         */
        fun getVariation(value: String?): EnrolForEMRVariation {
            // A null or unknown value falls back to ACCOUNT; matching ignores case, so
            // "sso_signup" gives SSO_SIGNUP.
            return values().firstOrNull { value.equals(it.value, true) } ?: ACCOUNT
        }
    }
}
