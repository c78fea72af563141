/*
 * Gives typed access to the views of an invite-rules dialog: a close icon, a rounded container, a
 * title and a description. inflate produces the view tree, and bind looks up four children under
 * the root. bind returns a binding only if all four exist; otherwise it throws with the first
 * missing id. The ids and lookup order match DialogRuleRewardBinding, but this class inflates its
 * own layout resource.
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

public final class DialogRuleInviteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * The lookup result is cast to RoundLinearLayout on assignment, so the layout must declare that
   * class for this id or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout layoutDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogRuleInviteBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogRuleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind requires.
    // Attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_rule_invite, parent, false);
    // A true attachToParent with a null parent fails here, so parent must be supplied in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleInviteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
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

      // The cast requires the layout's top view to be a ConstraintLayout. It is reached only when
      // all four children were found.
      return new DialogRuleInviteBinding((ConstraintLayout) rootView, btnClose, layoutDetail, tvDesc,
          tvTitle);
    }
    // The name looks like "com.sollano.shortdrama:id/tv_desc", which identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised inside bind, so bind never returns a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
