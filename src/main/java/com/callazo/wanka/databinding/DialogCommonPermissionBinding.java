/*
 * Wraps the dialog_common_permission layout as typed final fields: a LinearLayout root holding an
 * icon image, a title and message text, and two buttons. Callers get an instance from either
 * inflate overload, which inflates the layout and hands the root to bind. bind can also wrap a
 * root inflated elsewhere, and construction succeeds only when all five children are found.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogCommonPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogCommonIcon;

    @NonNull
    public final TextView dialogCommonMessage;

    @NonNull
    public final Button dialogCommonNegative;

    @NonNull
    public final Button dialogCommonPositive;

    @NonNull
    public final TextView dialogCommonTitle;

    private DialogCommonPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogCommonIcon, @NonNull TextView dialogCommonMessage,
            @NonNull Button dialogCommonNegative, @NonNull Button dialogCommonPositive,
            @NonNull TextView dialogCommonTitle) {
        this.rootView = rootView;
        this.dialogCommonIcon = dialogCommonIcon;
        this.dialogCommonMessage = dialogCommonMessage;
        this.dialogCommonNegative = dialogCommonNegative;
        this.dialogCommonPositive = dialogCommonPositive;
        this.dialogCommonTitle = dialogCommonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root gets no parent-derived
        // layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, because with true it would return the
        // parent instead of the new root. Attaching happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: a null lookup breaks out with id still set to
        // the ID just tried. For example, if the icon and message are found but the negative
        // button is absent, id holds R.id.dialog_common_negative when the exception is built.
        missingId: {
            id = R.id.dialog_common_icon;
            ImageView dialogCommonIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogCommonIcon == null) {
                break missingId;
            }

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

            // The cast requires the given root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogCommonPermissionBinding((LinearLayout) rootView, dialogCommonIcon,
                    dialogCommonMessage, dialogCommonNegative, dialogCommonPositive,
                    dialogCommonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
