/*
 * Holds only the RoundLinearLayout root of layout_empty_gacha_history. No child views are bound,
 * so bind does nothing beyond checking and casting the root.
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

public final class LayoutEmptyGachaHistoryBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  public LayoutEmptyGachaHistoryBinding(@NonNull RoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyGachaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyGachaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_empty_gacha_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyGachaHistoryBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null test and the cast below, which throws
    // ClassCastException for a root of another type, are the only checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyGachaHistoryBinding((RoundLinearLayout) rootView);
  }
}
