/*
 * Binds the premium-benefit holder layout to typed references for four image views, five
 * LinearLayouts and a title text view. inflate loads R.layout.holder_benefit_sub_premium,
 * optionally adds the root to a parent, and passes it to bind. bind looks up all ten children in a
 * fixed order: the image views first, then the LinearLayouts, then the title. It throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns an instance whose
 * final fields callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderBenefitSubPremiumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFrameAvatar;

  @NonNull
  public final AppCompatImageView ivNoAds;

  @NonNull
  public final AppCompatImageView ivWatchAllEpisodes;

  @NonNull
  public final AppCompatImageView ivWatchQualityHd;

  @NonNull
  public final LinearLayout layoutBenefit;

  @NonNull
  public final LinearLayout layoutFrameAvatar;

  @NonNull
  public final LinearLayout layoutNoAds;

  @NonNull
  public final LinearLayout layoutQualityHd;

  @NonNull
  public final LinearLayout layoutWatchAllEpisodes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only assigns. The argument order must match the call in bind, because four parameters share
   * AppCompatImageView and five share LinearLayout; a swapped pair would still compile but point
   * fields at the wrong views.
   */
  public HolderBenefitSubPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFrameAvatar, @NonNull AppCompatImageView ivNoAds,
      @NonNull AppCompatImageView ivWatchAllEpisodes, @NonNull AppCompatImageView ivWatchQualityHd,
      @NonNull LinearLayout layoutBenefit, @NonNull LinearLayout layoutFrameAvatar,
      @NonNull LinearLayout layoutNoAds, @NonNull LinearLayout layoutQualityHd,
      @NonNull LinearLayout layoutWatchAllEpisodes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivFrameAvatar = ivFrameAvatar;
    this.ivNoAds = ivNoAds;
    this.ivWatchAllEpisodes = ivWatchAllEpisodes;
    this.ivWatchQualityHd = ivWatchQualityHd;
    this.layoutBenefit = layoutBenefit;
    this.layoutFrameAvatar = layoutFrameAvatar;
    this.layoutNoAds = layoutNoAds;
    this.layoutQualityHd = layoutQualityHd;
    this.layoutWatchAllEpisodes = layoutWatchAllEpisodes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBenefitSubPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBenefitSubPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done by addView below. That call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_benefit_sub_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBenefitSubPremiumBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if layout_no_ads is missing, the four image
    // views and two layouts are found first, the break leaves id at R.id.layout_no_ads, and the
    // exception names it.
    int id;
    missingId: {
      id = R.id.iv_frame_avatar;
      // Each lookup searches only the descendants of rootView, and findViewById returns the first
      // match. Ids should therefore be unique within this layout for each field to get the view it
      // is meant to hold.
      AppCompatImageView ivFrameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar == null) {
        break missingId;
      }

      id = R.id.iv_no_ads;
      AppCompatImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.iv_watch_all_episodes;
      AppCompatImageView ivWatchAllEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchAllEpisodes == null) {
        break missingId;
      }

      id = R.id.iv_watch_quality_hd;
      AppCompatImageView ivWatchQualityHd = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchQualityHd == null) {
        break missingId;
      }

      id = R.id.layout_benefit;
      LinearLayout layoutBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefit == null) {
        break missingId;
      }

      id = R.id.layout_frame_avatar;
      LinearLayout layoutFrameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameAvatar == null) {
        break missingId;
      }

      id = R.id.layout_no_ads;
      LinearLayout layoutNoAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAds == null) {
        break missingId;
      }

      id = R.id.layout_quality_hd;
      LinearLayout layoutQualityHd = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualityHd == null) {
        break missingId;
      }

      id = R.id.layout_watch_all_episodes;
      LinearLayout layoutWatchAllEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatchAllEpisodes == null) {
        break missingId;
      }

      // The watch-history layout binds the same tv_title id. Because the search is limited to this
      // root, the two layouts do not clash.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new HolderBenefitSubPremiumBinding((ConstraintLayout) rootView, ivFrameAvatar, ivNoAds,
          ivWatchAllEpisodes, ivWatchQualityHd, layoutBenefit, layoutFrameAvatar, layoutNoAds,
          layoutQualityHd, layoutWatchAllEpisodes, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
