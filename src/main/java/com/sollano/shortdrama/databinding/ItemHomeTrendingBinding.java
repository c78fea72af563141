/*
 * Inflates or binds item_home_trending, a RelativeLayout holding a ratio frame for the cover,
 * cover and rank images, a RecyclerView and a title. This is the binding that
 * ItemHomeRowTrendingBinding wraps three times, once per child. bind checks cover_layout,
 * iv_cover, iv_rank, rv_cate and tv_title in that order and throws on the first one missing, so
 * every field of a returned binding is set.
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

public final class ItemHomeTrendingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A RatioFrameLayout from the app's widgets package; bind checks only its id and type, not how
   * it sizes itself.
   */
  @NonNull
  public final RatioFrameLayout coverLayout;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RoundedImageView ivRank;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Only found here: this binding sets no adapter or layout manager on it, so the code using the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeTrendingBinding(@NonNull RelativeLayout rootView,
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
  public static ItemHomeTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the inflated item is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrendingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Trace: if cover_layout, iv_cover and iv_rank are found but rv_cate is not, id equals
    // R.id.rv_cate at the break. The exception then names rv_cate, and tv_title is never looked
    // up.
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

      // The cast comes before rv_cate and tv_title are checked, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rv_cate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeTrendingBinding((RelativeLayout) rootView, coverLayout, ivCover, ivRank,
          layoutRoot, rvCate, tvTitle);
    }
    // getResourceName gives the full "package:id/name" string for the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
