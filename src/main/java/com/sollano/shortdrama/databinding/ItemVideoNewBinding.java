/*
 * Gives typed access to the item_video_new layout: a ConstraintLayout root, the views bgTotalView,
 * ivCover, tvLabel, tvTitle and tvTotalView, and layoutRoot. Both inflate overloads create the
 * tree and pass its root to bind, which looks up each child by id and then calls the constructor.
 * layoutRoot is not a child lookup; it is the root view itself, so rootView and layoutRoot refer
 * to the same object.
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

public final class ItemVideoNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgTotalView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  public ItemVideoNewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTotalView,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalView) {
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
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Adding to parent happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Lookup order sets which id is reported. If both tv_label and tv_title are absent, the
    // message names tv_label, because that check runs first.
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

      // The root itself is used, with no lookup, so this step cannot fail and does not change id.
      // It throws ClassCastException if the root is not a ConstraintLayout.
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

      // rootView is cast again for the first argument. It is the same object already held in
      // layoutRoot.
      return new ItemVideoNewBinding((ConstraintLayout) rootView, bgTotalView, ivCover, layoutRoot,
          tvLabel, tvTitle, tvTotalView);
    }
    // getResourceName turns the int id left by the break into a readable package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
