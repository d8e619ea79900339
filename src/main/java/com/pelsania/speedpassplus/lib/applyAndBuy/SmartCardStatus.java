/*
 * Lists the states a smart card application can be in, with a name lookup for status strings.
 */
package com.pelsania.speedpassplus.lib.applyAndBuy;

public enum SmartCardStatus {
    None,
    ENDED,
    CREATED,
    PENDING,
    REFERRED,
    EXPIRED,
    DECLINED,
    C_APPROVED,
    APPROVED,
    AOK_VAULT_PENDING,
    AOK_VAULT_FAILED,
    AOK_VAULT_SUCCESS,
    IBM_ONBOARD_FAILED;

    /**
     * Matches each constant's name ignoring case, so "c_approved" gives C_APPROVED; null or
     * unknown text gives None.
     */
    public static SmartCardStatus getSmartCardStatus(String s) {
        if (s != null) {
            SmartCardStatus[] allStates = values();
            for (SmartCardStatus state : allStates) {
                if (state.toString().equalsIgnoreCase(s)) {
                    return state;
                }
            }
        }
        return None;
    }
}
