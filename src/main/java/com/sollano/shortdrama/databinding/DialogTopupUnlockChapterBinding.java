/*
 * Binds the dialog_topup_unlock_chapter layout, exposing the root and thirty-one required
 * descendants as public final typed fields. Either inflate overload builds the view tree and
 * passes it to bind. bind looks the children up one by one in a fixed order and leaves the labeled
 * block to throw at the first absent id; otherwise it passes every reference to the constructor
 * with the root cast to ConstraintLayout. Apart from the app's RoundTextView and
 * MultipleStatusView widgets, all field types come from the platform and AndroidX. The binding
 * holds references only and runs no logic after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class DialogTopupUnlockChapterBinding implements ViewBinding {
  /**
   * rootView is the view handed to bind, typed ConstraintLayout because bind casts it, and getRoot
   * returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.appCompatImageView, the only id in this class not written in snake_case.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * btnCompleteTask and btnUnlockAds are CardView containers rather than text views, so the layout
   * must place a CardView or subclass under those ids.
   */
  @NonNull
  public final CardView btnCompleteTask;

  /**
   * btnGo and btnUnlockAd use the app's RoundTextView, so a plain TextView under btn_go or
   * btn_unlock_ad would fail with ClassCastException at its lookup in bind.
   */
  @NonNull
  public final RoundTextView btnGo;

  @NonNull
  public final AppCompatTextView btnStore;

  /**
   * btnUnlockAd (btn_unlock_ad) and the next field btnUnlockAds (btn_unlock_ads) are separate
   * views under separate ids, and their names differ only by the trailing s.
   */
  @NonNull
  public final RoundTextView btnUnlockAd;

  @NonNull
  public final CardView btnUnlockAds;

  @NonNull
  public final AppCompatImageView icAds;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatImageView icCompleteTask;

  @NonNull
  public final AppCompatImageView icDayEvent;

  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final AppCompatImageView icTagDiscount;

  @NonNull
  public final AppCompatTextView labelBalance;

  @NonNull
  public final AppCompatTextView labelCompleteTask;

  /**
   * labelFreeBonus is typed LinearLayout, unlike the other label fields, which are
   * AppCompatTextView, so text has to be set on its children rather than on it.
   */
  @NonNull
  public final LinearLayout labelFreeBonus;

  @NonNull
  public final AppCompatTextView labelPrice;

  @NonNull
  public final AppCompatTextView labelWatchAds;

  @NonNull
  public final AppCompatTextView labelWatchAdsToday;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * bind only requires that a MultipleStatusView or subclass exists under multi_status_view, and
   * it configures nothing on it.
   */
  @NonNull
  public final MultipleStatusView multiStatusView;

  /**
   * recyclerView must be a RecyclerView or subclass, and no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * spaceTop is an android.widget.Space, so it only takes up layout room and draws nothing.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinChapter;

  @NonNull
  public final AppCompatTextView tvCoinChapterEvent;

  @NonNull
  public final AppCompatTextView tvDayEvent;

  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * Declared as plain View, so a view of any type under view_space_coin_bonus binds without a cast
   * failure.
   */
  @NonNull
  public final View viewSpaceCoinBonus;

  public DialogTopupUnlockChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView btnClose,
      @NonNull CardView btnCompleteTask, @NonNull RoundTextView btnGo,
      @NonNull AppCompatTextView btnStore, @NonNull RoundTextView btnUnlockAd,
      @NonNull CardView btnUnlockAds, @NonNull AppCompatImageView icAds,
      @NonNull AppCompatImageView icBonus, @NonNull AppCompatImageView icCoin,
      @NonNull AppCompatImageView icCompleteTask, @NonNull AppCompatImageView icDayEvent,
      @NonNull AppCompatImageView icMore, @NonNull AppCompatImageView icTagDiscount,
      @NonNull AppCompatTextView labelBalance, @NonNull AppCompatTextView labelCompleteTask,
      @NonNull LinearLayout labelFreeBonus, @NonNull AppCompatTextView labelPrice,
      @NonNull AppCompatTextView labelWatchAds, @NonNull AppCompatTextView labelWatchAdsToday,
      @NonNull ConstraintLayout layoutHeader, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView recyclerView, @NonNull Space spaceTop,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinChapter, @NonNull AppCompatTextView tvCoinChapterEvent,
      @NonNull AppCompatTextView tvDayEvent, @NonNull AppCompatTextView tvDiscount,
      @NonNull View viewSpaceCoinBonus) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnClose = btnClose;
    this.btnCompleteTask = btnCompleteTask;
    this.btnGo = btnGo;
    this.btnStore = btnStore;
    this.btnUnlockAd = btnUnlockAd;
    this.btnUnlockAds = btnUnlockAds;
    this.icAds = icAds;
    this.icBonus = icBonus;
    this.icCoin = icCoin;
    this.icCompleteTask = icCompleteTask;
    this.icDayEvent = icDayEvent;
    this.icMore = icMore;
    this.icTagDiscount = icTagDiscount;
    this.labelBalance = labelBalance;
    this.labelCompleteTask = labelCompleteTask;
    this.labelFreeBonus = labelFreeBonus;
    this.labelPrice = labelPrice;
    this.labelWatchAds = labelWatchAds;
    this.labelWatchAdsToday = labelWatchAdsToday;
    this.layoutHeader = layoutHeader;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
    this.spaceTop = spaceTop;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvCoinChapter = tvCoinChapter;
    this.tvCoinChapterEvent = tvCoinChapterEvent;
    this.tvDayEvent = tvDayEvent;
    this.tvDiscount = tvDiscount;
    this.viewSpaceCoinBonus = viewSpaceCoinBonus;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static DialogTopupUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopupUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root itself and not parent, while
    // a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_topup_unlock_chapter, parent, false);
    // Attaching happens after inflation, so attachToParent true with a null parent makes addView
    // throw NullPointerException; callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing, the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogTopupUnlockChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // The order here decides which id is reported when several are absent: with both ic_more and
    // tv_coin missing, the message names ic_more.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and the generic result is
      // cast to the declared type at each assignment.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_complete_task;
      CardView btnCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTask == null) {
        break missingId;
      }

      id = R.id.btn_go;
      RoundTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_store;
      AppCompatTextView btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.btn_unlock_ad;
      RoundTextView btnUnlockAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAd == null) {
        break missingId;
      }

      id = R.id.btn_unlock_ads;
      CardView btnUnlockAds = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockAds == null) {
        break missingId;
      }

      id = R.id.ic_ads;
      AppCompatImageView icAds = ViewBindings.findChildViewById(rootView, id);
      if (icAds == null) {
        break missingId;
      }

      id = R.id.ic_bonus;
      AppCompatImageView icBonus = ViewBindings.findChildViewById(rootView, id);
      if (icBonus == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      AppCompatImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_complete_task;
      AppCompatImageView icCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (icCompleteTask == null) {
        break missingId;
      }

      id = R.id.ic_day_event;
      AppCompatImageView icDayEvent = ViewBindings.findChildViewById(rootView, id);
      if (icDayEvent == null) {
        break missingId;
      }

      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_tag_discount;
      AppCompatImageView icTagDiscount = ViewBindings.findChildViewById(rootView, id);
      if (icTagDiscount == null) {
        break missingId;
      }

      id = R.id.label_balance;
      AppCompatTextView labelBalance = ViewBindings.findChildViewById(rootView, id);
      if (labelBalance == null) {
        break missingId;
      }

      id = R.id.label_complete_task;
      AppCompatTextView labelCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteTask == null) {
        break missingId;
      }

      id = R.id.label_free_bonus;
      LinearLayout labelFreeBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeBonus == null) {
        break missingId;
      }

      id = R.id.label_price;
      AppCompatTextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.label_watch_ads;
      AppCompatTextView labelWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchAds == null) {
        break missingId;
      }

      id = R.id.label_watch_ads_today;
      AppCompatTextView labelWatchAdsToday = ViewBindings.findChildViewById(rootView, id);
      if (labelWatchAdsToday == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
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

      id = R.id.tv_coin_chapter;
      AppCompatTextView tvCoinChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinChapter == null) {
        break missingId;
      }

      id = R.id.tv_coin_chapter_event;
      AppCompatTextView tvCoinChapterEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinChapterEvent == null) {
        break missingId;
      }

      id = R.id.tv_day_event;
      AppCompatTextView tvDayEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEvent == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirty-one children were
      // found.
      id = R.id.view_space_coin_bonus;
      View viewSpaceCoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceCoinBonus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new DialogTopupUnlockChapterBinding((ConstraintLayout) rootView, appCompatImageView,
          btnClose, btnCompleteTask, btnGo, btnStore, btnUnlockAd, btnUnlockAds, icAds, icBonus,
          icCoin, icCompleteTask, icDayEvent, icMore, icTagDiscount, labelBalance, labelCompleteTask,
          labelFreeBonus, labelPrice, labelWatchAds, labelWatchAdsToday, layoutHeader,
          multiStatusView, recyclerView, spaceTop, tvBonus, tvCoin, tvCoinChapter,
          tvCoinChapterEvent, tvDayEvent, tvDiscount, viewSpaceCoinBonus);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_discount gives a
    // message ending in package:id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the same exception type that addView throws above for a null parent, so only the
    // message text tells the two cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
