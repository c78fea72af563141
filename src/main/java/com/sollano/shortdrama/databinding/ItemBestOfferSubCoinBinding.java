/*
 * Gives typed access to the views of the coin best-offer item layout, so callers can fill in texts
 * and images without looking views up again. The inflate methods build the view tree from the
 * layout and pass it to bind. bind looks up each required child in a fixed order and wraps the
 * included timer view in its own binding. It then hands every reference to the constructor. The
 * root must be a ConstraintLayout and is exposed both by getRoot() and as layoutRoot. If a
 * looked-up view is absent, bind stops at the first gap and throws a NullPointerException that
 * names that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

/**
 * All fields are final and set once, so a binding always points at the views of the tree it was
 * bound to; a newly inflated tree needs a new bind call.
 */
public final class ItemBestOfferSubCoinBinding implements ViewBinding {
  /**
   * The root view passed to bind, already cast to ConstraintLayout; getRoot returns this
   * reference.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icBonusDaily;

  @NonNull
  public final AppCompatImageView icDiscount;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundParent;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatTextView labelInstantly;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView labelTotal;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final CardView layoutInfo;

  @NonNull
  public final RoundLinearLayout layoutPrice;

  /**
   * bind fills this with the root view itself rather than a child lookup, so it is the same object
   * as rootView and changes through either reference hit one view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Holds a nested binding built from the included timer view rather than the raw view, so the
   * timer's own children are reached through this object.
   */
  @NonNull
  public final LayoutTimerBestOfferBinding layoutTimer;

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
   * Only assigns references and checks nothing itself; the non-null contract holds because bind
   * calls it only after every lookup succeeded. Many parameters share the AppCompatTextView type,
   * so swapping two of them still compiles but wires the wrong view.
   */
  public ItemBestOfferSubCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icBonus, @NonNull AppCompatImageView icBonusDaily,
      @NonNull AppCompatImageView icDiscount, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundParent, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatTextView labelInstantly, @NonNull AppCompatTextView labelTitle,
      @NonNull AppCompatTextView labelTotal, @NonNull LinearLayout layoutGradient,
      @NonNull CardView layoutInfo, @NonNull RoundLinearLayout layoutPrice,
      @NonNull ConstraintLayout layoutRoot, @NonNull LayoutTimerBestOfferBinding layoutTimer,
      @NonNull View shimmerLine, @NonNull AppCompatTextView tvBonusPer,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvCoinBonusCheckIn,
      @NonNull AppCompatTextView tvCoinBonusDaily, @NonNull AppCompatTextView tvCoinBonusInstantly,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPricePer, @NonNull AppCompatTextView tvTotalCoin) {
    this.rootView = rootView;
    this.icBonus = icBonus;
    this.icBonusDaily = icBonusDaily;
    this.icDiscount = icDiscount;
    this.ivBackground = ivBackground;
    this.ivBackgroundParent = ivBackgroundParent;
    this.ivCoin = ivCoin;
    this.labelInstantly = labelInstantly;
    this.labelTitle = labelTitle;
    this.labelTotal = labelTotal;
    this.layoutGradient = layoutGradient;
    this.layoutInfo = layoutInfo;
    this.layoutPrice = layoutPrice;
    this.layoutRoot = layoutRoot;
    this.layoutTimer = layoutTimer;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * later.
   */
  @NonNull
  public static ItemBestOfferSubCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestOfferSubCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is wanted, because
    // inflate(..., true) would return the parent instead of the layout root; the parent is still
    // passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.item_best_offer_sub_coin, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so that combination needs a
      // non-null parent.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks views in the order written below and builds the binding only when all are present; it
   * works on any view tree with these ids, not just one made by inflate.
   */
  @NonNull
  public static ItemBestOfferSubCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still set to the failing id; falling through the whole block cannot
    // happen because it ends in a return.
    missingId: {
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

      id = R.id.iv_background_parent;
      AppCompatImageView ivBackgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundParent == null) {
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

      id = R.id.label_title;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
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

      id = R.id.layout_info;
      CardView layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RoundLinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // This cast runs before the lookups that follow, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view report.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_timer;
      View layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }
      // Only the presence of the include is checked here; any check of the timer's own children
      // happens in that binding's bind.
      LayoutTimerBestOfferBinding binding_layoutTimer = LayoutTimerBestOfferBinding.bind(layoutTimer);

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

      // The root is cast again for the rootView argument, and layoutRoot is passed as the same
      // object, so both constructor arguments refer to one view.
      return new ItemBestOfferSubCoinBinding((ConstraintLayout) rootView, icBonus, icBonusDaily,
          icDiscount, ivBackground, ivBackgroundParent, ivCoin, labelInstantly, labelTitle,
          labelTotal, layoutGradient, layoutInfo, layoutPrice, layoutRoot, binding_layoutTimer,
          shimmerLine, tvBonusPer, tvCoin, tvCoinBonusCheckIn, tvCoinBonusDaily,
          tvCoinBonusInstantly, tvDiscount, tvPrice, tvPricePer, tvTotalCoin);
    }
    // Example: if tv_price and tv_total_coin are both absent, the lookups stop at tv_price, so
    // only that id is reported, as its resource name (package:id/tv_price form) rather than its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
