/*
 * Holds the root LinearLayout of dialog_organization_card with its TextViews tv_cancel and
 * tv_change_card. Either inflate overload builds the tree and hands it to bind. bind looks both
 * children up below the root and builds the holder, or throws naming the first one that is absent.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogOrganizationCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChangeCard;

    /**
     * Private: instances come only from bind, so both TextView fields have passed a null check.
     */
    private DialogOrganizationCardBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvChangeCard) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvChangeCard = tvChangeCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrganizationCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrganizationCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is always the
        // inflated root and never the parent; attaching happens separately.
        View root = inflater.inflate(R.layout.dialog_organization_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrganizationCardBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // tv_cancel is checked before tv_change_card, so when both are absent only tv_cancel
            // is reported.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change_card;
            TextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCard == null) {
                break missingId;
            }

            return new DialogOrganizationCardBinding((LinearLayout) rootView, tvCancel,
                    tvChangeCard);
        }
        // getResourceName turns the failing int id into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
