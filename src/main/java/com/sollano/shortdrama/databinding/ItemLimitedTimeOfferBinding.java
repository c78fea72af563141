/*
 * Binds an offer card layout and gives typed references to thirty-two views inside it: price and
 * coin labels, hour, minute and second text, bonus icons and nested info sections. Both inflate
 * overloads create the card and pass it to bind. bind looks up each view by ID in a fixed order,
 * casts the root, and calls the constructor with every reference in declaration order. The first
 * absent view ends the lookup, and a NullPointerException names that view's resource. No view is
 * created or changed here, so the layout file alone decides which views exist.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class ItemLimitedTimeOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alignLayout;

  @NonNull
  public final AppCompatImageView coins;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icBonusDaily;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView labelDiscount;

  @NonNull
  public final AppCompatTextView labelInstantly;

  /**
   * Declared as a plain TextView, so the view under this ID may be any TextView subclass. The same
   * holds for tvCancelAnytime, tvName and tvPriceDaily.
   */
  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final ConstraintLayout layoutInfoCoin;

  @NonNull
  public final ConstraintLayout layoutInfoSub;

  @NonNull
  public final ConstraintLayout layoutInfoSubCoin;

  /**
   * Not found by ID. bind fills this with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvBonusPer;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinBonusCheckIn;

  @NonNull
  public final AppCompatTextView tvCoinBonusDaily;

  @NonNull
  public final AppCompatTextView tvCoinBonusInstantly;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView tvPoint2;

  /**
   * RoundTextView is a class from the app's own widgets package. The view under tv_price must be
   * that class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceCoin;

  @NonNull
  public final TextView tvPriceDaily;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView wallAdd;

  public ItemLimitedTimeOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alignLayout, @NonNull AppCompatImageView coins,
      @NonNull AppCompatImageView icBonus, @NonNull AppCompatImageView icBonusDaily,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatTextView labelDiscount, @NonNull AppCompatTextView labelInstantly,
      @NonNull TextView labelTitle, @NonNull AppCompatTextView labelTotal,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutInfoCoin,
      @NonNull ConstraintLayout layoutInfoSub, @NonNull ConstraintLayout layoutInfoSubCoin,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvBonusPer, @NonNull TextView tvCancelAnytime,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvCoinBonusCheckIn,
      @NonNull AppCompatTextView tvCoinBonusDaily, @NonNull AppCompatTextView tvCoinBonusInstantly,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView tvPoint2, @NonNull RoundTextView tvPrice,
      @NonNull AppCompatTextView tvPriceCoin, @NonNull TextView tvPriceDaily,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatImageView wallAdd) {
    this.rootView = rootView;
    this.alignLayout = alignLayout;
    this.coins = coins;
    this.icBonus = icBonus;
    this.icBonusDaily = icBonusDaily;
    this.ivCoin = ivCoin;
    this.ivVip = ivVip;
    this.labelDiscount = labelDiscount;
    this.labelInstantly = labelInstantly;
    this.labelTitle = labelTitle;
    this.labelTotal = labelTotal;
    this.layoutInfo = layoutInfo;
    this.layoutInfoCoin = layoutInfoCoin;
    this.layoutInfoSub = layoutInfoSub;
    this.layoutInfoSubCoin = layoutInfoSubCoin;
    this.layoutRoot = layoutRoot;
    this.tvBonus = tvBonus;
    this.tvBonusPer = tvBonusPer;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvCoin = tvCoin;
    this.tvCoinBonusCheckIn = tvCoinBonusCheckIn;
    this.tvCoinBonusDaily = tvCoinBonusDaily;
    this.tvCoinBonusInstantly = tvCoinBonusInstantly;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvPrice = tvPrice;
    this.tvPriceCoin = tvPriceCoin;
    this.tvPriceDaily = tvPriceDaily;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.wallAdd = wallAdd;
  }

  /**
   * Returns the ConstraintLayout root, which is the same object held in layoutRoot; this is the
   * view to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the card gets no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets parent shape the layout
    // params while the caller decides on attachment. parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_limited_time_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedTimeOfferBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the ID that
      // failed. Looking up first and assigning afterwards would report the previous view's ID.
      id = R.id.align_layout;
      // findChildViewById returns the type the variable asks for. A view of another class under
      // this ID throws a ClassCastException at this assignment instead of being reported as
      // missing.
      ConstraintLayout alignLayout = ViewBindings.findChildViewById(rootView, id);
      if (alignLayout == null) {
        break missingId;
      }

      id = R.id.coins;
      AppCompatImageView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.ic_bonus;
      AppCompatImageView icBonus = ViewBindings.findChildViewById(rootView, id);
      if (icBonus == null) {
        break missingId;
      }

      id = R.id.ic_bonus_daily;
      AppCompatImageView icBonusDaily = ViewBindings.findChildViewById(rootView, id);
      if (icBonusDaily == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.label_discount;
      AppCompatTextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.label_instantly;
      AppCompatTextView labelInstantly = ViewBindings.findChildViewById(rootView, id);
      if (labelInstantly == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_total;
      AppCompatTextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_info_coin;
      ConstraintLayout layoutInfoCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoCoin == null) {
        break missingId;
      }

      id = R.id.layout_info_sub;
      ConstraintLayout layoutInfoSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSub == null) {
        break missingId;
      }

      id = R.id.layout_info_sub_coin;
      ConstraintLayout layoutInfoSubCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoSubCoin == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only below the root. A
      // root that is not a ConstraintLayout throws a ClassCastException here, after the fourteen
      // lookups above have passed.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. If both tv_hour and tv_price are absent, only tv_hour is
      // reported, and tv_price shows up on the next run once tv_hour exists.
      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_per;
      AppCompatTextView tvBonusPer = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusPer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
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

      id = R.id.tv_hour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike its neighbours. The R field name follows the
      // layout ID exactly, so renaming it in the layout also requires changing this reference.
      id = R.id.tvPoint2;
      AppCompatTextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RoundTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_coin;
      AppCompatTextView tvPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoin == null) {
        break missingId;
      }

      id = R.id.tv_price_daily;
      TextView tvPriceDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDaily == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wall_add;
      AppCompatImageView wallAdd = ViewBindings.findChildViewById(rootView, id);
      if (wallAdd == null) {
        break missingId;
      }

      // Reaching this line means all thirty-two ID lookups succeeded. The root is cast a second
      // time, and both rootView and layoutRoot receive that same object.
      return new ItemLimitedTimeOfferBinding((ConstraintLayout) rootView, alignLayout, coins,
          icBonus, icBonusDaily, ivCoin, ivVip, labelDiscount, labelInstantly, labelTitle,
          labelTotal, layoutInfo, layoutInfoCoin, layoutInfoSub, layoutInfoSubCoin, layoutRoot,
          tvBonus, tvBonusPer, tvCancelAnytime, tvCoin, tvCoinBonusCheckIn, tvCoinBonusDaily,
          tvCoinBonusInstantly, tvHour, tvMinute, tvName, tvPoint, tvPoint2, tvPrice, tvPriceCoin,
          tvPriceDaily, tvSecond, tvTitle, wallAdd);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.sollano.shortdrama:id/tv_price", so the message names the exact ID that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block exits only by a return or a break, so this throw runs only after a lookup
    // returned null. The NullPointerException carries a message rather than coming from a null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
