// Stand-in for the Masterpass checkout SDK's RegisterNewAccountFragment, absent from the tree: a screen nothing in the project shows; the 3DS screen
// only names its class.
package com.sylatix.mp.checkout;

import androidx.fragment.app.Fragment;

public class RegisterNewAccountFragment extends Fragment {
}
