/*
 * Exposes the views of the holder_home_trending layout, whose root is a ConstraintLayout, as typed
 * final fields, including the project's RoundedImageView for the cover. inflate builds the tree
 * from the layout resource and passes the root to bind. bind looks up iv_cover, iv_more,
 * layout_title, recycler_trending and tv_title in that order before constructing the binding. The
 * first lookup that finds nothing ends bind with a NullPointerException naming the missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class HolderHomeTrendingBinding implements ViewBinding {
  /**
   * Holds the same view as layoutRoot, because bind passes the root view as both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the project's RoundedImageView, so the view under iv_cover must be that class for
   * bind to assign it.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerTrending;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderHomeTrendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivMore,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView recyclerTrending, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerTrending = recyclerTrending;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as the new root is added to it with addView.
   */
  @NonNull
  public static HolderHomeTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets the root get that parent's layout params without being
    // attached twice; the addView below is the only attach.
    View root = inflater.inflate(R.layout.holder_home_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeTrendingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block reports the
    // view that was not found.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // layoutRoot is simply the root view; if the layout's root is not a ConstraintLayout, this
      // cast throws ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_trending;
      RecyclerView recyclerTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrending == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderHomeTrendingBinding((ConstraintLayout) rootView, ivCover, ivMore, layoutRoot,
          layoutTitle, recyclerTrending, tvTitle);
    }
    // Example: with iv_cover missing, the very first check breaks, id is R.id.iv_cover, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
