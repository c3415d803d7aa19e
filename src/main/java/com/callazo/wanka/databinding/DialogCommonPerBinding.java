/*
 * Wraps the dialog_common_per layout: a RelativeLayout root holding two text views and two
 * buttons, exposed as typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds every required child by ID and builds the binding only when all four
 * exist; otherwise it throws, naming the first missing ID.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogCommonPerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogCommonMessage;

    @NonNull
    public final Button dialogCommonNegative;

    @NonNull
    public final Button dialogCommonPositive;

    @NonNull
    public final TextView dialogCommonTitle;

    private DialogCommonPerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogCommonMessage, @NonNull Button dialogCommonNegative,
            @NonNull Button dialogCommonPositive, @NonNull TextView dialogCommonTitle) {
        this.rootView = rootView;
        this.dialogCommonMessage = dialogCommonMessage;
        this.dialogCommonNegative = dialogCommonNegative;
        this.dialogCommonPositive = dialogCommonPositive;
        this.dialogCommonTitle = dialogCommonTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonPerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonPerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the new root rather than the
        // parent. The parent only supplies layout params, and addView below does the attaching.
        // Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_common_per, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonPerBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id holding the first
        // ID not found. The checks run in the order message, negative, positive, title.
        missingId: {
            id = R.id.dialog_common_message;
            TextView dialogCommonMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonMessage == null) {
                break missingId;
            }

            id = R.id.dialog_common_negative;
            Button dialogCommonNegative = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonNegative == null) {
                break missingId;
            }

            id = R.id.dialog_common_positive;
            Button dialogCommonPositive = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonPositive == null) {
                break missingId;
            }

            id = R.id.dialog_common_title;
            TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonTitle == null) {
                break missingId;
            }

            return new DialogCommonPerBinding((RelativeLayout) rootView, dialogCommonMessage,
                    dialogCommonNegative, dialogCommonPositive, dialogCommonTitle);
        }
        // Reached only by break. getResourceName gives the full package:type/entry name, so the
        // message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
