/*
 * Binds the dialog_gacha_rules layout's ConstraintLayout root and four of its child views into
 * final fields. The inflate overloads build the view tree and pass its root to bind. bind checks
 * the ids in field order and throws NullPointerException naming the first one it cannot find, so
 * an instance exists only with every field set.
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

public final class DialogGachaRulesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatTextView tvDesc;

  public DialogGachaRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGachaRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, which the caller must place in a
    // dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGachaRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; attaching is done by hand, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gacha_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGachaRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block carries the failing id to
    // the message below.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; it runs only after all four
      // children are found.
      return new DialogGachaRulesBinding((ConstraintLayout) rootView, btnClose, ivBackground,
          ivHeader, tvDesc);
    }
    // getResourceName turns the numeric id back into a name such as package:id/tv_desc, so the
    // failure names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
