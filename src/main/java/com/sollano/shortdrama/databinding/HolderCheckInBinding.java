/*
 * Keeps typed references to the views of the holder_check_in layout, so callers reach its buttons,
 * reward panels, texts and list without their own id lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up 29 child views by id in a fixed order and builds
 * the binding only when every one is present. At the first absent id it stops and throws
 * NullPointerException naming that id's resource. Every field is final and set once in the
 * constructor, so later code reads the views but cannot swap them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

/**
 * Meets the ViewBinding contract through getRoot. Every other member either holds a view or is a
 * static factory that ends in bind.
 */
public final class HolderCheckInBinding implements ViewBinding {
  /**
   * Top of the inflated layout. bind gets it by casting the passed view to ConstraintLayout, and
   * getRoot returns this same object on every call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheckin;

  @NonNull
  public final AppCompatTextView btnClaimAd;

  @NonNull
  public final AppCompatTextView btnClaimTopUp;

  @NonNull
  public final RoundLinearLayout btnCompleteTask;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final RoundLinearLayout btnWatchCheckinAd;

  /**
   * bind requires this view like any other, so a layout without a guideline id makes bind throw
   * even though nothing else here reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView ivBannerEvent;

  @NonNull
  public final AppCompatImageView ivNotify;

  @NonNull
  public final AppCompatImageView ivRewardTopUp;

  @NonNull
  public final AppCompatImageView ivRewardWatchAd;

  @NonNull
  public final AppCompatTextView labelChecked;

  @NonNull
  public final RoundLinearLayout layoutBalance;

  @NonNull
  public final CardView layoutCheckin;

  @NonNull
  public final LinearLayout layoutGradientTopUp;

  @NonNull
  public final LinearLayout layoutGradientWatchAd;

  @NonNull
  public final ConstraintLayout layoutRewardTopUp;

  @NonNull
  public final ConstraintLayout layoutRewardWatchAd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so only View methods are available without a cast. The same holds for
   * shimmerLineWatchAd.
   */
  @NonNull
  public final View shimmerLineTopUp;

  @NonNull
  public final View shimmerLineWatchAd;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvChecked;

  @NonNull
  public final AppCompatTextView tvDescCheckinAd;

  @NonNull
  public final AppCompatTextView tvDescCompleteTask;

  @NonNull
  public final AppCompatTextView tvDescWatchAd;

  @NonNull
  public final AppCompatTextView tvTotalBonusTopUp;

  @NonNull
  public final AppCompatTextView tvTotalBonusWatchAd;

