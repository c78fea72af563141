/*
 * Wraps the dialog_loadding layout, which has no child views with ids, so the binding exposes only
 * its root. inflate builds the view and bind simply casts it, with no child lookups.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundLinearLayout;

public final class DialogLoaddingBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout root;

  public DialogLoaddingBinding(@NonNull RoundLinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to compute layout params. Attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaddingBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime. This explicit check makes a
    // null argument fail with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root element must be a RoundLinearLayout, or this cast throws a ClassCastException.
    return new DialogLoaddingBinding((RoundLinearLayout) rootView);
  }
}
