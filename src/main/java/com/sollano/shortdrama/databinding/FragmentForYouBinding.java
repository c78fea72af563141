/*
 * Binds the fragment_for_you layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * nested load-more binding, a MultipleStatusView and a ViewPager2. inflate leads into bind, which
 * looks each child up by id and throws a NullPointerException naming the first one missing. The
 * root itself is exposed twice, as rootView and as swipeRefresh.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class FragmentForYouBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh; both come from casting the view passed to bind.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPager2 viewPagerForYou;

  public FragmentForYouBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull MultipleStatusView multiStatusView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPager2 viewPagerForYou) {
    this.rootView = rootView;
    this.layoutLoadMore = layoutLoadMore;
    this.multiStatusView = multiStatusView;
    this.swipeRefresh = swipeRefresh;
    this.viewPagerForYou = viewPagerForYou;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only lends layout parameters. Attachment, which needs a
    // non-null parent, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order layout_load_more, multi_status_view, view_pager_for_you, and the
      // first one that returns null is the one reported.
      id = R.id.layout_load_more;
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. If the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException before view_pager_for_you is
      // looked up.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.view_pager_for_you;
      ViewPager2 viewPagerForYou = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForYou == null) {
        break missingId;
      }

      return new FragmentForYouBinding((SwipeRefreshLayout) rootView, binding_layoutLoadMore,
          multiStatusView, swipeRefresh, viewPagerForYou);
    }
    // id is the one whose lookup returned null, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
