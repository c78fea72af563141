/*
 * Wraps the item_home_cate_film layout, whose root is itself the RoundTextView title. No child
 * lookup is needed, so binding cannot fail on a missing view.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class ItemHomeCateFilmBinding implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RoundTextView tvTitle;

  public ItemHomeCateFilmBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCateFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCateFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_cate_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCateFilmBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null. This check stops a null root with the
    // message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException here.
    RoundTextView tvTitle = (RoundTextView) rootView;

    return new ItemHomeCateFilmBinding((RoundTextView) rootView, tvTitle);
  }
}
