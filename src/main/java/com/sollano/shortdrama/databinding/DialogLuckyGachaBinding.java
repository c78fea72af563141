/*
 * Holds typed references to the views of the dialog_lucky_gacha layout: a close icon, positive and
 * negative buttons, a background image, containers, a title and a cover view. inflate creates the
 * tree and calls bind. bind resolves the children in a fixed order and constructs the instance
 * only if all of them are present. On the first missing child, bind throws a NullPointerException
 * naming that child's id, so a partial binding is never returned.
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

public final class DialogLuckyGachaBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ConstraintLayout layoutInfo;

  /**
   * This is a descendant found by id, not the same object as root. findChildViewById searches the
   * children of rootView and skips rootView itself, so the layout_root id must sit on an inner
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewCover;

  public DialogLuckyGachaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatImageView ivBackground,
      @NonNull ConstraintLayout layoutInfo, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewCover) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivBackground = ivBackground;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
    this.viewCover = viewCover;
  }

  /**
   * The outermost ConstraintLayout of the inflated layout, returned by getRoot() for use as the
   * dialog's content view.
   */
  public final ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static DialogLuckyGachaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyGachaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only provides layout params.
    // Attaching happens once, below, if requested.
    View root = inflater.inflate(R.layout.dialog_lucky_gacha, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyGachaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null, the break leaves id naming
    // exactly that view. For instance, a missing btn_positive leaves id as R.id.btn_positive even
    // though btn_close and btn_negative were found.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // The id is written in camelCase, unlike the others, and must match the XML exactly.
      // Renaming one side alone makes this lookup fail.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. Another root type throws a ClassCastException
      // here.
      return new DialogLuckyGachaBinding((ConstraintLayout) rootView, btnClose, btnNegative,
          btnPositive, ivBackground, layoutInfo, layoutRoot, linearLayout, tvTitle, viewCover);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
