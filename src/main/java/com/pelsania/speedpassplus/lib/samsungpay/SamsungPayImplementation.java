package com.pelsania.speedpassplus.lib.samsungpay;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SamsungPayImplementation class provides all the interfaces required to
 * use Samsung Pay on your application
 */
public class SamsungPayImplementation {

    /**
     * ProductID is partner info given by Samsung
     */
    private static PartnerInfo mPartnerInfo = null;

    /**
     * SetPartnerInfo - sets partner info for activating Samsung Pay
     *
     * @param item - Product ID provided by Samsung
     * @return - Instance of Partner Info
     */
    public PartnerInfo setPartnerInfo(String item) {
        try {
            // The partner info is static and built once, so later calls with a different item
            // still return the first instance.
            if (mPartnerInfo == null) {
                // Obtaining Samsung Partner info to activate Samsung Pay functionality
                Bundle bundle = new Bundle();
                bundle.putString(SpaySdk.PARTNER_SERVICE_TYPE, SpaySdk.ServiceType.INAPP_PAYMENT.toString());
                mPartnerInfo = new PartnerInfo(item, bundle);
            }
        } catch (Exception e) {
            LogUtility.error("SamsungPayImplementation getPartnerInfo", e);
        }

        return mPartnerInfo;
    }

    /**
     * ** Reading and setting the product ID from property file
     *
     * @param activity - Instance of Activity
     */
    private void readAndSetProductID(Activity activity) {
        try {
            AssetManager assetManager = activity.getAssets();
            Properties props = new Properties();
            InputStream inputStream = assetManager.open("app.properties");
            // If the file or key is missing, the exception is logged and partner info remains
            // null; SDK objects built afterwards receive null.
            props.load(inputStream);
            String productID = props.getProperty("productID");
            // The stream is not closed when load throws, because close is only reached on success.
            inputStream.close();
            setPartnerInfo(productID);
        } catch (Exception ex) {
            LogUtility.error("Couldn't find Product ID ", ex);
        }
    }

    /**
     * Gets the partner info object required for initializing Samsung Pay SDK
     *
     * @return PartnerInfo - required for Samsung Pay SDK
     */
    public PartnerInfo getPartnerInfo() {
        return mPartnerInfo;
    }

    /**
     * GetSamsungPayStatus - determines the Samsung Pay status on current device
     *
     * @param activity       - Instance of Activity
     * @param statusResponse - Instance of callback
     */
    public void getSamsungPayStatus(Activity activity, final SamsungPayStatusResponse statusResponse) {
        // The product ID is loaded lazily on first use; every public entry point repeats this
        // check.
        if (mPartnerInfo == null) {
            readAndSetProductID(activity);
        }
        // Local status codes matched against the SDK's integer status: 0 means not supported, 1
        // means needs update or setup, and 2 means ready.
        final int statusNotSupported = 0;
        final int statusNeedToUpdate = 1;
        final int statusReady = 2;

        try {
            SamsungPay mSamsungPay = new SamsungPay(activity, mPartnerInfo);
            mSamsungPay.getSamsungPayStatus(new StatusListener() {
                @Override
                public void onSuccess(int status, Bundle bundle) {
                    LogUtility.debug("SPay Status " + status);
                    switch (status) {
                        case statusNotSupported:
                            statusResponse.onFailure(SamsungPayStatus.NotSupported);
                            break;
                        case statusReady:
                            statusResponse.onSuccess();
                            break;
                        case statusNeedToUpdate:
                            // The same status code covers both an outdated app and unfinished
                            // setup; the error reason in the bundle tells them apart.
                            SamsungPayStatus samsungPayStatus = checkErrorWhenSPayNotSetup(bundle, statusResponse);
                            statusResponse.onFailure(samsungPayStatus);
                            break;
                        default:
                            statusResponse.onFailure(SamsungPayStatus.Unknown);
                            break;
                    }

                }

                @Override
                public void onFail(int status, Bundle bundle) {
                    LogUtility.debug("SPay Status Fail");
                    // Any SDK failure collapses to Unknown, which isDeviceCompatible treats as
                    // incompatible.
                    statusResponse.onFailure(SamsungPayStatus.Unknown);
                }
            });

        } catch (Exception e) {
            LogUtility.debug("SPay Status Exception " + e);
            statusResponse.onFailure(SamsungPayStatus.Unknown);
        }
    }

    /**
     * **Check if the error is Samsung Pay framework update is required
     *
     * @param bundle         - Bundle containing the Samsung Pay Status
     * @param statusResponse - Instance of Samsung Pay Status Response
     * @return SamsungPayStatus Enum containing the status of Samsung Pay
     */
    private SamsungPayStatus checkErrorWhenSPayNotSetup(Bundle bundle, SamsungPayStatusResponse statusResponse) {
        // If the reason key is absent, getInt returns 0, which falls through to SetupNotCompleted.
        int errorExtraReason = bundle.getInt(SpaySdk.EXTRA_ERROR_REASON);
        LogUtility.debug("SPay Status - Extra Error Reason " + errorExtraReason);
        switch (errorExtraReason) {

            case SpaySdk.ERROR_SPAY_APP_NEED_TO_UPDATE:
                return SamsungPayStatus.NeedToBeUpdated;
            default:
                return SamsungPayStatus.SetupNotCompleted;

        }
    }

