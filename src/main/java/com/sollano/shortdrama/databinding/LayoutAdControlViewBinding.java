/*
 * Gives typed access to the layout_ad_control_view layout: a FrameLayout root with two text views
 * (adDetail, adTime) and four image views (back, fullscreen, ivPlay, ivVolume). Callers inflate
 * through either overload or call bind on an existing tree. Both inflate overloads end in bind,
 * which resolves the six children by id and builds the binding only when all of them exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutAdControlViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView adDetail;

  @NonNull
  public final AppCompatTextView adTime;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVolume;

  /**
   * Plain assignment of each view. It does not check that the views belong to one tree.
   */
  public LayoutAdControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView adDetail, @NonNull AppCompatTextView adTime,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView fullscreen,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivVolume) {
    this.rootView = rootView;
    this.adDetail = adDetail;
    this.adTime = adTime;
    this.back = back;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.ivVolume = ivVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the FrameLayout root comes back detached with
    // no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's LayoutParams. Attachment
    // is the separate addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdControlViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Order matters for the error message. If ad_time and iv_volume are both missing, the break
    // happens at ad_time, so that name is reported.
    missingId: {
      id = R.id.ad_detail;
      AppCompatTextView adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.ad_time;
      AppCompatTextView adTime = ViewBindings.findChildViewById(rootView, id);
      if (adTime == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      AppCompatImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      AppCompatImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Passing bind a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new LayoutAdControlViewBinding((FrameLayout) rootView, adDetail, adTime, back,
          fullscreen, ivPlay, ivVolume);
    }
    // Runs only after a break. The int id becomes a package:type/entry name so the thrown message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
