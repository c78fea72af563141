/*
 * Binds the dialog_event_home layout: two image views directly, and two included layouts through
 * their own binding classes. inflate builds the tree and hands it to bind, which looks up each
 * child by id in order. For an included layout, bind finds the include root as a plain View and
 * then calls that layout's bind, so the nested binding's own work runs before the next lookup
 * here.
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

public final class DialogEventHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Nested binding that wraps the subtree found under R.id.layout_time_limited; its views are
   * reached through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutTimeLimitedDialogEventBinding layoutTimeLimited;

  @NonNull
  public final LayoutTimeLimitedDialogHalloweenBinding layoutTimeLimitedHalloween;

  public DialogEventHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutTimeLimitedDialogEventBinding layoutTimeLimited,
      @NonNull LayoutTimeLimitedDialogHalloweenBinding layoutTimeLimitedHalloween) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.layoutTimeLimited = layoutTimeLimited;
    this.layoutTimeLimitedHalloween = layoutTimeLimitedHalloween;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_event_home, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_time_limited;
      // Found as a plain View because only its presence is checked here; its typed fields come
      // from the nested bind below.
      View layoutTimeLimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLimited == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the
      // layout_time_limited_halloween lookup runs.
      LayoutTimeLimitedDialogEventBinding binding_layoutTimeLimited = LayoutTimeLimitedDialogEventBinding.bind(layoutTimeLimited);

      id = R.id.layout_time_limited_halloween;
      View layoutTimeLimitedHalloween = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLimitedHalloween == null) {
        break missingId;
      }
      LayoutTimeLimitedDialogHalloweenBinding binding_layoutTimeLimitedHalloween = LayoutTimeLimitedDialogHalloweenBinding.bind(layoutTimeLimitedHalloween);

      return new DialogEventHomeBinding((ConstraintLayout) rootView, ivBackground, ivClose,
          binding_layoutTimeLimited, binding_layoutTimeLimitedHalloween);
    }
    // Reports the first missing id in the order iv_background, iv_close, layout_time_limited,
    // layout_time_limited_halloween.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
