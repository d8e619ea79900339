/*
 * Shows a checkable list of fuel filters built from two parallel string-array resources, and saves
 * the chosen ids. onCreate loads the saved id set, populateFilters marks the matching entries
 * selected, and the adapter shows the list; tapping a row flips both the model flag and the row's
 * check mark. In the custom action bar, the title saves the selection through saveFilters, which
 * returns RESULT_OK and finishes. The left area leaves without saving. The options menu is turned
 * off.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.FuelFinderFiltersAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.fuelfinder.FuelFilter;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FuelFinderFiltersActivity extends SppBaseActivity implements AdapterView.OnItemClickListener{

    private FuelFinderFiltersAdapter adapter;
    private Resources resources;
    private ListView listView;
    private TextView customTitle;
    private TextView customAction;
    private List<FuelFilter> fuelFilters;
    private TextView textCustom;

    /**
     * Filter ids saved in shared preferences; may be null, and then no filter starts selected.
     */
    private Set<String> selectedFuelFiltersIds;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_finder_filters);
        initActionBar();
        listView = findViewById(R.id.listFilters);
        selectedFuelFiltersIds = SharedPreferenceUtil.getFuelFinderFilters(this);
        populateFilters();
        if (fuelFilters != null) {
            adapter = new FuelFinderFiltersAdapter(this, fuelFilters);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }
        applyFonts();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FuelFilter filter = (FuelFilter) adapter.getItem(position);
        // Flips the model's selection and toggles the row's check mark together, so what is shown
        // matches the selected flag.
        filter.setSelected(!filter.isSelected());
        CheckedTextView textView =  (CheckedTextView)view;
        textView.toggle();
    }

    private void saveFilters() {
        // Builds a new set on each save, so deselected ids are dropped. For example, filters A
        // (selected), B (not) and C (selected) save as {A, C}.
        Set<String> newSelection = new HashSet<String>();
        for(int i=0; i<fuelFilters.size(); i++){
            if(fuelFilters.get(i).isSelected())
                newSelection.add(fuelFilters.get(i).getId());
        }
        SharedPreferenceUtil.saveFuelFinderFilters(this, newSelection);
        // The result intent carries no extras; RESULT_OK only tells the caller that the saved
        // filters may have changed.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    private void populateFilters(){
        String[] filtersKeys = getResources().getStringArray(R.array.map_filters_list_ids);
        String[] filtersValues = getResources().getStringArray(R.array.map_filters_list_names);
        fuelFilters = new ArrayList<>();
        // Stays null when nothing has been saved, which makes every filter start unselected.
        Map<String, Boolean> selected = null;
        if (selectedFuelFiltersIds != null) {
            selected = new HashMap<>();
            for (String  selFilterId : selectedFuelFiltersIds) {
                selected.put(selFilterId, true);
            }
        }
        // Ids and names are paired by position, so the names array must have at least as many
        // entries as the ids array.
        for (int i = 0; i < filtersKeys.length; i++) {
            FuelFilter filter = new FuelFilter();
            filter.setId(filtersKeys[i]);
            filter.setName(filtersValues[i]);
            // A filter is selected when its id is in the saved set. For example, saved {a} with
            // ids [a, b] gives a selected and b not.
            filter.setSelected(selected != null && selected.get(filtersKeys[i]) != null);
            fuelFilters.add(filter);
        }
    }

    private void initActionBar() {
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar_with_home_action_filter, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(view, layoutParams);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setElevation(0);

        // Once the custom view is attached, its parent is the toolbar; setting the insets to zero
        // lets the custom bar use the full width.
        Toolbar toolbar = (Toolbar) view.getParent();
        toolbar.setContentInsetsAbsolute(0, 0);

        customAction = view.findViewById(R.id.customAction);
        customTitle = view.findViewById(R.id.customTitle);
        customAction.setText(getResourcesSingleton().getString(R.string.action_fuel_finder_filters));
        customTitle.setText(getResourcesSingleton().getString(R.string.action_fuel_finder_filters));

        //create Custom lable
        textCustom = (TextView) view.findViewById(R.id.text_custom);
        textCustom.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT));
        textCustom.setVisibility(View.VISIBLE);

        LinearLayout left_layout = findViewById(R.id.left_area_ll);
        Toolbar.LayoutParams params_custom = (Toolbar.LayoutParams) left_layout.getLayoutParams();
        // Pins the left area to the left edge of the toolbar, both in its layout params and in its
        // own gravity.
        params_custom.gravity = Gravity.LEFT;
        left_layout.setGravity(Gravity.LEFT);
        left_layout.setLayoutParams(params_custom);

        // With the action label hidden, the right-aligned title works as the save button.
        customAction.setVisibility(View.GONE);
        customTitle.setGravity(Gravity.RIGHT);
        // Leaves without calling saveFilters, so changes made on this screen are not stored.
        left_layout.setOnClickListener(v -> {
            onBackPressed();
            finish();
        });

        customTitle.setOnClickListener(v -> saveFilters());

    }

    private void applyFonts() {
        Typeface contentTypeface = FontUtil.getTypeface(this, FontUtil.FontType.CONTENT_FONT);
        customAction.setTypeface(contentTypeface);
        customTitle.setTypeface(contentTypeface);
    }


    private Resources getResourcesSingleton() {
        if(resources==null) {
            resources = getResources();
        }
        return resources;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false, so no menu item is handled here.
        return false;
    }

}
