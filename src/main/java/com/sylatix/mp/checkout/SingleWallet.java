/*
 * Fragment that only inflates the single-wallet layout; newInstance creates it with no arguments.
 */
package com.sylatix.mp.checkout;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @exclude
 * <p>Provides a single wallet experience.</p>
 *
 */
public class SingleWallet extends Fragment
{
    public static SingleWallet newInstance()
    {
        return new SingleWallet();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(com.sylatix.mp.checkout.merchant.R.layout.fragment_single_wallet, container, false);
    }
}
