/*
 * Inflates or binds the item_home_row_trending layout, a LinearLayout row with three children,
 * each bound as an ItemHomeTrendingBinding. inflate creates the view tree and hands it to bind,
 * and bind can also wrap a row that is already inflated. Lookups run in the order item 1, 2, 3,
 * and the first missing one aborts the whole binding.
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

public final class ItemHomeRowTrendingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemHomeTrendingBinding layoutItem1;

  @NonNull
  public final ItemHomeTrendingBinding layoutItem2;

  @NonNull
  public final ItemHomeTrendingBinding layoutItem3;

  /**
   * Refers to the row root itself, the same LinearLayout as rootView, rather than to a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  public ItemHomeRowTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeTrendingBinding layoutItem1, @NonNull ItemHomeTrendingBinding layoutItem2,
      @NonNull ItemHomeTrendingBinding layoutItem3, @NonNull LinearLayout layoutRoot) {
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
  public static ItemHomeRowTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the row's root are not applied
    // until a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRowTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_row_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowTrendingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the missing child.
    // For example, if items 1 and 2 bind but layout_item_3 is absent, the message ends with that
    // id's full resource name.
    missingId: {
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      ItemHomeTrendingBinding binding_layoutItem1 = ItemHomeTrendingBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeTrendingBinding binding_layoutItem2 = ItemHomeTrendingBinding.bind(layoutItem2);

      id = R.id.layout_item_3;
      View layoutItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem3 == null) {
        break missingId;
      }
      ItemHomeTrendingBinding binding_layoutItem3 = ItemHomeTrendingBinding.bind(layoutItem3);

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ItemHomeRowTrendingBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, binding_layoutItem3, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
