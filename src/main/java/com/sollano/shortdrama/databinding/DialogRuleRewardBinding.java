/*
 * Collects the views of a reward-rules dialog into final fields: a close icon, a rounded
 * container, a title and a description. Both inflate methods end in bind, which looks up the four
 * children in order and throws on the first absent one, so a binding returned by bind has every
 * field set. It mirrors DialogRuleInviteBinding except that it inflates dialog_rule_reward.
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
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class DialogRuleRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RoundLinearLayout layoutDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogRuleRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RoundLinearLayout layoutDetail,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutDetail = layoutDetail;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, keeping
    // bind's cast and searches on the right tree.
    View root = inflater.inflate(R.layout.dialog_rule_reward, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleRewardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // R.id values with the same name are shared across layouts, so this id is not unique to this
      // dialog. The search is scoped only by looking under this root.
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      RoundLinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new DialogRuleRewardBinding((ConstraintLayout) rootView, btnClose, layoutDetail, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if layout_detail is missing, id equals R.id.layout_detail at the break, and the
    // message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
