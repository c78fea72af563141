/*
 * Binds the dialog_notification_permission layout to its two required views, a close icon and a
 * background image. inflate builds the view tree and delegates to bind. bind looks up both
 * children in order and throws a NullPointerException naming the first one that is absent, so a
 * returned instance always has both fields set.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivBackground;

  public DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivBackground) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.ivBackground = ivBackground;
  }

  public final ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to size the root through layout params. Attaching is done
    // separately, so it is never done twice.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. After a break it identifies whichever of the two children
    // was missing, and btn_close is checked first.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, btnClose,
          ivBackground);
    }
    // getResourceName resolves the failing id to a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
