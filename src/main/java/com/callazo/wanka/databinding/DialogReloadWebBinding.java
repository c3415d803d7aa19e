/*
 * Binds dialog_reload_web: a LinearLayout root holding the ImageView iv_error and the TextViews
 * tv_error_cancel and tv_error_refresh. The inflate overloads create the tree and delegate to
 * bind, and bind can also take a view inflated elsewhere. bind checks the three ids in order and
 * returns the holder only when each resolves; otherwise it throws naming the first that did not.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogReloadWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TextView tvErrorCancel;

    @NonNull
    public final TextView tvErrorRefresh;

    /**
     * Private; bind is the only caller and hands over children already checked for null.
     */
    private DialogReloadWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
            @NonNull TextView tvErrorCancel, @NonNull TextView tvErrorRefresh) {
        this.rootView = rootView;
        this.ivError = ivError;
        this.tvErrorCancel = tvErrorCancel;
        this.tvErrorRefresh = tvErrorRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReloadWebBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReloadWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false yields the root itself, sized by the parent's
        // params. It is added to parent only when attachToParent is true, which then requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_reload_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReloadWebBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // iv_error is searched first. If it is missing, both TextViews are skipped and
            // iv_error is the id reported.
            id = R.id.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.tv_error_cancel;
            TextView tvErrorCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCancel == null) {
                break missingId;
            }

            id = R.id.tv_error_refresh;
            TextView tvErrorRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorRefresh == null) {
                break missingId;
            }

            // The LinearLayout cast comes after all three lookups, so a root of another type
            // throws ClassCastException here instead of the missing-view exception.
            return new DialogReloadWebBinding((LinearLayout) rootView, ivError, tvErrorCancel,
                    tvErrorRefresh);
        }
        // id holds whichever lookup broke out, so the message names exactly one view even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
