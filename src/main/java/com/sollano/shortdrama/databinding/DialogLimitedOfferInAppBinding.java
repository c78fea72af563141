/*
 * Binds the dialog_limited_offer_in_app layout, with a ConstraintLayout root, into final fields.
 * These include a nested binding for the view found under layout_time_limited. inflate builds the
 * tree and passes its root to bind. bind runs fifteen id lookups in a fixed order and throws
 * NullPointerException naming the first id it cannot find. When layout_time_limited is found, bind
 * wraps it in LayoutTimeLimitedDialogEventBinding before it checks the remaining ids. An instance
 * therefore exists only when every lookup has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class DialogLimitedOfferInAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView labelBonus;

  @NonNull
  public final RoundTextView labelCoin;

  @NonNull
  public final LinearLayout layoutBonus;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * Holds a binding object rather than a view, so the views beneath layout_time_limited are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutTimeLimitedDialogEventBinding layoutTimeLimited;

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

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewInfo;

  /**
   * Takes fifteen views plus the nested binding and stores them unchecked; the guarantee that none
   * is null comes from bind.
   */
  public DialogLimitedOfferInAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull RoundTextView labelBonus, @NonNull RoundTextView labelCoin,
      @NonNull LinearLayout layoutBonus, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutDiscount, @NonNull ConstraintLayout layoutInfo,
      @NonNull LayoutTimeLimitedDialogEventBinding layoutTimeLimited,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvBonusEvent,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvPrice, @NonNull View viewInfo) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.labelBonus = labelBonus;
    this.labelCoin = labelCoin;
    this.layoutBonus = layoutBonus;
    this.layoutCoin = layoutCoin;
    this.layoutDiscount = layoutDiscount;
    this.layoutInfo = layoutInfo;
    this.layoutTimeLimited = layoutTimeLimited;
    this.tvBonus = tvBonus;
    this.tvBonusEvent = tvBonusEvent;
    this.tvCoin = tvCoin;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitedOfferInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false mean the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedOfferInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than the parent; when attachToParent is
    // true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_limited_offer_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedOfferInAppBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id here, so a break out of this block leaves the failing id
    // available for the exception message.
    missingId: {
      id = R.id.iv_background;
      // findChildViewById searches only the descendants of rootView; a root that is not a
      // ViewGroup makes this first lookup fail.
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_bonus;
      RoundTextView labelBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelBonus == null) {
        break missingId;
      }

      id = R.id.label_coin;
      RoundTextView labelCoin = ViewBindings.findChildViewById(rootView, id);
      if (labelCoin == null) {
        break missingId;
      }

      id = R.id.layout_bonus;
      LinearLayout layoutBonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutBonus == null) {
        break missingId;
      }

      id = R.id.layout_coin;
      LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_time_limited;
      // Looked up as a plain View because it is not stored directly; the next step wraps it in its
      // own binding.
      View layoutTimeLimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLimited == null) {
        break missingId;
      }
      // Runs immediately after the null check, before tv_bonus and the later ids are searched, so
      // this binding is created even if a later lookup then fails.
      LayoutTimeLimitedDialogEventBinding binding_layoutTimeLimited = LayoutTimeLimitedDialogEventBinding.bind(layoutTimeLimited);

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

      id = R.id.view_info;
      // The fifteenth and last lookup; once it passes, every field for the constructor is
      // available.
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view, and the root cast requires
      // the layout's top-level element to be a ConstraintLayout.
      return new DialogLimitedOfferInAppBinding((ConstraintLayout) rootView, ivBackground, ivClose,
          labelBonus, labelCoin, layoutBonus, layoutCoin, layoutDiscount, layoutInfo,
          binding_layoutTimeLimited, tvBonus, tvBonusEvent, tvCoin, tvDiscount, tvPrice, viewInfo);
    }
    // For example, if tv_price is absent, id still equals R.id.tv_price and the message ends with
    // its full resource name, in the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
