/*
 * Binds the item_invite_bonus_first layout to typed fields for its ConstraintLayout root and two
 * text views, tv_bonus and tv_bonus_desc. Either inflate overload inflates the layout and passes
 * the root to bind, which must find both children or throw, so every returned instance has all
 * fields non-null.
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

public final class ItemInviteBonusFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvBonusDesc;

  public ItemInviteBonusFirstBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemInviteBonusFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteBonusFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_bonus_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteBonusFirstBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return; the code after this block reports whichever id was being
    // searched, for example tv_bonus_desc when tv_bonus was found but tv_bonus_desc was not.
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

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemInviteBonusFirstBinding((ConstraintLayout) rootView, tvBonus, tvBonusDesc);
    }
    // getResourceName resolves the id through the root's resources to produce the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
