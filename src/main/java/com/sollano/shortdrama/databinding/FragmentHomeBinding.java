/*
 * Binds the fragment_home layout, rooted at a ConstraintLayout, to typed fields for a nested
 * load-more binding, a MultipleStatusView, a RecyclerView and a CustomSwipeRefreshLayout. Both
 * inflate overloads end in bind, which looks up children by id in a fixed order and builds the
 * binding only if all are found. Otherwise bind throws a NullPointerException naming the first
 * missing id. The root appears twice, as rootView and as layoutRoot.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.CustomSwipeRefreshLayout;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  /**
   * The same object as rootView; bind takes it from a cast of the root instead of from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoadMoreBinding layoutLoadMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutRoot = layoutRoot;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root. With
    // attachToParent true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The checked order is layout_load_more, multi_status_view, recycler_view, swipe_refresh.
      // For example, if recycler_view and swipe_refresh are both missing, only recycler_view is
      // reported.
      id = R.id.layout_load_more;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      // Taken from the root without a null check. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before the remaining lookups run.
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

      id = R.id.swipe_refresh;
      CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_layoutLoadMore,
          layoutRoot, multiStatusView, recyclerView, swipeRefresh);
    }
    // After a break, id is the id whose lookup failed; getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
