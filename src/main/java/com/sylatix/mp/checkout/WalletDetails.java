/*
 * Holds one wallet's details, with each field bound by name through @SerializedName. The class
 * itself never assigns the fields, so their values come only from deserialization. The getters
 * only read; some are package-private and others public.
 */
package com.sylatix.mp.checkout;

class WalletDetails
{
    @SerializedName(name = "cardVerificationStatus")
    private String cardVerificationStatus;
    @SerializedName(name = "description")
    private String description;
    @SerializedName(name = "loginUrl")
    private String loginUrl;
    @SerializedName(name = "logoUrl")
    private String logoUrl;
    @SerializedName(name = "passwordPolicyDetails")
    private PasswordPolicy passwordPolicyDetails;
    @SerializedName(name = "privacyPolicyUrl")
    private String privacyPolicyUrl;
    @SerializedName(name = "termsAndConditionsUrl")
    private String termsAndConditionsUrl;
    @SerializedName(name = "walletId")
    private String walletId;
    @SerializedName(name = "walletName")
    private String walletName;

    String getCardVerificationStatus()
    {
        return cardVerificationStatus;
    }

    public String getDescription()
    {
        return description;
    }

    public String getLoginUrl()
    {
        return loginUrl;
    }

    public String getLogoUrl()
    {
        return logoUrl;
    }

    public PasswordPolicy getPasswordPolicyDetails()
    {
        return passwordPolicyDetails;
    }

    String getPrivacyPolicyUrl()
    {
        return privacyPolicyUrl;
    }

    String getTermsAndConditionsUrl()
    {
        return termsAndConditionsUrl;
    }

    String getWalletId()
    {
        return walletId;
    }

    public String getWalletName()
    {
        return walletName;
    }

    @Override
    public String toString()
    {
        // description, loginUrl and walletName are not printed; null fields print as "null".
        return "WalletDetails{" + "walletId=" + walletId + ", logoUrl=" + logoUrl + ", termsAndConditionsUrl='" +
                termsAndConditionsUrl + '\'' + ", privacyPolicyUrl='" + privacyPolicyUrl + '\'' +
                ", passwordPolicy=" + passwordPolicyDetails + '\'' + ", cardVerificationStatus=" +
                cardVerificationStatus + '}';
    }
}
