/*
 * Inflates or wraps the reward tab layout and exposes eleven of its views as final fields. The
 * inflate methods build the view tree from the reward layout resource and pass the root to bind.
 * bind looks up each required view in a fixed order and passes them, with the root, to the
 * constructor. A missing view stops the search and throws with that view's resource name, so a
 * built instance holds no null field.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;
import com.sollano.shortdrama.widgets.roundview.RoundView;

public final class FragmentTabRewardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundView indicatorTabBenefits;

  @NonNull
  public final RoundView indicatorTabReward;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final LinearLayout tabBenefits;

  @NonNull
  public final LinearLayout tabReward;

  @NonNull
  public final RoundTextView tvHot;

  @NonNull
  public final AppCompatTextView tvTabBenefits;

  @NonNull
  public final AppCompatTextView tvTabReward;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the arguments without checks; only bind verifies that each view was found.
   */
  public FragmentTabRewardBinding(ConstraintLayout rootView,
      RoundView indicatorTabBenefits, RoundView indicatorTabReward,
      ConstraintLayout layoutActionBar, LinearLayout layoutTab,
      LinearLayout tabBenefits, LinearLayout tabReward,
      RoundTextView tvHot, AppCompatTextView tvTabBenefits,
      AppCompatTextView tvTabReward, View viewHeader,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorTabBenefits = indicatorTabBenefits;
    this.indicatorTabReward = indicatorTabReward;
    this.layoutActionBar = layoutActionBar;
    this.layoutTab = layoutTab;
    this.tabBenefits = tabBenefits;
    this.tabReward = tabReward;
    this.tvHot = tvHot;
    this.tvTabBenefits = tvTabBenefits;
    this.tvTabReward = tvTabReward;
    this.viewHeader = viewHeader;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root view given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container supplies layout params and nothing is attached; the caller
   * adds the root later.
   */
  @NonNull
  public static FragmentTabRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent serves only to build layout params; attaching by hand keeps
    // the inflated root as the view that gets bound.
    View root = inflater.inflate(R.layout.fragment_tab_reward, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast happens only after all lookups, so a wrong root
   * type throws ClassCastException then.
   */
  @NonNull
  public static FragmentTabRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is stored before each lookup so the message names the failing view; if tab_reward and
    // tv_hot are both absent, tab_reward is reported because it is checked first.
    missingId: {
      id = R.id.indicator_tab_benefits;
      RoundView indicatorTabBenefits = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabBenefits == null) {
        break missingId;
      }

      id = R.id.indicator_tab_reward;
      RoundView indicatorTabReward = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTabReward == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.tab_benefits;
      LinearLayout tabBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tabBenefits == null) {
        break missingId;
      }

      id = R.id.tab_reward;
      LinearLayout tabReward = ViewBindings.findChildViewById(rootView, id);
      if (tabReward == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      RoundTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_tab_benefits;
      AppCompatTextView tvTabBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvTabBenefits == null) {
        break missingId;
      }

      id = R.id.tv_tab_reward;
      AppCompatTextView tvTabReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTabReward == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all eleven lookups returned a view.
      return new FragmentTabRewardBinding((ConstraintLayout) rootView, indicatorTabBenefits,
          indicatorTabReward, layoutActionBar, layoutTab, tabBenefits, tabReward, tvHot,
          tvTabBenefits, tvTabReward, viewHeader, viewPager);
    }
    // The numeric id becomes a package:type/entry name so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
