/*
 * Turns the item_home_condition layout into typed references to its six views. Both inflate
 * overloads end in bind, which finds each child by ID in a fixed order and throws on the first one
 * missing. layoutRoot is the root itself, not the result of a lookup. The object only holds the
 * references it was built with.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemHomeConditionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final View bgTotalView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotalView;

  public ItemHomeConditionBinding(@NonNull RelativeLayout rootView, @NonNull View bgTotalView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params, while
    // the call still returns the new root rather than the parent. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_home_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. If only
    // tv_title is missing, three lookups pass and the message names tv_title.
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      return new ItemHomeConditionBinding((RelativeLayout) rootView, bgTotalView, ivCover,
          layoutRoot, tvLabel, tvTitle, tvTotalView);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
