package com.pelsania.speedpassplus.utilities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.utilities.BarcodeUtility;
import com.google.zxing.BarcodeFormat;

/**
 * Holds a static reference to the current Activity. setCurrentActivityInstance replaces it, so
 * callers get whichever activity set it last.
 */
public class  UIUtility {

    private static Activity mActivityContext;

    public static void setCurrentActivityInstance(Activity activityContext) {
        //just ensure when a new activity context is set, the existing context(if any) is released and then assigned a new value.
        if (mActivityContext != null) {
            mActivityContext = null;
        }
        mActivityContext = activityContext;
    }

    public static Activity getActivityContext() {
        return mActivityContext;
    }

    /**
     * create card view with item description from the HTML text <code>resId</code> and wallet brand image
     * using <code>brandImageResId</code>
     *
     * @param resId String
     *              <p>
     * The brand image is shown only when <code>brandImageResId</code> is not null </p>
     */
    public static View createCardWithLabel(Activity activity, String resId, @Nullable Integer brandImageResId) {

        //inflating the card view
        View cardView = View.inflate(activity, R.layout.activity_wallet_item, null);

        //brand image, checking for brand image availability
        ImageView brandImageView = cardView.findViewById(R.id.payment_method_brand_image);
        if (brandImageResId != null) {
            brandImageView.setVisibility(View.VISIBLE);
            brandImageView.setImageResource(brandImageResId);
        } else
            brandImageView.setVisibility(View.GONE);

        //set the label text.
        TextView paymentLabel = cardView.findViewById(R.id.wallet_item_label);
        // The flag overload of fromHtml exists only from API 24. Older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            paymentLabel.setText(Html.fromHtml(resId, Html.FROM_HTML_MODE_LEGACY));
        } else {
            paymentLabel.setText(Html.fromHtml(resId));
        }
        //set the font
        paymentLabel.setTypeface(FontUtil.getTypeface(activity, FontUtil.FontType.CONTENT_FONT));
        return cardView;
    }

    //get the brand image id for the given payment network name

    public static Integer getCorrespondingPaymentMethodBrandImageId(String network) {

        // Matching ignores case. An unknown network gets the generic mark. A null network throws.
        switch (network.toUpperCase()) {
            case "VISA":
                return R.drawable.ic_visa_mark;
            case "MASTERPASS":
                return R.drawable.ic_masterpass_mark;
            case "MASTERCARD":
                return R.drawable.ic_mastercard_mark;
            case "DISCOVER":
                return R.drawable.ic_discover_mark;
            case "AMEX":
                return R.drawable.ic_amex_mark;
            case "PELSANIA":
                return R.drawable.ic_emsc_mark;
            default:
                return R.drawable.ic_card_no_mark;
        }
    }

    public static void generateBarCode(String cardNumber, ImageView displayITem) {
        //generate barcode from card number
        Bitmap generatedBarCode = BarcodeUtility.createBarCode(cardNumber, BarcodeFormat.CODE_128, displayITem.getHeight(), displayITem.getWidth(), false);
        displayITem.setImageBitmap(generatedBarCode);
        // FIT_XY stretches the bitmap to fill the view exactly, ignoring its aspect ratio.
        displayITem.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
