/*
 * Holds typed references to the views of the item_flash_hot_new layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind. A
 * caller can also call bind directly on a root that is already inflated. bind finds each required
 * child by id and builds the holder. If any child is missing, binding stops with a
 * NullPointerException that names it, so a partly filled holder is never returned.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemFlashHotNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundedImageView view;

  @NonNull
  public final View viewOverlay;

  public ItemFlashHotNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView ivCover,
      @NonNull ConstraintLayout layoutRoot, @NonNull RoundedImageView view,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icPlay = icPlay;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.view = view;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashHotNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters have no container to resolve against. Use
    // the three-argument form when the view goes into a list or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashHotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters.
    // Attaching happens below instead, because an attaching inflate would return the parent rather
    // than the new root.
    View root = inflater.inflate(R.layout.item_flash_hot_new, parent, false);
    if (attachToParent) {
      // parent may be null in the signature, but it must be non-null when attachToParent is true,
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashHotNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported.
    int id;
    // Lookups run in the order card_view, ic_play, iv_cover, view, view_overlay. If both ic_play
    // and view_overlay are absent, only ic_play is reported.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because the root fills that role. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.view;
      RoundedImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ItemFlashHotNewBinding((ConstraintLayout) rootView, cardView, icPlay, ivCover,
          layoutRoot, view, viewOverlay);
    }
    // This line is reached only through a break. id still holds the id that was not found, and it
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
