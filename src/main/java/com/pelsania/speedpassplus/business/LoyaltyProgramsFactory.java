/*
 * Picks the loyalty programme object a screen works with, reading the session's Rewards+ flag
 * afresh on each call.
 */
package com.pelsania.speedpassplus.business;

import android.app.Activity;

import com.pelsania.speedpassplus.common.ILoyaltyProgram;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus.RewardsPlusProgram;

/**
 * Gives the loyalty programme of the signed-in user: Rewards+ when the account uses it (useExxonRewards), else the
 * partner points programme.
 */
public final class LoyaltyProgramsFactory {

    private LoyaltyProgramsFactory() {
    }

    /**
     * Each call makes a new instance bound to the given activity, so callers should not expect one
     * shared programme object.
     */
    public static ILoyaltyProgram getLoyaltyProgramInstance(Activity activity) {
        if (TransactionSession.isExxonRewardsEnabled()) {
            return new RewardsPlusProgram(activity);
        }
        return new LoyaltyProgram(activity);
    }
}
