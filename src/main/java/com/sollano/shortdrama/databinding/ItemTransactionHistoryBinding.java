/*
 * Binds the item_transaction_history layout, a ConstraintLayout root with one image view and four
 * text views, to final fields. inflate creates the tree and delegates to bind, which checks each
 * ID in order and throws, naming the first missing one. Unlike a binding that also stores the root
 * under a child name, the root here appears only as rootView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoins;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stores the references without checks; bind supplies only views it has found.
   */
  public ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoins, @NonNull AppCompatTextView txtAmount,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.txtAmount = txtAmount;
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
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params until added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only contributes layout params; if attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all five child IDs resolve; otherwise it ends in an exception.
   */
  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID that found nothing.
    int id;
    missingId: {
      // ivCoins is checked first and txtTitle last; with txtDate and txtTitle both missing, the
      // message names txtDate.
      id = R.id.ivCoins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // non-ConstraintLayout root would throw ClassCastException.
      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, ivCoins, txtAmount,
          txtDate, txtSubTitle, txtTitle);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
