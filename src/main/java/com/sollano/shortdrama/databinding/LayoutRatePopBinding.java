/*
 * Binds a layout whose root LinearLayout is also exposed as `layoutRate`. There are no child
 * lookups, so `bind` only checks for null and casts the root.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;

public final class LayoutRatePopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRate;

  public LayoutRatePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRate) {
    this.rootView = rootView;
    this.layoutRate = layoutRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so `bind` gets the root, not the parent. `addView` attaches the
    // view when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_rate_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatePopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `layoutRate` is the root itself, not a child, so both fields point to the same LinearLayout.
    // The cast throws ClassCastException for any other root type.
    LinearLayout layoutRate = (LinearLayout) rootView;

    return new LayoutRatePopBinding((LinearLayout) rootView, layoutRate);
  }
}
