/*
 * Builds one row per loyalty card for a list, showing the card's display name and the masked last
 * four characters of its alias. The caller must hand in the cards through setDataList before the
 * list draws, since getCount reads that list directly. Each row decides whether it can be tapped
 * from the station's loyalty type held in TransactionSession, and then from the card's own
 * usability. A tap stores the chosen card in TransactionSession.selectedLoyaltyCard and then
 * notifies the listener given to the constructor.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.loyalty.CaLoyaltyType;
import com.pelsania.speedpassplus.lib.models.LoyaltyCard;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.Utilities;

import java.util.List;

public class LoyaltyCardsListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflator;
    private List<LoyaltyCard> mLoyaltyCards;
    /**
     * Notified after the selected card has been stored, so the listener can read it from
     * TransactionSession.selectedLoyaltyCard.
     */
    private OnLoyaltyCardSelectedListener onLoyaltyCardSelectedListener;

    public LoyaltyCardsListAdapter(Context context, OnLoyaltyCardSelectedListener listener) {
        mContext = context;
        mLayoutInflator = LayoutInflater.from(context);
        onLoyaltyCardSelectedListener = listener;
    }

    @Override
    public int getCount() {
        // Throws if setDataList has not been called yet, since the list field starts out null.
        return mLoyaltyCards.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields no item; getView reads cards from the list by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so each row's
        // enabled and click state starts from the layout defaults.
        final View view = mLayoutInflator.inflate(R.layout.loyalty_card_listitem, parent, false);

        TextView labelName = view.findViewById(R.id.label_name);
        TextView labelValue = view.findViewById(R.id.label_value);
        RelativeLayout linearLayout = view.findViewById(R.id.layout_payment_item);

        LoyaltyCard loyaltyCard = mLoyaltyCards.get(position);

        applyFonts(labelName);
        applyFonts(labelValue);

        // The card type's text form is the key for the display name, which is rendered as HTML.
        labelName.setText(Html.fromHtml(Utilities.getLoyaltyCardName(this.mContext, loyaltyCard.getLoyaltyCardType().toString())));
        labelValue.setText(getLast4Digits(loyaltyCard.getAlias()));

        //Changes to selectively enable or disable loyalty cards based on Site flow
        final CaLoyaltyType caLoyalty = CaLoyaltyType.getCaLoyaltyType(TransactionSession.getStationInfo().getCaLoyaltyType());
        //on a mobil site, the esso extra card is disabled.
        if ((caLoyalty == CaLoyaltyType.MOBIL || caLoyalty == CaLoyaltyType.MOBIL_2) && loyaltyCard.getLoyaltyCardType() == LoyaltyCard.CardType.ESSO_Extra) {
            // Disables the row, its container and both labels, so no part of the row takes taps or
            // focus.
            view.setEnabled(false);
            view.setClickable(false);
            view.setFocusable(false);
            linearLayout.setEnabled(false);
            linearLayout.setClickable(false);
            linearLayout.setFocusable(false);
            labelName.setClickable(false);
            labelName.setEnabled(false);
            labelName.setFocusable(false);
            labelValue.setClickable(false);
            labelValue.setEnabled(false);
            labelValue.setFocusable(false);
        } else
        //on mobil and esso/unbranded sites, the remaining cards are selectable.
        if ((caLoyalty == CaLoyaltyType.MOBIL || caLoyalty == CaLoyaltyType.MOBIL_2 || caLoyalty == CaLoyaltyType.ESSO_AND_UNBRANDED))
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TransactionSession.selectedLoyaltyCard = mLoyaltyCards.get(position);
                    onLoyaltyCardSelectedListener.onLoyaltyCardSelected();
                }
            });
        else {
            // Station loyalty types other than the three named above disable every card in the
            // same way.
            view.setEnabled(false);
            view.setClickable(false);
            view.setFocusable(false);
            linearLayout.setEnabled(false);
            linearLayout.setClickable(false);
            linearLayout.setFocusable(false);
            labelName.setClickable(false);
            labelName.setEnabled(false);
            labelName.setFocusable(false);
            labelValue.setClickable(false);
            labelValue.setEnabled(false);
            labelValue.setFocusable(false);
        }

        // Runs after the click listener is set, because setOnClickListener makes the view
        // clickable again; for cards Utilities reports as unusable this turns clickability back
        // off and dims both labels to semi-transparent white.
        if (!Utilities.isUsableLoyaltyCard(mLoyaltyCards.get(position))) {
            view.setEnabled(false);
            view.setClickable(false);
            view.setFocusable(false);
            labelName.setTextColor(Color.parseColor("#64FFFFFF"));
            labelValue.setTextColor(Color.parseColor("#64FFFFFF"));
        }

        return view;
    }

    /**
     * Masks an alias to a star plus its last four characters, for example "12345678" gives
     * "*5678"; a null alias or one shorter than four characters gives an empty string.
     */
    private String getLast4Digits(String alias) {
        String formattedData = "";
        if (alias != null) {
            if (alias.length() >= 4) {
                formattedData = "*" + alias.substring(alias.length() - 4, alias.length());
            }
        }
        return formattedData;
    }

    private void applyFonts(TextView textView) {
        if (textView == null) {
            return;
        }
        // Every label gets the button font in bold.
        textView.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.BUTTON_FONT), Typeface.BOLD);
    }

    /**
     * Stores the caller's list by reference without calling notifyDataSetChanged, so a list
     * already on screen does not redraw until something else notifies it.
     */
    public void setDataList(List<LoyaltyCard> dataList) {
        this.mLoyaltyCards = dataList;
    }

    /**
     * Called with no arguments; the chosen card is read from
     * TransactionSession.selectedLoyaltyCard.
     */
    public interface OnLoyaltyCardSelectedListener {
        void onLoyaltyCardSelected();
    }
}
