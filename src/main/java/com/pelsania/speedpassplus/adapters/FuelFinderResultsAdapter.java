/*
 * Lists fuel stations mixed with section separators using two row layouts, chosen by each item's
 * section flag. Station rows show name, formatted address, distance with its unit and a brand
 * logo. Separator rows show only a name. A null list is treated as empty.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStation;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelStationItem;
import com.pelsania.speedpassplus.utilities.FuelFinderUtils;

import java.util.List;

public class FuelFinderResultsAdapter extends BaseAdapter {

    /**
     * View type values must stay below getViewTypeCount so the list can recycle each layout
     * separately.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;

    private Context context;
    private List<FuelStationItem> fuelStationsItems;
    private LayoutInflater layoutInflater;

    /**
     * Cached by getResourcesSingleton on first use.
     */
    private android.content.res.Resources resources = null;//Memoization

    public FuelFinderResultsAdapter(Context context, List<FuelStationItem> fuelStationsItems) {
        this.context = context;
        this.fuelStationsItems = fuelStationsItems;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the other methods are not asked for positions.
        return fuelStationsItems == null ? 0 : fuelStationsItems.size();
    }

    @Override
    public Object getItem(int position) {
        return fuelStationsItems == null ? null : fuelStationsItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Items flagged as sections use the separator layout; all others use the station layout.
        return fuelStationsItems.get(position).isSection() ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        if (fuelStationsItems == null) {
            return null;
        }

        final int adapterType = getItemViewType(position);
        FuelStationItem item = fuelStationsItems.get(position);
        ItemHolder itemHolder = null;
        ItemHeaderHolder itemHeaderHolder = null;

        // Each branch inflates and reuses only its own layout, relying on the list to pass back a
        // view of the same type.
        if (adapterType == TYPE_SECTION) {
            if (view == null) {
                itemHeaderHolder = new ItemHeaderHolder();
                // Inflated without a parent, so the separator row's root layout parameters are not
                // applied from the list.
                view = layoutInflater.inflate(R.layout.record_fuel_finder_results_separator, null);

                itemHeaderHolder.nameTextView = view.findViewById(R.id.name);
                applyFont(itemHeaderHolder.nameTextView);
                view.setTag(itemHeaderHolder);
            } else {
                itemHeaderHolder = (ItemHeaderHolder) view.getTag();
            }

            itemHeaderHolder.nameTextView.setText(item.getName());
        } else if (adapterType == TYPE_ITEM) {
            if (view == null) {
                itemHolder = new ItemHolder();
                view = layoutInflater.inflate(R.layout.record_fuel_finder_results, null);

                itemHolder.nameTextView = view.findViewById(R.id.name);
                itemHolder.addressTextView = view.findViewById(R.id.address);
                itemHolder.distanceTextView = view.findViewById(R.id.distance);
                itemHolder.logoImageView = view.findViewById(R.id.logo);

                applyFont(itemHolder.nameTextView);
                applyFont(itemHolder.addressTextView);
                applyFont(itemHolder.distanceTextView);
                view.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) view.getTag();
            }

            itemHolder.nameTextView.setText(item.getName());
            // Non-section items must be FuelStation instances, since they are cast here and in the
            // next two lines.
            itemHolder.addressTextView.setText(FuelFinderUtils.formatAddressForListView((FuelStation) item));
            // Distance is shown with one decimal in the default locale, then a space and the unit
            // string; 3.26 gives "3.3" plus the unit.
            itemHolder.distanceTextView.setText(String.format("%.1f", ((FuelStation) item).getDistance()) + " " + context.getResources().getString(R.string.fuel_finder_distance_unit));
            // The logo is picked from the station by FuelFinderUtils using the cached Resources.
            itemHolder.logoImageView.setImageDrawable(FuelFinderUtils.getBrandLogo(getResourcesSingleton(), (FuelStation) item));
        }
        return view;
    }

    /**
     * Applies the preset content typeface to the given view
     */
    private void applyFont(TextView view) {
        view.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));
    }

    static class ItemHolder {
        public TextView nameTextView;
        public TextView addressTextView;
        public TextView distanceTextView;
        public ImageView logoImageView;
    }

    static class ItemHeaderHolder {
        public TextView nameTextView;
    }

    /**
     * Fetches the context's Resources once and reuses that object on later calls.
     */
    private Resources getResourcesSingleton() {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources;
    }
}
