/*
 * Gives typed, final references to the views of the dialog_limited_offer_sub_premium layout, so
 * dialog code can reach them without repeated lookups. The inflate overloads create the view tree
 * and pass it to bind. bind looks up every required child by id and wraps the included
 * layout_time_limited view in its own LayoutTimeLimitedDialogEventBinding. Only when every lookup
 * succeeds does bind call the constructor. A missing id aborts with a NullPointerException naming
 * that id. Each field is assigned once in the constructor, so an instance stays tied to the one
 * tree it was bound from.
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

public final class DialogLimitedOfferSubPremiumBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutPrice;

  /**
   * This is a nested binding rather than a raw view, so the included layout's own children are
   * reached through it, for example layoutTimeLimited.getRoot().
   */
  @NonNull
  public final LayoutTimeLimitedDialogEventBinding layoutTimeLimited;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceOriginal;

  @NonNull
  public final View viewInfo;

  /**
   * Expects views that bind has already found and checked. Passing views from a different tree
   * would leave the fields disagreeing with getRoot().
   */
  public DialogLimitedOfferSubPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivInfo,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutPrice,
      @NonNull LayoutTimeLimitedDialogEventBinding layoutTimeLimited,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvPriceOriginal,
      @NonNull View viewInfo) {
    this.root = rootView;
    this.btnSubmit = btnSubmit;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.layoutInfo = layoutInfo;
    this.layoutPrice = layoutPrice;
    this.layoutTimeLimited = layoutTimeLimited;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.viewInfo = viewInfo;
  }

  /**
   * This is the dialog's outermost view, the one handed to a dialog or window as its content. The
   * other fields are descendants of it.
   */
  public final ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DialogLimitedOfferSubPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no layout params to give the root, so the XML's
    // layout_width and layout_height on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitedOfferSubPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent is used only to build the root's
    // layout params. The optional addView below does the attaching, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.dialog_limited_offer_sub_premium, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. Otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitedOfferSubPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the id of the current lookup. The
    // first null therefore leaves id pointing at the missing view. For example, if btn_submit is
    // found but iv_background is not, the block exits with id equal to R.id.iv_background.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_time_limited;
      View layoutTimeLimited = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeLimited == null) {
        break missingId;
      }
      // Binding the include here checks its own required children right away. A gap inside the
      // included layout fails now instead of when the field is first used.
      LayoutTimeLimitedDialogEventBinding binding_layoutTimeLimited = LayoutTimeLimitedDialogEventBinding.bind(layoutTimeLimited);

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

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException, even though
      // all the children were found.
      return new DialogLimitedOfferSubPremiumBinding((ConstraintLayout) rootView, btnSubmit,
          ivBackground, ivClose, ivInfo, layoutInfo, layoutPrice, binding_layoutTimeLimited, tvDesc,
          tvDiscount, tvPrice, tvPriceOriginal, viewInfo);
    }
    // Turns the numeric id into its readable package:type/entry name, so the message shows which
    // view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
