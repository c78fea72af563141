/*
 * Binds the item_profile_media layout to typed fields for its two image views, its title text and
 * its LinearLayout root. inflate creates the view hierarchy and hands it to bind, and bind can
 * also be called directly on a root that was inflated elsewhere. bind checks the three required
 * children in order and throws on the first one it cannot find.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemProfileMediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icTick;

  /**
   * Holds the same LinearLayout as rootView, since bind assigns both from the root passed in.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemProfileMediaBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icMore,
      @NonNull AppCompatImageView icTick, @NonNull LinearLayout layoutRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.icTick = icTick;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so it happens only when
    // attachToParent is true, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_profile_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMediaBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labeled block lands on the throw, with id still set to the lookup that
    // returned null.
    missingId: {
      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_tick;
      AppCompatImageView icTick = ViewBindings.findChildViewById(rootView, id);
      if (icTick == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProfileMediaBinding((LinearLayout) rootView, icMore, icTick, layoutRoot,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
