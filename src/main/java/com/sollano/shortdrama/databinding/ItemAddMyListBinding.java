/*
 * Wraps the item_add_my_list layout, a RelativeLayout root holding a single RoundedImageView from
 * the app's widgets package. bind resolves the image by ID, reuses the root as layoutRoot, and
 * throws if the image is missing.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemAddMyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the app's own RoundedImageView, so the view declared under iv_cover must be that
   * class.
   */
  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Same object as rootView, reached under the root's layout_root ID.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  public ItemAddMyListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes LayoutInflater return the new root rather than parent, so bind receives the
    // right view. A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_add_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      // iv_cover is the only lookup, so a break here always makes the exception name iv_cover.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Taken by cast because the root carries this ID and the lookup only searches its children;
      // id stays at iv_cover, as nothing here can break.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new ItemAddMyListBinding((RelativeLayout) rootView, ivCover, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
