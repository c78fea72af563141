/*
 * Holds typed references to the views of the redeem-code dialog layout: an edit field, two text
 * buttons, a detail container, a title and a description. Both inflate methods funnel into bind,
 * which finds each required child below the root and throws on the first one that is absent; only
 * after all are found is the constructor called. Field names are the layout ids in camel case, so
 * the edit_input id backs editInput.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class DialogRedeemCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNegative;

  @NonNull
  public final AppCompatTextView btnPositive;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final ConstraintLayout layoutDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the fields with no checks. Use bind to get the null checks for each view.
   */
  public DialogRedeemCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNegative, @NonNull AppCompatTextView btnPositive,
      @NonNull AppCompatEditText editInput, @NonNull ConstraintLayout layoutDetail,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.editInput = editInput;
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
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies LayoutParams, and the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind then casts to
    // ConstraintLayout. Attaching to parent is a separate addView step.
    View root = inflater.inflate(R.layout.dialog_redeem_code, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnNegative;
      AppCompatTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edit_input;
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // Found by searching below the root, so this ConstraintLayout is a descendant and not the
      // same object as rootView.
      id = R.id.layout_detail;
      ConstraintLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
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

      // Every id was found, so all six children are non-null, matching the @NonNull fields.
      return new DialogRedeemCodeBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          editInput, layoutDetail, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the lookup that failed. For example, a missing tv_desc leaves id at R.id.tv_desc,
    // and getResourceName turns it into the package-qualified name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
