/*
 * Binds the activity_filter layout to typed fields: ten views plus the root. inflate builds the
 * view tree and passes it to bind. bind resolves each required child in a fixed order and throws,
 * naming the first one that is missing. The load-more child becomes a nested
 * LayoutLoadMoreBinding. The root is exposed only as rootView, with no separate layoutRoot field.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnFilter;

  @NonNull
  public final ImageView ivBack;

  /**
   * Kept as its own binding, so the load-more children are reached through it instead of being
   * looked up here.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final LinearLayout lnToolbar;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView rvMovies;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvTitle;

  public ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnFilter,
      @NonNull ImageView ivBack, @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull LinearLayout lnToolbar, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView rvMovies, @NonNull Space spaceTop, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvFilterCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivBack = ivBack;
    this.layoutLoadMore = layoutLoadMore;
    this.lnToolbar = lnToolbar;
    this.multiStatusView = multiStatusView;
    this.rvMovies = rvMovies;
    this.spaceTop = spaceTop;
    this.swipeRefresh = swipeRefresh;
    this.tvFilterCount = tvFilterCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root, not the parent, while
    // parent still supplies layout params. Attaching happens by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out, it still holds that
    // view's ID. For example, if btnFilter and ivBack are found but layout_load_more is not, id is
    // R.id.layout_load_more and the exception names it.
    missingId: {
      id = R.id.btnFilter;
      FrameLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_load_more;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      // The child is located as a plain View and then wrapped, so the nested binding, not this
      // method, resolves its children.
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      id = R.id.lnToolbar;
      LinearLayout lnToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lnToolbar == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.rvMovies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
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

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A layout whose root is another type fails
      // with a ClassCastException, not with the missing-view error.
      return new ActivityFilterBinding((ConstraintLayout) rootView, btnFilter, ivBack,
          binding_layoutLoadMore, lnToolbar, multiStatusView, rvMovies, spaceTop, swipeRefresh,
          tvFilterCount, tvTitle);
    }
    // Runs only after a break. getResourceName turns the stored integer into the readable resource
    // name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
