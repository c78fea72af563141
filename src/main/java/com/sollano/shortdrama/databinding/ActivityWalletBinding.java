/*
 * Binds the activity_wallet layout to typed view fields: text views, LinearLayout buttons, icons,
 * a menu container, a switch, a guideline and several ConstraintLayout groups. inflate builds the
 * tree and passes its root to bind. bind looks up 21 required children in alphabetical order of
 * their field names and uses the root itself as layoutRoot. If every lookup succeeds, it returns
 * an immutable holder; the first lookup that fails ends the search with an exception naming that
 * view's ID. The holder keeps only references and does no work of its own after construction.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final LinearLayout btnAutoplay;

  @NonNull
  public final LinearLayout btnConsumption;

  @NonNull
  public final LinearLayout btnRewardCoins;

  @NonNull
  public final AppCompatTextView btnTopup;

  @NonNull
  public final LinearLayout btnTransaction;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCoins;

  @NonNull
  public final AppCompatImageView ivRewardCoins;

  @NonNull
  public final RoundLinearLayout layoutMenu;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final AppCompatTextView titleMenu;

  @NonNull
  public final AppCompatTextView txtCoins;

  @NonNull
  public final AppCompatTextView txtRewardCoins;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout viewCoins;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ConstraintLayout viewRewardCoins;

  /**
   * Stores all 23 references in parameter order, which matches the alphabetical lookup order in
   * bind apart from rootView in first place; nothing is checked here.
   */
  public ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3,
      @NonNull LinearLayout btnAutoplay, @NonNull LinearLayout btnConsumption,
      @NonNull LinearLayout btnRewardCoins, @NonNull AppCompatTextView btnTopup,
      @NonNull LinearLayout btnTransaction, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCoins,
      @NonNull AppCompatImageView ivRewardCoins, @NonNull RoundLinearLayout layoutMenu,
      @NonNull ConstraintLayout layoutRoot, @NonNull Space spaceTop,
      @NonNull SwitchCompat switchAutoPlay, @NonNull AppCompatTextView titleMenu,
      @NonNull AppCompatTextView txtCoins, @NonNull AppCompatTextView txtRewardCoins,
      @NonNull AppCompatTextView txtTitle, @NonNull ConstraintLayout viewCoins,
      @NonNull ConstraintLayout viewHeader, @NonNull ConstraintLayout viewRewardCoins) {
    this.rootView = rootView;
    this.appCompatTextView2 = appCompatTextView2;
    this.appCompatTextView3 = appCompatTextView3;
    this.btnAutoplay = btnAutoplay;
    this.btnConsumption = btnConsumption;
    this.btnRewardCoins = btnRewardCoins;
    this.btnTopup = btnTopup;
    this.btnTransaction = btnTransaction;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivCoins = ivCoins;
    this.ivRewardCoins = ivRewardCoins;
    this.layoutMenu = layoutMenu;
    this.layoutRoot = layoutRoot;
    this.spaceTop = spaceTop;
    this.switchAutoPlay = switchAutoPlay;
    this.titleMenu = titleMenu;
    this.txtCoins = txtCoins;
    this.txtRewardCoins = txtRewardCoins;
    this.txtTitle = txtTitle;
    this.viewCoins = viewCoins;
    this.viewHeader = viewHeader;
    this.viewRewardCoins = viewRewardCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params suited to it while attachToRoot
    // stays false; attachment, when requested, is done by the addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup under way; the code after the block reads it to name the missing
    // view.
    int id;
    // Any break from this labeled block skips the constructor call and reaches the exception. With
    // several views missing, the earliest in alphabetical order is reported; for example, if
    // btnTopup and txtCoins are both absent, the message names btnTopup.
    missingId: {
      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.btnAutoplay;
      LinearLayout btnAutoplay = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoplay == null) {
        break missingId;
      }

      id = R.id.btnConsumption;
      LinearLayout btnConsumption = ViewBindings.findChildViewById(rootView, id);
      if (btnConsumption == null) {
        break missingId;
      }

      id = R.id.btnRewardCoins;
      LinearLayout btnRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardCoins == null) {
        break missingId;
      }

      id = R.id.btnTopup;
      // The generic lookup is cast to AppCompatTextView on assignment; if the layout changes this
      // view's class, this line throws ClassCastException instead of reporting a missing view.
      AppCompatTextView btnTopup = ViewBindings.findChildViewById(rootView, id);
      if (btnTopup == null) {
        break missingId;
      }

      id = R.id.btnTransaction;
      LinearLayout btnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.ivRewardCoins;
      AppCompatImageView ivRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCoins == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      RoundLinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      // Sits in the sequence where layoutRoot falls alphabetically, but does no lookup; the cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.switchAutoPlay;
      SwitchCompat switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.titleMenu;
      AppCompatTextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      AppCompatTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtRewardCoins;
      AppCompatTextView txtRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardCoins == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewCoins;
      ConstraintLayout viewCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewCoins == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewRewardCoins;
      // This is the last of the 21 child lookups; passing it means every local is non-null.
      ConstraintLayout viewRewardCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardCoins == null) {
        break missingId;
      }

      // Builds the holder with the root cast once more, so rootView and layoutRoot end up as the
      // same instance.
      return new ActivityWalletBinding((ConstraintLayout) rootView, appCompatTextView2,
          appCompatTextView3, btnAutoplay, btnConsumption, btnRewardCoins, btnTopup, btnTransaction,
          guideline, ivBack, ivCoins, ivRewardCoins, layoutMenu, layoutRoot, spaceTop,
          switchAutoPlay, titleMenu, txtCoins, txtRewardCoins, txtTitle, viewCoins, viewHeader,
          viewRewardCoins);
    }
    // getResourceName turns the int into a qualified name; for example, a missing switchAutoPlay
    // gives a message ending in id/switchAutoPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
