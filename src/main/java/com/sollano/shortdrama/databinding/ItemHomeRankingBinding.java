/*
 * Maps the item_home_ranking layout onto typed fields, including a RatioFrameLayout around the
 * cover and a nested RecyclerView, rvCate. inflate builds the tree and passes it to bind. bind
 * finds five children by ID in order and throws naming the first absent one. The RelativeLayout
 * root serves as both rootView and layoutRoot.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.RatioFrameLayout;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemHomeRankingBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RatioFrameLayout coverLayout;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RoundedImageView ivRank;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout coverLayout, @NonNull AppCompatImageView ivCover,
      @NonNull RoundedImageView ivRank, @NonNull RelativeLayout layoutRoot,
      @NonNull RecyclerView rvCate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.layoutRoot = layoutRoot;
    this.rvCate = rvCate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching stays off here so the new root, not
    // the parent, is returned; it is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so after a break it names the failure. If rv_cate is
    // missing, cover_layout, iv_cover and iv_rank pass and the message names rv_cate.
    missingId: {
      id = R.id.cover_layout;
      RatioFrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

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

      // layoutRoot needs no lookup: it is the root cast, and a root of any other type throws
      // ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rv_cate;
      // Only the RecyclerView reference is taken; no adapter or layout manager is set here.
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeRankingBinding((RelativeLayout) rootView, coverLayout, ivCover, ivRank,
          layoutRoot, rvCate, tvTitle);
    }
    // Converts the failing numeric ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
