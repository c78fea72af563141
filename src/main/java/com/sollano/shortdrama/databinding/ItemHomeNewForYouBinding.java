/*
 * Wraps the item_home_new_for_you layout as typed final fields: a ConstraintLayout root plus
 * twelve children found by lookup. inflate creates the view tree and hands it to bind. bind checks
 * the twelve IDs one by one in declaration order, then either builds the binding or throws naming
 * the first ID it could not find. Callers then reach views such as btnContinue, btnVolumeMute or
 * the container FrameLayout directly instead of calling findViewById.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

/**
 * Every field is final and set only by the constructor, so a binding is fixed to one inflated
 * tree. Attaching it to a different view tree needs a new bind call.
 */
public final class ItemHomeNewForYouBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final AppCompatImageView btnVolumeMute;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RoundedImageView ivCoverSmall;

  @NonNull
  public final LinearLayout layoutCoverSmall;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundedImageView view;

  public ItemHomeNewForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnContinue, @NonNull AppCompatImageView btnVolumeMute,
      @NonNull CardView cardView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivCover, @NonNull RoundedImageView ivCoverSmall,
      @NonNull LinearLayout layoutCoverSmall, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundedImageView view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnVolumeMute = btnVolumeMute;
    this.cardView = cardView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivCoverSmall = ivCoverSmall;
    this.layoutCoverSmall = layoutCoverSmall;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params; the caller must add it to a parent
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false on purpose. With a parent given, the inflater
    // still derives layout params from it, and the returned value stays the inflated root instead
    // of the parent. Attaching happens by hand below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_home_new_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewForYouBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in this order, each storing its ID in id first. Any null jumps past the
    // return to the throw, so later views are never searched. For example, a layout lacking
    // tv_desc passes eight lookups and reports tv_desc.
    missingId: {
      id = R.id.btn_continue;
      LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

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

      id = R.id.iv_cover_small;
      RoundedImageView ivCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverSmall == null) {
        break missingId;
      }

      id = R.id.layout_cover_small;
      LinearLayout layoutCoverSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoverSmall == null) {
        break missingId;
      }

      // layoutRoot reuses the root rather than searching for it. The cast fails with
      // ClassCastException for any root other than a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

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

      id = R.id.view;
      RoundedImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemHomeNewForYouBinding((ConstraintLayout) rootView, btnContinue, btnVolumeMute,
          cardView, container, ivCover, ivCoverSmall, layoutCoverSmall, layoutRoot, layoutTitle,
          tvDesc, tvLabel, tvTitle, view);
    }
    // Only a break reaches here. The ID is turned into its resource name so the message identifies
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
