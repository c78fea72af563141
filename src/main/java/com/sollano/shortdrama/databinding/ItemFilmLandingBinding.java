/*
 * Binds the item_film_landing layout, a ConstraintLayout root and a rounded cover image, as typed
 * fields. inflate builds the tree, and bind finds iv_cover, throwing with its name if it is
 * absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemFilmLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * bind passes the same view for rootView and layoutRoot.
   */
  public ItemFilmLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilmLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilmLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout parameters; the optional addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_film_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilmLandingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      // iv_cover is the only required child, so this is the only path to the exception below.
      if (ivCover == null) {
        break missingId;
      }

      // Same object as rootView under another name; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ItemFilmLandingBinding((ConstraintLayout) rootView, ivCover, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
