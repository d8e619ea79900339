/*
 * Shows each promo as a collapsible group with exactly one child row, its language-specific detail
 * text. A group header shows the promo image, open and close controls, and an expiry date when the
 * wrapper allows it. The image comes from a file in the app's private Cache folder named by the
 * language resource string and the promo id; if that file is missing, a placeholder is shown.
 * Subclasses supply four hooks: two style newly inflated header and body views, and two handle
 * taps on the header controls and the body's more button.
 */
package com.pelsania.speedpassplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.PromosActivity;
import com.pelsania.speedpassplus.lib.models.Promo;
import com.pelsania.speedpassplus.lib.models.PromoDetail;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.DialogUtility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class ExpandablePromosAdapter extends BaseExpandableListAdapter {

    /**
     * Group positions index straight into this list, which is held as passed, so it must not
     * change without the list view being notified.
     */
    private List<PromosActivity.PromoWrapper> promosWrappers;
    private LayoutInflater inflater;
    /**
     * Root of the cached promo images; isImageAvailable and loadImageFromDisk must build the same
     * name inside it, "<language>_<id>".
     */
    private File customCacheDirectory;
    private Context context;

    public ExpandablePromosAdapter(Context context, List<PromosActivity.PromoWrapper> promosWrappers) {
        this.context = context;
        this.promosWrappers = promosWrappers;
        this.inflater = LayoutInflater.from(context);
        customCacheDirectory = new File(context.getFilesDir() + File.separator + "Cache");
    }

    /**
     * True only when the Cache folder exists as a directory and holds a regular file for this
     * promo; for language string L and id 42 it checks Cache/L_42.
     */
    private boolean isImageAvailable(Promo promo) {
        if (customCacheDirectory.exists() && customCacheDirectory.isDirectory()) {
            File imageFile = new File(customCacheDirectory, context.getString(R.string.language) + "_" + promo.getId());
            if (imageFile.isFile()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getGroupCount() {
        return promosWrappers.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group has one child, so childPosition is always 0 in the child methods.
        return 1;
    }

    /**
     * Gets the Promo object of the given group from the Promos list
     *
     * @param parentPosition id of the parent
     * @return one promo
     */
    @Override
    public Object getGroup(int parentPosition) {
        return promosWrappers.get(parentPosition).getPromo();
    }

    @Override
    public Object getChild(int parentPosition, int childPosition) {
        // The child object is the detail entry keyed by the current language resource string, the
        // same lookup getChildView uses.
        return promosWrappers.get(parentPosition).getPromo().getDetails().get(context.getString(R.string.language));
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int parentPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list cannot match rows to promos across data changes.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View view, ViewGroup viewGroup) {

        Promo promo = null;
        HeaderHolder headerHolder = null;
        try {
            // A group position past the end leaves promo null, and the header is inflated but
            // returned unbound.
            if (promosWrappers.size() > groupPosition) {
                promo = promosWrappers.get(groupPosition).getPromo();
            }

            // Holder pattern: lookups and the onHeaderInflated hook run only when a new header is
            // inflated, not on every rebind of a recycled one.
            if (view == null) {
                view = inflater.inflate(R.layout.record_promos_list_header, viewGroup, false);
                headerHolder = new HeaderHolder();
                headerHolder.expirationDate = view.findViewById(R.id.expirationTxt);
                headerHolder.img = view.findViewById(R.id.img);
                headerHolder.openIcon = view.findViewById(R.id.openIcon);
                headerHolder.closeButton = view.findViewById(R.id.closeButton);
                headerHolder.dateBg = view.findViewById(R.id.bg);
                onHeaderInflated(headerHolder.expirationDate, headerHolder.closeButton);
                view.setTag(headerHolder);
            } else {
                headerHolder = (HeaderHolder) view.getTag();
            }
            if (promo == null) {
                return view;
            }
            // When the group is expanded, the close button takes the place of the open icon, and
            // the reverse when collapsed.
            if (isExpanded) {
                headerHolder.openIcon.setVisibility(View.GONE);
                headerHolder.closeButton.setVisibility(View.VISIBLE);
            } else {
                headerHolder.openIcon.setVisibility(View.VISIBLE);
                headerHolder.closeButton.setVisibility(View.GONE);
            }
            // A wrapper with show off hides both the date background and its text.
            if (!promosWrappers.get(groupPosition).isShow()) {
                headerHolder.dateBg.setVisibility(View.GONE);
                headerHolder.expirationDate.setVisibility(View.GONE);
            } else {
                headerHolder.dateBg.setVisibility(View.VISIBLE);
                headerHolder.expirationDate.setVisibility(View.VISIBLE);
                Date expiredDate = promo.getEndDate();
                // The pattern comes from a string resource; the text reads as the use-before
                // label, one space, then the formatted end date.
                SimpleDateFormat formatter = new SimpleDateFormat(context.getString(R.string.account_promos_dateformat));
                String dateString = formatter.format(expiredDate);
                headerHolder.expirationDate.setText(context.getString(R.string.account_promos_usebefore) + " " + dateString);
            }
            // Without a cached file the header gets the layout's placeholder back, and any load
            // still running for a previous promo is cleared, so a recycled header does not keep
            // that promo's image.
            if (isImageAvailable(promo)) {
                loadImageFromDisk(headerHolder.img, promo.getId());
            } else {
                Glide.with(context).clear(headerHolder.img);
                headerHolder.img.setImageResource(R.drawable.ic_gradient_placeholder);
            }

            final ImageView helperOpener = headerHolder.openIcon;
            final Button helperCloser = headerHolder.closeButton;

            // This empty listener makes the header row take the tap itself, so the list's own
            // group-click handling does not run. Expanding is left to the icon and button
            // callbacks.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            final Promo headerPromo = promo;
            // The icon swaps to the close button at once, then the subclass gets the promo, the
            // tapped view, the expansion state captured at bind time and the group position.
            headerHolder.openIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helperOpener.setVisibility(View.GONE);
                    helperCloser.setVisibility(View.VISIBLE);
                    onHeaderComponentClick(headerPromo, v, isExpanded, groupPosition);
                }
            });

            final Promo closePromo = promo;
            // Mirror of the open icon: the open icon comes back at once before the same callback
            // runs.
            headerHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helperOpener.setVisibility(View.VISIBLE);
                    helperCloser.setVisibility(View.GONE);
                    onHeaderComponentClick(closePromo, v, isExpanded, groupPosition);
                }
            });

        } catch (Exception e) {
            // Any failure while binding is logged and reported with an alert; the cast requires
            // the adapter's context to be an Activity.
            LogUtility.error("Error while displaying Promotions", e);
            DialogUtility.showAlertDialog((Activity) context, null);
        }

        return view;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        BodyHolder bodyHolder = null;
        Promo promo = promosWrappers.get(parentPosition).getPromo();

        if (view == null) {
            view = inflater.inflate(R.layout.record_promos_list_body, viewGroup, false);
            bodyHolder = new BodyHolder();
            bodyHolder.textView = view.findViewById(R.id.text);
            bodyHolder.moreButton = view.findViewById(R.id.moreButton);
            // Runs once per newly inflated body so the subclass can style the text and the more
            // button.
            onChildInflated(bodyHolder.textView, bodyHolder.moreButton);
            view.setTag(bodyHolder);
        } else {
            bodyHolder = (BodyHolder) view.getTag();
        }

        // Get the detail data for the current language
        final PromoDetail detail = promo.getDetails().get(context.getString(R.string.language));
        // Detail text is rendered as HTML; empty text hides the view, so the row shows only the
        // more button.
        if (!detail.getText().isEmpty()) {
            bodyHolder.textView.setText(Html.fromHtml(detail.getText()));
            bodyHolder.textView.setVisibility(View.VISIBLE);
        } else {
            bodyHolder.textView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so a recycled body reports its current promo's
        // detail, not the one it first showed.
        bodyHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildComponentClick(detail, (Button) v);
            }
        });
        return view;
    }

    /**
     * Called once per new header with its date text and close button, for subclass setup.
     */
    public abstract void onHeaderInflated(TextView consumeTxt, Button expandableButton);

    /**
     * Receives taps on the open icon and the close button; the expanded flag is the state at bind
     * time, before the tap.
     */
    public abstract void onHeaderComponentClick(Promo promo, View clickedView, boolean expanded, int position);

    public abstract void onChildInflated(TextView textView, Button moreButton);

    public abstract void onChildComponentClick(PromoDetail detail, Button moreButton);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable list items; interaction goes through the more button.
        return false;
    }

    /**
     * Builds the same Cache/<language>_<id> path checked by isImageAvailable and hands it to
     * Glide, which loads it into the view.
     */
    private void loadImageFromDisk(ImageView imageView, String id) {
        StringBuilder imageFileName = new StringBuilder();
        imageFileName.append(context.getFilesDir())
                .append(File.separator)
                .append("Cache").append(File.separator)
                .append(context.getString(R.string.language))
                .append("_")
                .append(id);
        Glide.with(context)
                .load(imageFileName.toString())
                .into(imageView);
    }

    /**
     * Kept in the header view's tag so rebinding skips the findViewById calls.
     */
    static class HeaderHolder {
        ImageView img;
        TextView expirationDate;
        ImageView openIcon;
        Button closeButton;
        View dateBg;
    }

    static class BodyHolder {
        TextView textView;
        Button moreButton;
    }
}
