/*
 * Holds typed references to the cover image, title, label and view-count views of the category
 * video item layout. inflate creates the tree and passes it to bind, which finds each required
 * child by id and builds the binding. A missing child stops bind with a NullPointerException
 * naming the first absent id, and a root that is not a ConstraintLayout fails at the final cast.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemCategoryVideoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgTotalView;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Unlike the best-offer item bindings, layoutRoot here is a separate RelativeLayout found by id
   * under the root, not the root view itself.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  public ItemCategoryVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bgTotalView,
      @NonNull RoundedImageView ivCover, @NonNull RelativeLayout layoutRoot,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.bgTotalView = bgTotalView;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the layout root, not the parent, is returned; when
    // attachToParent is true the add is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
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

      // The name suggests a root, but this is an ordinary child lookup and fails like any other if
      // the id is absent.
      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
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

      // The ConstraintLayout cast comes only after all six lookups, so a missing view is reported
      // before a wrong root type would be.
      return new ItemCategoryVideoBinding((ConstraintLayout) rootView, bgTotalView, ivCover,
          layoutRoot, tvLabel, tvTitle, tvTotalView);
    }
    // Example: if iv_cover and tv_title are both absent, the lookups stop at iv_cover, so only
    // that id appears in the message, as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
