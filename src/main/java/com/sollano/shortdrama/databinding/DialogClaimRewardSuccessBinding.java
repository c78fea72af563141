/*
 * Binds the views of the dialog_claim_reward_success layout to typed final fields, so callers do
 * not repeat id lookups. inflate builds the view tree from the layout resource, adds it to a
 * parent only when asked, and hands the root to bind. bind looks up each required child by id in a
 * fixed order and either returns a fully populated instance or throws. An instance holds nothing
 * but view references, and getRoot returns the same ConstraintLayout that was bound.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogClaimRewardSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field is a view found among its
   * descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatTextView labelBonus;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTaskName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references without checking them; bind is the path that proves each one was found,
   * so direct callers must supply non-null views themselves.
   */
  public DialogClaimRewardSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearLayout btnSubmit,
      @NonNull AppCompatImageView ivAd, @NonNull AppCompatTextView labelBonus,
      @NonNull ConstraintLayout layoutInfo, @NonNull AppCompatTextView tvBonus,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTaskName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.ivAd = ivAd;
    this.labelBonus = labelBonus;
    this.layoutInfo = layoutInfo;
    this.tvBonus = tvBonus;
    this.tvDesc = tvDesc;
    this.tvTaskName = tvTaskName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, if any, only supplies layout params, and
    // attaching is done by hand below so that bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_claim_reward_success, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimRewardSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, skipping the constructor.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException here.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.label_bonus;
      AppCompatTextView labelBonus = ViewBindings.findChildViewById(rootView, id);
      if (labelBonus == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      AppCompatTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new DialogClaimRewardSuccessBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          ivAd, labelBonus, layoutInfo, tvBonus, tvDesc, tvTaskName, tvTitle);
    }
    // Example: if btn_close is found but btn_submit is not, id still holds R.id.btn_submit, so the
    // message is "Missing required view with ID: " followed by that resource's full name,
    // package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
