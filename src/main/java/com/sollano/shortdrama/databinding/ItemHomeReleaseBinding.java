/*
 * Binds the item_home_release layout, which needs only one child, iv_cover, beyond its
 * RelativeLayout root. inflate builds the tree and calls bind, which either returns the binding or
 * throws naming iv_cover.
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

public final class ItemHomeReleaseBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  public ItemHomeReleaseBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the returned view is the new root. A
    // true attachToParent then adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeReleaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID a break can report is iv_cover. The root cast to
    // RelativeLayout throws ClassCastException for any other root type.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new ItemHomeReleaseBinding((RelativeLayout) rootView, ivCover, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
