/*
 * Holds typed references to the sixteen views of the fragment_mylist layout, counting the root. An
 * instance comes either from inflate, which inflates the layout and hands the root to bind, or
 * from bind on a tree that already exists. bind resolves fifteen children by ID in a fixed order
 * and takes the sixteenth, layoutRoot, from the root itself. It returns a fully populated binding
 * or throws, naming the first missing ID. Fields are final, so the binding always refers to the
 * tree it was built from.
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

public final class FragmentMylistBinding implements ViewBinding {
  /**
   * Top view of the layout, cast by bind to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final AppCompatCheckBox btnSelectAll;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutLoadMore;

  /**
   * Same object as rootView. bind assigns it from a cast of the root rather than from an ID
   * lookup, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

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
  public final AppCompatTextView tvLoadMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments must arrive in the order bind passes them. Several share a type: three
   * AppCompatTextView, two AppCompatImageView, two RelativeLayout, and layoutActionBar and
   * layoutRoot as ConstraintLayout. A swapped pair of these would still compile but bind the wrong
   * view.
   */
  public FragmentMylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatImageView btnHistory,
      @NonNull AppCompatImageView btnSelect, @NonNull AppCompatCheckBox btnSelectAll,
      @NonNull ConstraintLayout layoutActionBar, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutLoadMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull RelativeLayout layoutSelect, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceTop,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvLoadMore,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHistory = btnHistory;
    this.btnSelect = btnSelect;
    this.btnSelectAll = btnSelectAll;
    this.layoutActionBar = layoutActionBar;
    this.layoutAd = layoutAd;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutRoot = layoutRoot;
    this.layoutSelect = layoutSelect;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.swipeRefresh = swipeRefresh;
    this.tvLoadMore = tvLoadMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's top view, which bind
    // expects. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_mylist, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylistBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the view that was
    // missing, and the code after the block reports it.
    missingId: {
      id = R.id.btn_cancel;
      // The result's type comes from the variable it is assigned to. A view with this ID but of
      // another class throws ClassCastException instead of breaking.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_history;
      AppCompatImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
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
      RelativeLayout layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }

      // No lookup is done here, because layoutRoot is the root itself. This cast sits between the
      // lookups for layout_load_more and layout_select. For example, if the root were a
      // FrameLayout and btn_cancel were missing, the missing-ID error is thrown. If the first
      // seven IDs are all present, the ClassCastException is thrown before the rest are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_load_more;
      AppCompatTextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again here for rootView,
      // and the result is the same object as layoutRoot.
      return new FragmentMylistBinding((ConstraintLayout) rootView, btnCancel, btnHistory,
          btnSelect, btnSelectAll, layoutActionBar, layoutAd, layoutLoadMore, layoutRoot,
          layoutSelect, multiStatusView, recyclerView, spaceTop, swipeRefresh, tvLoadMore,
          tvTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/name of the last id
    // tried, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
