package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.common.FontUtil;

/**
 * The shape of the older generation's small detail screens (a car-wash code, a station, a promotion, an
 * application): a title, lines of text and actions, on the app's backdrop, scrolling when long.
 */
public abstract class InfoScreenActivity extends SppBaseActivity {

    protected LinearLayout mContent;
    protected TextView mTitle;
    protected int mPadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPadding = (int) (16 * getResources().getDisplayMetrics().density);
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundResource(R.drawable.background);
        mContent = new LinearLayout(this);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setPadding(mPadding, mPadding, mPadding, mPadding);
        scroll.addView(mContent, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        mTitle = addText(null, 22, FontUtil.FontType.TITLE_FONT);
    }

    protected TextView addText(CharSequence text, int sizeSp, FontUtil.FontType font) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(getResources().getColor(R.color.white));
        view.setTypeface(FontUtil.getTypeface(this, font));
        view.setPadding(0, mPadding / 4, 0, mPadding / 4);
        mContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected TextView addLine(CharSequence text) {
        return addText(text, 16, FontUtil.FontType.CONTENT_FONT);
    }

    protected Button addAction(CharSequence label, View.OnClickListener action) {
        Button button = new Button(this);
        button.setText(label);
        button.setTypeface(FontUtil.getTypeface(this, FontUtil.FontType.BUTTON_FONT));
        button.setOnClickListener(action);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = mPadding;
        mContent.addView(button, params);
        return button;
    }
}
