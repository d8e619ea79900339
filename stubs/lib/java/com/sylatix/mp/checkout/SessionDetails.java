// Stand-in for the Masterpass checkout SDK's SessionDetails, absent from the tree: the values of a wallet session the screens read.
package com.sylatix.mp.checkout;

final class SessionDetails {
    String pinKeyId;
    String secureToken;
    UserProfile userProfile = new UserProfile();

    static final class UserProfile {
        String preferredLanguage;

        String getUserPrefferedLanguage() {
            return preferredLanguage;
        }
    }
}
