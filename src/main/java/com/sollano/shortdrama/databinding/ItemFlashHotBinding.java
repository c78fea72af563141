/*
 * Binds the item_flash_hot layout: a ConstraintLayout root holding a mute button image, a
 * CardView, a FrameLayout container, a cover image and a rounded image kept in the field view.
 * inflate builds the tree and passes it to bind, which checks five child ids in order and throws
 * for the first one absent. Nothing in this class fills the container or wires the mute button.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemFlashHotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnVolumeMute;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundedImageView view;

  /**
   * No checks happen here; bind is where an absent view is detected.
   */
  public ItemFlashHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnVolumeMute, @NonNull CardView cardView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivCover,
      @NonNull ConstraintLayout layoutRoot, @NonNull RoundedImageView view) {
    this.rootView = rootView;
    this.btnVolumeMute = btnVolumeMute;
    this.cardView = cardView;
    this.container = container;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_flash_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashHotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_volume_mute;
      AppCompatImageView btnVolumeMute = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMute == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // iv_cover is an AppCompatImageView in this layout; the assignment casts the found view, so
      // a different class throws ClassCastException rather than the missing-id error.
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // layoutRoot is rootView itself; a root of another class throws ClassCastException here,
      // before R.id.view is looked up.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.view;
      RoundedImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemFlashHotBinding((ConstraintLayout) rootView, btnVolumeMute, cardView,
          container, ivCover, layoutRoot, view);
    }
    // id names the failed lookup; e.g. if container is missing after btn_volume_mute and card_view
    // were found, the message carries container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
