/*
 * Binds the take-action content layout. bind walks seven required children in a fixed order, from
 * the call button to the impaired working-time text, and stops at the first missing one with an
 * exception naming it. Only the two call buttons and the ConstraintLayout root are kept; the text
 * views are checked but reached through root. inflate builds the layout detached and delegates to
 * bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class IncludeTakeActionContentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton callButton;

    public final MaterialButton callImpairedButton;

    /**
     * Before each lookup, id is moved to that child, so a null result falls through to the throw
     * carrying it. For example, if the buttons, impaired text, description and title are found but
     * takeActionWorkingTime is null, id is left at R.id.takeActionWorkingTime.
     */
    public static IncludeTakeActionContentBinding bind(View view) {
        int id = R.id.takeActionCallButton;
        MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.takeActionCallButton);
        if (callButton != null) {
            id = R.id.takeActionCallImpairedButton;
            MaterialButton callImpairedButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.takeActionCallImpairedButton);
            if (callImpairedButton != null) {
                id = R.id.takeActionCallImpairedText;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.takeActionCallImpairedText) != null) {
                    id = R.id.takeActionDescription;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.takeActionDescription) != null) {
                        id = R.id.takeActionTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.takeActionTitle) != null) {
                            id = R.id.takeActionWorkingTime;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.takeActionWorkingTime) != null) {
                                id = R.id.takeActionWorkingTimeImpaired;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.takeActionWorkingTimeImpaired) != null) {
                                    // Reached only when all seven lookups succeed. The root cast
                                    // throws ClassCastException if the root is not a
                                    // ConstraintLayout.
                                    return new IncludeTakeActionContentBinding((ConstraintLayout) view, callButton, callImpairedButton);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null parent and false attach flag return an unattached root, which the caller must place.
     */
    public static IncludeTakeActionContentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_take_action_content, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public IncludeTakeActionContentBinding(ConstraintLayout root, MaterialButton callButton, MaterialButton callImpairedButton) {
        this.root = root;
        this.callButton = callButton;
        this.callImpairedButton = callImpairedButton;
    }
}
