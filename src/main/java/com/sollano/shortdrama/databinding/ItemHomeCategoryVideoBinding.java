/*
 * Holds typed references to the item_home_category_video layout: a plain background view, a
 * rounded cover image and three text views (label, title, total), under a ConstraintLayout root.
 * inflate creates the layout, attaches it only on request, and hands the root to bind. bind looks
 * up five children by id in field order and reuses the root as layoutRoot. The first child not
 * found aborts binding with a NullPointerException that carries that child's resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemHomeCategoryVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id like the text views, but typed only as View, so any view class in the layout is
   * accepted.
   */
  @NonNull
  public final View bgTotalView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  public ItemHomeCategoryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTotalView, @NonNull RoundedImageView ivCover,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.bgTotalView = bgTotalView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against a
    // container. Use the three-argument form for list items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself. The parent, when given, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_home_category_video, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported.
    int id;
    // The lookup order is bg_total_view, iv_cover, tv_label, tv_title, tv_total_view. With
    // tv_label and tv_total_view both absent, only tv_label appears in the exception.
    missingId: {
      id = R.id.bg_total_view;
      View bgTotalView = ViewBindings.findChildViewById(rootView, id);
      if (bgTotalView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root needs no lookup to serve as layoutRoot. A non-ConstraintLayout root throws a
      // ClassCastException here, before the text views are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      AppCompatTextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      return new ItemHomeCategoryVideoBinding((ConstraintLayout) rootView, bgTotalView, ivCover,
          layoutRoot, tvLabel, tvTitle, tvTotalView);
    }
    // id still holds the lookup that returned null. Its full resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
