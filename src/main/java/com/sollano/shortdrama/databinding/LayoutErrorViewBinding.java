/*
 * Wraps the error-state layout: a RelativeLayout root holding a retry text view, an icon, a center
 * line view, and title and description text views. inflate creates the hierarchy and hands it to
 * bind. bind looks up each required child in a fixed order and throws with the resource name of
 * the first one it cannot find. errorView and rootView refer to the same root object.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final AppCompatImageView icError;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  /**
   * Parameter order differs from field order: lineCenter comes first and rootView second.
   * Positional calls must follow this signature, as bind does.
   */
  public LayoutErrorViewBinding(@NonNull View lineCenter,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout errorView,
      @NonNull AppCompatImageView icError, @NonNull AppCompatTextView btnRetry,
      @NonNull AppCompatTextView tvErrorDesc, @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorView = errorView;
    this.icError = icError;
    this.lineCenter = lineCenter;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a non-null parent can still supply layout params, then
    // attaches manually. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // btn_retry is checked before the root cast. A root that is not a RelativeLayout but also
      // lacks btn_retry therefore reports the missing id instead of throwing ClassCastException.
      id = R.id.btn_retry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Alias of the root, not a looked-up child; a root of another type throws ClassCastException
      // here.
      RelativeLayout errorView = (RelativeLayout) rootView;

      id = R.id.ic_error;
      AppCompatImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      AppCompatTextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // lineCenter goes first to match the constructor. errorView and the cast rootView are the
      // same object.
      return new LayoutErrorViewBinding(lineCenter, (RelativeLayout) rootView, errorView, icError,
          btnRetry, tvErrorDesc, tvErrorTitle);
    }
    // Reports only the first failure in check order. For example, if btn_retry and ic_error are
    // both absent, the message names btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
