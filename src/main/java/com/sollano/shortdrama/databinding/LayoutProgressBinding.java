/*
 * Gives typed access to the progress layout. `inflate` builds it, and `bind` finds the ProgressBar
 * `loading` and the RelativeLayout `progressll` under a LinearLayout root. If a view is missing,
 * `bind` throws a NullPointerException that names the first ID not found.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout progressll;

  public LayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading,
      @NonNull RelativeLayout progressll) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressll = progressll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. `addView` then attaches it only
    // when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    // `id` tracks the current lookup, so after a break it names the missing view. `loading` is
    // checked first, then `progressll`.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressll;
      RelativeLayout progressll = ViewBindings.findChildViewById(rootView, id);
      if (progressll == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new LayoutProgressBinding((LinearLayout) rootView, loading, progressll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
