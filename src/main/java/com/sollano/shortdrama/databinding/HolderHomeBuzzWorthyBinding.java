/*
 * Exposes the views of the holder_home_buzz_worthy layout as typed final fields, one of which is
 * itself a binding for an included child layout. inflate builds the tree and calls bind. bind
 * finds each required view by ID, in a fixed order, and wraps the layout_top view in
 * ItemHomeTopBuzzWorthyBinding. It then hands everything to the constructor. The first view it
 * cannot find stops the search and is reported by name in a NullPointerException.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderHomeBuzzWorthyBinding implements ViewBinding {
  /**
   * Refers to the same view as layoutRoot; bind supplies the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * A nested binding over the view found under layout_top, not a plain view, so its own children
   * are reached through this field.
   */
  @NonNull
  public final ItemHomeTopBuzzWorthyBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerBuzzWorthy;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderHomeBuzzWorthyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull ItemHomeTopBuzzWorthyBinding layoutTop,
      @NonNull RecyclerView recyclerBuzzWorthy, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.recyclerBuzzWorthy = recyclerBuzzWorthy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done by hand below, which
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.holder_home_buzz_worthy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeBuzzWorthyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break out of this block, it still holds
    // the ID of the view that was not found.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root doubles as layoutRoot with no lookup; a root of any other type throws
      // ClassCastException at this cast.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because its typed children are resolved by the nested binding's
      // own bind.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before recycler_buzz_worthy
      // and tv_title are looked up.
      ItemHomeTopBuzzWorthyBinding binding_layoutTop = ItemHomeTopBuzzWorthyBinding.bind(layoutTop);

      id = R.id.recycler_buzz_worthy;
      RecyclerView recyclerBuzzWorthy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBuzzWorthy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderHomeBuzzWorthyBinding((ConstraintLayout) rootView, ivMore, layoutRoot,
          layoutTitle, binding_layoutTop, recyclerBuzzWorthy, tvTitle);
    }
    // Example: with layout_top absent, id holds R.id.layout_top and the message carries that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
