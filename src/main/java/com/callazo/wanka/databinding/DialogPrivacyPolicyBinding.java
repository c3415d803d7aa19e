/*
 * Wraps the dialog_privacy_policy layout, whose root is a ConstraintLayout. The wrapper exposes
 * two Buttons, a ScrollView and two TextViews found below that root. inflate creates the tree and
 * always ends in bind, which does the lookups in a fixed order. bind returns the holder only when
 * all five children are present; otherwise it throws with the name of the first absent one.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView updateContent;

    /**
     * Private; bind calls this only after every child lookup has returned non-null.
     */
    private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ScrollView svContent,
            @NonNull TextView tvTitle, @NonNull TextView updateContent) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.svContent = svContent;
        this.tvTitle = tvTitle;
        this.updateContent = updateContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is unattached and keeps the layout params
        // defined in the layout itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent here but false for attach means the root is measured against the parent's
        // layout params yet returned unattached. addView below is the only place it joins the
        // parent.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        // Each step assigns id before searching, so the exit path knows which one failed. Example:
        // if only sv_content is missing, btn_negative and btn_positive pass, the third step breaks
        // out with id = R.id.sv_content, and tv_title and update_content are never searched.
        missingId: {
            id = R.id.btn_negative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.update_content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes every lookup and then fails here with
            // ClassCastException.
            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, btnNegative,
                    btnPositive, svContent, tvTitle, updateContent);
        }
        // Reached only through a break, with id set to the failed lookup; the int is turned into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
