/*
 * Wraps the holder_you_might_like layout. Its LinearLayout root holds a title text view and two
 * included item layouts, each wrapped in its own ItemHomeRecommendBinding. bind visits
 * layout_item_1, layout_item_2 and tv_title in that order, binding each included item as soon as
 * its view is found. Any missing child stops the process with an exception naming that ID.
 * layoutRoot is an alias of rootView, not a separate view.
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

public final class HolderYouMightLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the first included item. Its child views are reached through this object
   * rather than through this root.
   */
  @NonNull
  public final ItemHomeRecommendBinding layoutItem1;

  @NonNull
  public final ItemHomeRecommendBinding layoutItem2;

  /**
   * Holds the same object as rootView, since the root carries the layout_root ID.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderYouMightLikeBinding(@NonNull LinearLayout rootView,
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
  public static HolderYouMightLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderYouMightLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root itself, which is what bind needs.
    // Attaching afterwards with addView keeps that result while still honouring the caller's
    // request.
    View root = inflater.inflate(R.layout.holder_you_might_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderYouMightLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      // The nested bind receives a non-null view because the check above has already passed. Any
      // exception it throws leaves this bind before the next lookup.
      ItemHomeRecommendBinding binding_layoutItem1 = ItemHomeRecommendBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeRecommendBinding binding_layoutItem2 = ItemHomeRecommendBinding.bind(layoutItem2);

      // The lookup helper searches below the root only, so the root's own ID cannot be found that
      // way; the cast takes the root directly.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // binding_layoutItem1 and binding_layoutItem2 are distinct bindings over different child
      // views, even though both use the same binding class.
      return new HolderYouMightLikeBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
