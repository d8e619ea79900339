// The app's FAB menu (com.pelsania.exxonfab): one round menu entry of FloatingActionMenu, shown with the image set in the layout (android:src); taps reach the listener the screen sets.
package com.pelsania.exxonfab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class ExxonFAB extends AppCompatImageButton {

    public ExxonFAB(Context context) {
        super(context);
    }

    public ExxonFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExxonFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
