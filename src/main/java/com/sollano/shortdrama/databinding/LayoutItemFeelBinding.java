/*
 * Binds a LinearLayout-rooted item layout to its image view ic and text view tv. bind throws with
 * the resource name of whichever of the two it finds missing first.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutItemFeelBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ic;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Stores the views without checking them; bind supplies views it has already verified.
   */
  public LayoutItemFeelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ic,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.ic = ic;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFeelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent can still provide layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_item_feel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFeelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // ic is checked before tv, so if both are missing the message names ic.
      id = R.id.ic;
      AppCompatImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a root of another type
      // throws ClassCastException here, not earlier.
      return new LayoutItemFeelBinding((LinearLayout) rootView, ic, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
