/*
 * Binds the watch-history screen layout to typed view references. inflate loads
 * R.layout.fragment_watch_history, optionally adds the root to a parent, and passes it to bind.
 * bind looks up each required child by id and builds an instance that holds them all. The
 * load-more child is wrapped in its own LayoutLoadMoreBinding rather than kept as a raw view. The
 * fields are final and set once in the constructor, so callers read them directly after bind
 * returns; if any child is missing, construction stops with a NullPointerException that names that
 * id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class FragmentWatchHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a view with another root type fails with a ClassCastException instead of
   * binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnRemove;

  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final AppCompatCheckBox btnSelectAll;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Nested binding for the included load-more layout. It is built by LayoutLoadMoreBinding.bind
   * from the view found under R.id.layout_load_more, so the views inside it are reached through
   * this object.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final RelativeLayout layoutRemove;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores references and does no lookups or null checks itself. bind is the path that checks
   * every view before calling this.
   */
  public FragmentWatchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnRemove, @NonNull AppCompatImageView btnSelect,
      @NonNull AppCompatCheckBox btnSelectAll, @NonNull ConstraintLayout layoutActionBar,
      @NonNull FrameLayout layoutAd, @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull RelativeLayout layoutRemove, @NonNull RelativeLayout layoutSelect,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView,
      @NonNull Space spaceTop, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.btnSelect = btnSelect;
    this.btnSelectAll = btnSelectAll;
    this.layoutActionBar = layoutActionBar;
    this.layoutAd = layoutAd;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutRemove = layoutRemove;
    this.layoutSelect = layoutSelect;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build the root's
    // LayoutParams. Attaching happens through addView below, and the root is bound whether or not
    // it was attached.
    View root = inflater.inflate(R.layout.fragment_watch_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block the
    // exception can name the view that was absent.
    int id;
    // Each lookup breaks out on its first null, and later ids are not searched. The order here
    // decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_select;
      AppCompatImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_select_all;
      AppCompatCheckBox btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_load_more;
      // Fetched as a plain View because an included layout sits here. It is wrapped by
      // LayoutLoadMoreBinding.bind before the remaining lookups run.
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      id = R.id.layout_remove;
      RelativeLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      id = R.id.layout_select;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed.
      return new FragmentWatchHistoryBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnRemove, btnSelect, btnSelectAll, layoutActionBar, layoutAd, binding_layoutLoadMore,
          layoutRemove, layoutSelect, multiStatusView, recyclerView, spaceTop, swipeRefresh,
          tvTitle);
    }
    // For example, if btn_remove is absent, id still equals R.id.btn_remove at the break.
    // getResourceName then returns its package:type/entry name ending in id/btn_remove, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
