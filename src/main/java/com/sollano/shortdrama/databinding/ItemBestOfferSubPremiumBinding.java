/*
 * Binds the views of the premium best-offer item layout into one object holding typed references,
 * so callers can show the package name, prices and discount without view lookups. inflate creates
 * the view tree and defers to bind. bind finds each required child in a set order, wraps the
 * included timer in its own binding, and passes the results to the constructor. The root is
 * required to be a ConstraintLayout and is reachable both as getRoot() and as layoutRoot. A
 * missing view ends bind at the first gap with a NullPointerException naming that id.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemBestOfferSubPremiumBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPackage;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBackgroundParent;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final LinearLayout layoutGradient;

  @NonNull
  public final CardView layoutInfo;

  /**
   * Filled by bind with the root itself rather than a child lookup, so this and rootView are the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Nested binding made from the included timer view; the timer's children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutTimerBestOfferBinding layoutTimer;

  @NonNull
  public final View shimmerLine;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvCancelAnytime;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final AppCompatTextView tvPricePer;

  /**
   * Stores the references without checking them; bind only calls it once every lookup has
   * succeeded. Several parameters share the AppCompatTextView type, so argument order must match
   * the fields or text lands in the wrong view without a compile error.
   */
  public ItemBestOfferSubPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPackage, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBackgroundParent, @NonNull AppCompatTextView labelTitle,
      @NonNull LinearLayout layoutGradient, @NonNull CardView layoutInfo,
      @NonNull ConstraintLayout layoutRoot, @NonNull LayoutTimerBestOfferBinding layoutTimer,
      @NonNull View shimmerLine, @NonNull Space spaceBottom,
      @NonNull AppCompatTextView tvCancelAnytime, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull AppCompatTextView tvPricePer) {
    this.rootView = rootView;
    this.icPackage = icPackage;
    this.ivBackground = ivBackground;
    this.ivBackgroundParent = ivBackgroundParent;
    this.labelTitle = labelTitle;
    this.layoutGradient = layoutGradient;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.layoutTimer = layoutTimer;
    this.shimmerLine = shimmerLine;
    this.spaceBottom = spaceBottom;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPricePer = tvPricePer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestOfferSubPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true, in which case it must be
   * non-null because it is dereferenced.
   */
  @NonNull
  public static ItemBestOfferSubPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root rather than the parent; the
    // optional add to parent is done by hand below.
    View root = inflater.inflate(R.layout.item_best_offer_sub_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in the order written and builds the binding only if all exist; the first
   * absent one in that order is the one reported.
   */
  @NonNull
  public static ItemBestOfferSubPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block past the return, landing on the throw with id
    // holding the view that was missing.
    missingId: {
      id = R.id.ic_package;
      AppCompatImageView icPackage = ViewBindings.findChildViewById(rootView, id);
      if (icPackage == null) {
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

      id = R.id.label_title;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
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

      // The cast happens before the timer and later lookups, so a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_timer;
      View layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; checks on the timer's own children
      // belong to that binding's bind.
      LayoutTimerBestOfferBinding binding_layoutTimer = LayoutTimerBestOfferBinding.bind(layoutTimer);

      id = R.id.shimmer_line;
      View shimmerLine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLine == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      AppCompatTextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      AppCompatTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price_per;
      AppCompatTextView tvPricePer = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePer == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same object, matching the cast above.
      return new ItemBestOfferSubPremiumBinding((ConstraintLayout) rootView, icPackage,
          ivBackground, ivBackgroundParent, labelTitle, layoutGradient, layoutInfo, layoutRoot,
          binding_layoutTimer, shimmerLine, spaceBottom, tvCancelAnytime, tvDesc, tvDiscount, tvName,
          tvPrice, tvPriceOriginal, tvPricePer);
    }
    // Example: with tv_desc and tv_price_per both absent, the lookups stop at tv_desc, so the
    // message names only tv_desc, as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
