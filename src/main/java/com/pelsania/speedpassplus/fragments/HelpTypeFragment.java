/*
 * Shows the Help screen's list of FAQ types fetched from a help service. onAttach takes the
 * hosting activity as the listener that applies fonts. onCreateView binds the views, has the
 * listener style the labels and, when online, calls proceedToHelpTransaction. That method builds
 * the request JSON from string resources and TransactionSession fields and issues a HELP_GET_FAQ
 * request. On success, repeated entries are dropped in their original order for the list, while
 * the full response list is kept in faqobjects. The home label returns to HomeActivity, clearing
 * the activities above it.
 */
package com.pelsania.speedpassplus.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.activities.HomeActivity;
import com.pelsania.speedpassplus.adapters.HelpListAdapter;
import com.pelsania.speedpassplus.common.FontUtil;
import com.pelsania.speedpassplus.lib.common.RequestType;
import com.pelsania.speedpassplus.lib.help.HelpDetails;
import com.pelsania.speedpassplus.lib.help.HelpImplementation;
import com.pelsania.speedpassplus.lib.help.HelpResponse;
import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.utilities.NetworkUtility;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HelpTypeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HelpTypeFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments in onCreate; both stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    private boolean isQuestionView;
    ListView listView;
    HelpListAdapter type_adapter;
    /**
     * Full, undeduplicated list from the last successful response; null until one arrives.
     */
    ArrayList<HelpDetails> faqobjects;
    /**
     * The host activity, set in onAttach and cleared in onDetach. onCreateView calls it without a
     * null check, so it relies on the view being created while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    TextView title;
    TextView help_faq_title;
    private TextView home;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HelpTypeFragment.
     */
    public static HelpTypeFragment newInstance(String param1, String param2) {
        // Packs both strings into the arguments, so onCreate can restore them after the fragment
        // is recreated.
        HelpTypeFragment fragment = new HelpTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public HelpTypeFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against the fragment being built with the empty constructor and no arguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    public void btn_home_clicked (View view) {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // If HomeActivity is already in the task, CLEAR_TOP closes the activities above it instead
        // of stacking a new copy. The current activity is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
    private List<HelpDetails> getUniqueFAQTypeList(List<HelpDetails> duplicateList) {
        // The LinkedHashSet drops repeats as judged by HelpDetails equals and hashCode, and it
        // keeps the first occurrence in order. For example, [A, B, A, C] becomes [A, B, C].
        Set<HelpDetails> uniqueDetails = new LinkedHashSet<>(duplicateList);
        return new ArrayList<>(uniqueDetails);
    }
    /**
     * Only records the flag in isQuestionView.
     */
    public void setCurrentView(boolean question) {
        if (question) isQuestionView = true;
        else isQuestionView = false;
    }
    /**
     * A failing put is caught and logged here, so the object built so far is returned instead of
     * the exception reaching callers.
     */
    public JSONObject initializeJSON() throws JSONException {
        JSONObject params = new JSONObject();
        try {
            params.put("copy_version", getResources().getString(R.string.copy_version));
            // Token and data center come from static session state, so a session should be
            // established before the FAQ request is made.
            params.put("sessionToken", TransactionSession.sessionToken);
            params.put("dataCenter", TransactionSession.dataCenter);
            params.put("residency", getResources().getString(R.string.residency));
            params.put("language_locale", getResources().getString(R.string.language));
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
        return params;
    }
    public void proceedToHelpTransaction() {
        try {
            JSONObject jsonObject = initializeJSON();
            // The request is handed to HelpImplementation together with the activity and a
            // callback; the results arrive in HelpResponse.
            new HelpImplementation(RequestType.HELP_GET_FAQ, jsonObject, getActivity(), new HelpResponse() {
                @Override
                public void onSuccess(String message, boolean isSuccessful, String transactionId, ArrayList<HelpDetails> faqobjects) {
                    LogUtility.debug("Help Transaction Response Message " + message);
                    LogUtility.debug("Help Transaction Response ID " + transactionId);
                    if (isSuccessful) {
                        // The list shows only distinct types, while the unfiltered list is kept on
                        // the fragment below.
                        List<HelpDetails> faqDetails = getUniqueFAQTypeList(faqobjects);
                        // The cast holds because getUniqueFAQTypeList always builds an ArrayList.
                        type_adapter = new HelpListAdapter(getActivity(),false,(ArrayList<HelpDetails>) faqDetails);
                        listView.setAdapter(type_adapter);
                        HelpTypeFragment.this.faqobjects=faqobjects;
                    }
                }
                @Override
                public void onFailure(String message) {
                    // Failure is only logged, and the list view keeps whatever adapter it had,
                    // none on first load.
                    LogUtility.debug("Help Transaction Request Failure " + message);
                }
            });
        } catch (JSONException e) {
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_help_type, container, false);
        listView = view.findViewById(R.id.listViewType);
        title = view.findViewById(R.id.help_title);
        home = view.findViewById(R.id.label_home);
        help_faq_title = view.findViewById(R.id.label_home);
        // The host activity applies fonts, so a title font goes on the home label and a content
        // font on the others.
        mListener.onFragmentInteraction(home, FontUtil.FontType.TITLE_FONT);
        mListener.onFragmentInteraction(title, FontUtil.FontType.CONTENT_FONT);
        mListener.onFragmentInteraction(help_faq_title, FontUtil.FontType.CONTENT_FONT);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_home_clicked(view);
            }
        });
        home.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer-index bits, so ACTION_DOWN and ACTION_UP compare
                // cleanly. Pressing turns the label sky blue and releasing turns it white.
                // Returning false leaves the event unconsumed, so the click listener still fires.
                switch (event.getAction() & event.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        home.setTextColor(getResources().getColor(R.color.skyblue));
                        break;
                    case MotionEvent.ACTION_UP:
                        home.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
                return false;
            }
        });
        // When the device is offline, no request is sent and the list stays empty until the view
        // is created again.
        if (NetworkUtility.isOnline(getActivity(),true)) {
            proceedToHelpTransaction();
        }

        return view;

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; a wrong host fails here with a message naming
            // the activity rather than later in onCreateView.
            mListener = (OnFragmentInteractionListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment does not keep a reference to a detached activity.
        mListener = null;
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See <a href="http://developer.android.com/training/basics/fragments/communicating.html">
     * Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Applies the given font type to the view; the varargs resized flag may be left out.
         */
        void onFragmentInteraction(TextView view, FontUtil.FontType asset, boolean... resized);
    }
}
