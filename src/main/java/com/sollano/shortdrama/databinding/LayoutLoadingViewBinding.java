/*
 * Binds the loading layout: a RelativeLayout root holding a center line view and a title text
 * view. inflate builds the tree and calls bind. bind checks line_center, then casts the root, then
 * checks tv_error_title, throwing on the first missing child. rootView and loadingView are the
 * same object.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final View lineCenter;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final AppCompatTextView tvErrorTitle;

  /**
   * Assigns without checks; bind provides views it has already found.
   */
  public LayoutLoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull View lineCenter,
      @NonNull RelativeLayout loadingView, @NonNull AppCompatTextView tvErrorTitle) {
    this.rootView = rootView;
    this.lineCenter = lineCenter;
    this.loadingView = loadingView;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a parent can still supply layout params; addView then
    // attaches. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checked before the root cast. A root that is not a RelativeLayout and also lacks
      // line_center reports the missing id instead of throwing ClassCastException.
      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      // Alias of the root; if line_center was found but the root is another type, the
      // ClassCastException is raised here.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      id = R.id.tv_error_title;
      AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The root fills both the rootView and loadingView slots.
      return new LayoutLoadingViewBinding((RelativeLayout) rootView, lineCenter, loadingView,
          tvErrorTitle);
    }
    // Only the first failure is named. For example, with both children missing, the message names
    // line_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
