// Stand-in for the Masterpass checkout SDK's OtpFragment, absent from the tree: a screen nothing in the project shows; only the members the PIN
// screen calls, it shows nothing of its own.
package com.sylatix.mp.checkout;

import androidx.fragment.app.Fragment;

public class OtpFragment extends Fragment {
    static OtpFragment newInstance(Otp otp) {
        return new OtpFragment();
    }
}
