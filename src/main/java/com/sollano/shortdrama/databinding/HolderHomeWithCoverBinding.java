/*
 * Gives typed access to the holder_home_with_cover layout: a ConstraintLayout root holding a
 * RoundedImageView cover and a RecyclerView. inflate builds the tree and forwards it to bind. bind
 * requires both children and throws with the missing id's resource name if either one is absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class HolderHomeWithCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * The same object as rootView, exposed under the layout's own root id name.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerWithCover;

  public HolderHomeWithCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout layoutRoot,
      @NonNull RecyclerView recyclerWithCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.recyclerWithCover = recyclerWithCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeWithCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeWithCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated view. The manual addView below is
    // the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_home_with_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeWithCoverBinding bind(@NonNull View rootView) {
    int id;
    // The cover is checked first, so if both children are missing the message names iv_cover. The
    // break leaves id pointing at the failed lookup.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // No lookup is done for the root. It must be a ConstraintLayout or this cast throws before
      // the RecyclerView is searched.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recycler_with_cover;
      RecyclerView recyclerWithCover = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWithCover == null) {
        break missingId;
      }

      return new HolderHomeWithCoverBinding((ConstraintLayout) rootView, ivCover, layoutRoot,
          recyclerWithCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
