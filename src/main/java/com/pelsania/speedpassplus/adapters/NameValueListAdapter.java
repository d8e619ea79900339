/*
 * Shows the user's payment cards as tappable rows with a display name, a starred last-four value
 * and, for gift cards, a balance line. The context passed in must be an Activity that implements
 * NameValueCallback, because the constructor and getView cast it to both types. Tapping a row
 * stores its card in TransactionSession.selectedPaymentCard and then calls setValue with two empty
 * strings, so the listener reads the choice from the session rather than from the arguments.
 * setDataList swaps the list and redraws at once.
 */
package com.pelsania.speedpassplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.PaymentCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.payment.PaymentCardType;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class NameValueListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflator;
    private List<PaymentCard> mPaymentCardList;
    /**
     * The same object as mContext, cast once in the constructor.
     */
    private NameValueCallback mNameValueCallback;

    public NameValueListAdapter(Context context) {
        mContext = context;
        mLayoutInflator = LayoutInflater.from(context);
        mNameValueCallback = (NameValueCallback) context;
        // Starts empty so getCount returns zero until setDataList supplies cards.
        mPaymentCardList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mPaymentCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaymentCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated before the try block so a row is returned even if filling it in throws partway
        // through.
        final View fragmentView = mLayoutInflator.inflate(R.layout.name_value_listitem, parent, false);
        try {
            final PaymentCard PaymentCard = mPaymentCardList.get(position);
            TextView labelName = fragmentView.findViewById(R.id.label_name);
            TextView labelValue = fragmentView.findViewById(R.id.label_value);
            TextView labelGiftCardAmount = fragmentView.findViewById(R.id.label_gift_card_amount);

            String paymentCardSubType = PaymentCard.getAccountType();
            labelValue.setVisibility(View.VISIBLE);

            // Gift status comes from the account type, not from the card type used for the name.
            boolean isGiftCard = PaymentCardType.getPaymentCardType(paymentCardSubType).equals(PaymentCardType.Gift);

            applyFonts(labelName);
            applyFonts(labelValue);

            String paymentCardName;

            // The sub type, when present, takes precedence over the card type as the key for the
            // display name.
            if (PaymentCard.getCardSubType() != null) {
                paymentCardName = PaymentCard.getCardSubType();
            } else {
                paymentCardName = PaymentCard.getCardType();
            }
            String name = Utilities.getPaymentString((Activity) mContext, paymentCardName);

            // Checking accounts replace the looked-up name with a fixed string resource.
            if (PaymentCardType.getPaymentCardType(PaymentCard.getAccountType()).equals(PaymentCardType.Checking))
                name = mContext.getResources().getString(R.string.payment_card_checking);

            String value = PaymentCard.getLast4digit();

            // Only names containing "RBC" are parsed as HTML; all others are set as plain text.
            if (name.contains("RBC"))
                labelName.setText(Html.fromHtml(name));
            else {
                labelName.setText(name);
            }

            labelValue.setText("*" + value);

            if (isGiftCard) {
                applyFonts(labelGiftCardAmount);
                labelGiftCardAmount.setVisibility(View.VISIBLE);
                String balance = mPaymentCardList.get(position).getGiftCardAmount();
                // handle a missing balance in the gift card amount
                final Context context = fragmentView.getContext();
                // Treats both a null balance and the literal text "null" in any letter case as
                // missing, showing the unknown-balance text instead of formatting it into the
                // balance string.
                boolean paymentAvailable = balance != null && !"null".equalsIgnoreCase(balance);
                labelGiftCardAmount.setText(paymentAvailable ? context.getResources().getString(R.string.gift_card_balance, balance) : context.getResources().getString(R.string.gift_card_unknown_balance));
            } else {
                labelGiftCardAmount.setVisibility(View.GONE);
            }

            // The lambda captures this row's card object, so a tap selects the card the row was
            // drawn from even if the list is replaced later.
            fragmentView.setOnClickListener(v -> {
                TransactionSession.selectedPaymentCard = PaymentCard;
                mNameValueCallback.setValue("", "");
            });

            // Unusable cards get an untappable row and all three labels dimmed to semi-transparent
            // white; this runs after the listener is set because setting it makes the row
            // clickable.
            if (!Utilities.isUsablePaymentCard(mPaymentCardList.get(position))) {
                fragmentView.setEnabled(false);
                fragmentView.setClickable(false);
                fragmentView.setFocusable(false);
                labelName.setTextColor(Color.parseColor("#64FFFFFF"));
                labelValue.setTextColor(Color.parseColor("#64FFFFFF"));
                labelGiftCardAmount.setTextColor(Color.parseColor("#64FFFFFF"));
            }

        } catch (Exception ex) {
            // Any failure while filling the row is logged, and the partly filled row is still
            // returned.
            LogUtility.error("GetView - PaymentList", ex);
        }
        return fragmentView;
    }

    private void applyFonts(TextView textView) {
        if (textView == null)
            return;
        textView.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.SEMI_BOLD), Typeface.BOLD);
        // Also forces a 20dp text size, overriding whatever size the layout gives each label.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
    }

    public void setDataList(List<PaymentCard> dataList) {
        mPaymentCardList = dataList;
        // Replaces the list by reference and redraws at once; a null list would make getCount
        // throw.
        notifyDataSetChanged();
    }
}
