/*
 * Builds one discount bubble view per promotion slot for the superclass. An open slot shows its
 * number with the offer value, and a redeemed slot shows a description with that value. Null
 * counts and a null offer value become zero, so the constructor accepts partial promotion data.
 */
package com.pelsania.speedpassplus.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;

/**
 * The cents-per-gallon promotion's discount bubbles: the rows of the wallet promotion, numbered, the redeemed ones
 * marked, each showing this promotion's own offer value.
 */
public class CPGPromotionLayoutManager extends SamsungPromotionLayoutManager {

    private final int offerValue;

    public CPGPromotionLayoutManager(Integer maxRedemptionCount, Integer redemptionCount, Integer offerValue) {
        super(maxRedemptionCount == null ? 0 : maxRedemptionCount, redemptionCount == null ? 0 : redemptionCount);
        this.offerValue = offerValue == null ? 0 : offerValue;
    }

    @Override
    protected View getItem(Context context, int number, boolean checked) {
        // Inflated without a parent, so the returned view is unattached and the caller adds it.
        View item = LayoutInflater.from(context).inflate(R.layout.samsung_discount_item, null);
        TextView numberTV = item.findViewById(R.id.number);
        numberTV.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.TITLE_FONT));
        numberTV.setText(String.valueOf(number));
        // Redeemed items skip the point text, because markAsChecked blanks the point anyway.
        if (checked) {
            markAsChecked(item);
        } else {
            TextView point = item.findViewById(R.id.point);
            point.setText(context.getString(R.string.samsung_promotion_discount_item_point, offerValue));
            point.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.BUTTON_FONT));
        }
        return item;
    }

    @Override
    protected void markAsChecked(View item) {
        TextView point = item.findViewById(R.id.point);
        // For a redeemed item the offer value moves from the point into the description. For
        // example, with offerValue 10 both format strings receive 10; only the visible view
        // differs.
        point.setEnabled(false);
        point.setText("");
        TextView description = item.findViewById(R.id.description);
        description.setText(item.getContext().getString(R.string.samsung_promotion_discount_item_description, offerValue));
        description.setVisibility(View.VISIBLE);
        description.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.BUTTON_FONT));
    }
}
