/*
 * Binds the dialog_loan_navigation_anim_layout layout to typed fields. inflate builds the view
 * tree and passes it to bind, which finds the ImageView iv_loading and the TextView tv_percent
 * below the root and wraps all three in an immutable holder. bind can also be called on a view
 * inflated elsewhere. Either path throws, naming the first required id it cannot find.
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

/**
 * 动画View的布局
 */
public final class DialogLoanNavigationAnimLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final TextView tvPercent;

    /**
     * Private, so bind is the only way to get an instance, and it passes each child only after its
     * null check.
     */
    private DialogLoanNavigationAnimLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLoading, @NonNull TextView tvPercent) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoanNavigationAnimLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoanNavigationAnimLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root. attach is always false here, so the
        // inflater returns the new root rather than the parent, and adding it is done by hand
        // below. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_loan_navigation_anim_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoanNavigationAnimLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a root that is not a LinearLayout
            // ends in ClassCastException, not the missing-view error.
            return new DialogLoanNavigationAnimLayoutBinding((LinearLayout) rootView, ivLoading,
                    tvPercent);
        }
        // id still holds the lookup that failed. If iv_loading is found but tv_percent is not, the
        // message names tv_percent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
