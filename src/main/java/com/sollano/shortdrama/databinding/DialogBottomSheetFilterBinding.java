/*
 * Binds the filter bottom sheet layout, which holds four parallel selection groups for category,
 * country, language and year of release, each with an arrow image, a RecyclerView and a selection
 * text, plus apply and reset texts, a control container, four numbered title containers and a
 * title. Both inflate overloads route through bind, which checks all twenty child IDs before
 * building the binding, so a partially bound instance is never returned. A missing view aborts
 * with a NullPointerException carrying that view's resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogBottomSheetFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Apply and reset are plain TextViews; no click handling is attached in this class, so callers
   * wire it.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivArrowCategory;

  @NonNull
  public final ImageView ivArrowCountry;

  @NonNull
  public final ImageView ivArrowLanguage;

  @NonNull
  public final ImageView ivArrowYearRelease;

  @NonNull
  public final LinearLayout lnControl;

  /**
   * The four numbered title containers are looked up after lnControl and before the RecyclerViews;
   * nothing in this class ties a number to a particular group.
   */
  @NonNull
  public final LinearLayout lnTitle1;

  @NonNull
  public final LinearLayout lnTitle2;

  @NonNull
  public final LinearLayout lnTitle3;

  @NonNull
  public final LinearLayout lnTitle4;

  /**
   * RecyclerViews for the four groups; this class sets no adapter or layout manager, so callers
   * must set both before any items appear.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RecyclerView rvYearRelease;

  /**
   * Selection texts keep whatever content the layout inflates with until a caller writes to them.
   */
  @NonNull
  public final TextView tvSelectionCategory;

  @NonNull
  public final TextView tvSelectionCountry;

  @NonNull
  public final TextView tvSelectionLanguage;

  @NonNull
  public final TextView tvSelectionYearRelease;

  /**
   * tvTitle is the last child checked, so it is reported as missing only when every other view was
   * found.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order exactly and many share a type, so swapping two TextViews or two
   * RecyclerViews still compiles but binds the wrong views.
   */
  public DialogBottomSheetFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull TextView btnReset,
      @NonNull ImageView ivArrowCategory, @NonNull ImageView ivArrowCountry,
      @NonNull ImageView ivArrowLanguage, @NonNull ImageView ivArrowYearRelease,
      @NonNull LinearLayout lnControl, @NonNull LinearLayout lnTitle1,
      @NonNull LinearLayout lnTitle2, @NonNull LinearLayout lnTitle3,
      @NonNull LinearLayout lnTitle4, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvCountry, @NonNull RecyclerView rvLanguage,
      @NonNull RecyclerView rvYearRelease, @NonNull TextView tvSelectionCategory,
      @NonNull TextView tvSelectionCountry, @NonNull TextView tvSelectionLanguage,
      @NonNull TextView tvSelectionYearRelease, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.ivArrowCategory = ivArrowCategory;
    this.ivArrowCountry = ivArrowCountry;
    this.ivArrowLanguage = ivArrowLanguage;
    this.ivArrowYearRelease = ivArrowYearRelease;
    this.lnControl = lnControl;
    this.lnTitle1 = lnTitle1;
    this.lnTitle2 = lnTitle2;
    this.lnTitle3 = lnTitle3;
    this.lnTitle4 = lnTitle4;
    this.rvCategory = rvCategory;
    this.rvCountry = rvCountry;
    this.rvLanguage = rvLanguage;
    this.rvYearRelease = rvYearRelease;
    this.tvSelectionCategory = tvSelectionCategory;
    this.tvSelectionCountry = tvSelectionCountry;
    this.tvSelectionLanguage = tvSelectionLanguage;
    this.tvSelectionYearRelease = tvSelectionYearRelease;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the returned root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below attaches
    // when requested and throws a NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in field order and the first miss breaks out with id set to that view's
    // ID, e.g. a layout lacking both rvCountry and lnTitle2 reports lnTitle2 because it is checked
    // earlier.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivArrowCategory;
      ImageView ivArrowCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCategory == null) {
        break missingId;
      }

      id = R.id.ivArrowCountry;
      ImageView ivArrowCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCountry == null) {
        break missingId;
      }

      id = R.id.ivArrowLanguage;
      ImageView ivArrowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLanguage == null) {
        break missingId;
      }

      id = R.id.ivArrowYearRelease;
      ImageView ivArrowYearRelease = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowYearRelease == null) {
        break missingId;
      }

      id = R.id.lnControl;
      LinearLayout lnControl = ViewBindings.findChildViewById(rootView, id);
      if (lnControl == null) {
        break missingId;
      }

      id = R.id.lnTitle1;
      LinearLayout lnTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle1 == null) {
        break missingId;
      }

      id = R.id.lnTitle2;
      LinearLayout lnTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle2 == null) {
        break missingId;
      }

      id = R.id.lnTitle3;
      LinearLayout lnTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle3 == null) {
        break missingId;
      }

      id = R.id.lnTitle4;
      LinearLayout lnTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (lnTitle4 == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvCountry;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.rvYearRelease;
      RecyclerView rvYearRelease = ViewBindings.findChildViewById(rootView, id);
      if (rvYearRelease == null) {
        break missingId;
      }

      id = R.id.tvSelectionCategory;
      TextView tvSelectionCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCategory == null) {
        break missingId;
      }

      id = R.id.tvSelectionCountry;
      TextView tvSelectionCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCountry == null) {
        break missingId;
      }

      id = R.id.tvSelectionLanguage;
      TextView tvSelectionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionLanguage == null) {
        break missingId;
      }

      id = R.id.tvSelectionYearRelease;
      TextView tvSelectionYearRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionYearRelease == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new DialogBottomSheetFilterBinding((ConstraintLayout) rootView, btnApply, btnReset,
          ivArrowCategory, ivArrowCountry, ivArrowLanguage, ivArrowYearRelease, lnControl,
          lnTitle1, lnTitle2, lnTitle3, lnTitle4, rvCategory, rvCountry, rvLanguage, rvYearRelease,
          tvSelectionCategory, tvSelectionCountry, tvSelectionLanguage, tvSelectionYearRelease,
          tvTitle);
    }
    // getResourceName turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
