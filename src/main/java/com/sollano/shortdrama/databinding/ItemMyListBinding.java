/*
 * Binds the item_my_list layout: it inflates it under a RelativeLayout root, finds seven child
 * views by id and keeps them with the root in final fields. The inflate overloads end in bind,
 * which checks the ids in a fixed order and throws NullPointerException naming the first one
 * missing. layoutRoot is not looked up; it is the root itself, so rootView and layoutRoot point to
 * one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemMyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under bg_total_view satisfies the lookup.
   */
  @NonNull
  public final View bgTotalView;

  @NonNull
  public final AppCompatImageView cb;

  @NonNull
  public final RoundedImageView ivCover;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  /**
   * Stores the arguments unchecked; bind is what ensures each one was found.
   */
  public ItemMyListBinding(@NonNull RelativeLayout rootView, @NonNull View bgTotalView,
      @NonNull AppCompatImageView cb, @NonNull RoundedImageView ivCover,
      @NonNull RelativeLayout layoutRoot, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotalView) {
    this.rootView = rootView;
    this.bgTotalView = bgTotalView;
    this.cb = cb;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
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
  public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attachToRoot false keeps the
    // returned view as the layout's root.
    View root = inflater.inflate(R.layout.item_my_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup failure exits the block with id set to the failing id; for example, if both cb
    // and tv_title are missing, cb is checked first and is the one reported.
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

      // The root doubles as layoutRoot; a non-RelativeLayout root makes this cast throw
      // ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      // Reached only after all seven lookups succeeded.
      return new ItemMyListBinding((RelativeLayout) rootView, bgTotalView, cb, ivCover, layoutRoot,
          tvDesc, tvLabel, tvTitle, tvTotalView);
    }
    // Converts the failing int id to its resource name for the message, e.g. one ending in
    // id/tv_total_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
