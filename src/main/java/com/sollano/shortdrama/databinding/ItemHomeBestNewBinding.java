/*
 * Holds typed references to the item_home_best_new layout: a cover image, a rank image, a
 * RatioFrameLayout cover area and a title, all under a ConstraintLayout root. inflate builds the
 * layout and can attach it to a parent; both overloads end in bind. bind looks up four children by
 * id, in field order, and reuses the root itself as layoutRoot. The first missing child aborts
 * binding with a NullPointerException that carries its resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.RatioFrameLayout;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemHomeBestNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RoundedImageView ivRank;

  @NonNull
  public final RatioFrameLayout layoutCover;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeBestNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull RoundedImageView ivRank,
      @NonNull RatioFrameLayout layoutCover, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied against a container. List
    // items should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the new view and not the parent. Attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.item_home_best_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBestNewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported.
    int id;
    // The order of lookups is iv_cover, iv_rank, layout_cover, tv_title. If iv_rank and tv_title
    // are both missing, the message names iv_rank.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      RoundedImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      RatioFrameLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // The root is taken as layoutRoot without a lookup. A root that is not a ConstraintLayout
      // throws a ClassCastException here, before tv_title is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeBestNewBinding((ConstraintLayout) rootView, ivCover, ivRank, layoutCover,
          layoutRoot, tvTitle);
    }
    // id holds the id of the lookup that came back null. Its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
