/*
 * Holds typed references to the views of the item_profile_history_watching layout, so callers can
 * use them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already-inflated root straight to
 * bind. bind looks up eight required children by id in a fixed order. It builds the instance only
 * when all eight are found, and otherwise throws. Every field is final and set once in the
 * constructor.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemProfileHistoryWatchingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bgTotalView;

  @NonNull
  public final AppCompatImageView cb;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * This is the same object as rootView, because bind fills both from the one root it receives, so
   * a change made through either reference affects the same layout.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  public ItemProfileHistoryWatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgTotalView, @NonNull AppCompatImageView cb, @NonNull RoundedImageView ivCover,
      @NonNull RelativeLayout layoutRoot, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.bgTotalView = bgTotalView;
    this.cb = cb;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHistoryWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until something attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHistoryWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent only shapes the
    // layout params and the view is added by hand below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_history_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHistoryWatchingBinding bind(@NonNull View rootView) {
    // The id is recorded just before each lookup runs, so when a lookup fails, id still names the
    // view that was absent.
    int id;
    // Each break leaves this block at the first absent view and skips the constructor, so reaching
    // the return means every required child was found.
    missingId: {
      id = R.id.bg_total_view;
      View bgTotalView = ViewBindings.findChildViewById(rootView, id);
      if (bgTotalView == null) {
        break missingId;
      }

      id = R.id.cb;
      AppCompatImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a RelativeLayout fails here
      // with ClassCastException rather than with the missing-view exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_view;
      AppCompatTextView tvTotalView = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      return new ItemProfileHistoryWatchingBinding((RelativeLayout) rootView, bgTotalView, cb,
          ivCover, layoutRoot, progressBar, tvDesc, tvLabel, tvTitle, tvTotalView);
    }
    // Example: if the tv_label lookup returns null, id still holds R.id.tv_label, so the message
    // ends with a name of the form package:id/tv_label. The later tv_title and tv_total_view
    // lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
