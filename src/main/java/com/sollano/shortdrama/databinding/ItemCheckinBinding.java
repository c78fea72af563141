/*
 * Binds the item_checkin layout, a LinearLayout root with a check-in image and coin and day text
 * views, to typed fields. inflate builds the tree and hands it to bind, which verifies each child
 * id in turn and throws, naming the first missing one.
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

public final class ItemCheckinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckIn;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtCoins;

  @NonNull
  public final AppCompatTextView txtDay;

  public ItemCheckinBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCheckIn,
      @NonNull LinearLayout layoutRoot, @NonNull AppCompatTextView txtCoins,
      @NonNull AppCompatTextView txtDay) {
    this.rootView = rootView;
    this.ivCheckIn = ivCheckIn;
    this.layoutRoot = layoutRoot;
    this.txtCoins = txtCoins;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until
   * something adds it.
   */
  @NonNull
  public static ItemCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheckIn;
      AppCompatImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a LinearLayout throws ClassCastException here,
      // before txtCoins and txtDay are looked up.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.txtCoins;
      AppCompatTextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtDay;
      AppCompatTextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      return new ItemCheckinBinding((LinearLayout) rootView, ivCheckIn, layoutRoot, txtCoins,
          txtDay);
    }
    // Reached only by break: with ivCheckIn found but txtCoins absent, id is R.id.txtCoins and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
