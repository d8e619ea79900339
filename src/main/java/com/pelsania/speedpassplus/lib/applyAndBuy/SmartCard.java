/*
 * Holds the fields parsed from a smart card service reply: application id, return page,
 * environment and status.
 */
package com.pelsania.speedpassplus.lib.applyAndBuy;

public class SmartCard {
    private String auid;
    private String returnPage;
    private String enviroment;
    /**
     * Stays null unless a status reply carries a status; the apply reader never sets it.
     */
    private SmartCardStatus status;

    public SmartCard() {
        // Default Constructor
    }

    public String getAuid() {
        return auid;
    }

    public void setAuid(String auid) {
        this.auid = auid;
    }

    public SmartCardStatus getStatus() {
        return status;
    }

    public void setStatus(SmartCardStatus status) {
        this.status = status;
    }

    public void setEnviroment(String enviroment) {
        this.enviroment = enviroment;
    }

    public String getEnviroment() {
        return enviroment;
    }

    public void setReturnPage(String returnPage) {
        this.returnPage = returnPage;
    }

    public String getReturnPage() {
        return returnPage;
    }
}
