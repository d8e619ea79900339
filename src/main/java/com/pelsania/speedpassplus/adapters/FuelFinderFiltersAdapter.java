/*
 * Binds a list of fuel filters to rows with checkable text. Each row shows the filter name and a
 * check mark matching its selected flag. The content font is set once when a row is inflated, and
 * recycled rows reuse the holder stored in the view's tag.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFilter;

import java.util.List;

public class FuelFinderFiltersAdapter extends BaseAdapter {

    private Context context;
    private List<FuelFilter> searchFilters;
    private LayoutInflater layoutInflater;

    public FuelFinderFiltersAdapter(Context context, List<FuelFilter> fuelFiltersItems) {
        this.context = context;
        this.searchFilters = fuelFiltersItems;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return searchFilters.size();
    }

    @Override
    public Object getItem(int position) {
        return searchFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Reading the filter before the recycling branch lets new and reused rows share the same
        // binding steps.
        FuelFilter item = searchFilters.get(position);
        FuelFilterHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.record_fuel_finder_filters, parent, false);
            holder = new FuelFilterHolder();
            holder.filterCheckedTextView = view.findViewById(R.id.filter);
            // The typeface is set only on inflation, since recycled views keep it.
            applyFont(holder.filterCheckedTextView);
            view.setTag(holder);
        } else {
            holder = (FuelFilterHolder) view.getTag();
        }
        holder.filterCheckedTextView.setText(item.getName());
        // The check mark mirrors the model on every bind, so a recycled row never keeps another
        // filter's state.
        holder.filterCheckedTextView.setChecked(item.isSelected());
        return view;
    }

    /**
     * Applies the preset content typeface to the given view
     */
    private void applyFont(TextView view) {
        view.setTypeface(FontUtil.getTypeface(context, FontUtil.FontType.CONTENT_FONT));
    }

    /**
     * Stored in the row's tag to skip findViewById on reuse.
     */
    static class FuelFilterHolder {
        public CheckedTextView filterCheckedTextView;
    }
}
