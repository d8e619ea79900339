/*
 * A TextView that, when tapped, opens an AlertDialog listing the adapter's items. The picked
 * item's text becomes both the selection and the shown text, and the callback gets the picked
 * index. One item can be marked as the default. When the default is picked, it is shown as the
 * hint with empty text, so it looks like an unfilled placeholder. setAdapter has to run before any
 * tap, setDefaultTextPosition or setSelection, because all of them read the adapter.
 */
package com.pelsania.speedpassplus.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelsania.speedpassplus.adapters.DialogSpinnerCallback;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;

public class DialogSpinner extends TextView implements View.OnClickListener
{
    private ArrayAdapter adapter;
    private String prompt;
    /**
     * Text of the current choice. setAdapter seeds it from the hint, so it can hold text that is
     * not one of the adapter's items.
     */
    private String selection;
    /**
     * Text of the item that counts as the default; isDefaultSelected compares against it, and it
     * stays null until setDefaultTextPosition runs.
     */
    private String defaultText;
    private DialogSpinnerCallback callback;
    private int color;

    public DialogSpinner(Context context)
    {
        super(context);
    }

    /**
     * Only this constructor makes the view its own click listener; the one-argument constructor
     * leaves taps unhandled.
     */
    public DialogSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCallback(DialogSpinnerCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Returns an empty string rather than null when nothing has been picked and no hint was
     * seeded.
     */
    public String getSelectedItem()
    {
        if (selection != null)
        {
            return selection;
        }

        return "";
    }

    @Override
    public void onClick(View v)
    {
        LogUtility.debug("DialogSpinner onClick " + v.toString());

        // When the adapter is empty and a callback is set, the callback gets index -1 and no
        // dialog opens.
        if (adapter.getCount() <= 0 && callback != null)
        {
            // No items in the adapter, maybe error.
            callback.valueSelected(-1);
        }
        else
        {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setAdapter(adapter, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i)
                        {
                            LogUtility.debug("DialogInterface onClick " + i);
                            // The dialog's index i is the position in the adapter, so the same i
                            // also goes to the callback.
                            selection = adapter.getItem(i).toString();
                            setText(selection);
                            if (callback != null)
                            {
                                callback.valueSelected(i);
                            }
                            dialoginterface.dismiss();

                            // This check runs after the callback, so the callback fires even for
                            // the default item. Picking the default then moves its text into the
                            // hint and clears the text.
                            if (isDefaultSelected())
                            {
                                setHint(selection);
                                setText("");
                            }
                        }

                    }).create();

            if (getPrompt() != null)
            {
                dialog.setTitle(getPrompt());
            }
            dialog.show();
        }
    }


    public void setAdapter(ArrayAdapter adapter)
    {
        this.adapter = adapter;

        // Uses the hint as the selection, so getSelectedItem returns the hint text before the user
        // picks anything.
        if (getHint() != null)
        {
            selection = getHint().toString();
        }
    }

    public String getPrompt()
    {
        return prompt;
    }

    public void setPrompt(String prompt)
    {
        this.prompt = prompt;
    }

    /**
     * The position must be valid in the adapter. Afterwards isDefaultSelected is true until
     * another item is picked.
     */
    public void setDefaultTextPosition(int position)
    {
        defaultText = adapter.getItem(position).toString();
        selection = defaultText;
        setHint(selection);
        setText("");
    }

    public void setSelection(int position)
    {
        // Negative positions are ignored and the previous selection stays. Unlike the dialog path,
        // this one sets the text even for the default item.
        if (position >= 0)
        {
            selection = adapter.getItem(position).toString();
            setText(selection);
        }
    }

    public boolean isDefaultSelected()
    {
        // False while no default is set, because equals(null) is false.
        return ((selection != null) && (selection.equals(defaultText)));
    }
}
