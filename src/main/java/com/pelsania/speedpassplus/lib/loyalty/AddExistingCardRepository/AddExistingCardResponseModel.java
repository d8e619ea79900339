/*
 * Holds the result of adding an existing loyalty card as a plain mutable record: a success flag, a
 * response ID, and a nested Data with the card's number, status, points and redeem figures,
 * contact details and type fields. After each add-card reply, updateCardStatusRepository in
 * AddCardImplementation builds one of these and stores it in AddExistingCardRepository. It keeps
 * the number, status and alias from any model already stored there and takes every other value
 * from the new reply. Values are set through the constructors and can be changed through the
 * setters; only the alias formatter derives anything.
 */
package com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository;

public class AddExistingCardResponseModel {
    private boolean isSuccessful;
    private String responseID;
    /**
     * Nothing here rejects null, so getData returns whatever the constructor or setData was given.
     */
    private Data data;

    /**
     * Each argument is stored as given; updateCardStatusRepository passes the reply's success flag
     * and response ID, with a freshly merged Data.
     */
    public AddExistingCardResponseModel(boolean isSuccessful, String responseID, AddExistingCardResponseModel.Data data){
        this.isSuccessful = isSuccessful;
        this.responseID = responseID;
        this.data = data;
    }

    public String getResponseID() {
        return responseID;
    }

    public void setResponseID(String responseID) {
        this.responseID = responseID;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    // Internal class for the Data element of the object
    public static class Data {
        /**
         * In models built by updateCardStatusRepository, cardNo, status and cardAlias come from
         * the model already in the repository when one exists; otherwise they come from the new
         * reply.
         */
        private String cardNo;
        private String status;
        private String unitType;
        private int maxRedeemUnits;
        private int pointsBalance;
        private int conversionRatio;
        private boolean emailVerified;
        private int minRedeemUnits;
        private String responseMessage;
        private String responseCode;
        private String cuid;
        private String muid;
        private String email;
        private String cardAlias;
        private String accountType;
        private String cardSchema;
        /**
         * updateCardStatusRepository fills this from the reply's points balance, so in models it
         * builds, this value equals pointsBalance.
         */
        private int cardBalance;

        /**
         * Arguments bind by position. Many neighbours share a type (several Strings, and the int
         * redeem, points and ratio fields), so swapping two of them still compiles; callers must
         * follow the field order exactly.
         */
        public Data(String cardNo, String status, String unitType, int maxRedeemUnits, int pointsBalance, int conversionRatio,
                    boolean emailVerified, int minRedeemUnits, String responseMessage, String responseCode, String cuid, String muid, String email,
                    String cardAlias, String accountType, String cardSchema, int cardBalance) {
            this.cardNo = cardNo;
            this.status = status;
            this.unitType = unitType;
            this.maxRedeemUnits = maxRedeemUnits;
            this.pointsBalance = pointsBalance;
            this.conversionRatio = conversionRatio;
            this.emailVerified = emailVerified;
            this.minRedeemUnits = minRedeemUnits;
            this.responseMessage = responseMessage;
            this.responseCode = responseCode;
            this.cuid = cuid;
            this.muid = muid;
            this.email = email;
            this.cardAlias = cardAlias;
            this.accountType = accountType;
            this.cardSchema = cardSchema;
            this.cardBalance = cardBalance;
        }

        public String getMuid() {
            return muid;
        }

        public void setMuid(String muid) {
            this.muid = muid;
        }

        public String getCuid() {
            return cuid;
        }

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public String getCardAlias() {
            return cardAlias;
        }

        /**
         * Prefixes one asterisk to the stored alias, so the alias "1234" gives "*1234"; by Java
         * string concatenation, a null alias gives "*null".
         */
        public String getFormatedAlias() {
            return "*" + cardAlias;
        }

        public void setCardAlias(String cardAlias) {
            this.cardAlias = cardAlias;
        }

        public String getCardSchema() {
            return cardSchema;
        }

        public void setCardSchema(String cardSchema) {
            this.cardSchema = cardSchema;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public int getCardBalance() {
            return cardBalance;
        }

        public void setCardBalance(int cardBalance) {
            this.cardBalance = cardBalance;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getMaxRedeemUnits() {
            return maxRedeemUnits;
        }

        public void setMaxRedeemUnits(int maxRedeemUnits) {
            this.maxRedeemUnits = maxRedeemUnits;
        }

        public int getPointsBalance() {
            return pointsBalance;
        }

        public void setPointsBalance(int pointsBalance) {
            this.pointsBalance = pointsBalance;
        }

        public int getConversionRatio() {
            return conversionRatio;
        }

        public void setConversionRatio(int conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        /**
         * This is a primitive boolean, so it is false unless it was set true, and it is never
         * null.
         */
        public boolean isEmailVerified() {
            return emailVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            this.emailVerified = emailVerified;
        }

        public int getMinRedeemUnits() {
            return minRedeemUnits;
        }

        public void setMinRedeemUnits(int minRedeemUnits) {
            this.minRedeemUnits = minRedeemUnits;
        }
    }
}
