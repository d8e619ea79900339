/*
 * The single call a loyalty programme makes to pick what the right side of the home screen shows.
 */
package com.pelsania.speedpassplus.common;

/**
 * The home screen as a loyalty programme sees it: which panel the right side shows.
 */
public interface IHomeActivityRules {

    /** The panels the right side of the home screen can show. */
    enum RightPanel {
        CarWash, CarWashExpiringSoon, Survey, LearnEsso, LoyaltyCard
    }

    void showHideRightLayout(RightPanel panel);
}
