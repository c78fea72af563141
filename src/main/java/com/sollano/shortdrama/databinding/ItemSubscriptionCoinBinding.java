/*
 * Wraps the inflated item_subscription_coin layout, whose root is a CardView, and keeps a typed
 * reference to each of its twenty required child views plus the root under two names. Callers
 * either call inflate, which inflates the layout and passes the new tree to bind, or call bind
 * directly on a tree they inflated themselves. bind looks up every required ID in a fixed order
 * and builds the object only when all are found. The first missing ID ends the lookup with an
 * exception that names it. All fields are final and set once in the constructor.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ItemSubscriptionCoinBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; when built by bind it is the same
   * object as layoutRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icBonusDaily;

  @NonNull
  public final AppCompatImageView icDiscount;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatTextView labelInstantly;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final RoundLinearLayout layoutPrice;

  /**
   * Not a child lookup: bind fills it with the root view itself, so it and rootView refer to one
   * CardView.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final RoundLinearLayout layoutUsing;

  /**
   * Typed only as View, so bind accepts a view of any class carrying shimmer_line.
   */
  @NonNull
  public final View shimmerLine;

  @NonNull
  public final AppCompatTextView tvBonusPer;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinBonusCheckIn;

  @NonNull
  public final AppCompatTextView tvCoinBonusDaily;

  @NonNull
  public final AppCompatTextView tvCoinBonusInstantly;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPricePer;

  @NonNull
  public final AppCompatTextView tvTotalCoin;

  /**
   * Stores each reference as given, with no null or type checks; bind is the path that ensures
   * every argument was found in the layout.
   */
  public ItemSubscriptionCoinBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icBonus,
      @NonNull AppCompatImageView icBonusDaily, @NonNull AppCompatImageView icDiscount,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatTextView labelInstantly, @NonNull AppCompatTextView labelTotal,
      @NonNull LinearLayout layoutGradient, @NonNull RoundLinearLayout layoutPrice,
      @NonNull CardView layoutRoot, @NonNull RoundLinearLayout layoutUsing, @NonNull View shimmerLine,
      @NonNull AppCompatTextView tvBonusPer, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinBonusCheckIn, @NonNull AppCompatTextView tvCoinBonusDaily,
      @NonNull AppCompatTextView tvCoinBonusInstantly, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPricePer,
      @NonNull AppCompatTextView tvTotalCoin) {
    this.rootView = rootView;
    this.icBonus = icBonus;
    this.icBonusDaily = icBonusDaily;
    this.icDiscount = icDiscount;
    this.ivBackground = ivBackground;
    this.ivCoin = ivCoin;
    this.labelInstantly = labelInstantly;
    this.labelTotal = labelTotal;
    this.layoutGradient = layoutGradient;
    this.layoutPrice = layoutPrice;
    this.layoutRoot = layoutRoot;
    this.layoutUsing = layoutUsing;
    this.shimmerLine = shimmerLine;
    this.tvBonusPer = tvBonusPer;
    this.tvCoin = tvCoin;
    this.tvCoinBonusCheckIn = tvCoinBonusCheckIn;
    this.tvCoinBonusDaily = tvCoinBonusDaily;
    this.tvCoinBonusInstantly = tvCoinBonusInstantly;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvPricePer = tvPricePer;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static ItemSubscriptionCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because that branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemSubscriptionCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build the root's
    // layout params; attaching is done by addView below, and bind then runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.item_subscription_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding: the labeled block is left at the first ID
   * that finds no view.
   */
  @NonNull
  public static ItemSubscriptionCoinBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Lookups run in field order, so when several views are missing the error reports the
    // earliest; e.g. with ic_discount and tv_price both absent, the message names ic_discount.
    missingId: {
      id = R.id.ic_bonus;
      // findChildViewById searches the views under rootView and returns null when none has the ID;
      // a view found with the wrong class fails with ClassCastException at this assignment rather
      // than giving null.
      AppCompatImageView icBonus = ViewBindings.findChildViewById(rootView, id);
      if (icBonus == null) {
        break missingId;
      }

      id = R.id.ic_bonus_daily;
      AppCompatImageView icBonusDaily = ViewBindings.findChildViewById(rootView, id);
      if (icBonusDaily == null) {
        break missingId;
      }

      id = R.id.ic_discount;
      AppCompatImageView icDiscount = ViewBindings.findChildViewById(rootView, id);
      if (icDiscount == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.label_instantly;
      AppCompatTextView labelInstantly = ViewBindings.findChildViewById(rootView, id);
      if (labelInstantly == null) {
        break missingId;
      }

      id = R.id.label_total;
      AppCompatTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      LinearLayout layoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradient == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RoundLinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // Takes the root instead of searching for an ID, so no null check follows; a root that is
      // not a CardView throws ClassCastException here, before the remaining lookups run.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.layout_using;
      RoundLinearLayout layoutUsing = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsing == null) {
        break missingId;
      }

      id = R.id.shimmer_line;
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = R.id.tv_bonus_per;
      AppCompatTextView tvBonusPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPer == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_bonus_check_in;
      AppCompatTextView tvCoinBonusCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBonusCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_coin_bonus_daily;
      AppCompatTextView tvCoinBonusDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBonusDaily == null) {
        break missingId;
      }

      id = R.id.tv_coin_bonus_instantly;
      AppCompatTextView tvCoinBonusInstantly = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBonusInstantly == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_per;
      AppCompatTextView tvPricePer = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePer == null) {
        break missingId;
      }

      id = R.id.tv_total_coin;
      AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new ItemSubscriptionCoinBinding((CardView) rootView, icBonus, icBonusDaily, icDiscount,
          ivBackground, ivCoin, labelInstantly, labelTotal, layoutGradient, layoutPrice, layoutRoot,
          layoutUsing, shimmerLine, tvBonusPer, tvCoin, tvCoinBonusCheckIn, tvCoinBonusDaily,
          tvCoinBonusInstantly, tvDiscount, tvPrice, tvPricePer, tvTotalCoin);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
