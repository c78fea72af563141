/*
 * Wraps the holder_recommend layout: a LinearLayout root with a title text view and two included
 * item layouts. Each included layout gets its own ItemHomeRecommendBinding, built from the child
 * view found here. bind checks the children in a fixed order and stops at the first one missing.
 * layoutRoot and rootView end up as the same object.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the view with ID layout_item_1; that item's children are reached through
   * this object, not from this root.
   */
  @NonNull
  public final ItemHomeRecommendBinding layoutItem1;

  @NonNull
  public final ItemHomeRecommendBinding layoutItem2;

  /**
   * Same object as rootView, exposed under the root's own layout_root ID.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeRecommendBinding layoutItem1, @NonNull ItemHomeRecommendBinding layoutItem2,
      @NonNull LinearLayout layoutRoot, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. Any failure it
      // raises propagates out of this bind before layout_item_2 is looked up.
      ItemHomeRecommendBinding binding_layoutItem1 = ItemHomeRecommendBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeRecommendBinding binding_layoutItem2 = ItemHomeRecommendBinding.bind(layoutItem2);

      // The root carries this ID itself, and the child lookup searches below the root only, so the
      // root is taken by cast instead. id is left unchanged because this step cannot break.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed the same view, so either field reaches the root.
      return new HolderRecommendBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
