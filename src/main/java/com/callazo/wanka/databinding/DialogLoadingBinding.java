/*
 * Wraps the dialog_loading layout, a LinearLayout root holding a single image view,
 * dialogLoadingProgress. The inflate overloads inflate the layout and hand its root to bind, which
 * returns the binding or throws if that view is absent.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dialogLoadingProgress;

    private DialogLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogLoadingProgress) {
        this.rootView = rootView;
        this.dialogLoadingProgress = dialogLoadingProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the inflated root. addView attaches it and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the missing-view exception can only ever name dialog_loading_progress.
        missingId: {
            id = R.id.dialog_loading_progress;
            ImageView dialogLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingProgress == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new DialogLoadingBinding((LinearLayout) rootView, dialogLoadingProgress);
        }
        // getResourceName turns the ID into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
