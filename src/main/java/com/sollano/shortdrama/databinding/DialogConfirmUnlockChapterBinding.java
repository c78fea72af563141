/*
 * Binds the nineteen child views of the dialog_confirm_unlock_chapter layout, plus its root, to
 * final fields. inflate builds the tree from the layout resource, attaches it to a parent on
 * request, and passes the root to bind. bind resolves every child by id in a fixed order and
 * returns an instance only when all nineteen are found; otherwise it throws with the name of the
 * first one missing. The binding keeps only view references, so setting text, images or visibility
 * is left to the code that holds it.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogConfirmUnlockChapterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnPlay;

  /**
   * Typed as AppCompatImageView rather than a CompoundButton, so it has no isChecked or
   * setChecked.
   */
  @NonNull
  public final AppCompatImageView cbAutoNext;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatImageView icDayEvent;

  @NonNull
  public final AppCompatImageView icTagDiscount;

  @NonNull
  public final AppCompatTextView labelBalance;

  @NonNull
  public final AppCompatTextView labelPrice;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * A Space view draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvAutoNext;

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
   * Typed as plain View, so bind accepts a view of any class with this id, and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewSpaceCoinBonus;

  /**
   * Twenty parameters in the same order as bind's lookups; the constructor does no checks of its
   * own.
   */
  public DialogConfirmUnlockChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnPlay,
      @NonNull AppCompatImageView cbAutoNext, @NonNull AppCompatImageView icBonus,
      @NonNull AppCompatImageView icCoin, @NonNull AppCompatImageView icDayEvent,
      @NonNull AppCompatImageView icTagDiscount, @NonNull AppCompatTextView labelBalance,
      @NonNull AppCompatTextView labelPrice, @NonNull ConstraintLayout layoutHeader,
      @NonNull Space spaceTop, @NonNull AppCompatTextView tvAutoNext,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinChapter, @NonNull AppCompatTextView tvCoinChapterEvent,
      @NonNull AppCompatTextView tvDayEvent, @NonNull AppCompatTextView tvDiscount,
      @NonNull View viewSpaceCoinBonus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.cbAutoNext = cbAutoNext;
    this.icBonus = icBonus;
    this.icCoin = icCoin;
    this.icDayEvent = icDayEvent;
    this.icTagDiscount = icTagDiscount;
    this.labelBalance = labelBalance;
    this.labelPrice = labelPrice;
    this.layoutHeader = layoutHeader;
    this.spaceTop = spaceTop;
    this.tvAutoNext = tvAutoNext;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.tvCoinChapter = tvCoinChapter;
    this.tvCoinChapterEvent = tvCoinChapterEvent;
    this.tvDayEvent = tvDayEvent;
    this.tvDiscount = tvDiscount;
    this.viewSpaceCoinBonus = viewSpaceCoinBonus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmUnlockChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmUnlockChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the layout's own ConstraintLayout,
    // which bind casts; attaching to the parent happens separately below.
    View root = inflater.inflate(R.layout.dialog_confirm_unlock_chapter, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmUnlockChapterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the code after the labeled block can name the missing
    // view.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw.
    missingId: {
      id = R.id.btn_close;
      // Each lookup searches rootView's descendants and casts the found view to the local's type,
      // so a view with the right id but the wrong class throws ClassCastException instead of the
      // missing-view error.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cb_auto_next;
      AppCompatImageView cbAutoNext = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoNext == null) {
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

      id = R.id.ic_day_event;
      AppCompatImageView icDayEvent = ViewBindings.findChildViewById(rootView, id);
      if (icDayEvent == null) {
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

      id = R.id.label_price;
      AppCompatTextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Space and plain View lookups follow the same rule: absence is an error even though these
      // views carry no content.
      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_auto_next;
      AppCompatTextView tvAutoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoNext == null) {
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

      id = R.id.view_space_coin_bonus;
      View viewSpaceCoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceCoinBonus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogConfirmUnlockChapterBinding((ConstraintLayout) rootView, btnClose, btnPlay,
          cbAutoNext, icBonus, icCoin, icDayEvent, icTagDiscount, labelBalance, labelPrice,
          layoutHeader, spaceTop, tvAutoNext, tvBonus, tvCoin, tvCoinChapter, tvCoinChapterEvent,
          tvDayEvent, tvDiscount, viewSpaceCoinBonus);
    }
    // Example: if the first eighteen views are present and view_space_coin_bonus is absent, id is
    // R.id.view_space_coin_bonus here, and the exception message ends with
    // package:id/view_space_coin_bonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
