/*
 * Binds the fragment_player_list_movies layout, whose root is itself the SwipeRefreshLayout. The
 * layout includes a second layout that gets its own LayoutLoadMoreBinding. inflate creates the
 * tree and calls bind. bind resolves the included layout first, then the status view, then the
 * pager. It returns a complete binding or throws, naming the first missing ID.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;
import com.sollano.shortdrama.widgets.player.VerticalViewPager;

public final class FragmentPlayerListMoviesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * A nested binding rather than a plain view. bind finds the included layout's top view by ID and
   * hands it to LayoutLoadMoreBinding.bind.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final MultipleStatusView multiStatusView;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from an ID lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final VerticalViewPager viewPager;

  public FragmentPlayerListMoviesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull MultipleStatusView multiStatusView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull VerticalViewPager viewPager) {
    this.rootView = rootView;
    this.layoutLoadMore = layoutLoadMore;
    this.multiStatusView = multiStatusView;
    this.swipeRefresh = swipeRefresh;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root, which bind casts
    // to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_player_list_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListMoviesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_load_more;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      // Any exception from LayoutLoadMoreBinding.bind passes straight out of this method, ahead of
      // the remaining lookups.
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      // A cast rather than a lookup. If the root is not a SwipeRefreshLayout, ClassCastException
      // is thrown here, after the first two IDs were found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.view_pager;
      VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPlayerListMoviesBinding((SwipeRefreshLayout) rootView,
          binding_layoutLoadMore, multiStatusView, swipeRefresh, viewPager);
    }
    // Reached only through a break, with id left at the view that was missing. Its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
