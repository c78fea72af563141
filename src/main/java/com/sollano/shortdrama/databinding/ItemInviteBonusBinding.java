/*
 * Binds the item_invite_bonus layout, a ConstraintLayout holding two text views, to typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind; bind looks up tv_bonus and
 * then tv_bonus_desc and throws if either is missing, so a returned binding has both fields set.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemInviteBonusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvBonusDesc;

  public ItemInviteBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBonus, @NonNull AppCompatTextView tvBonusDesc) {
    this.rootView = rootView;
    this.tvBonus = tvBonus;
    this.tvBonusDesc = tvBonusDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the item itself; parent only
    // supplies layout params, and the root is added afterwards when asked.
    View root = inflater.inflate(R.layout.item_invite_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBonusBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_bonus_desc;
      AppCompatTextView tvBonusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemInviteBonusBinding((ConstraintLayout) rootView, tvBonus, tvBonusDesc);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
