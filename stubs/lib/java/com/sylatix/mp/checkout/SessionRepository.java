// Stand-in for the Masterpass checkout SDK's SessionRepository, absent from the tree: keeps the wallet session of a sign-in.
package com.sylatix.mp.checkout;

interface SessionRepository {
    void saveSession(String token, SignInResult result);

    SessionDetails getSessionDetails(String token);
}
