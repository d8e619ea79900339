/*
 * Lists the session's promos in an expandable list, keeping only those whose target screen is
 * "myaccount" and whose image file is in the app's cache folder. The kept promos are wrapped,
 * sorted by end date and bound to an ExpandablePromosAdapter whose callbacks set fonts, toggle
 * groups and open WebviewActivity with a detail's url. With nothing to show, the list is hidden
 * and the no-promos text appears. An intent extra keyed by PromoToBeExpanded can name a promo id
 * to select and expand on open.
 */
package com.pelsania.speedpassplus.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.adapters.ExpandablePromosAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.common.MixPanelAnalytics;
import com.pelsania.speedpassplus.lib.models.Promo;
import com.pelsania.speedpassplus.lib.models.PromoDetail;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.Lang;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.workers.PromosWorker;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PromosActivity extends SppBaseActivity {
    /**
     * Pairs a promo with a show flag; buildPromosWrapper sets it true and sortByEndDate may clear
     * it.
     */
    public class PromoWrapper {
        private Promo promo;
        private boolean show;

        public Promo getPromo() {
            return promo;
        }

        public void setPromo(Promo promo) {
            this.promo = promo;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    private File customCacheDirectory;
    private ExpandablePromosAdapter adapter;
    /**
     * Serves as the key for the intent extra that carries the id of the promo to expand.
     */
    public static String PromoToBeExpanded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promos);
        MixPanelAnalytics.track(this, "Promos Page");
        final ExpandableListView listView = ((ExpandableListView) findViewById(R.id.promoContentListView));
        // getImageIfAvailable resolves promo image files inside this folder.
        customCacheDirectory = new File(getFilesDir() + File.separator + "Cache");

        // A null or empty session list gets the same empty state as a list that filters down to
        // nothing.
        if (TransactionSession.promosList == null || !(TransactionSession.promosList.size() > 0)) {
            listView.setVisibility(View.GONE);
            TextView tv = findViewById(R.id.noPromosTxt);
            applyFont(tv);
            tv.setVisibility(View.VISIBLE);
        } else {
            List<Promo> promos = new LinkedList<>();
            for (Promo promo : TransactionSession.promosList) {
                if (promo.getTargetScreen().equalsIgnoreCase("myaccount")) {
                    // The folder's state never changes during the loop, so if it is missing the
                    // loop stops at the first "myaccount" promo with nothing added, and the empty
                    // state follows.
                    if (customCacheDirectory.exists() && customCacheDirectory.isDirectory()) {
                        File imgFile = getImageIfAvailable(promo);
                        if (imgFile != null) {
                            promos.add(promo);
                        }
                    } else
                        break;

                }
            }

            LinkedList<PromoWrapper> promoWrappers = buildPromosWrapper(promos);
            // Header taps toggle their group, and a child's button opens the promo detail url in
            // WebviewActivity.
            adapter = new ExpandablePromosAdapter(PromosActivity.this, promoWrappers) {
                @Override
                public void onHeaderInflated(TextView tvPromoTitle, Button btnRedemDate) {
                    PromosActivity.this.applyFont(tvPromoTitle, btnRedemDate);
                }

                @Override
                public void onChildInflated(TextView tvPromoDetail, Button btnLoadPromo) {
                    PromosActivity.this.applyFont(tvPromoDetail, btnLoadPromo);
                }

                @Override
                public void onHeaderComponentClick(Promo promo, View view, boolean isGroupExpanded, int groupPosition) {
                    if (isGroupExpanded)
                        listView.collapseGroup(groupPosition);
                    else
                        listView.expandGroup(groupPosition, true);
                }

                @Override
                public void onChildComponentClick(PromoDetail promoDetail, Button view) {
                    Intent intent = new Intent(PromosActivity.this, WebviewActivity.class);
                    intent.putExtra("url", promoDetail.getUrl());
                    PromosActivity.this.startActivity(intent);
                }
            };

            // The adapter is built even when no promo passed the filter, but it is attached only
            // when one did.
            if (promos.size() > 0) {
                listView.setAdapter(adapter);

                if (!Lang.isNullOrEmpty(getIntent().getStringExtra(PromoToBeExpanded))) {
                    // Lookup matches the promo id against the adapter's groups; -1 means no group
                    // has that id, so nothing is selected.
                    int groupPos = getAdapterItemPosition(getIntent().getStringExtra(PromoToBeExpanded));
                    if (groupPos != -1) {
                        listView.setSelection(groupPos);
                        listView.expandGroup(groupPos, true);
                    }
                }
            } else {
                listView.setVisibility(View.GONE);
                TextView tv = findViewById(R.id.noPromosTxt);
                applyFont(tv);
                tv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scans the groups in order and returns the first index whose promo id equals the target, for
     * example ids a, b, c with target b gives 1. Every group is assumed to be a Promo.
     */
    private int getAdapterItemPosition(String targetPromoId) {
        for (int i = 0; i < adapter.getGroupCount(); ++i) {
            String promoId = ((Promo) adapter.getGroup(i)).getId();
            if (promoId.equals(targetPromoId)) {
                return i;
            }
        }
        return -1;
    }

    private void sortByEndDate(List<PromoWrapper> promoWrapper) {
        // The two Calendar objects are reused by every comparison to split end dates into year and
        // day of year in the default time zone.
        final Calendar lhsCalendar = Calendar.getInstance(), rhsCalendar = Calendar.getInstance();
        // Sorts in place, earliest end first: ends on day 5 and day 2 give a positive compareTo,
        // so the day-2 promo goes first. Order uses the full timestamp, so two promos on one day
        // still sort by time.
        Collections.sort(promoWrapper, (lhs, rhs) -> {
            lhsCalendar.setTime(lhs.getPromo().getEndDate());
            rhsCalendar.setTime(rhs.getPromo().getEndDate());

            boolean isEndDateSameDay = (lhsCalendar.get(Calendar.YEAR) == rhsCalendar.get(Calendar.YEAR)) &&
                    (lhsCalendar.get(Calendar.DAY_OF_YEAR) == rhsCalendar.get(Calendar.DAY_OF_YEAR));

            // Hide the promo when another one ends on the same day
            if (isEndDateSameDay)
                lhs.setShow(false);

            return lhs.getPromo().getEndDate().compareTo(rhs.getPromo().getEndDate());
        });
    }

    /**
     * Builds a new list and leaves the input untouched; every wrapper starts visible before the
     * sort runs.
     */
    private LinkedList<PromoWrapper> buildPromosWrapper(List<Promo> promos) {
        LinkedList<PromoWrapper> promoWrapper = new LinkedList<>();

        for (Promo promo : promos) {
            PromoWrapper p = new PromoWrapper();
            p.setPromo(promo);
            p.setShow(true);
            promoWrapper.add(p);
        }
        sortByEndDate(promoWrapper);

        return promoWrapper;
    }

    /**
     * Buttons get the button font and any other TextView gets the content font. A null array
     * returns before any view is touched.
     */
    private void applyFont(TextView... textViews) {
        Typeface font = FontUtil.getTypeface(PromosActivity.this, FontUtil.FontType.CONTENT_FONT);
        Typeface buttonFont = FontUtil.getTypeface(PromosActivity.this, FontUtil.FontType.BUTTON_FONT);

        if (textViews == null)
            return;
        for (TextView tv : textViews) {
            if (tv instanceof Button)
                ((Button) tv).setTypeface(buttonFont);
            else
                tv.setTypeface(font);
        }
    }

    private File getImageIfAvailable(Promo promo) {
        LogUtility.debug(PromosWorker.class.getSimpleName() + " -> Retrieving Image: " + getString(R.string.language) + "_" + promo.getId());
        // The file name is the language string, an underscore, then the promo id; null is returned
        // unless it is an existing regular file.
        File imgFile = new File(customCacheDirectory, getString(R.string.language) + "_" + promo.getId());
        if (!imgFile.isFile()) {
            LogUtility.debug(PromosActivity.class.getSimpleName() + " --> Image Null");
            return null;
        }
        return imgFile;
    }
}
