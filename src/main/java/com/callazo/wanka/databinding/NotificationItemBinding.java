/*
 * Holds typed references to the image, percent text, progress bar and title inside the
 * notification_item RelativeLayout. Callers get an instance from either inflate overload, or from
 * bind on an existing view. Every path ends in bind, which looks up the four ids in declaration
 * order and constructs the holder only when each one is found, so every public field is non-null
 * once an instance exists.
 */
package com.callazo.wanka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callazo.wanka.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationPercent;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView notificationTitle;

  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationImage, @NonNull TextView notificationPercent,
      @NonNull ProgressBar notificationProgress, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationImage = notificationImage;
    this.notificationPercent = notificationPercent;
    this.notificationProgress = notificationProgress;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.notificationImage;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notificationPercent;
      TextView notificationPercent = ViewBindings.findChildViewById(rootView, id);
      if (notificationPercent == null) {
        break missingId;
      }

      id = R.id.notificationProgress;
      // findChildViewById returns a generic type, so a view with this id that is not a ProgressBar
      // fails here with ClassCastException, not with the missing-view message.
      ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type passed to bind throws
      // ClassCastException.
      return new NotificationItemBinding((RelativeLayout) rootView, notificationImage,
          notificationPercent, notificationProgress, notificationTitle);
    }
    // getResourceName turns the id left by the failed lookup into a package:type/entry string. For
    // example, a missing progress bar gives a message ending in id/notificationProgress, and
    // notificationTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
