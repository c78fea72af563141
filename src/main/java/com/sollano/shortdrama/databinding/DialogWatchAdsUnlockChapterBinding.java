/*
 * Binds the dialog_watch_ads_unlock_chapter layout to typed fields: a close icon, a watch-ads
 * LinearLayout with its icon and label, a second label, and a RoundedImageView cover inside a
 * RoundRelativeLayout. Inflation routes through bind, which requires seven children by id and
 * takes the root itself as the eighth reference. Any missing child stops binding with an exception
 * that names its id, so a returned instance has every field set.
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
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;
import com.sollano.shortdrama.widgets.roundview.RoundRelativeLayout;

public final class DialogWatchAdsUnlockChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnWatchAds;

  @NonNull
  public final AppCompatImageView icAds;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatTextView labelWatchAds;

  @NonNull
  public final AppCompatTextView labelWatchAdsToday;

  @NonNull
  public final RoundRelativeLayout layoutCover;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  public DialogWatchAdsUnlockChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout btnWatchAds,
      @NonNull AppCompatImageView icAds, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatTextView labelWatchAds, @NonNull AppCompatTextView labelWatchAdsToday,
      @NonNull RoundRelativeLayout layoutCover, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWatchAds = btnWatchAds;
    this.icAds = icAds;
    this.ivCover = ivCover;
    this.labelWatchAds = labelWatchAds;
    this.labelWatchAdsToday = labelWatchAdsToday;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdsUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdsUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_ads_unlock_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdsUnlockChapterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed, and the
    // first absent child in this order is the one reported.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_watch_ads;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      AppCompatImageView icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.label_watch_ads;
      AppCompatTextView labelWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchAds == null) {
        break missingId;
      }

      id = R.id.label_watch_ads_today;
      AppCompatTextView labelWatchAdsToday = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchAdsToday == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      RoundRelativeLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // No lookup is made for layoutRoot; it is rootView cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // rootView and layoutRoot receive the same object, so both fields refer to one view.
      return new DialogWatchAdsUnlockChapterBinding((ConstraintLayout) rootView, btnClose,
          btnWatchAds, icAds, ivCover, labelWatchAds, labelWatchAdsToday, layoutCover, layoutRoot);
    }
    // getResourceName turns the stored id into a package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
