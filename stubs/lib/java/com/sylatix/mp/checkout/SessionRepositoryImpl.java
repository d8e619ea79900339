// Stand-in for the Masterpass checkout SDK's SessionRepositoryImpl, absent from the tree: the SDK's session form of a sign-in result is
// unknown, so nothing is kept from it, and (no sign-in succeeds here) every token reads as empty session details.
package com.sylatix.mp.checkout;

import android.content.Context;

final class SessionRepositoryImpl implements SessionRepository {

    SessionRepositoryImpl(Context context) {
    }

    @Override
    public void saveSession(String token, SignInResult result) {
    }

    @Override
    public SessionDetails getSessionDetails(String token) {
        return new SessionDetails();
    }
}
