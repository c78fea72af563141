/*
 * Binds the activity_category layout to typed fields: eleven views plus the root. inflate builds
 * the view tree and hands it to bind. bind resolves each required child in a fixed order and
 * throws, naming the first one that is missing. The load-more child is wrapped in its own
 * LayoutLoadMoreBinding. The root ConstraintLayout is kept both as rootView and as layoutRoot.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the load-more children
   * through it.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout viewHeader;

  public ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull FrameLayout layoutAd, @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull ConstraintLayout layoutRoot, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceTop,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView txtTitle,
      @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.layoutAd = layoutAd;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.swipeRefresh = swipeRefresh;
    this.txtTitle = txtTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root rather than the parent,
    // and parent only supplies layout params. When attachToParent is true, the root is added by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so a break leaves id on the first missing view.
    // For example, if ivBack is found but ivSearch is not, id is R.id.ivSearch and the exception
    // names it.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_load_more;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      // The child is found as a plain View and then wrapped, so its own children are resolved by
      // LayoutLoadMoreBinding rather than in this method.
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      // layoutRoot is the root itself, so no lookup or null check applies; the cast fails if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((ConstraintLayout) rootView, ivBack, ivSearch, layoutAd,
          binding_layoutLoadMore, layoutRoot, multiStatusView, recyclerView, spaceTop, swipeRefresh,
          txtTitle, viewHeader);
    }
    // Reached only through a break. getResourceName turns the stored integer into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
