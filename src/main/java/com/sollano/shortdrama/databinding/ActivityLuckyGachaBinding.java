/*
 * Inflates the lucky gacha screen and gathers seventeen descendant views, including a third-party
 * WheelView, into final fields next to the NestedScrollView root. inflate builds the hierarchy
 * from R.layout.activity_lucky_gacha and passes it to bind. bind resolves each ID in turn and
 * either returns a holder whose fields are all non-null or throws an exception naming the first ID
 * it could not find. The fields are plain public references that callers read directly once the
 * binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lukedeighton.wheelview.WheelView;
import com.sollano.shortdrama.R;

public final class ActivityLuckyGachaBinding implements ViewBinding {
  /**
   * Scrolling container at the top of the layout; bind gets it by casting the passed-in view, so
   * its ID is never among those checked.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnHistory;

  @NonNull
  public final AppCompatImageView btnRules;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final AppCompatImageView imgBtnWheel;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivPodium;

  @NonNull
  public final AppCompatImageView ivWheelCenter;

  @NonNull
  public final LinearLayout linearlayout;

  /**
   * Typed as a plain View, so a view of any class carrying the overlayView ID satisfies the
   * lookup.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final ConstraintLayout viewBalance;

  /**
   * findChildViewById returns a generic type that is cast on assignment, so a view with the
   * wheel_view ID but a different class fails here with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * Takes the root plus seventeen views in the same order as the fields and stores them without
   * null checks, so bind is where non-null is actually enforced.
   */
  public ActivityLuckyGachaBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnHistory,
      @NonNull AppCompatImageView btnRules, @NonNull AppCompatImageView btnStart,
      @NonNull AppCompatImageView imgBtnWheel, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivPodium,
      @NonNull AppCompatImageView ivWheelCenter, @NonNull LinearLayout linearlayout,
      @NonNull View overlayView, @NonNull Space spaceTop, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalanceTitle, @NonNull AppCompatTextView tvBalanceValue,
      @NonNull ConstraintLayout viewBalance, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHistory = btnHistory;
    this.btnRules = btnRules;
    this.btnStart = btnStart;
    this.imgBtnWheel = imgBtnWheel;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.ivPodium = ivPodium;
    this.ivWheelCenter = ivWheelCenter;
    this.linearlayout = linearlayout;
    this.overlayView = overlayView;
    this.spaceTop = spaceTop;
    this.tvAmount = tvAmount;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.viewBalance = viewBalance;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyGachaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is created without container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyGachaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout params; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lucky_gacha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyGachaBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before looking it up, so a break leaves id on the failed
    // lookup; the fixed order here decides which missing view gets reported.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_history;
      AppCompatImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      AppCompatImageView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.img_btn_wheel;
      AppCompatImageView imgBtnWheel = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnWheel == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_podium;
      AppCompatImageView ivPodium = ViewBindings.findChildViewById(rootView, id);
      if (ivPodium == null) {
        break missingId;
      }

      id = R.id.iv_wheel_center;
      AppCompatImageView ivWheelCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelCenter == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The login layout also uses the spaceTop ID; lookups are limited to this rootView's
      // descendants, so the same ID elsewhere does not interfere.
      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      AppCompatTextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_value;
      AppCompatTextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = R.id.view_balance;
      ConstraintLayout viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException if bind is handed a root of another
      // type, even after all seventeen lookups succeed.
      return new ActivityLuckyGachaBinding((NestedScrollView) rootView, btnBack, btnHistory,
          btnRules, btnStart, imgBtnWheel, ivBackground, ivHeader, ivPodium, ivWheelCenter,
          linearlayout, overlayView, spaceTop, tvAmount, tvBalanceTitle, tvBalanceValue, viewBalance,
          wheelView);
    }
    // getResourceName turns the numeric ID into its qualified resource name, so the message names
    // the view rather than a number; for example, if only wheel_view is absent, every earlier
    // lookup succeeds and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
