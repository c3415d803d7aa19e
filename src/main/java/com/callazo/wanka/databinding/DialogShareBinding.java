/*
 * Binds dialog_share to a FrameLayout root, a close ImageView, a LinearLayout and a
 * NoScrollGridView. inflate creates the tree and calls bind. bind uses the root itself as flShare
 * and looks up only the other three children by id. It either returns the holder or throws naming
 * the first of those three that is missing.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.NoScrollGridView;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; it is never looked up by id.
     */
    @NonNull
    public final FrameLayout flShare;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final NoScrollGridView ngvShare;

    /**
     * Private; only bind builds instances, passing the root twice, as rootView and as flShare.
     */
    private DialogShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flShare,
            @NonNull ImageView ivClose, @NonNull LinearLayout llShare,
            @NonNull NoScrollGridView ngvShare) {
        this.rootView = rootView;
        this.flShare = flShare;
        this.ivClose = ivClose;
        this.llShare = llShare;
        this.ngvShare = ngvShare;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the FrameLayout root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is hard-coded false so the inflated root, not parent, is returned. attachToParent
        // true then adds it, and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a FrameLayout throws
            // ClassCastException at once, and the missing-id path is never reached.
            FrameLayout flShare = (FrameLayout) rootView;

            id = R.id.iv_close;
            // Lookups search below the root, which is why flShare is taken from the root rather
            // than found by id here.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ngv_share;
            NoScrollGridView ngvShare = ViewBindings.findChildViewById(rootView, id);
            if (ngvShare == null) {
                break missingId;
            }

            // rootView and flShare are the same FrameLayout, so changes made through either field
            // show on both.
            return new DialogShareBinding((FrameLayout) rootView, flShare, ivClose, llShare,
                    ngvShare);
        }
        // id can only be iv_close, ll_share or ngv_share here, since the flShare step never breaks
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