  /**
   * Found by its id under the root like the other views; it is a separate object from rootView,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout viewNotify;

  public HolderCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheckin, @NonNull AppCompatTextView btnClaimAd,
      @NonNull AppCompatTextView btnClaimTopUp, @NonNull RoundLinearLayout btnCompleteTask,
      @NonNull AppCompatTextView btnInfo, @NonNull RoundLinearLayout btnWatchCheckinAd,
      @NonNull Guideline guideline, @NonNull RoundedImageView ivBannerEvent,
      @NonNull AppCompatImageView ivNotify, @NonNull AppCompatImageView ivRewardTopUp,
      @NonNull AppCompatImageView ivRewardWatchAd, @NonNull AppCompatTextView labelChecked,
      @NonNull RoundLinearLayout layoutBalance, @NonNull CardView layoutCheckin,
      @NonNull LinearLayout layoutGradientTopUp, @NonNull LinearLayout layoutGradientWatchAd,
      @NonNull ConstraintLayout layoutRewardTopUp, @NonNull ConstraintLayout layoutRewardWatchAd,
      @NonNull RecyclerView recyclerView, @NonNull View shimmerLineTopUp,
      @NonNull View shimmerLineWatchAd, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvChecked, @NonNull AppCompatTextView tvDescCheckinAd,
      @NonNull AppCompatTextView tvDescCompleteTask, @NonNull AppCompatTextView tvDescWatchAd,
      @NonNull AppCompatTextView tvTotalBonusTopUp, @NonNull AppCompatTextView tvTotalBonusWatchAd,
      @NonNull ConstraintLayout viewNotify) {
    this.rootView = rootView;
    this.btnCheckin = btnCheckin;
    this.btnClaimAd = btnClaimAd;
    this.btnClaimTopUp = btnClaimTopUp;
    this.btnCompleteTask = btnCompleteTask;
    this.btnInfo = btnInfo;
    this.btnWatchCheckinAd = btnWatchCheckinAd;
    this.guideline = guideline;
    this.ivBannerEvent = ivBannerEvent;
    this.ivNotify = ivNotify;
    this.ivRewardTopUp = ivRewardTopUp;
    this.ivRewardWatchAd = ivRewardWatchAd;
    this.labelChecked = labelChecked;
    this.layoutBalance = layoutBalance;
    this.layoutCheckin = layoutCheckin;
    this.layoutGradientTopUp = layoutGradientTopUp;
    this.layoutGradientWatchAd = layoutGradientWatchAd;
    this.layoutRewardTopUp = layoutRewardTopUp;
    this.layoutRewardWatchAd = layoutRewardWatchAd;
    this.recyclerView = recyclerView;
    this.shimmerLineTopUp = shimmerLineTopUp;
    this.shimmerLineWatchAd = shimmerLineWatchAd;
    this.tvBonus = tvBonus;
    this.tvChecked = tvChecked;
    this.tvDescCheckinAd = tvDescCheckinAd;
    this.tvDescCompleteTask = tvDescCompleteTask;
    this.tvDescWatchAd = tvDescWatchAd;
    this.tvTotalBonusTopUp = tvTotalBonusTopUp;
    this.tvTotalBonusWatchAd = tvTotalBonusWatchAd;
    this.viewNotify = viewNotify;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use the root's layout API without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ size attributes are not applied until something else adds params.
   */
  @NonNull
  public static HolderCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With false, inflate returns the layout root itself
    // rather than parent, and bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.holder_check_in, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding happens before bind, so if a required view is missing the root is already in parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, not only one made by inflate. The root
   * must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static HolderCheckInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and only the first failure is reported: if both btn_checkin
      // and btn_claim_ad are absent, the message names btn_checkin and btn_claim_ad is never
      // searched.
      id = R.id.btn_checkin;
      AppCompatTextView btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        // Jumps past the return to the error path with id still equal to R.id.btn_checkin, so the
        // thrown message names this entry.
        break missingId;
      }

      id = R.id.btn_claim_ad;
      AppCompatTextView btnClaimAd = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimAd == null) {
        break missingId;
      }

      id = R.id.btn_claim_top_up;
      AppCompatTextView btnClaimTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTopUp == null) {
        break missingId;
      }

      id = R.id.btn_complete_task;
      RoundLinearLayout btnCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTask == null) {
        break missingId;
      }

      id = R.id.btn_info;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_watch_checkin_ad;
      RoundLinearLayout btnWatchCheckinAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchCheckinAd == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_banner_event;
      RoundedImageView ivBannerEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerEvent == null) {
        break missingId;
      }

      // This id is spelled ivNotify in camel case, unlike most ids here, so the layout entry must
      // keep exactly that spelling for the lookup to succeed. The same applies to viewNotify.
      id = R.id.ivNotify;
      AppCompatImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.iv_reward_top_up;
      AppCompatImageView ivRewardTopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTopUp == null) {
        break missingId;
      }

      id = R.id.iv_reward_watch_ad;
      AppCompatImageView ivRewardWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardWatchAd == null) {
        break missingId;
      }

      id = R.id.label_checked;
      AppCompatTextView labelChecked = ViewBindings.findChildViewById(rootView, id);
      if (labelChecked == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      RoundLinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_checkin;
      CardView layoutCheckin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckin == null) {
        break missingId;
      }

      id = R.id.layout_gradient_top_up;
      LinearLayout layoutGradientTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradientTopUp == null) {
        break missingId;
      }

      id = R.id.layout_gradient_watch_ad;
      LinearLayout layoutGradientWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradientWatchAd == null) {
        break missingId;
      }

      id = R.id.layout_reward_top_up;
      ConstraintLayout layoutRewardTopUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardTopUp == null) {
        break missingId;
      }

      id = R.id.layout_reward_watch_ad;
      ConstraintLayout layoutRewardWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardWatchAd == null) {
        break missingId;
      }

      // Only located here. The binding sets no adapter or layout manager on it, so whatever uses
      // the list must set them before it shows anything.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_line_top_up;
      View shimmerLineTopUp = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLineTopUp == null) {
        break missingId;
      }

      id = R.id.shimmer_line_watch_ad;
      View shimmerLineWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLineWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      AppCompatTextView tvChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_desc_checkin_ad;
      AppCompatTextView tvDescCheckinAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCheckinAd == null) {
        break missingId;
      }

      id = R.id.tv_desc_complete_task;
      AppCompatTextView tvDescCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCompleteTask == null) {
        break missingId;
      }

      id = R.id.tv_desc_watch_ad;
      AppCompatTextView tvDescWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDescWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_total_bonus_top_up;
      AppCompatTextView tvTotalBonusTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonusTopUp == null) {
        break missingId;
      }

      id = R.id.tv_total_bonus_watch_ad;
      AppCompatTextView tvTotalBonusWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBonusWatchAd == null) {
        break missingId;
      }

      id = R.id.viewNotify;
      // Last of the 29 lookups; passing it means the whole layout matched.
      ConstraintLayout viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so bind never returns a binding with a
      // null field.
      return new HolderCheckInBinding((ConstraintLayout) rootView, btnCheckin, btnClaimAd,
          btnClaimTopUp, btnCompleteTask, btnInfo, btnWatchCheckinAd, guideline, ivBannerEvent,
          ivNotify, ivRewardTopUp, ivRewardWatchAd, labelChecked, layoutBalance, layoutCheckin,
          layoutGradientTopUp, layoutGradientWatchAd, layoutRewardTopUp, layoutRewardWatchAd,
          recyclerView, shimmerLineTopUp, shimmerLineWatchAd, tvBonus, tvChecked, tvDescCheckinAd,
          tvDescCompleteTask, tvDescWatchAd, tvTotalBonusTopUp, tvTotalBonusWatchAd, viewNotify);
    }
    // Reached only through a break, so id is the resource that was not found. getResourceName
    // gives its full name, for example com.sollano.shortdrama:id/btn_checkin, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full resource name to the fixed prefix, and the exception leaves bind
    // without returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
