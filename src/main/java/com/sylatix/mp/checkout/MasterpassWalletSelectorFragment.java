/*
 * Shows the installed payment wallets in a RecyclerView and handles the remember-selection toggle
 * and checkout errors while the selector activity is open. onCreateView builds the views and sets
 * the toggle from stored settings; onViewCreated loads the wallets from the activity intent and
 * attaches an adapter that reports back through WalletCheckoutListener. onResume shows any
 * interruption error passed in the arguments at most once and, after a pause, reloads the list,
 * offering a dialog when nothing is installed. The wallets list is shared with the adapter and
 * kept across configuration changes because the instance is retained.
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
import androidx.appcompat.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sylatix.mp.checkout.merchant.R;

import java.util.ArrayList;
import java.util.List;

public final class MasterpassWalletSelectorFragment extends Fragment implements
        WalletCheckoutListener {

    RecyclerView recyclerView;
    WalletAdapter2 adapter;
    /**
     * Position of the wallet whose checkout failed, read when its error dialog is dismissed.
     */
    int failedWalletIndex;
    List<Wallet> wallets;
    SwitchCompat rememberSwitch;

    WalletSelectorActivity activity;

    /**
     * Set by onPause and cleared at the end of onResume and in onDestroyView; when true, onResume
     * reloads the wallets.
     */
    boolean paused;
    private ResourceHelper strings;

    private Typeface typeface;


    //decoration for list item
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Lets the argument error dialog appear once per retained instance, even across rotations.
     */
    private boolean errorShown;

    /**
     * Picks the layout from wallet count and orientation: 2 wallets in portrait give a vertical
     * list with dividers, 4 in portrait give a 3-column grid, and any count in landscape gives 5
     * columns.
     */
    final void updateLayoutManager() {
        recyclerView.invalidate();

        if (wallets.size() <= 3 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            if (itemDecoration == null) {
                itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            }
            // Removing before adding keeps repeated calls from stacking dividers.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            int spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 5 : 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The grid is shown without dividers.
            if (itemDecoration != null) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
        }

    }

    private void showErrorDialog(final String errorMessage, final DialogListener dialogListener) {
        String finalErrorMessage = errorMessage;
        if (wallets != null) {
            // The message is used as a format string, with the selected wallet's app name filling
            // its placeholder.
            finalErrorMessage = String.format(finalErrorMessage,wallets.get(adapter.selectedPosition).getAppName());
        }
        final CheckoutErrorDialogFragment dialogFragment = CheckoutErrorDialogFragment.newInstance(finalErrorMessage, dialogListener);
        dialogFragment.show(getChildFragmentManager(), null);
        // Running pending transactions creates the dialog now, so getDialog below is not null.
        getChildFragmentManager().executePendingTransactions();
        // Back presses and outside taps do not close the dialog, so the listener runs on its own
        // dismissal.
        dialogFragment.setCancelable(false);
        dialogFragment.getDialog().setCanceledOnTouchOutside(false);
    }

    final void saveRememberToggle(boolean isRememberPush) {
        final WalletSettingsWriter walletSettingsWriter;
        final WalletSettings settings = WalletSettingsProvider.getSettings(getContext());
        walletSettingsWriter = new WalletSettingsWriter(settings);
        walletSettingsWriter.writeRememberToggle(isRememberPush);
    }

    /**
     * Reads the package list from the hosting activity's intent extra.
     */
    private void loadWallets() {
        final ArrayList<String> installedWalletPackages = getActivity().getIntent()
                .getStringArrayListExtra("installedWalletPackages");
        wallets = WalletLoader.load(getActivity(), installedWalletPackages);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is why onViewCreated reloads wallets only when there is no saved state or no
        // retained list.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.fragment_wallet_selector, null);
        strings = ResourceHelper.getInstance();
        rememberSwitch = view.findViewById(R.id.wallet_switch);
        // Boolean.valueOf is true only for the text "true", so a missing preference starts the
        // switch off.
        rememberSwitch.setChecked(Boolean.valueOf(CheckoutManager.getInstance().walletSettingsStore.preferences.read(
                "REMEMBER_WALLET_TOGGLE")));
        // Tapping anywhere on the row flips the switch, which fires the change listener below.
        view.findViewById(R.id.wallet_switch_layout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rememberSwitch.setChecked(!rememberSwitch.isChecked());
                    }
                });
        // Each change updates the in-memory store and persists the new value.
        rememberSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckoutManager.getInstance().walletSettingsStore.setRememberWalletToggle(isChecked);
                saveRememberToggle(isChecked);
            }
        });
        ((TextView) view.findViewById(R.id.wallet_switch_text)).setText(
                ResourceHelper.getInstance().getString(R.string.remember_checkout_selection_toggle_description));
        recyclerView = view.findViewById(R.id.available_wallets);
        final TextView mexCheckoutLink = view.findViewById(R.id.mex_checkout_link);
        final SpannableString spannableString = new SpannableString(strings.getString(R.string.mex_link_description));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        // The link keeps its layout visibility unless the flag is on.
        if (FeatureFlags.isMexCheckoutEnabled()) {
            mexCheckoutLink.setVisibility(View.VISIBLE);
            mexCheckoutLink.setText(spannableString);
            mexCheckoutLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.getInstance().trackMexCheckoutClick();
                    // The flag is checked again at click time.
                    if (FeatureFlags.isMexCheckoutEnabled()) {
                        Bundle extras = new Bundle();
                        extras.putBoolean("paymentMethod", false);
                        activity.startMexCheckout(extras);
                        // The selector activity closes once the other checkout has started.
                        getActivity().finish();
                    } else {
                        activity.startWebCheckout();
                    }
                }
            });
        }
        // The typeface must exist before onViewCreated, which passes it to the adapter.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
        FontApplier.applyTypeface((ViewGroup)view, typeface);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so that onViewCreated reloads wallets for a fresh view.
        wallets = null;
        adapter = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        paused = false;
        // Detaching lets the old view release the adapter.
        recyclerView.setAdapter(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle args;
        // An interruption error in the arguments is shown only on the first resume that finds one.
        if (!errorShown && (args = getArguments()) != null) {
            WalletCheckoutError error = CheckoutUtil.getCheckoutInterrupt(args).walletCheckoutError;
            if (error != null) {
                errorShown = true;
                showErrorDialog(error.getErrorMessage(), new DialogListener() {
                    @Override
                    public void onDialogDismiss() {
                    }
                });
            }
        }
        // The list is rebuilt after a pause, so apps installed or removed meanwhile are picked up.
        if (paused) {
            loadWallets();
            if (wallets.isEmpty()) {
                loadWallets();
                adapter.setWallets(wallets);
                adapter.notifyDataSetChanged();
                final String message = strings.getString(R.string.error_message_wallet_not_installed);
                final CheckoutErrorDialogFragment dialogFragment = CheckoutErrorDialogFragment.newInstance(message, new DialogListener() {
                    @Override
                    public void onDialogDismiss() {
                        // With no wallets installed, dismissing hands control back to the
                        // activity.
                        activity.onNoWalletsAvailable();
                        paused = false;
                    }
                });
                dialogFragment.show(getChildFragmentManager(), null);
                getChildFragmentManager().executePendingTransactions();
                dialogFragment.setCancelable(false);
                dialogFragment.getDialog().setCanceledOnTouchOutside(false);
            }

            // The count may have changed, which can switch between list and grid.
            updateLayoutManager();
            recyclerView.setAdapter(adapter);
            adapter.setWallets(wallets);
            adapter.notifyDataSetChanged();
        }
        paused = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onViewCreated, overriding the stored preference read in onCreateView.
        outState.putBoolean("rememberLastWallet", rememberSwitch.isChecked());
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a WalletSelectorActivity, or this cast throws.
        activity = (WalletSelectorActivity) getActivity();
        if (savedInstanceState != null) {
            rememberSwitch.setChecked(savedInstanceState.getBoolean("rememberLastWallet"));
        }
        // The retained instance keeps wallets across configuration changes, so they are loaded
        // only on first creation or after onDestroy cleared them.
        if (savedInstanceState == null || wallets == null) {
            loadWallets();
        }
        updateLayoutManager();
        // A fresh adapter is made for each view and reports back to this fragment.
        adapter = new WalletAdapter2(getActivity(), typeface, wallets, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onWalletCheckoutError(String errorMessage, int walletIndex) {
        showErrorDialog(errorMessage, new DialogListener() {
            @Override
            public void onDialogDismiss() {
                // The failed wallet is removed once its error is dismissed; the remaining wallets
                // are shown again, or, if none are left, MEX checkout or the no-wallet path takes
                // over.
                wallets.remove(failedWalletIndex);
                if (!wallets.isEmpty()) {
                    updateLayoutManager();
                    adapter.setWallets(wallets);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else if (FeatureFlags.isMexCheckoutEnabled()) {
                    final Bundle extras = new Bundle();
                    extras.putBoolean("paymentMethod", false);
                    adapter.setWallets(wallets);
                    adapter.notifyDataSetChanged();
                    activity.setMexCheckoutInitiated(true);
                    activity.startMexCheckout(extras);
                } else {
                    activity.onNoWalletsAvailable();
                }
            }
        });
        // Set right after the dialog is shown; the listener reads it only on dismissal, so it
        // already holds this index.
        failedWalletIndex = walletIndex;
    }

    @Override
    public final void onWalletCheckoutSuccess() {
        // The toggle is persisted only after a successful checkout, then the activity closes with
        // the back animation.
        saveRememberToggle(rememberSwitch.isChecked());
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
