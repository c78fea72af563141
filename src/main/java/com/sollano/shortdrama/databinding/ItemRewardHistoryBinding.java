/*
 * Binds the item_reward_history layout: a guideline, a coins image, four text views and the
 * ConstraintLayout root, which is also exposed as layoutRoot. Instances come from bind, called
 * directly or through the inflate overloads. bind looks up the six children in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws with the resource name of
 * the first one that was absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemRewardHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Guideline is required like any other child, so bind fails if it is absent, even though a
   * ConstraintLayout guideline only serves as a positioning aid.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCoins;

  /**
   * The same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  public ItemRewardHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivCoins,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivCoins = ivCoins;
    this.layoutRoot = layoutRoot;
    this.tvDesc = tvDesc;
    this.txtDate = txtDate;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no layout params to the root, and the caller has to
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so it runs only when requested, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_reward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps past the return to the throw, carrying the id that was set just before
    // the failed lookup.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivCoins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      // No lookup is needed for the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the text views are searched.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemRewardHistoryBinding((ConstraintLayout) rootView, guideline, ivCoins,
          layoutRoot, tvDesc, txtDate, txtSubTitle, txtTitle);
    }
    // Example: if only txtSubTitle is absent, guideline through txtDate are found, and id is
    // R.id.txtSubTitle when its lookup returns null. The message then ends with that resource
    // name, and the txtTitle lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
