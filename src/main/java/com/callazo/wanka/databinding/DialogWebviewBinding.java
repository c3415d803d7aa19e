/*
 * Binds dialog_webview: a LinearLayout root with a RelativeLayout, an ImageView, a LinearLayout,
 * two TextViews and a WankaWebView below it. inflate creates the tree and passes it to bind. bind
 * looks up the six ids in order; it returns the holder only when all are present and otherwise
 * throws naming the first absent one. Callers reach every view through the public fields, and the
 * root through getRoot.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.WankaWebView;

public final class DialogWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout alTopTitle;

    @NonNull
    public final ImageView ivTopRight;

    @NonNull
    public final LinearLayout llTopTitle;

    @NonNull
    public final TextView tvTitleLine;

    @NonNull
    public final TextView tvTopCenter;

    /**
     * Typed as the app's WankaWebView, so the view under webview_dialog must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final WankaWebView webviewDialog;

    /**
     * Private; bind is the only caller, after all six lookups return non-null.
     */
    private DialogWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout alTopTitle, @NonNull ImageView ivTopRight,
            @NonNull LinearLayout llTopTitle, @NonNull TextView tvTitleLine,
            @NonNull TextView tvTopCenter, @NonNull WankaWebView webviewDialog) {
        this.rootView = rootView;
        this.alTopTitle = alTopTitle;
        this.ivTopRight = ivTopRight;
        this.llTopTitle = llTopTitle;
        this.tvTitleLine = tvTitleLine;
        this.tvTopCenter = tvTopCenter;
        this.webviewDialog = webviewDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the returned view is the root and not parent. parent, when given,
        // only supplies layout params until addView runs below.
        View root = inflater.inflate(R.layout.dialog_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebviewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Six checks in fixed order. If both al_top_title and webview_dialog are missing, only
            // al_top_title is reported, because the first break ends the search.
            id = R.id.al_top_title;
            RelativeLayout alTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (alTopTitle == null) {
                break missingId;
            }

            id = R.id.iv_top_right;
            ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTopRight == null) {
                break missingId;
            }

            id = R.id.ll_top_title;
            LinearLayout llTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_line;
            TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLine == null) {
                break missingId;
            }

            id = R.id.tv_top_center;
            TextView tvTopCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvTopCenter == null) {
                break missingId;
            }

            id = R.id.webview_dialog;
            // The lookup's result type comes from this variable. A view with this id that is not a
            // WankaWebView throws ClassCastException at the assignment rather than taking the
            // missing-id path.
            WankaWebView webviewDialog = ViewBindings.findChildViewById(rootView, id);
            if (webviewDialog == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all six children were found.
            return new DialogWebviewBinding((LinearLayout) rootView, alTopTitle, ivTopRight,
                    llTopTitle, tvTitleLine, tvTopCenter, webviewDialog);
        }
        // id holds the lookup that broke out; its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
