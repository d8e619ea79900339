/*
 * Shows car wash codes as a list with date section headers. Callers add rows with addItem and
 * headers with addSectionHeaderItem, in display order. Header positions are kept in a TreeSet,
 * which getItemViewType checks to pick one of two row layouts. Item rows show the wash code with
 * expired, expiring-soon or normal colouring. A tap on an item passes its CarWashData to the
 * CarWashReceiptCallback. setHeaderItem lets a caller track which header labels are already added,
 * so each label is added once.
 */
package com.pelsania.speedpassplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.history.CarWashData;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.Utilities;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * This is custom adapter to show CarWash data.
 *
 */
public class CarWashListAdapter extends BaseAdapter {

    private ArrayList<CarWashData> mData = new ArrayList<CarWashData>();
    /**
     * Header labels seen so far; only setHeaderItem reads or writes this list.
     */
    private ArrayList<String> headerLst = new ArrayList<String>();// to fill header
    /**
     * Positions in mData that getItemViewType reports as separators. As a set, it ignores a
     * position added twice.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>(); // to store section position in list
    private LayoutInflater mLayoutInflator;
    private Context mContext;
    private static final int TYPE_ITEM = 0; // differentiate views
    private static final int TYPE_SEPARATOR = 1;

    private CarWashReceiptCallback mCallback;

    /*
     * Constructor and member initialization
     */
    public CarWashListAdapter(Context mContext, CarWashReceiptCallback callback) {
        this.mContext = mContext;
        this.mLayoutInflator = LayoutInflater.from(mContext);
        mCallback = callback;
    }

    /*
     * Adds a car wash row and refreshes the list
     */
    public void addItem(CarWashData mData) {
        this.mData.add(mData);
        // Each add triggers notifyDataSetChanged, so adding many rows redraws the list once per
        // row.
        notifyDataSetChanged();
    }

    /*
     * Adds a section header row and refreshes the list
     */
    public void addSectionHeaderItem(CarWashData item) {
        sectionHeader.add(mData.size() - 1);
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Returns true only the first time a label is seen, compared with String.equals. This lets a
     * caller add a header row just when its label is new.
     */
    public boolean setHeaderItem(String item) {
        boolean isAdded = false;
        if (!headerLst.contains(item)) {
            headerLst.add(item);
            isAdded = true;
        }
        return isAdded;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeader.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types that getItemViewType returns, so the list keeps a separate
        // recycling pool for each layout.
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CarWashData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * To differentiate two view like section header and normal rows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);

        switch (rowType) {
            case TYPE_ITEM:
                // A new row is inflated on every call and convertView is not reused, so no text,
                // colour or visibility carries over from another row.
                convertView = mLayoutInflator.inflate(R.layout.history_list_row, null);

                CarWashData carwashData = mData.get(position);
                TextView name = convertView.findViewById(R.id.label_item_name);
                TextView number = convertView.findViewById(R.id.label_item_number);
                TextView description = convertView.findViewById(R.id.label_item_description);
                ImageView reddot = convertView.findViewById(R.id.reddot);

                if (carwashData != null) {
                    // Set the values here.
                    if (mData.get(position).getAddress() != null) {
                        name.setText(carwashData.getName());
                    }
                    LogUtility.debug("ExpiryDate " + carwashData.getWashCodeExipration());

                    // Expired codes show the expired label instead of an expiry date, with all
                    // three texts grey and no red dot.
                    if (carwashData.getIsExpired()) {
                        description.setText(mContext.getResources()
                                .getString(R.string.code_expired));
                        number.setText(mContext.getResources().getString(
                                R.string.carwash_code_prefix)
                                + carwashData.getWashCode());
                        description.setTextColor(mContext.getResources().getColor(R.color.grey));
                        number.setTextColor(mContext.getResources().getColor(R.color.grey));
                        name.setTextColor(mContext.getResources().getColor(R.color.grey));
                        reddot.setVisibility(View.GONE);
                    } else {

                        number.setText(mContext.getResources()
                                .getString(R.string.carwash_code_prefix)
                                + carwashData.getWashCode());
                        // Without an expiration date, the description line is hidden.
                        if (carwashData.getWashCodeExipration() != null) {
                            description.setVisibility(View.VISIBLE);

                            // The context is cast to Activity here, so the adapter must be built
                            // with an Activity context.
                            description.setText(mContext.getResources().getString(
                                    R.string.carwash_expires)
                                    + " "
                                    + Utilities.expirationDateFormat(
                                    carwashData.getWashCodeExipration(),
                                    carwashData.getTimeLeftInExpiry(), (Activity) mContext));
                        } else {
                            description.setVisibility(View.GONE);
                        }

                        // The null check guards the unboxing of getExpireSoon. Only a value of
                        // true turns the row red and shows the dot.
                        if (carwashData.getExpireSoon() != null && carwashData.getExpireSoon()) {
                            description.setTextColor(mContext.getResources().getColor(R.color.buttonred));
                            number.setTextColor(mContext.getResources().getColor(R.color.buttonred));
                            name.setTextColor(mContext.getResources().getColor(R.color.buttonred));
                            reddot.setVisibility(View.VISIBLE);
                        } else {
                            description.setTextColor(mContext.getResources().getColor(R.color.gray));
                            number.setTextColor(mContext.getResources().getColor(R.color.gray));
                            name.setTextColor(mContext.getResources().getColor(R.color.gray));
                            reddot.setVisibility(View.GONE);
                        }
                    }
                }
                // applyFonts skips null views, so a layout lacking one of these ids does not fail
                // here.
                applyFonts(description);
                applyFonts(number);
                applyFonts(name);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View argSource) {
                        // Looks up mData at click time, using the position captured when the row
                        // was built.
                        CarWashData data = mData.get(position);
                        if (mCallback != null) {
                            mCallback.setValue(data);
                        }
                    }
                });

                // Hides the divider on an item directly below a header. For position 0, this looks
                // up -1 in the TreeSet.
                if ((getItemViewType(position - 1) == TYPE_SEPARATOR)) {
                    convertView.findViewById(R.id.history_list_divider).setVisibility(View.GONE);
                }

                break;
            case TYPE_SEPARATOR:
                convertView = mLayoutInflator.inflate(R.layout.history_list_header, null);
                TextView textType = convertView.findViewById(R.id.label_header);


                String labelString;

                // A header for the current date gets "  |  " and the localized "today" string
                // after the formatted date.
                if(com.pelsania.speedpassplus.lib.utilities.Utilities.equalDateWithCurrent(mData.get(position).getCreatedDate()))
                {
                    labelString=mData.get(position).getFormattedDate()+"  |  "+mContext.getResources().getString(R.string.today);
                }
                else
                {
                    labelString=mData.get(position).getFormattedDate();
                }

                textType.setText(labelString);
                applyFonts(textType);
                break;
        }

        return convertView;
    }

    /*
     * Used to change the font dynamically. based on the view which is passed as
     * arguments.
     */
    private void applyFonts(final TextView tv) {

        if (tv != null) {
            tv.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.CONTENT_FONT));
        }
    }
}
