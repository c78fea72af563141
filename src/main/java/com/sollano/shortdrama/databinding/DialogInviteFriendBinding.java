/*
 * Binds the dialog_invite_friend layout, whose root is a RelativeLayout, and eleven views below
 * that root into final fields. inflate builds the tree and passes its root to bind. bind looks up
 * the ids in a fixed order and throws at the first one missing, so a returned binding always holds
 * every view. Two of the fields use the project's RoundLinearLayout type, and the layout must
 * declare views compatible with that type under those ids.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnCopy, btnFacebook, btnMessenger and btnShare are LinearLayouts, not buttons, so click
   * listeners and state are set on the container.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnMessenger;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout layoutBoxShare;

  @NonNull
  public final RoundLinearLayout layoutDetail;

  /**
   * The variable's type sets the type inferred for the generic lookup, so a view with this id that
   * is not a RoundLinearLayout fails with ClassCastException at assignment rather than being
   * reported as missing.
   */
  @NonNull
  public final RoundLinearLayout layoutReferralCode;

  /**
   * A separate text view from btnCopy; changing the copy label goes through this field, not the
   * container.
   */
  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns all twelve views unchecked; bind is the path that guarantees each argument was
   * actually found.
   */
  public DialogInviteFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnFacebook,
      @NonNull LinearLayout btnMessenger, @NonNull LinearLayout btnShare,
      @NonNull AppCompatImageView ivHeader, @NonNull LinearLayout layoutBoxShare,
      @NonNull RoundLinearLayout layoutDetail, @NonNull RoundLinearLayout layoutReferralCode,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvReferralCode,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnFacebook = btnFacebook;
    this.btnMessenger = btnMessenger;
    this.btnShare = btnShare;
    this.ivHeader = ivHeader;
    this.layoutBoxShare = layoutBoxShare;
    this.layoutDetail = layoutDetail;
    this.layoutReferralCode = layoutReferralCode;
    this.tvCopy = tvCopy;
    this.tvReferralCode = tvReferralCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding an unattached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout's root instead of parent, which bind
    // needs; parent then only provides layout params.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    // Attaching happens after inflation, so attachToParent true with a null parent throws at
    // addView before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so when a lookup returns null and breaks out, the
    // exception names that exact view.
    missingId: {
      id = R.id.btn_copy;
      // findChildViewById looks only below rootView, so an id placed on the root itself would
      // count as missing.
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_messenger;
      LinearLayout btnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessenger == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_box_share;
      LinearLayout layoutBoxShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoxShare == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      RoundLinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_referral_code;
      RoundLinearLayout layoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_referral_code;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the root is cast last, so the layout's
      // top-level element must be a RelativeLayout.
      return new DialogInviteFriendBinding((RelativeLayout) rootView, btnCopy, btnFacebook,
          btnMessenger, btnShare, ivHeader, layoutBoxShare, layoutDetail, layoutReferralCode,
          tvCopy, tvReferralCode, tvTitle);
    }
    // For example, if tv_copy is missing, the lookups before it have already succeeded, id equals
    // R.id.tv_copy, and the message ends with a name of the form package:id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
