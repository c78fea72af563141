/*
 * Binds the inflated item_subscription_premium layout, a CardView root with thirteen required
 * child views, to typed final fields. inflate builds the view tree and passes it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind resolves each child ID in field
 * order and constructs the binding only if none is missing. Otherwise it throws, naming the first
 * missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ItemSubscriptionPremiumBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes the same view for layoutRoot.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView icPackage;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final LinearLayout layoutGradient;

  /**
   * Filled by bind with the root itself, so it is the same CardView as rootView rather than a
   * separate child.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final RoundLinearLayout layoutUsing;

  @NonNull
  public final View shimmerLine;

  /**
   * Typed as android.widget.Space; a space_bottom view of another class makes bind throw
   * ClassCastException instead of returning.
   */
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
   * Assigns the arguments without checking them; only bind ensures each one came from the layout.
   */
  public ItemSubscriptionPremiumBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView icPackage, @NonNull AppCompatImageView ivBackground,
      @NonNull LinearLayout layoutGradient, @NonNull CardView layoutRoot,
      @NonNull RoundLinearLayout layoutUsing, @NonNull View shimmerLine, @NonNull Space spaceBottom,
      @NonNull AppCompatTextView tvCancelAnytime, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull AppCompatTextView tvPricePer) {
    this.rootView = rootView;
    this.icPackage = icPackage;
    this.ivBackground = ivBackground;
    this.layoutGradient = layoutGradient;
    this.layoutRoot = layoutRoot;
    this.layoutUsing = layoutUsing;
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_subscription_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPremiumBinding bind(@NonNull View rootView) {
    // Keeps the ID last tried, which after a break is the missing one.
    int id;
    // Breaking out of this block skips the return and falls through to the exception, so no
    // binding is ever built with a null field.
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

      id = R.id.layout_gradient;
      LinearLayout layoutGradient = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradient == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; the cast fails with ClassCastException if the
      // layout root is not a CardView.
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

      // Only reached once all thirteen lookups have found a view.
      return new ItemSubscriptionPremiumBinding((CardView) rootView, icPackage, ivBackground,
          layoutGradient, layoutRoot, layoutUsing, shimmerLine, spaceBottom, tvCancelAnytime,
          tvDesc, tvDiscount, tvName, tvPrice, tvPriceOriginal, tvPricePer);
    }
    // Converts the numeric ID to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
