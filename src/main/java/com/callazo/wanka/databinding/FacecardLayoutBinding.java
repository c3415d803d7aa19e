/*
 * Binds facecard_layout, a RelativeLayout root holding a Button, two ImageViews, a LinearLayout
 * and three text views of app-defined font classes. Both inflate overloads create the tree and end
 * in bind, which can also wrap a view inflated elsewhere. bind resolves the seven ids in a fixed
 * order and returns an immutable holder only when each one resolves. At the first missing id it
 * stops and throws with that id's resource name.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.font.DinProLightTextView;
import com.callazo.wanka.ui.widget.font.DinProMediumTextView;

public final class FacecardLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnFcApply;

    @NonNull
    public final ImageView ivFcBg;

    @NonNull
    public final ImageView ivFcIcon;

    @NonNull
    public final LinearLayout llFcMost;

    /**
     * Declared as DinProLightTextView, so the view under tv_fc_info must be that class; another
     * type fails at the assignment in bind with ClassCastException.
     */
    @NonNull
    public final DinProLightTextView tvFcInfo;

    @NonNull
    public final DinProLightTextView tvFcMost;

    /**
     * Unlike the two fields above it, this one is a DinProMediumTextView, and bind expects that
     * exact type under tv_fc_most_money.
     */
    @NonNull
    public final DinProMediumTextView tvFcMostMoney;

    /**
     * Private; bind is the only caller and passes children already checked for null.
     */
    private FacecardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFcApply,
            @NonNull ImageView ivFcBg, @NonNull ImageView ivFcIcon, @NonNull LinearLayout llFcMost,
            @NonNull DinProLightTextView tvFcInfo, @NonNull DinProLightTextView tvFcMost,
            @NonNull DinProMediumTextView tvFcMostMoney) {
        this.rootView = rootView;
        this.btnFcApply = btnFcApply;
        this.ivFcBg = ivFcBg;
        this.ivFcIcon = ivFcIcon;
        this.llFcMost = llFcMost;
        this.tvFcInfo = tvFcInfo;
        this.tvFcMost = tvFcMost;
        this.tvFcMostMoney = tvFcMostMoney;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FacecardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FacecardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the inflater returns the RelativeLayout root, not parent. addView
        // below attaches it only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.facecard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FacecardLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Example: if the layout has btn_fc_apply and iv_fc_bg but lacks iv_fc_icon, the third
            // step breaks out with id = R.id.iv_fc_icon, and the remaining four ids are not
            // searched.
            id = R.id.btn_fc_apply;
            Button btnFcApply = ViewBindings.findChildViewById(rootView, id);
            if (btnFcApply == null) {
                break missingId;
            }

            id = R.id.iv_fc_bg;
            ImageView ivFcBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFcBg == null) {
                break missingId;
            }

            id = R.id.iv_fc_icon;
            ImageView ivFcIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFcIcon == null) {
                break missingId;
            }

            id = R.id.ll_fc_most;
            LinearLayout llFcMost = ViewBindings.findChildViewById(rootView, id);
            if (llFcMost == null) {
                break missingId;
            }

            id = R.id.tv_fc_info;
            // The lookup's return type comes from the variable it is assigned to, so the class
            // check on the found view happens at this assignment.
            DinProLightTextView tvFcInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFcInfo == null) {
                break missingId;
            }

            id = R.id.tv_fc_most;
            DinProLightTextView tvFcMost = ViewBindings.findChildViewById(rootView, id);
            if (tvFcMost == null) {
                break missingId;
            }

            id = R.id.tv_fc_most_money;
            DinProMediumTextView tvFcMostMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvFcMostMoney == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all seven lookups pass, so a root of the
            // wrong type yields ClassCastException rather than the missing-view exception.
            return new FacecardLayoutBinding((RelativeLayout) rootView, btnFcApply, ivFcBg,
                    ivFcIcon, llFcMost, tvFcInfo, tvFcMost, tvFcMostMoney);
        }
        // Only the first missing id is named, even when several are absent; id is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
