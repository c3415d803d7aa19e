/*
 * Wraps the dialog_identification_license layout, a LinearLayout root holding an image button, a
 * nested LinearLayout and a text view, as typed final fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind throws if any of the three children is missing and
 * otherwise returns the binding.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogIdentificationLicenseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnDialogCheck;

    @NonNull
    public final LinearLayout llAgreeAuthorize;

    @NonNull
    public final TextView tvCreditAuthorize;

    private DialogIdentificationLicenseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnDialogCheck, @NonNull LinearLayout llAgreeAuthorize,
            @NonNull TextView tvCreditAuthorize) {
        this.rootView = rootView;
        this.btnDialogCheck = btnDialogCheck;
        this.llAgreeAuthorize = llAgreeAuthorize;
        this.tvCreditAuthorize = tvCreditAuthorize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIdentificationLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIdentificationLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, which would otherwise return the parent.
        // addView does the attaching, and a null parent with true throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_identification_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIdentificationLicenseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order button, agree layout, text, and each sets id first. A break
        // leaves id at the first absent ID, for example R.id.ll_agree_authorize when only that
        // view is missing.
        missingId: {
            id = R.id.btn_dialog_check;
            ImageButton btnDialogCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCheck == null) {
                break missingId;
            }

            id = R.id.ll_agree_authorize;
            LinearLayout llAgreeAuthorize = ViewBindings.findChildViewById(rootView, id);
            if (llAgreeAuthorize == null) {
                break missingId;
            }

            id = R.id.tv_credit_authorize;
            TextView tvCreditAuthorize = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditAuthorize == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogIdentificationLicenseBinding((LinearLayout) rootView, btnDialogCheck,
                    llAgreeAuthorize, tvCreditAuthorize);
        }
        // The exception message carries the resource's full package:type/entry name from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
