/*
 * Wraps the dialog_final_confirmation layout as typed final fields: a ConstraintLayout root with a
 * title and message text, two buttons and three image views. Its text and button IDs reuse the
 * dialog_common_ names also bound by DialogCommonPerBinding and DialogCommonPermissionBinding, so
 * the matching fields carry the same names there. Either inflate overload inflates the layout and
 * passes the root to bind, which builds the binding only when all seven children resolve.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogFinalConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogCommonMessage;

    @NonNull
    public final Button dialogCommonNegative;

    @NonNull
    public final Button dialogCommonPositive;

    @NonNull
    public final TextView dialogCommonTitle;

    @NonNull
    public final ImageView ivContentOne;

    @NonNull
    public final ImageView ivContentTwo;

    @NonNull
    public final ImageView ivIconShield;

    private DialogFinalConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogCommonMessage, @NonNull Button dialogCommonNegative,
            @NonNull Button dialogCommonPositive, @NonNull TextView dialogCommonTitle,
            @NonNull ImageView ivContentOne, @NonNull ImageView ivContentTwo,
            @NonNull ImageView ivIconShield) {
        this.rootView = rootView;
        this.dialogCommonMessage = dialogCommonMessage;
        this.dialogCommonNegative = dialogCommonNegative;
        this.dialogCommonPositive = dialogCommonPositive;
        this.dialogCommonTitle = dialogCommonTitle;
        this.ivContentOne = ivContentOne;
        this.ivContentTwo = ivContentTwo;
        this.ivIconShield = ivIconShield;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFinalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is not attached and gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, because it would then return the parent. The new
        // root is attached by addView instead, and parent must be non-null if attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_final_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFinalConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, with id set before each one. When a view is missing, id
        // holds the first absent ID and the remaining lookups are skipped. For example, if
        // iv_content_two is absent, the texts, buttons and iv_content_one are found and
        // iv_icon_shield is never searched.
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

            id = R.id.iv_content_one;
            ImageView ivContentOne = ViewBindings.findChildViewById(rootView, id);
            if (ivContentOne == null) {
                break missingId;
            }

            id = R.id.iv_content_two;
            ImageView ivContentTwo = ViewBindings.findChildViewById(rootView, id);
            if (ivContentTwo == null) {
                break missingId;
            }

            id = R.id.iv_icon_shield;
            ImageView ivIconShield = ViewBindings.findChildViewById(rootView, id);
            if (ivIconShield == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new DialogFinalConfirmationBinding((ConstraintLayout) rootView,
                    dialogCommonMessage, dialogCommonNegative, dialogCommonPositive,
                    dialogCommonTitle, ivContentOne, ivContentTwo, ivIconShield);
        }
        // getResourceName expands the ID to its full package:type/entry name for the message,
        // rather than printing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
