/*
 * Inflates or binds item_home_watching, a RelativeLayout holding a background view, a cover image,
 * a ProgressBar and four text views. It has the same shape as the video item plus the progress
 * bar. inflate delegates to bind, which checks seven child ids in a fixed order, casting the root
 * after the cover. The first absent id ends binding with a NullPointerException that carries its
 * resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemHomeWatchingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A plain View, so only the presence of R.id.bg_total_view is checked, not its class.
   */
  @NonNull
  public final View bgTotalView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Looked up under R.id.progressBar, whose camel-case name differs from the other ids; renaming
   * it in the layout needs a matching change in bind.
   */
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

  /**
   * Keeps the views as passed, without null checks; bind is the path that ensures each was found.
   */
  public ItemHomeWatchingBinding(@NonNull RelativeLayout rootView, @NonNull View bgTotalView,
      @NonNull RoundedImageView ivCover, @NonNull RelativeLayout layoutRoot,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.bgTotalView = bgTotalView;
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
  public static ItemHomeWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the item's root are not applied until a container
    // assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflated root is returned for bind and attached by
    // hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_watching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWatchingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups go bg_total_view, iv_cover, progressBar, tv_desc, tv_label, tv_title, tv_total_view.
    // For example, with a layout missing the progress bar, id is R.id.progressBar at the break,
    // and none of the text views is looked up.
    missingId: {
      id = R.id.bg_total_view;
      View bgTotalView = ViewBindings.findChildViewById(rootView, id);
      if (bgTotalView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast runs before progressBar and the text views are checked, so a root of another type
      // throws ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.progressBar;
      // A view under this id of a class other than ProgressBar fails the typed assignment with
      // ClassCastException.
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

      return new ItemHomeWatchingBinding((RelativeLayout) rootView, bgTotalView, ivCover, layoutRoot,
          progressBar, tvDesc, tvLabel, tvTitle, tvTotalView);
    }
    // getResourceName maps the saved id to "package:id/name". A missing bar, for example, is
    // reported with a name ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
