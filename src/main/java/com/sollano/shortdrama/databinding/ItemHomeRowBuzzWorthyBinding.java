/*
 * Binds the item_home_row_buzz_worthy layout, a LinearLayout row of two included items, each
 * wrapped by ItemHomeBuzzWorthyBinding. inflate feeds bind, which finds both includes by ID in
 * order and throws naming the first that is absent.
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

public final class ItemHomeRowBuzzWorthyBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final ItemHomeBuzzWorthyBinding layoutItem1;

  @NonNull
  public final ItemHomeBuzzWorthyBinding layoutItem2;

  @NonNull
  public final LinearLayout layoutRoot;

  public ItemHomeRowBuzzWorthyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeBuzzWorthyBinding layoutItem1,
      @NonNull ItemHomeBuzzWorthyBinding layoutItem2, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRowBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRowBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params during inflation, which keeps the returned view
    // the row root. The root is attached by hand afterwards, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_home_row_buzz_worthy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowBuzzWorthyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search so that a break can report it. If layout_item_2 is
      // missing, item 1 has already been bound but the call still throws naming layout_item_2.
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      ItemHomeBuzzWorthyBinding binding_layoutItem1 = ItemHomeBuzzWorthyBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeBuzzWorthyBinding binding_layoutItem2 = ItemHomeBuzzWorthyBinding.bind(layoutItem2);

      // Reuses the root as layoutRoot; any root other than a LinearLayout throws
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ItemHomeRowBuzzWorthyBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
