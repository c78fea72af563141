/*
 * Wraps a layout whose whole content is one AppCompatTextView. The binding has no children to look
 * up, and the root is its only reference.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;

public final class LayoutRateItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LayoutRateItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the text view itself. Attaching to the parent happens afterward,
    // only when requested.
    View root = inflater.inflate(R.layout.layout_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-ID lookups other bindings use, so a null
    // root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AppCompatTextView.
    return new LayoutRateItemBinding((AppCompatTextView) rootView);
  }
}
