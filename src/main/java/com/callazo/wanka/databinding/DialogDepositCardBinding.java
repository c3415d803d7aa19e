/*
 * Wraps the dialog_deposit_card layout, a LinearLayout root with five text views and one plain
 * View, as typed final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves all six children by ID and builds the binding only when none is missing.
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

public final class DialogDepositCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvChangeCard;

    @NonNull
    public final TextView tvChangePhone;

    @NonNull
    public final TextView tvDredgeAutoRepayment;

    @NonNull
    public final TextView tvRelieveCard;

    /**
     * viewLine is typed as plain View, so any view class under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    private DialogDepositCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvChangeCard, @NonNull TextView tvChangePhone,
            @NonNull TextView tvDredgeAutoRepayment, @NonNull TextView tvRelieveCard,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvChangeCard = tvChangeCard;
        this.tvChangePhone = tvChangePhone;
        this.tvDredgeAutoRepayment = tvDredgeAutoRepayment;
        this.tvRelieveCard = tvRelieveCard;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDepositCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no layout params from a container and
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDepositCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater's return value as the inflated root. Attaching
        // happens below via addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_deposit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDepositCardBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in field order, tvCancel through viewLine, and each sets id first. A
        // break therefore leaves id at the first ID that returned null, and later IDs are never
        // looked up.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_change_card;
            TextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeCard == null) {
                break missingId;
            }

            id = R.id.tv_change_phone;
            TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePhone == null) {
                break missingId;
            }

            id = R.id.tv_dredge_auto_repayment;
            TextView tvDredgeAutoRepayment = ViewBindings.findChildViewById(rootView, id);
            if (tvDredgeAutoRepayment == null) {
                break missingId;
            }

            id = R.id.tv_relieve_card;
            TextView tvRelieveCard = ViewBindings.findChildViewById(rootView, id);
            if (tvRelieveCard == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; a different root type throws
            // ClassCastException even after every child was found.
            return new DialogDepositCardBinding((LinearLayout) rootView, tvCancel, tvChangeCard,
                    tvChangePhone, tvDredgeAutoRepayment, tvRelieveCard, viewLine);
        }
        // For example, with only tv_relieve_card absent, id is R.id.tv_relieve_card here and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
