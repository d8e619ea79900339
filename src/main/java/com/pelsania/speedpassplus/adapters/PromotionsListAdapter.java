/*
 * Binds a list of PromotionV2 to RecyclerView rows built in code. Each row is a vertical pair of
 * heading and message text. For each field, the list-screen content is used first and the
 * home-screen content fills in when the list screen or that field is missing. A null list is
 * replaced by an empty one, so the adapter then shows no rows.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.models.PromotionContentListScreen;
import com.pelsania.speedpassplus.lib.models.PromotionV2;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the promotions screen for the backend's promotions (promotionsV2): heading and message of each as the
 * list screen shows them.
 */
public class PromotionsListAdapter extends RecyclerView.Adapter<PromotionsListAdapter.PromotionViewHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to the list appear after a
     * RecyclerView notify call.
     */
    private final List<PromotionV2> mPromotions;

    public PromotionsListAdapter(Context context, List<PromotionV2> promotions) {
        mContext = context;
        mPromotions = promotions == null ? new ArrayList<>() : promotions;
    }

    /**
     * Keeps the two text views so that binding does not have to find them again.
     */
    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        final TextView heading;
        final TextView message;

        PromotionViewHolder(LinearLayout row, TextView heading, TextView message) {
            super(row);
            this.heading = heading;
            this.message = message;
        }
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. The vertical padding is half of it: at a density of 3 that
        // gives 48 px at the sides and 24 px at the top and bottom.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        // RecyclerView.LayoutParams with full width, so every row spans the list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView heading = new TextView(mContext);
        heading.setTextSize(18);
        heading.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.SUBTITLE_FONT));
        TextView message = new TextView(mContext);
        message.setTypeface(FontUtil.getTypeface(mContext, FontUtil.FontType.CONTENT_FONT));
        row.addView(heading);
        row.addView(message);
        return new PromotionViewHolder(row, heading, message);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        PromotionV2 promotion = mPromotions.get(position);
        // getContent is called without a null check, so every promotion must carry content, and
        // one without a list screen must carry a home screen.
        PromotionContentListScreen list = promotion.getContent().getListScreen();
        // Each field falls back on its own. A list screen with a heading but no message shows that
        // heading together with the home-screen message.
        String heading = list != null && list.getHeading() != null ? list.getHeading() : promotion.getContent().getHomeScreen().getHeading();
        String message = list != null && list.getMessage() != null ? list.getMessage() : promotion.getContent().getHomeScreen().getMessage();
        holder.heading.setText(heading);
        holder.message.setText(message);
    }

    @Override
    public int getItemCount() {
        return mPromotions.size();
    }
}
