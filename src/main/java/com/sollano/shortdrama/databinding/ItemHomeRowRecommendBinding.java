/*
 * Inflates or binds the item_home_row_recommend layout, a LinearLayout row that holds two
 * children, each bound as its own ItemHomeRecommendBinding. Both inflate overloads end in bind,
 * which looks up each required child in order and then either builds the binding or throws with
 * the name of the first id it could not find.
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

public final class ItemHomeRowRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the child found under R.id.layout_item_1. The row's second child is wrapped the
   * same way into layoutItem2, so both items expose the same set of fields.
   */
  @NonNull
  public final ItemHomeRecommendBinding layoutItem1;

  @NonNull
  public final ItemHomeRecommendBinding layoutItem2;

  /**
   * The same object as rootView: bind casts the root itself, so there is no separate child lookup
   * for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  public ItemHomeRowRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeRecommendBinding layoutItem1, @NonNull ItemHomeRecommendBinding layoutItem2,
      @NonNull LinearLayout layoutRoot) {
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
  public static ItemHomeRowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // but still return the inflated row, which bind needs. Attaching is then done by hand, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_row_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.layout_item_1;
      View layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates out of this method unchanged, before
      // layout_item_2 is ever looked up.
      ItemHomeRecommendBinding binding_layoutItem1 = ItemHomeRecommendBinding.bind(layoutItem1);

      id = R.id.layout_item_2;
      View layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }
      ItemHomeRecommendBinding binding_layoutItem2 = ItemHomeRecommendBinding.bind(layoutItem2);

      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ItemHomeRowRecommendBinding((LinearLayout) rootView, binding_layoutItem1,
          binding_layoutItem2, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
