/*
 * Callback pair for a release-notes request: a list of styled text on success, or an error
 * message.
 */
package com.pelsania.speedpassplus.lib.common;

import android.text.SpannableString;

import java.util.ArrayList;

public abstract class ServiceReleaseNotesResponse {
    public abstract void onSuccess(ArrayList<SpannableString> responses);
    public abstract void onFailure(String errorMessage);
}
