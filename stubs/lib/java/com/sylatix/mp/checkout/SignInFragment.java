// Stand-in for the Masterpass checkout SDK's SignInFragment, absent from the tree: a screen nothing in the project shows; only the members the PIN
// screen calls, it shows nothing of its own.
package com.sylatix.mp.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class SignInFragment extends Fragment {

    static SignInFragment newInstance(SignIn signIn) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putParcelable("SIGN_IN_KEY", signIn);
        fragment.setArguments(args);
        return fragment;
    }

    static SignInFragment newInstanceWithPassword(SignIn signIn) {
        return newInstance(signIn);
    }
}
