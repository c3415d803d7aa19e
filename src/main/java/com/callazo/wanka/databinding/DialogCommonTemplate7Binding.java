/*
 * Wraps the dialog_common_template7 layout: a ConstraintLayout root with a nested ConstraintLayout
 * and two image views, one of them the app's RoundedImageView. The inflate overloads feed the
 * inflated root to bind, which returns a binding only if all three IDs resolve and otherwise
 * throws.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.RoundedImageView;

public final class DialogCommonTemplate7Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivImg;

    private DialogCommonTemplate7Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ImageView ivClose,
            @NonNull RoundedImageView ivImg) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonTemplate7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonTemplate7Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that the returned root is always the inflated layout.
        // The parent is still passed for layout params and must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_common_template7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonTemplate7Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_img;
            // The lookup is typed by assignment, so a view with ID iv_img that is not a
            // RoundedImageView fails with ClassCastException rather than the missing-view error.
            RoundedImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            return new DialogCommonTemplate7Binding((ConstraintLayout) rootView, cl, ivClose, ivImg);
        }
        // id still holds the ID whose lookup returned null, so the thrown message names that view;
        // for example, it names the close image when iv_close is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
