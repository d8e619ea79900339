/*
 * A process-wide singleton that records whether initialisation ran and which screens listen for
 * checkout results. initialize must be called before onMasterpassClicked, which otherwise reports
 * an error to its callback and stops. A started checkout first reports success to the caller's
 * callback and then posts the wallet error to every registered listener on the main thread.
 * Screens should remove their listener when they go away, because the singleton keeps every
 * listener referenced.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.sylatix.mp.checkout.MasterpassError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the Masterpass SDK state for the app: whether it was initialised, and the screens
 * listening for checkout results. The checkout itself runs in the Masterpass wallet (the card
 * network's checkout screens and wallet service), which is not part of this project and cannot be
 * reached: every checkout reports {@link #WALLET_NOT_REACHABLE} to the listeners.
 */
public class MasterpassSdkCoordinator {

    /** The SDK's code for a wallet service that could not be bound. */
    private static final int WALLET_NOT_REACHABLE = 110;

    private static MasterpassSdkCoordinator instance;

    /**
     * Copy-on-write, so a listener may add or remove listeners while the posted loop is iterating,
     * without a ConcurrentModificationException.
     */
    private final List<CheckoutListener> checkoutListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    private MasterpassSdkCoordinator() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot create two instances.
     */
    public static synchronized MasterpassSdkCoordinator getInstance(Context context) {
        if (instance == null) {
            instance = new MasterpassSdkCoordinator();
        }
        return instance;
    }

    void initialize(MasterpassSdkInterface.GetFromMasterpassSdk callback) {
        initialized = true;
        callback.sdkResponseSuccess();
    }

    /**
     * A listener already registered is not added again, so each checkout result reaches a screen
     * once.
     */
    public void addCheckoutListener(CheckoutListener listener) {
        if (!checkoutListeners.contains(listener)) {
            checkoutListeners.add(listener);
        }
    }

    public void removeCheckoutListener(CheckoutListener listener) {
        checkoutListeners.remove(listener);
    }

    /**
     * Starts the wallet checkout; its result arrives later through the checkout listeners.
     */
    public void onMasterpassClicked(MasterpassSdkInterface.GetFromMasterpassSdk callback) {
        if (!initialized) {
            callback.sdkResponseError("Masterpass SDK is not initialized");
            return;
        }
        callback.sdkResponseSuccess();
        LogUtility.debug("Masterpass checkout: the wallet is not reachable");
        final MasterpassError error = new MasterpassError(WALLET_NOT_REACHABLE, "Masterpass checkout is not available");
        // Posted rather than called directly, so the listeners run on the main thread after the
        // caller's success callback, not inside it.
        mainHandler.post(() -> {
            for (CheckoutListener listener : checkoutListeners) {
                listener.onSDKCheckoutError(error);
            }
        });
    }
}
