/*
 * Shows the wallet apps whose package names arrive in the hosting activity's intent, in a
 * RecyclerView laid out as a divided list or a grid depending on wallet count and orientation.
 * onCreateView inflates the view, sets up the optional Mex link and loads the typeface, and
 * onViewCreated then loads the wallets, picks the layout and builds the adapter with that
 * typeface, so the two must run in that order. The paused flag makes onResume reload and rebind
 * only when returning from a pause, and an empty reload shows a blocking error dialog. Choosing a
 * wallet reaches onPaymentMethodSelected, which closes the activity.
 */
package com.sylatix.mp.checkout;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylatix.mp.checkout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodSelectorFragment extends Fragment implements PaymentMethodListener
{
    private RecyclerView walletRecycler;
    private List<Wallet> wallets;
    private ResourceHelper resourceHelper;
    /**
     * Set in onPause and cleared at the end of onResume, in onDestroyView and when the error
     * dialog is dismissed, so the first resume after onViewCreated does not load the wallets
     * twice.
     */
    boolean paused;
    /**
     * Kept in a field so the grid branch can remove the divider added by an earlier list layout.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private Typeface typeface;
    /**
     * Assigned in onViewCreated; the Mex link listener and the dialog callback rely on it being
     * set by then.
     */
    WalletSelectorActivity activity;
    private WalletAdapter adapter;

    /**
     * Examples: 2 wallets in portrait give a divided vertical list, 4 wallets in portrait give a
     * 3-column grid, and any count in landscape gives a 5-column grid.
     */
    private void configureLayout()
    {
        walletRecycler.invalidate();

        int wallets = this.wallets.size();

        // a short list in portrait is shown as a divided vertical list, otherwise as a grid
        if(wallets <= 3 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            layoutManager.setSmoothScrollbarEnabled(true);
            walletRecycler.setLayoutManager(layoutManager);

            // The divider is created once and reused, and taken off before it is added again, so
            // laying out the list again does not stack a second decoration.
            if(itemDecoration == null)
                itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());

            walletRecycler.removeItemDecoration(itemDecoration);
            walletRecycler.addItemDecoration(itemDecoration);
        }
        else
        {
            int columns = 3;

            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                columns = 5;

            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columns, GridLayoutManager.VERTICAL, false);

            layoutManager.setSmoothScrollbarEnabled(true);
            walletRecycler.setLayoutManager(layoutManager);

            // Takes the divider off when switching from list to grid, e.g. after rotating to
            // landscape.
            if(itemDecoration != null)
                walletRecycler.removeItemDecoration(itemDecoration);
        }
    }

    private void loadWallets()
    {
        // Needs an attached activity, since the package names come from its intent under this key.
        ArrayList<String> walletPackages = getActivity().getIntent().getStringArrayListExtra("installedWalletPackages");

        wallets = WalletLoader.loadWallets(getActivity(), walletPackages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = View.inflate(getContext(), R.layout.fragment_paymentmethod_selector, null);

        resourceHelper = ResourceHelper.getInstance();
        walletRecycler = (RecyclerView)(view.findViewById(R.id.available_wallets));

        TextView mexCheckout = view.findViewById(R.id.mex_checkout_link);

        SpannableString link = new SpannableString(resourceHelper.getString(R.string.mex_link_description));

        link.setSpan(new UnderlineSpan(), 0, link.length(), 0);

        // With the flag off, the link keeps whatever visibility the layout gives it.
        if(FeatureFlags.isMexCheckoutEnabled())
        {
            mexCheckout.setVisibility(View.VISIBLE);
            mexCheckout.setText(link);
            mexCheckout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Tracker.getInstance().onMexCheckoutSelected();

                    Bundle data = new Bundle();
                    data.putBoolean("paymentMethod", true);

                    // Starts the Mex checkout with a bundle marking a payment method, then
                    // finishes this activity.
                    activity.startMexCheckout(data);
                    closeActivity();
                }
            });
        }

        // Stored because onViewCreated passes it to the adapter.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
        FontApplier.applyTypeface((ViewGroup)view, typeface);

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Because the instance is retained, this runs only on real destruction, not on rotation.
        wallets = null;
        adapter = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // The next view is loaded in onViewCreated, so its first onResume must not reload.
        paused = false;

        // Detaches the adapter from the RecyclerView being torn down.
        walletRecycler.setAdapter(null);
    }

    @Override
    public void onPause()
    {
        super.onPause();

        paused = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if(paused)
        {
            loadWallets();

            if(wallets.isEmpty())
            {
                loadWallets();

                adapter.setWallets(wallets);
                adapter.notifyDataSetChanged();

                CheckoutErrorDialogFragment walletError = CheckoutErrorDialogFragment.newInstance(resourceHelper.getString(R.string.error_message_wallet_not_installed), new DialogListener()
                {
                    @Override
                    public void onDialogDismiss()
                    {
                        activity.onNoWalletsInstalled();

                        paused = false;
                    }
                });

                walletError.show(getChildFragmentManager(), null);

                // show() commits asynchronously; running the transaction now makes getDialog()
                // non-null for the next line.
                getChildFragmentManager().executePendingTransactions();

                walletError.setCancelable(false);
                walletError.getDialog().setCanceledOnTouchOutside(false);
            }

            // The wallet count may have changed, e.g. from 4 to 2, which switches grid to list.
            configureLayout();

            walletRecycler.setAdapter(adapter);

            adapter.setWallets(wallets);
            adapter.notifyDataSetChanged();
        }

        paused = false;
    }

    @Override
    public void onPaymentMethodSelected()
    {
        closeActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The host must be a WalletSelectorActivity, otherwise this cast throws
        // ClassCastException.
        activity = (WalletSelectorActivity)getActivity();

        // Wallets must be loaded first because configureLayout reads their count.
        loadWallets();
        configureLayout();

        adapter = new WalletAdapter(getActivity(), typeface, wallets, this);

        walletRecycler.setItemAnimator(new DefaultItemAnimator());
        walletRecycler.setAdapter(adapter);
    }

    final void closeActivity()
    {
        getActivity().finish();
        // Applied right after finish() so the back animation replaces the default exit transition.
        getActivity().overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps fields such as wallets and adapter across configuration changes, so onCreate and
        // onDestroy are skipped on rotation.
        setRetainInstance(true);
    }
}
