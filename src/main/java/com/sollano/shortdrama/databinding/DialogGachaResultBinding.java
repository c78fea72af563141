/*
 * Gives typed, final access to the views of the dialog_gacha_result layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind,
 * or a caller can call bind on a tree inflated elsewhere. bind looks up nine child ids in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. An object
 * is created only when every lookup succeeds, and its fields never change after the constructor.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogGachaResultBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast from the View handed to bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatButton btnClaimMore;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Found by id beneath the root, so this is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views as they are without checking them; going through bind is what ensures
   * that none is null.
   */
  public DialogGachaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatButton btnClaimMore,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivReward,
      @NonNull LinearLayout layoutInfo, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.btnClaimMore = btnClaimMore;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.ivBackground = ivBackground;
    this.ivReward = ivReward;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGachaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and false leaves it
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGachaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than the parent; parent
    // only supplies layout params, and the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gacha_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGachaResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed, and the
    // code after the block reports that id.
    missingId: {
      id = R.id.appCompatImageView2;
      // findChildViewById searches the descendants of rootView but not rootView itself; if
      // rootView is not a ViewGroup, nothing is found and the first id fails.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.btn_claim_more;
      AppCompatButton btnClaimMore = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimMore == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast comes last, so a missing child is
      // reported before a wrongly typed root could throw ClassCastException.
      return new DialogGachaResultBinding((ConstraintLayout) rootView, appCompatImageView2,
          btnClaimMore, btnClose, btnShare, ivBackground, ivReward, layoutInfo, layoutRoot,
          tvTitle);
    }
    // For example, if btn_share is absent, id still holds R.id.btn_share and the message ends with
    // its full resource name, in the form package:id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
