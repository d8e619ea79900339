// Stand-in for the Masterpass checkout SDK's SessionRepositoryImpl, absent from the tree: keeps each saved session in memory under its token;
// a token with no saved session reads as empty session details.
package com.sylatix.mp.checkout;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class SessionRepositoryImpl implements SessionRepository {
    private static final Map<String, SessionDetails> SESSIONS = new HashMap<>();

    SessionRepositoryImpl(Context context) {
    }

    @Override
    public void saveSession(String token, SignInResult result) {
        SessionDetails details = new SessionDetails();
        if (result.tokens != null) {
            details.pinKeyId = result.tokens.pinKeyId;
            details.secureToken = result.tokens.secureToken;
        }
        synchronized (SESSIONS) {
            SESSIONS.put(token, details);
        }
    }

    @Override
    public SessionDetails getSessionDetails(String token) {
        synchronized (SESSIONS) {
            SessionDetails details = SESSIONS.get(token);
            return details != null ? details : new SessionDetails();
        }
    }
}
