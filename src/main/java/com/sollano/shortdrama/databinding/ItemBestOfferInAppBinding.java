/*
 * Wraps the item_best_offer_in_app layout. Its CardView root holds coin and background images,
 * several text views, two inner LinearLayouts, a plain View and an included timer layout with its
 * own LayoutTimerBestOfferBinding. The inflate overloads create the tree and hand the root to
 * bind. bind looks up the children one by one in a fixed order and stops at the first one missing.
 * If every lookup succeeds, it passes all the references to the constructor, and the root doubles
 * as layoutRoot.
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

public final class ItemBestOfferInAppBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatTextView labelCoin;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Same object as rootView; the root itself carries the layout_root ID.
   */
  @NonNull
  public final CardView layoutRoot;

  /**
   * Nested binding over the included timer view; the timer's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutTimerBestOfferBinding layoutTimer;

  /**
   * Typed as a plain View, so any view class declared under shimmer_line is accepted here.
   */
  @NonNull
  public final View shimmerLine;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTotalCoin;

  public ItemBestOfferInAppBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icCoin, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatTextView labelCoin, @NonNull LinearLayout layoutGradient,
      @NonNull LinearLayout layoutInfo, @NonNull CardView layoutRoot,
      @NonNull LayoutTimerBestOfferBinding layoutTimer, @NonNull View shimmerLine,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTotalCoin) {
    this.rootView = rootView;
    this.icCoin = icCoin;
    this.ivBackground = ivBackground;
    this.labelCoin = labelCoin;
    this.layoutGradient = layoutGradient;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.layoutTimer = layoutTimer;
    this.shimmerLine = shimmerLine;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvTotalCoin = tvTotalCoin;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestOfferInAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestOfferInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated CardView rather than parent, which bind then
    // casts. When attachToParent is true, the view is added afterwards and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_best_offer_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestOfferInAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup first stores its ID in id, so the label break leaves id naming the view that
      // failed. For example, if ic_coin through layout_info are found but layout_timer is not, the
      // exception names layout_timer and no later ID is searched.
      id = R.id.ic_coin;
      AppCompatImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.label_coin;
      AppCompatTextView labelCoin = ViewBindings.findChildViewById(rootView, id);
      if (labelCoin == null) {
        break missingId;
      }

      id = R.id.layout_gradient;
      LinearLayout layoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradient == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the lookup only covers
      // children. Nothing here can break, so id still holds layout_info; that is harmless because
      // it is overwritten before the next lookup.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.layout_timer;
      View layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }
      // The nested bind runs only on a found, non-null timer view. An exception it throws
      // propagates before shimmer_line is looked up.
      LayoutTimerBestOfferBinding binding_layoutTimer = LayoutTimerBestOfferBinding.bind(layoutTimer);

      id = R.id.shimmer_line;
      // Found as a plain View with no narrower type, so only its absence can fail here.
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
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

      // Last lookup in the chain; reaching the constructor below means all eleven searched IDs
      // were found.
      id = R.id.tv_total_coin;
      AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The nested timer binding goes
      // in, not the raw timer view, and (CardView) rootView and layoutRoot are the same object.
      return new ItemBestOfferInAppBinding((CardView) rootView, icCoin, ivBackground, labelCoin,
          layoutGradient, layoutInfo, layoutRoot, binding_layoutTimer, shimmerLine, tvBonus,
          tvCoin, tvDiscount, tvPrice, tvTotalCoin);
    }
    // The lookup uses the resources of the root view's context to turn the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
