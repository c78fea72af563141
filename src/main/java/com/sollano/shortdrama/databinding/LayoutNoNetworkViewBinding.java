/*
 * Gives typed access to the no-network error view. `inflate` builds the layout, can attach it to a
 * parent, and passes the root to `bind`, which finds the retry button, icon, center line and both
 * texts by ID. A failed lookup ends `bind` with a NullPointerException that names the missing
 * resource. The root must be a RelativeLayout, and it fills both `rootView` and `noNetworkView`.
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

public final class LayoutNoNetworkViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnRetry;

  @NonNull
  public final AppCompatImageView icError;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final AppCompatTextView tvErrorDesc;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  /**
   * The parameter order differs from the field order, with `lineCenter` first, so callers must
   * pass views by position as listed here.
   */
  public LayoutNoNetworkViewBinding(@NonNull View lineCenter, @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noNetworkView, @NonNull AppCompatImageView icError,
      @NonNull AppCompatTextView btnRetry,
      @NonNull AppCompatTextView tvErrorDesc, @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.icError = icError;
    this.lineCenter = lineCenter;
    this.noNetworkView = noNetworkView;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent. The parent
    // still supplies layout params, and `addView` below attaches the view when asked.
    View root = inflater.inflate(R.layout.layout_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is set before its lookup, so a break leaves `id` on the missing view's ID. The
    // checks run in this order, so the first missing view is the one reported.
    missingId: {
      id = R.id.btn_retry;
      AppCompatTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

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

      // The root doubles as `noNetworkView`. This cast, like the one passed to the constructor,
      // needs the root to be a RelativeLayout.
      RelativeLayout noNetworkView = (RelativeLayout) rootView;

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

      return new LayoutNoNetworkViewBinding(lineCenter, (RelativeLayout) rootView, noNetworkView,
          icError, btnRetry, tvErrorDesc, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