    /**
     * ** Activating Samsung Pay by going to specific url or intent in case
     * Samsung Pay framework is not installed or needs to be updated
     *
     * @param activity - Instance of activity
     */
    public void activateSamsungPay(Activity activity) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity);
        }
        SamsungPay mSamsungPay = new SamsungPay(activity, mPartnerInfo);
        mSamsungPay.activateSamsungPay();
    }

    /**
     * ** Like activateSamsungPay, this method forces SPay Update directly when the Framework
     * is installed but needs an upgrade
     *
     * @param activity - Instance of activity
     */
    public void updateSamsungPay(Activity activity) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity);
        }
        SamsungPay mSamsungPay = new SamsungPay(activity, mPartnerInfo);
        mSamsungPay.goToUpdatePage();
    }

    /**
     * generateAppPayload - obtains the payload in a string format from Samsung Pay
     *
     * @param merchantName     - identification name of the merchant
     * @param activity         - instance of Activity
     * @param samsungPayResponse - contains the callback after receiving the payload for further processing
     */
    public void generateAppPayload(String merchantName, Activity activity, final SamsungPayResponse samsungPayResponse) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity);
        }
        // When partner info could not be loaded, this may throw before the try block, so the
        // callback is never invoked.
        final PaymentManager paymentManager = new PaymentManager(activity, mPartnerInfo);

        try {
            paymentManager.startInAppPayWithCustomSheet(makeTransactionDetails(merchantName), new PaymentManager.CustomSheetTransactionInfoListener() {
                @Override
                public void onCardInfoUpdated(CardInfo cardInfo, CustomSheet customSheet) {
                    LogUtility.debug("On Card Info");
                    try {
                        // The sheet is resent with the same zero amount each time the selected
                        // card changes; updateSheet must follow updateControl for the change to
                        // show.
                        customSheet.updateControl(getAmount());
                        paymentManager.updateSheet(customSheet);
                    } catch (IllegalStateException e) {
                        LogUtility.error("Error on CardInfoUpdated", e);
                    }
                }

                @Override
                public void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo, String 
                        s, Bundle bundle) {
                    String payload = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // The payload is read from the "3DS" object's "data" field, matching the
                        // PROTOCOL_3DS setting in makeTransactionDetails.
                        JSONObject threeDsJson = jsonObject.getJSONObject("3DS");
                        payload = threeDsJson.getString("data");
                    } catch (JSONException e) {
                        LogUtility.error("error parsing Sumsung pay response ", e);
                        // After a parse error, payload is still null, so the else branch below
                        // also fires and the listener is notified twice.
                        samsungPayResponse.onFailure("error parsing Sumsung pay response");
                    }
                    if (payload != null) {
                        samsungPayResponse.onSuccess(payload);
                        LogUtility.debug("On success");
                    } else {
                        samsungPayResponse.onFailure("null payload data");
                    }
                }

                @Override
                public void onFailure(int i, Bundle bundle) {
                    LogUtility.debug("On failure");
                    samsungPayResponse.onFailure("Error in SPay");

                }
            });
        } catch (NullPointerException nullPointerException) {
            // The more specific catches must stay ahead of Exception, and NumberFormatException
            // ahead of IllegalArgumentException, which is its superclass.
            LogUtility.debug("NullPointerException, All mandatory fields cannot be null." + nullPointerException);
            samsungPayResponse.onFailure("Error in SPay");
        } catch (IllegalStateException illegalStateException) {
            LogUtility.debug("IllegalStateException." + illegalStateException);
            samsungPayResponse.onFailure("Error in SPay");
        } catch (NumberFormatException numberFormatException) {
            LogUtility.debug("NumberFormatException, Amount values is not valid." + numberFormatException);

            samsungPayResponse.onFailure("Error in SPay");
        } catch (IllegalArgumentException illegalArgumentException) {
            LogUtility.debug("IllegalArgumentException, PaymentInfo values are not valid or all mandatory fields are not set." + illegalArgumentException);
            samsungPayResponse.onFailure("Error in SPay");
        } catch (Exception e) {
            LogUtility.error("Exception in SPay ", e);
            samsungPayResponse.onFailure("Error in SPay");
        }
    }

    /*********************
     * Local Methods
     *********************/
    /**
     * Private method to create the dummy transaction details for SPay framework
     *
     * @param merchantName - Name identifying the merchant
     * @return CustomSheetPaymentInfo - required for starting the Payment on SPay
     */
    private CustomSheetPaymentInfo makeTransactionDetails(String merchantName) {
        // Only these four brands are offered on the sheet; isAnyPaymentCardAdded counts the same
        // four.
        ArrayList<SpaySdk.Brand> cardBrandsList = new ArrayList<>();
        cardBrandsList.add(SpaySdk.Brand.VISA);
        cardBrandsList.add(SpaySdk.Brand.MASTERCARD);
        cardBrandsList.add(SpaySdk.Brand.AMERICANEXPRESS);
        cardBrandsList.add(SpaySdk.Brand.DISCOVER);

        CustomSheet customSheet = new CustomSheet();

        customSheet.addControl(getAmount());
        // A name is always supplied, since an empty merchant name would be rejected by the
        // builder.
        if (merchantName == null || merchantName.isEmpty()) {
            merchantName = "Not Available";
        }

        return new CustomSheetPaymentInfo.Builder()
                .setMerchantName(merchantName)
                .setOrderNumber(generateOrderNumber())
                .setPaymentProtocol(CustomSheetPaymentInfo.PaymentProtocol.PROTOCOL_3DS)
                .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
                .setAllowedCardBrands(cardBrandsList)
                .setCardHolderNameEnabled(false)
                .setCustomSheet(customSheet)
                .build();
    }

    /**
     * Provides amount for creating SPay transaction details
     *
     * @return AmountBoxControl - Object containing the amount and currency
     */
    private AmountBoxControl getAmount() {

        AmountBoxControl amountBoxControl;
        String currencyCode = "USD";
        double itemPrice = 0;
        // The control ID must match between the initial sheet and later updateControl calls so the
        // same box is replaced.
        amountBoxControl = new AmountBoxControl("id_amount", currencyCode);
        // The amount is zero; the sheet is used only to obtain a payload, and the label shows the
        // total as pending.
        amountBoxControl.setAmountTotal(itemPrice, "Amount pending");

        return amountBoxControl;
    }

    /**
     * Creates a random order number for identifying SPay transactions
     *
     * @return order number as a string
     */
    public static String generateOrderNumber() {
        Random random = new Random();
        int randomSuffix = random.nextInt(100000);
        // Timestamp to the second followed by an unpadded random 0 to 99999, for example
        // 20240101120000 plus 42 gives "2024010112000042"; the length varies and uniqueness is not
        // guaranteed.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + randomSuffix;
    }

    /**
     * Checks whether this device has Samsung Pay added or not
     *
     * @return boolean - true if present else false
     */
    public static boolean isDeviceCompatible() {
        // Depends on a status cached elsewhere in TransactionSession; null means it was never
        // checked and counts as incompatible.
        SamsungPayStatus samsungPayStatus = TransactionSession.getSamsungPayStatus();
        return samsungPayStatus != null && !SamsungPayStatus.Unknown.equals(samsungPayStatus) && !SamsungPayStatus.NotSupported.equals(samsungPayStatus);
    }

    /**
     * Checks whether there are any payment cards added to Samsung Wallet
     *
     * @param activity     - Instance of Activity
     * @param cardResponse - Instance of SamsungPayCardResponse to send in the data
     */
    public void isAnyPaymentCardAdded(Activity activity, final SamsungPayCardResponse cardResponse) {
        if (mPartnerInfo == null) {
            readAndSetProductID(activity);
        }
        PaymentManager pm = new PaymentManager(activity, mPartnerInfo);
        pm.requestCardInfo(new Bundle(), new PaymentManager.CardInfoListener() {
            @Override
            public void onResult(List<CardInfo> list) {
                int visa = 0, mc = 0, amex = 0, disc = 0;

                if (list != null) {
                    LogUtility.debug("Total Cards " + list.size());
                    for (int i = 0; i < list.size(); i++) {

                        CardInfo cardInfo = list.get(i);
                        SpaySdk.Brand brand = cardInfo.getBrand();

                        // A null brand would throw NullPointerException on this switch.
                        switch (brand) {
                            case VISA:
                                visa++;
                                break;
                            case AMERICANEXPRESS:
                                amex++;
                                break;
                            case MASTERCARD:
                                mc++;
                                break;
                            case DISCOVER:
                                disc++;
                                break;
                            default:
                                break;
                        }
                    }
                }
                // String concatenation prints the four counts side by side, for example 1, 0, 2
                // and 0 appear as "1020", not their sum.
                LogUtility.debug("Total Cards " + visa + mc + amex + disc);
                // Cards of other brands are excluded, so a wallet holding only unsupported cards
                // reports 0.
                cardResponse.onSuccess(visa + mc + amex + disc);
            }

            @Override
            public void onFailure(int i, Bundle bundle) {
                // No error text is passed; the receiver must handle a null error.
                cardResponse.onFailure(null);
            }
        });

    }
}
