/*
 * Maps the item_recommend_movie_detail layout onto typed fields: a mute image, a card, a frame
 * container, a cover image, a rounded image and the root, which is also exposed as layoutRoot.
 * Callers get an instance from an inflate overload or by passing an existing root to bind. bind
 * resolves the five children in a fixed order and stops at the first absent one, throwing with its
 * resource name. Only a complete set reaches the constructor.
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

public final class ItemRecommendMovieDetailBinding implements ViewBinding {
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

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundedImageView view;

  public ItemRecommendMovieDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecommendMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy, so the caller must add getRoot() to a parent itself. The
    // inflater has no parent to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater. A true value with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recommend_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMovieDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw below can name whichever id failed.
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
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no lookup and cannot trigger the missing-view
      // exception.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.view;
      RoundedImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemRecommendMovieDetailBinding((ConstraintLayout) rootView, btnVolumeMute,
          cardView, container, ivCover, layoutRoot, view);
    }
    // Example: a layout lacking container passes the btn_volume_mute and card_view lookups, sets
    // id to R.id.container, gets null and throws with that id's resource name. The iv_cover and
    // view lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
