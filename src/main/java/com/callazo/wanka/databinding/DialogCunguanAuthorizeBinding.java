/*
 * Wraps the dialog_cunguan_authorize layout, a LinearLayout root holding two text views,
 * authorCancle and authorOpen, exposed as final fields. Either inflate overload inflates the
 * layout and passes the root to bind, which throws if either child is missing.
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

public final class DialogCunguanAuthorizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView authorCancle;

    @NonNull
    public final TextView authorOpen;

    private DialogCunguanAuthorizeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView authorCancle, @NonNull TextView authorOpen) {
        this.rootView = rootView;
        this.authorCancle = authorCancle;
        this.authorOpen = authorOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCunguanAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCunguanAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the inflated root. addView attaches it when
        // asked, which fails with NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_cunguan_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCunguanAuthorizeBinding bind(@NonNull View rootView) {
        int id;
        // Only two lookups guard this block. If authorCancle is missing, the second lookup is
        // never tried and id keeps R.id.author_cancle.
        missingId: {
            id = R.id.author_cancle;
            TextView authorCancle = ViewBindings.findChildViewById(rootView, id);
            if (authorCancle == null) {
                break missingId;
            }

            id = R.id.author_open;
            TextView authorOpen = ViewBindings.findChildViewById(rootView, id);
            if (authorOpen == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new DialogCunguanAuthorizeBinding((LinearLayout) rootView, authorCancle,
                    authorOpen);
        }
        // getResourceName expands the int ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
