/*
 * Inflates the player detail layout and binds its back button, cover image, two ad containers, a
 * status view, an ad template view and a ViewPager2 into final fields. layoutRoot is the one field
 * not found by ID lookup: bind casts the root itself, so layoutRoot and rootView hold the same
 * object. inflate feeds the new hierarchy to bind. bind returns the holder only when every lookup
 * succeeds and otherwise throws an exception naming the first missing ID.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.ads.template.TemplateView;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class ActivityPlayerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout layoutAdNative;

  /**
   * Same object as rootView; bind assigns it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final ViewPager2 viewPagerPlayer;

  /**
   * Stores references without checks; bind passes the cast root twice, once as rootView and once
   * as layoutRoot.
   */
  public ActivityPlayerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView ivCover,
      @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutAdNative,
      @NonNull ConstraintLayout layoutRoot, @NonNull MultipleStatusView multiStatusView,
      @NonNull TemplateView templateView, @NonNull ViewPager2 viewPagerPlayer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivCover = ivCover;
    this.layoutAd = layoutAd;
    this.layoutAdNative = layoutAdNative;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.templateView = templateView;
    this.viewPagerPlayer = viewPagerPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; the addView below attaches the
    // root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_native;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a failure can never report the root's ID; a root of
      // another type throws ClassCastException at this cast before the three remaining lookups
      // run.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.view_pager_player;
      ViewPager2 viewPagerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPlayer == null) {
        break missingId;
      }

      return new ActivityPlayerDetailBinding((ConstraintLayout) rootView, btnBack, ivCover, layoutAd,
          layoutAdNative, layoutRoot, multiStatusView, templateView, viewPagerPlayer);
    }
    // Only the first missing ID is reported: if template_view is absent, id holds
    // R.id.template_view when the block exits, and view_pager_player is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
