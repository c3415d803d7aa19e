/*
 * Binds dialog_update, a ConstraintLayout root with seven children: a nested ConstraintLayout,
 * three ImageViews, two TextViews and a Button. inflate builds the tree and always finishes
 * through bind. bind resolves the seven ids one by one and stops at the first absent one. It
 * returns the holder only when all seven resolve, and otherwise throws with that id's resource
 * name.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A separate ConstraintLayout found by id below the root; it is not the root itself.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView imgUpdata;

    /**
     * Bound to the id img_updata_, not to a name matching this field, so renaming the field or the
     * id must keep that mapping in bind.
     */
    @NonNull
    public final ImageView imgUpdata1;

    @NonNull
    public final ImageView updateCancel;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final Button updateOk;

    @NonNull
    public final TextView updateTitle;

    /**
     * Private; bind passes all seven children only after each has been checked for null.
     */
    private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ImageView imgUpdata, @NonNull ImageView imgUpdata1,
            @NonNull ImageView updateCancel, @NonNull TextView updateContent,
            @NonNull Button updateOk, @NonNull TextView updateTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.imgUpdata = imgUpdata;
        this.imgUpdata1 = imgUpdata1;
        this.updateCancel = updateCancel;
        this.updateContent = updateContent;
        this.updateOk = updateOk;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent because attach is false. Attaching is left
        // to the flag below, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            // Example of the order's effect: if img_updata_ and update_ok are both missing, cl and
            // img_updata pass, the third step breaks out, and only img_updata_ appears in the
            // message.
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.img_updata;
            ImageView imgUpdata = ViewBindings.findChildViewById(rootView, id);
            if (imgUpdata == null) {
                break missingId;
            }

            // This id and img_updata differ only by the trailing underscore; the two are separate
            // lookups and fill separate fields.
            id = R.id.img_updata_;
            ImageView imgUpdata1 = ViewBindings.findChildViewById(rootView, id);
            if (imgUpdata1 == null) {
                break missingId;
            }

            id = R.id.update_cancel;
            ImageView updateCancel = ViewBindings.findChildViewById(rootView, id);
            if (updateCancel == null) {
                break missingId;
            }

            id = R.id.update_content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            id = R.id.update_ok;
            Button updateOk = ViewBindings.findChildViewById(rootView, id);
            if (updateOk == null) {
                break missingId;
            }

            id = R.id.update_title;
            TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            // The root cast runs last, so a non-ConstraintLayout root fails with
            // ClassCastException only after all seven children were found.
            return new DialogUpdateBinding((ConstraintLayout) rootView, cl, imgUpdata, imgUpdata1,
                    updateCancel, updateContent, updateOk, updateTitle);
        }
        // Reached only by break, so id is the failed lookup's id, shown as its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
