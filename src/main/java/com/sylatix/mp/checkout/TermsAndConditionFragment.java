/*
 * Shows a terms page in a WebView, using a URL and title passed through the arguments.
 * onCreateView inflates the layout and sets up the WebView. onActivityCreated, which runs after
 * it, sets the action-bar title and loads the URL into that WebView.
 */
package com.sylatix.mp.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylatix.mp.checkout.merchant.R;

public final class TermsAndConditionFragment extends Fragment
{
    private WebView webView;

    /**
     * The keys "tncurl" and "title" must match the ones read in onActivityCreated.
     */
    public static TermsAndConditionFragment newInstance(final String tncurl, final String title)
    {
        TermsAndConditionFragment termsFragment = new TermsAndConditionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tncurl", tncurl);
        bundle.putString("title", title);
        termsFragment.setArguments(bundle);
        return termsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Without arguments, nothing is loaded and the title is left as it was.
        if(getArguments() != null)
        {
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            final ActionBar toolbar = activity.getSupportActionBar();
            if(toolbar != null)
            {
                toolbar.setTitle(getArguments().getString("title")); // set actionbar title

            }
            webView.loadUrl(getArguments().getString("tncurl"));
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_terms_and_condition, container, false);
        webView = view.findViewById(R.id.webView_tnc);

        webView.setWebViewClient(new SecureWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        return view;
    }

}
