/*
 * Keeps typed references to the views of the holder_coins layout. The inflate overloads inflate it
 * and pass the root to bind, which looks up seven child views by id in order. The viewCoins field
 * is not looked up at all: it is the root itself, so viewCoins and rootView hold the same
 * ConstraintLayout. The first missing id stops the lookups and throws NullPointerException with
 * that resource's name.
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

/**
 * Every field is final and set only in the constructor, and getRoot hands back the stored root.
 */
public final class HolderCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icBonus;

  @NonNull
  public final AppCompatImageView icCoin;

  @NonNull
  public final AppCompatTextView labelBonus;

  @NonNull
  public final AppCompatTextView labelCoin;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvCoin;

  /**
   * Typed as plain View and bound to the id R.id.view, so only View methods are available without
   * a cast.
   */
  @NonNull
  public final View view;

  /**
   * The same object as rootView when built by bind, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final ConstraintLayout viewCoins;

  public HolderCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icBonus, @NonNull AppCompatImageView icCoin,
      @NonNull AppCompatTextView labelBonus, @NonNull AppCompatTextView labelCoin,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvCoin, @NonNull View view,
      @NonNull ConstraintLayout viewCoins) {
    this.rootView = rootView;
    this.icBonus = icBonus;
    this.icCoin = icCoin;
    this.labelBonus = labelBonus;
    this.labelCoin = labelCoin;
    this.tvBonus = tvBonus;
    this.tvCoin = tvCoin;
    this.view = view;
    this.viewCoins = viewCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below. With false, inflate returns the layout root rather
    // than parent, which bind needs.
    View root = inflater.inflate(R.layout.holder_coins, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported when several are absent: the earliest missing
    // one, starting from ic_bonus.
    missingId: {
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

      id = R.id.label_bonus;
      AppCompatTextView labelBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelBonus == null) {
        break missingId;
      }

      id = R.id.label_coin;
      AppCompatTextView labelCoin = ViewBindings.findChildViewById(rootView, id);
      if (labelCoin == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot hit the error path. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewCoins = (ConstraintLayout) rootView;

      return new HolderCoinsBinding((ConstraintLayout) rootView, icBonus, icCoin, labelBonus,
          labelCoin, tvBonus, tvCoin, view, viewCoins);
    }
    // Reached only through a break, so id is the first of the seven that was not found. For
    // example, if ic_coin is absent the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
