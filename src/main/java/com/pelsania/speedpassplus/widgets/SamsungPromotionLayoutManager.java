/*
 * Fills a given container with rows of numbered discount tiles, at most three per row. getLayout
 * works out the row count, getRow builds each row and getItem inflates each tile. Tiles are
 * numbered from 1 up to size. Those numbered up to consumedDiscounts go through markAsChecked and
 * show a description; the rest show a point label. Both texts use the Samsung Pay discount's offer
 * value from TransactionSession.
 */
package com.pelsania.speedpassplus.widgets;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.TransactionSession;

public class SamsungPromotionLayoutManager
{
    private final int MAX_ROW_ITEMS_COUNT = 3;

    private int consumedDiscounts;

    private int size;

    public SamsungPromotionLayoutManager(int size, int consumedDiscounts)
    {
        this.size = size;
        this.consumedDiscounts = consumedDiscounts;
    }

    public LinearLayout getLayout(Context context, LinearLayout rowContainer)
    {
        // For example, size 7 gives ceil(7/3) = 3 rows, and size 0 gives none. Rows are added
        // after any existing children, and the same container is returned.
        int rows = (int) Math.ceil(((double) size / MAX_ROW_ITEMS_COUNT));

        for (int i = 0; i < rows; i++)
        {
            LinearLayout row = getRow(context, i);
            rowContainer.addView(row);
        }

        return rowContainer;
    }

    @NonNull
    private LinearLayout getRow(Context context, int i)
    {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixel values.
        params.setMargins(10, 10, 10, 10);
        linearLayout.setLayoutParams(params);
        // Items left from this row on. For example, with size 7, row 2 has 7 - 6 = 1, so it gets
        // one tile, number 7.
        int remainder = size - (i * MAX_ROW_ITEMS_COUNT);
        int rawItemsCount = Math.min(MAX_ROW_ITEMS_COUNT, remainder);
        for (int j = 0; j < rawItemsCount; j++)
        {
            // Tile numbers are 1-based. With consumedDiscounts 4, tiles 1 to 4 are checked and the
            // rest are not.
            View item = getItem(context, (i * MAX_ROW_ITEMS_COUNT) + j + 1, ((i * MAX_ROW_ITEMS_COUNT) + j + 1) <= consumedDiscounts);
            linearLayout.addView(item);
        }
        return linearLayout;
    }


    protected View getItem(Context context, int number, boolean checked)
    {
        // Inflated without a parent and then added to the row by getRow.
        View item = LayoutInflater.from(context).inflate(R.layout.samsung_discount_item, null);

        TextView numberTV = item.findViewById(R.id.number);
        numberTV.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.TITLE_FONT));
        numberTV.setText(number + "");

        if (checked)
        {
            markAsChecked(item);
        }
        else
        {
            TextView point = item.findViewById(R.id.point);
            point.setText(context.getString(R.string.samsung_promotion_discount_item_point, TransactionSession.getSamsungPayDiscount().getOfferValue()));
            point.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.BUTTON_FONT));
        }

        return item;
    }

    /**
     * Clears and disables the point label and shows the description with the offer value in its
     * place. It is protected, so subclasses can change how a used tile looks.
     */
    protected void markAsChecked(View item)
    {
        TextView point = item.findViewById(R.id.point);
        point.setEnabled(false);
        point.setText("");

        final TextView description = item.findViewById(R.id.description);
        description.setText(item.getContext().getString(R.string.samsung_promotion_discount_item_description, TransactionSession.getSamsungPayDiscount().getOfferValue()));
        description.setVisibility(View.VISIBLE);
        description.setTypeface(FontUtil.getTypeface(item.getContext(), FontUtil.FontType.BUTTON_FONT));
    }
}
