// The app's FAB menu (com.pelsania.exxonfab): a vertical menu of ExxonFAB entries under a menu button. The entries show while the menu is open; the menu button toggles it and reports each press to the MenuClickedCallback the screen sets.
package com.pelsania.exxonfab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class FloatingActionMenu extends LinearLayout {

    /**
     * Told about every press of the menu button (open or close).
     */
    public interface MenuClickedCallback {
        void onMenuClicked();
    }

    private final ImageButton menuButton;
    private MenuClickedCallback menuClickedCallback;
    private boolean opened = false;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        menuButton = new ImageButton(context);
        menuButton.setImageResource(android.R.drawable.ic_menu_more);
        menuButton.setContentDescription("Menu");
        menuButton.setOnClickListener(v -> {
            toggle(true);
            if (menuClickedCallback != null) {
                menuClickedCallback.onMenuClicked();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu button goes below the entries declared in the layout.
        addView(menuButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showEntries(opened);
    }

    public void setOnMenuButtonClickListenerCallback(MenuClickedCallback callback) {
        menuClickedCallback = callback;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        opened = true;
        showEntries(true);
    }

    public void close(boolean animate) {
        opened = false;
        showEntries(false);
    }

    public void toggle(boolean animate) {
        if (opened) close(animate); else open(animate);
    }

    public ImageButton getMenuButton() {
        return menuButton;
    }

    private void showEntries(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
