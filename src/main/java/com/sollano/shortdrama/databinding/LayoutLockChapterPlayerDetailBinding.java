/*
 * Gives typed access to the lock-chapter unlock panel. `inflate` builds the layout, can attach it
 * to a parent, and passes the root to `bind`. `bind` finds each required child by ID and stores it
 * in a holder that only keeps references. If a lookup finds nothing, `bind` throws a
 * NullPointerException that names the missing resource, so the layout's IDs and its
 * ConstraintLayout root must match this class.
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

public final class LayoutLockChapterPlayerDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnUnlockAds;

  @NonNull
  public final LinearLayout btnUnlockNow;

  @NonNull
  public final AppCompatImageView icAds;

  @NonNull
  public final AppCompatImageView icUnlockNow;

  @NonNull
  public final AppCompatTextView labelUnlockNow;

  @NonNull
  public final AppCompatTextView labelWatchAds;

  @NonNull
  public final AppCompatTextView labelWatchAdsToday;

  /**
   * This is the same object as `rootView`, because `bind` casts the root into this field instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout layoutUnlockChapter;

  @NonNull
  public final View view2;

  public LayoutLockChapterPlayerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnUnlockAds, @NonNull LinearLayout btnUnlockNow,
      @NonNull AppCompatImageView icAds, @NonNull AppCompatImageView icUnlockNow,
      @NonNull AppCompatTextView labelUnlockNow, @NonNull AppCompatTextView labelWatchAds,
      @NonNull AppCompatTextView labelWatchAdsToday,
      @NonNull ConstraintLayout layoutUnlockChapter, @NonNull View view2) {
    this.rootView = rootView;
    this.btnUnlockAds = btnUnlockAds;
    this.btnUnlockNow = btnUnlockNow;
    this.icAds = icAds;
    this.icUnlockNow = icUnlockNow;
    this.labelUnlockNow = labelUnlockNow;
    this.labelWatchAds = labelWatchAds;
    this.labelWatchAdsToday = labelWatchAdsToday;
    this.layoutUnlockChapter = layoutUnlockChapter;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockChapterPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockChapterPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true the inflater would return the parent instead
    // of the layout root that `bind` needs. Passing `parent` still lets the inflater build layout
    // params for it, and the `addView` below does the attaching.
    View root = inflater.inflate(R.layout.layout_lock_chapter_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockChapterPlayerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each ID goes into `id` before its lookup, so a break leaves `id` on the first view not
    // found. For example, if `ic_ads` is missing, its name is reported even when later views are
    // also absent.
    missingId: {
      id = R.id.btn_unlock_ads;
      LinearLayout btnUnlockAds = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAds == null) {
        break missingId;
      }

      id = R.id.btn_unlock_now;
      LinearLayout btnUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockNow == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      AppCompatImageView icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.ic_unlock_now;
      AppCompatImageView icUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (icUnlockNow == null) {
        break missingId;
      }

      id = R.id.label_unlock_now;
      AppCompatTextView labelUnlockNow = ViewBindings.findChildViewById(rootView, id);
      if (labelUnlockNow == null) {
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

      // Here the root itself fills the field with no lookup. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutUnlockChapter = (ConstraintLayout) rootView;

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new LayoutLockChapterPlayerDetailBinding((ConstraintLayout) rootView, btnUnlockAds,
          btnUnlockNow, icAds, icUnlockNow, labelUnlockNow, labelWatchAds, labelWatchAdsToday,
          layoutUnlockChapter, view2);
    }
    // Only a break reaches this point. It turns the numeric ID into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
