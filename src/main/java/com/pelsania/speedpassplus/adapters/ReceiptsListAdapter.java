/*
 * Lists past transactions grouped under date headers, with header rows and item rows kept in one
 * list and told apart by the positions stored in sectionHeader. Callers append rows in display
 * order with addItem and addSectionHeaderItem, and can use setHeaderItem to learn whether a header
 * text is new before adding a header row. getView draws headers as the date, plus a today note
 * when it matches the current date, and items as the name and formatted fuel amount. Tapping an
 * item passes its TransactionData to the callback.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.history.TransactionData;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.util.ArrayList;
import java.util.TreeSet;

public class ReceiptsListAdapter extends BaseAdapter {

    // Header texts already added to the list
    private ArrayList<String> headerLst;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds both header and item rows in display order.
     */
    private ArrayList<TransactionData> mData = new ArrayList<>();
    private TransactionReceiptCallback mCallback;

    /**
     * Positions in mData that getItemViewType reports as headers.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    public ReceiptsListAdapter(Context context, TransactionReceiptCallback callback) {
        headerLst = new ArrayList<>();
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mCallback = callback;
    }

    public void addItem(final TransactionData item) {
        mData.add(item);
        // Redraws after each single append.
        notifyDataSetChanged();
    }

    public void addSectionHeaderItem(final TransactionData item) {
        sectionHeader.add(mData.size() - 1);
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Returns true and remembers the text the first time a header is seen, and false for any
     * repeat, so each header text is accepted at most once; the remembered texts are never
     * cleared.
     */
    public boolean setHeaderItem(final String header) {
        if (headerLst.contains(header)) {

            return false;
        } else {
            headerLst.add(header);
            return true;
        }
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching TYPE_ITEM and TYPE_SEPARATOR.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public TransactionData getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        // convertView is overwritten in both branches, so every call inflates a new row.
        View v = convertView;
        int rowType = getItemViewType(i);

        switch (rowType) {
            case TYPE_ITEM:
                // Inflated with no parent, so the list does not supply layout parameters to the
                // row's root.
                v = mLayoutInflater.inflate(R.layout.history_list_row, null);
                TextView labelName = v.findViewById(R.id.label_item_name);
                ImageView reddot = v.findViewById(R.id.reddot);
                reddot.setVisibility(View.GONE);
                labelName.setText(mData.get(i).getName());
                TextView labelDescription = v.findViewById(R.id.label_item_description);
                labelDescription.setVisibility(View.GONE);
                TextView labelNumber = v.findViewById(R.id.label_item_number);
                labelNumber.setText(Utilities.getFormattedPriceString(mData.get(i).getFuelAmount()));

                applyFonts(labelName);
                applyFonts(labelNumber);

                // The row is read again by position at tap time; the callback is optional and
                // skipped when null.
                v.setOnClickListener(v1 -> {
                    TransactionData transactionData = mData.get(i);
                    LogUtility.debug("Selected Row " + transactionData.getName() + " " + transactionData.getFuelAmount());
                    if (mCallback != null) {
                        mCallback.setValue(transactionData);
                    }

                });
                // An item sitting directly under a header hides its divider; for the first row
                // this checks position -1, which counts as a header only when sectionHeader holds
                // -1.
                int prevRowType = getItemViewType(i - 1);
                if (prevRowType == TYPE_SEPARATOR) {
                    v.findViewById(R.id.history_list_divider).setVisibility(View.GONE);
                }
                break;
            case TYPE_SEPARATOR:
                v = mLayoutInflater.inflate(R.layout.history_list_header, null);
                TextView labelHeader = v.findViewById(R.id.label_header);

                boolean isToday;

                // Header text is the row's formatted date, with " | " and the today string
                // appended when the created date matches the current date.
                isToday = com.pelsania.speedpassplus.lib.utilities.Utilities.equalDateWithCurrent(mData.get(i).getCreatedDate());
                if (isToday) {
                    labelHeader.setText(mData.get(i).getFormattedDate(v.getContext()) + "  |  " + mContext.getResources().getString(R.string.today));
                } else {
                    labelHeader.setText(mData.get(i).getFormattedDate(v.getContext()));
                }

                applyFonts(labelHeader);
                break;
        }
        return v;
    }

    private void applyFonts(TextView textView) {
        if (textView == null)
            return;
        // Sets the content font with no style argument, unlike the other adapters' bold fonts.
        textView.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.CONTENT_FONT));
    }
}
