/*
 * Inflates or wraps the home tab layout and exposes its named views as final fields, so callers
 * need no repeated lookups. The inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind finds every required view in a fixed order, wraps the included
 * last-watched section in its own binding, and calls the constructor only when every view was
 * found. A missing view ends the search and raises an exception naming its resource, so a built
 * instance holds no null view.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class FragmentTabHomeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout containerCompleteTask;

  @NonNull
  public final AppCompatImageView icCloseCompleteTask;

  @NonNull
  public final AppCompatImageView imgFreeBonus;

  @NonNull
  public final View ivBackground;

  @NonNull
  public final RoundedImageView ivEvent;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivHeaderHome;

  @NonNull
  public final LottieAnimationView ivRewards;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final RoundLinearLayout layoutTitle;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RoundTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvTitleToolbar;

  @NonNull
  public final AppCompatTextView tvTitleTop;

  /**
   * Holds the binding object for the included last-watched layout, not the plain View found under
   * its id.
   */
  @NonNull
  public final LayoutLastWatchedHomeBinding viewLastWatched;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewTopEnd;

  /**
   * Stores each argument as given, without checks; bind is what verifies every view exists first,
   * so a direct caller must pass non-null views itself.
   */
  public FragmentTabHomeBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, ConstraintLayout containerCompleteTask,
      AppCompatImageView icCloseCompleteTask, AppCompatImageView imgFreeBonus,
      View ivBackground, RoundedImageView ivEvent,
      AppCompatImageView ivFilter, AppCompatImageView ivHeaderHome,
      LottieAnimationView ivRewards, ConstraintLayout layoutActionBar,
      RoundLinearLayout layoutTitle, MultipleStatusView multiStatusView,
      TabLayout tabLayout, Toolbar toolbar, RoundTextView tvCoins,
      AppCompatTextView tvTitleToolbar, AppCompatTextView tvTitleTop,
      LayoutLastWatchedHomeBinding viewLastWatched, ViewPager2 viewPager,
      View viewTopEnd) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerCompleteTask = containerCompleteTask;
    this.icCloseCompleteTask = icCloseCompleteTask;
    this.imgFreeBonus = imgFreeBonus;
    this.ivBackground = ivBackground;
    this.ivEvent = ivEvent;
    this.ivFilter = ivFilter;
    this.ivHeaderHome = ivHeaderHome;
    this.ivRewards = ivRewards;
    this.layoutActionBar = layoutActionBar;
    this.layoutTitle = layoutTitle;
    this.multiStatusView = multiStatusView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCoins = tvCoins;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvTitleTop = tvTitleTop;
    this.viewLastWatched = viewLastWatched;
    this.viewPager = viewPager;
    this.viewTopEnd = viewTopEnd;
  }

  /**
   * Returns the CoordinatorLayout that bind received as the top view of the layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from; the caller attaches
   * the root to a hierarchy later.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is done by
    // hand below, which keeps the inflated root, not the parent, as the view that is bound.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    // Passing true with a null parent throws a NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of the home tab layout: it is cast to CoordinatorLayout only after
   * all lookups succeed, so any other root type throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before every lookup, the exception after the block names the right view;
    // if several are absent only the earliest in this sequence is reported, e.g. missing
    // tab_layout and toolbar reports tab_layout.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // and the check below turns that into a break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_complete_task;
      ConstraintLayout containerCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (containerCompleteTask == null) {
        break missingId;
      }

      id = R.id.ic_close_complete_task;
      AppCompatImageView icCloseCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (icCloseCompleteTask == null) {
        break missingId;
      }

      id = R.id.img_free_bonus;
      AppCompatImageView imgFreeBonus = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeBonus == null) {
        break missingId;
      }

      id = R.id.iv_background;
      View ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_event;
      RoundedImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_header_home;
      AppCompatImageView ivHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderHome == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      LottieAnimationView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RoundLinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      RoundTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      AppCompatTextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      AppCompatTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      id = R.id.view_last_watched;
      // The id belongs to an included layout, so it is found as a plain View and then passed to
      // LayoutLastWatchedHomeBinding.bind; that result, not this View, goes into the new instance.
      View viewLastWatched = ViewBindings.findChildViewById(rootView, id);
      if (viewLastWatched == null) {
        break missingId;
      }
      LayoutLastWatchedHomeBinding binding_viewLastWatched = LayoutLastWatchedHomeBinding.bind(viewLastWatched);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_top_end;
      View viewTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewTopEnd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the cast of
      // rootView is the last check.
      return new FragmentTabHomeBinding((CoordinatorLayout) rootView, appBarLayout,
          containerCompleteTask, icCloseCompleteTask, imgFreeBonus, ivBackground, ivEvent, ivFilter,
          ivHeaderHome, ivRewards, layoutActionBar, layoutTitle, multiStatusView, tabLayout, toolbar,
          tvCoins, tvTitleToolbar, tvTitleTop, binding_viewLastWatched, viewPager, viewTopEnd);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message names the layout entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, in keeping with the non-null
    // declared fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
