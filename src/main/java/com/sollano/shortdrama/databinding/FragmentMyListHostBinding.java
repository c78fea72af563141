/*
 * Holds typed references to the views of the fragment_my_list_host layout, so callers don't have
 * to look them up by ID. An instance comes from inflate, which inflates the layout and passes the
 * new root to bind, or from bind on a view tree that already exists. bind looks up each required
 * child in a fixed order. It either builds the binding with every reference set or throws, naming
 * the first ID it could not find. All fields are final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollano.shortdrama.R;

public final class FragmentMyListHostBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it receives to CoordinatorLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final AppCompatImageView btnSelect;

  @NonNull
  public final RelativeLayout layoutSelectMode;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleToolbar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ViewPager2 viewPagerMyList;

  /**
   * Stores the references as given and checks none of them; only the path through bind ensures
   * each one was actually found.
   */
  public FragmentMyListHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatImageView btnHistory,
      @NonNull AppCompatImageView btnSelect, @NonNull RelativeLayout layoutSelectMode,
      @NonNull AppCompatCheckBox selectAll, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView titleToolbar, @NonNull AppCompatTextView tvCancel,
      @NonNull ViewPager2 viewPagerMyList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnHistory = btnHistory;
    this.btnSelect = btnSelect;
    this.layoutSelectMode = layoutSelectMode;
    this.selectAll = selectAll;
    this.tabLayout = tabLayout;
    this.titleToolbar = titleToolbar;
    this.tvCancel = tvCancel;
    this.viewPagerMyList = viewPagerMyList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyListHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the top view, so that view's
    // layout_ attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so parent only supplies layout params. The
    // call then returns the layout's own top view rather than the parent, and bind needs that top
    // view.
    View root = inflater.inflate(R.layout.fragment_my_list_host, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListHostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves this block at the first missing view, and id still holds that view's ID
    // for the message below. The return inside runs only when all nine lookups succeed.
    missingId: {
      id = R.id.appbar;
      // Searches the views below rootView for the ID. The result's type is taken from the variable
      // it is assigned to, so a view of another class fails with ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.layoutSelectMode;
      RelativeLayout layoutSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectMode == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      AppCompatTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager_my_list;
      ViewPager2 viewPagerMyList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMyList == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root of the wrong type surfaces as
      // ClassCastException only when no ID is missing.
      return new FragmentMyListHostBinding((CoordinatorLayout) rootView, appbar, btnHistory,
          btnSelect, layoutSelectMode, selectAll, tabLayout, titleToolbar, tvCancel,
          viewPagerMyList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tab layout is reported by the resource name of
    // R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
