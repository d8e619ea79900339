/*
 * Collects a four-character PIN through a hidden EditText and shows progress on four boxes: a
 * marker for each typed character and a placeholder for each empty box. The text watcher compares
 * each new length with lastCount to decide between adding and deleting a character. When the
 * fourth character arrives and 300 ms pass, the listener gets the value tagged as the first or
 * second step. The step then toggles and the boxes clear, which supports an enter-then-confirm
 * pair. The listener must be set before a PIN is completed.
 */
package com.pelsania.speedpassplus.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;

public class PinViewHandler
{
    /**
     * Put in a box for each entered character, so the box never shows the character itself.
     */
    private final String DOT = "\u25cf";
    /**
     * Shown in every box that has no character yet.
     */
    private final String DASH = "\u2013";

    /**
     * Box i shows the state of character i of userEntered.
     */
    TextView[] pinBoxesArray = new TextView[4];
    /**
     * 0 while the first entry is awaited and 1 while the second is.
     */
    int currentStep = 0;
    StepCompletedListener stepCompletedListener;
    /**
     * Length of the hidden field's text after the previous change, used to spot deletions.
     */
    int lastCount = 0;
    /**
     * The actual PIN characters, never more than four.
     */
    private String userEntered = "";

    EditText dummyEdit;

    public PinViewHandler(View view)
    {
        pinBoxesArray[0] = (TextView) view.findViewById(R.id.pinBox0);
        pinBoxesArray[1] = (TextView) view.findViewById(R.id.pinBox1);
        pinBoxesArray[2] = (TextView) view.findViewById(R.id.pinBox2);
        pinBoxesArray[3] = (TextView) view.findViewById(R.id.pinBox3);

        dummyEdit = view.findViewById(R.id.dummyEdit);
        initDummyEdit();

        clearPin();

        view.setClickable(true);
        // Tapping anywhere on the view asks for the keyboard for the hidden field again.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showKeyboard();
            }
        });
    }

    private void initDummyEdit()
    {
        dummyEdit.setShowSoftInputOnFocus(true);
        dummyEdit.requestFocus();

        dummyEdit.addTextChangedListener(new TextWatcher()
        {
            int len;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                len = s.length();

                // A shorter or empty text removes just one character from userEntered, even if
                // several were deleted at once.
                if (len < lastCount || len == 0)
                {
                    deleteLastChar();
                }
                else
                {
                    // Take the last typed char from the hidden input
                    char lastChar = s.charAt(len - 1);
                    // For example, the field going from "12" to "123" adds '3' and puts a marker
                    // in box 2. Text of equal length also counts as a new character.
                    enterChar(lastChar);
                }

                lastCount = len;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        dummyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Consumes the Done action. Other actions return false and get their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    return true;
                }
                return false;
            }
        });
    }

    private void deleteLastChar()
    {
        if (userEntered.length() > 0)
        {
            userEntered = userEntered.substring(0, userEntered.length() - 1);
            // After trimming, the new length is the index of the box that was freed. For example,
            // "123" becomes "12" and box 2 goes back to the placeholder.
            pinBoxesArray[userEntered.length()].setText(DASH);
        }
    }

    private void enterChar(char lastChar)
    {
        // Characters typed after the fourth are ignored until the PIN is cleared.
        if (userEntered.length() < 4)
        {
            pinBoxesArray[userEntered.length()].setText(DOT);
            userEntered += lastChar;

            if (userEntered.length() == 4)
            {
                // The Handler posts on the calling thread's looper. The boxes show four markers
                // for 300 ms before the listener runs and they clear.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The step toggles 0, 1, 0, so after a second-step completion the next PIN
                        // counts as a first step again.
                        if (currentStep == 0)
                        {
                            stepCompletedListener.onStepCompleted(StepCompletedListener.FIRST_STEP, userEntered);
                            currentStep = 1;
                            clearPin();
                        }
                        else
                        {
                            stepCompletedListener.onStepCompleted(StepCompletedListener.SECOND_STEP, userEntered);
                            currentStep = 0;
                            clearPin();
                        }
                    }
                }, 300);
            }
        }
    }

    public void clearPin()
    {
        // userEntered is reset before the field is emptied, so the watcher's delete callback then
        // finds nothing to remove.
        userEntered = "";
        lastCount = 0;
        dummyEdit.setText("");
        dummyEdit.requestFocus();

        for (TextView itemBox : pinBoxesArray)
        {
            itemBox.setText(DASH);
        }
    }

    /**
     * Unlike clearPin, this also returns to the first step.
     */
    public void resetPin()
    {
        clearPin();
        currentStep = 0;
    }

    public void hideKeyboard(Context ctx)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(dummyEdit.getApplicationWindowToken(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyboard()
    {
        InputMethodManager mgr = (InputMethodManager) dummyEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(dummyEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setStepCompletedListener(StepCompletedListener stepCompletedListener)
    {
        this.stepCompletedListener = stepCompletedListener;
    }

    public int getCurrentStep()
    {
        return currentStep;
    }

    /**
     * There is no range check; any value other than 0 is treated as the second step when a PIN
     * completes.
     */
    public void setCurrentStep(int mCurrentStep)
    {
        this.currentStep = mCurrentStep;
    }

    public interface StepCompletedListener
    {
        /**
         * Values passed as the step argument of onStepCompleted.
         */
        int FIRST_STEP = 0;
        int SECOND_STEP = 1;

        void onStepCompleted(int step, String value);
    }

}
