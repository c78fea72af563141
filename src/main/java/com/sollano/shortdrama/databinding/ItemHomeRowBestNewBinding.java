/*
 * Binds the item_home_row_best_new layout, a LinearLayout row holding three included item layouts.
 * bind locates each include by ID and wraps it with ItemHomeBestNewBinding.bind, so callers fill
 * the three cells through that class's fields via layoutItem1 to layoutItem3. Lookups run in
 * order, and the first missing include stops binding with an exception.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemHomeRowBestNewBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * These fields hold nested bindings, not views, one per included cell.
   */
  @NonNull
  public final ItemHomeBestNewBinding layoutItem1;

  @NonNull
  public final ItemHomeBestNewBinding layoutItem2;

  @NonNull
  public final ItemHomeBestNewBinding layoutItem3;

  @NonNull
  public final LinearLayout layoutRoot;

  public ItemHomeRowBestNewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeBestNewBinding layoutItem1, @NonNull ItemHomeBestNewBinding layoutItem2,
      @NonNull ItemHomeBestNewBinding layoutItem3, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutItem3 = layoutItem3;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRowBestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRowBestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off yields parent-based layout params and returns the row root
    // itself. A true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_row_best_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowBestNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include root is checked for null here. The view is then handed to
      // ItemHomeBestNewBinding.bind before the next ID is searched, so the cells bind in order 1,
      // 2, 3.
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      ItemHomeBestNewBinding binding_layoutItem1 = ItemHomeBestNewBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeBestNewBinding binding_layoutItem2 = ItemHomeBestNewBinding.bind(layoutItem2);

      id = R.id.layout_item_3;
      View layoutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem3 == null) {
        break missingId;
      }
      ItemHomeBestNewBinding binding_layoutItem3 = ItemHomeBestNewBinding.bind(layoutItem3);

      // layoutRoot is the row root cast, so a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ItemHomeRowBestNewBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, binding_layoutItem3, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
