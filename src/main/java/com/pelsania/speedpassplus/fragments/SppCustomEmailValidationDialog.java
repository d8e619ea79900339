/*
 * Shows a single fixed email-validation prompt in a dialog with one button that offers a
 * customer-service call. newInstance stores a type in the arguments and onCreate reads it, but
 * neither the layout nor the text depends on it. Each onStart looks up the widgets on the dialog
 * and sets fonts and the button listener in initUI, then fills in the image and strings in
 * setupContent.
 */
package com.pelsania.speedpassplus.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.HomeActivity;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.common.FontUtil.FontType;

public class SppCustomEmailValidationDialog extends BaseCustomDialogFragment {

    public TextView mEmailFirstBody;
    public TextView mEmailtTitle;
    public Button mCallServiceButton;
    public ImageView mEmailImage;
    public int mEmailDialogType;
    public static final int EMAIL_VALIDATION_ = 1;
    public RelativeLayout mContainerDialog;
    /**
     * Create a new instance of dialog
     */
    public static SppCustomEmailValidationDialog newInstance(int dialogType) {
        SppCustomEmailValidationDialog newFragment = new SppCustomEmailValidationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", dialogType);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Requires the bundle set by newInstance, because getArguments is null for an instance
        // built with the plain constructor. A bundle without "type" gives 0.
        Bundle args = getArguments();
        mEmailDialogType = args.getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        final int resourceFile = R.layout.spp_costum_email_validation_dialog_framgment;
        return inflater.inflate(resourceFile, parent, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initUI must run before setupContent, which writes to the fields it assigns. Both run
        // again on every start.
        initUI();
        setupContent();
    }

    private void setupContent() {
        mEmailImage.setImageResource(R.drawable.emr_email_validation);
        mEmailtTitle.setText(R.string.rewardplus_validation_popup_title);
        mEmailFirstBody.setText(R.string.rewardplus_validation_popup_body);
        mCallServiceButton.setText(R.string.rewardplus_validation_popup_call);
    }

    private void initUI() {
        // Views are found on the dialog window, so this must run after the dialog has its content,
        // as it does from onStart. A missing id would leave a null field that the font calls below
        // dereference.
        mContainerDialog = (RelativeLayout)this.getDialog().findViewById(R.id.dialog_parent);
        mEmailImage = (ImageView) this.getDialog().findViewById(R.id.PromptImage);
        mCallServiceButton = (Button) this.getDialog().findViewById(R.id.PromptContinueButton);
        mEmailtTitle = (TextView) this.getDialog().findViewById(R.id.PromptTitle);
        mEmailFirstBody = (TextView) this.getDialog().findViewById(R.id.PromptFirstBody);
        mCallServiceButton = (Button) this.getDialog().findViewById(R.id.PromptContinueButton);
        // Set Title & body font
        mEmailtTitle.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SUBTITLE_FONT), Typeface.BOLD);
        mEmailFirstBody.setTypeface(FontUtil.getTypeface(getActivity(), FontType.CONTENT_FONT), Typeface.NORMAL);

        // Set buttons font
        mCallServiceButton.setTypeface(FontUtil.getTypeface(getActivity(), FontType.SEMI_BOLD), Typeface.BOLD);
        // The click dismisses first. The call-service action runs only when the host activity is a
        // HomeActivity; under any other host the button just closes the dialog.
        mCallServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                 if(getActivity() instanceof HomeActivity){
                     ((HomeActivity)getActivity()).callExxonCostumerService();
                 }
            }
        });
    }
}
