/*
 * Binds the item_in_app layout to typed fields so callers can reach its card root and fifteen
 * child views without repeated lookups. Callers use either inflate overload, which inflates the
 * layout and hands the root to bind, or call bind directly on a view already inflated from that
 * layout. bind looks up each required child by id in a fixed order and throws at the first one
 * absent, so a returned binding never holds a null field. getRoot returns the card the item was
 * bound from, which is the same object as layoutRoot.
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

public final class ItemInAppBinding implements ViewBinding {
  /**
   * Top-level card of the item; bind casts the inflated root into this type and getRoot returns
   * it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout containerCoinBonus;

  @NonNull
  public final AppCompatImageView icStrikethroughBonusEvent;

  @NonNull
  public final RoundLinearLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivBonus;

  @NonNull
  public final LinearLayout labelFreeBonus;

  @NonNull
  public final ConstraintLayout layoutBonusEvent;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * Refers to the same object as rootView, because bind passes the root card for both constructor
   * arguments.
   */
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvBonusEvent;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTotalCoin;

  /**
   * Stores the views as given with no lookup or check; bind is the path that guarantees each one
   * was found under the same root.
   */
  public ItemInAppBinding(@NonNull CardView rootView, @NonNull LinearLayout containerCoinBonus,
      @NonNull AppCompatImageView icStrikethroughBonusEvent,
      @NonNull RoundLinearLayout itemLayout, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivBonus, @NonNull LinearLayout labelFreeBonus,
      @NonNull ConstraintLayout layoutBonusEvent, @NonNull LinearLayout layoutPrice,
      @NonNull CardView layoutRoot, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvBonusEvent, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTotalCoin) {
    this.rootView = rootView;
    this.containerCoinBonus = containerCoinBonus;
    this.icStrikethroughBonusEvent = icStrikethroughBonusEvent;
    this.itemLayout = itemLayout;
    this.ivBackground = ivBackground;
    this.ivBonus = ivBonus;
    this.labelFreeBonus = labelFreeBonus;
    this.layoutBonusEvent = layoutBonusEvent;
    this.layoutPrice = layoutPrice;
    this.layoutRoot = layoutRoot;
    this.tvBonus = tvBonus;
    this.tvBonusEvent = tvBonusEvent;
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
  public static ItemInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards only on request, so parent
    // only supplies layout params here and bind receives the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInAppBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skips the return at its end and falls through to the
    // error path below it.
    missingId: {
      id = R.id.container_coin_bonus;
      LinearLayout containerCoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (containerCoinBonus == null) {
        break missingId;
      }

      id = R.id.ic_strikethrough_bonus_event;
      AppCompatImageView icStrikethroughBonusEvent = ViewBindings.findChildViewById(rootView, id);
      if (icStrikethroughBonusEvent == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RoundLinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_bonus;
      AppCompatImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.label_free_bonus;
      LinearLayout labelFreeBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeBonus == null) {
        break missingId;
      }

      id = R.id.layout_bonus_event;
      ConstraintLayout layoutBonusEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonusEvent == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // The root card itself is the layout_root view.
      CardView layoutRoot = (CardView) rootView;

      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_event;
      AppCompatTextView tvBonusEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusEvent == null) {
        break missingId;
      }

      // Example: if tv_coin is absent but every earlier child exists, id is R.id.tv_coin at the
      // break and the exception message names that resource.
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

      id = R.id.tv_total_coin;
      AppCompatTextView tvTotalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoin == null) {
        break missingId;
      }

      // Runs only when all fourteen child lookups found a view, which is what lets every field
      // keep its non-null annotation.
      return new ItemInAppBinding((CardView) rootView, containerCoinBonus, icStrikethroughBonusEvent,
          itemLayout, ivBackground, ivBonus, labelFreeBonus, layoutBonusEvent, layoutPrice,
          layoutRoot, tvBonus, tvBonusEvent, tvCoin, tvDiscount, tvPrice, tvTotalCoin);
    }
    // Turns the numeric id into its full resource name, resolved through the root's own resources,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
