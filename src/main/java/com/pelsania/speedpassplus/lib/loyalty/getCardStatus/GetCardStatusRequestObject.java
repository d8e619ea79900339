/*
 * Request body for the card status call: Gson writes its single field under the key identifierNo,
 * holding the sanitized token.
 */
package com.pelsania.speedpassplus.lib.loyalty.getCardStatus;

public class GetCardStatusRequestObject {

    private String identifierNo;

    public GetCardStatusRequestObject(String token) {
        this.identifierNo = token;
    }

    public String getIdentifierNo() {
        return identifierNo;
    }

    public void setIdentifierNo(String identifierNo) {
        this.identifierNo = identifierNo;
    }
}
