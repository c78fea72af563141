/*
 * Binds the item_consumption_history row: a ConstraintLayout root with a coin icon, a rounded
 * cover image and text views for coins, date, episode and movie. The inflate overloads build the
 * view tree and pass it to bind. bind checks the six child ids in a set order and throws for the
 * first one absent, so a binding returned by bind has every field non-null.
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
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class ItemConsumptionHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtCoins;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtEpisode;

  @NonNull
  public final AppCompatTextView txtMovie;

  /**
   * Public, so a caller that already holds the views can build a binding; no nulls are checked
   * here.
   */
  public ItemConsumptionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoin, @NonNull RoundedImageView ivCover,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView txtCoins,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtEpisode,
      @NonNull AppCompatTextView txtMovie) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.txtCoins = txtCoins;
    this.txtDate = txtDate;
    this.txtEpisode = txtEpisode;
    this.txtMovie = txtMovie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from the container without adding
    // it; adding is the addView step below.
    View root = inflater.inflate(R.layout.item_consumption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCoin;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // id but a different class fails with ClassCastException instead of returning null.
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Not looked up: layoutRoot is rootView itself, so it needs no missing-view check.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txtCoins;
      AppCompatTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEpisode;
      AppCompatTextView txtEpisode = ViewBindings.findChildViewById(rootView, id);
      if (txtEpisode == null) {
        break missingId;
      }

      id = R.id.txtMovie;
      AppCompatTextView txtMovie = ViewBindings.findChildViewById(rootView, id);
      if (txtMovie == null) {
        break missingId;
      }

      return new ItemConsumptionHistoryBinding((ConstraintLayout) rootView, ivCoin, ivCover,
          layoutRoot, txtCoins, txtDate, txtEpisode, txtMovie);
    }
    // id holds the failing lookup: if txtDate is absent, ivCoin, ivCover and txtCoins were found
    // and the message names txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
