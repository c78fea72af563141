/*
 * Binds a row layout with a check box, an icon and a language label, and gives typed references to
 * those three views under a LinearLayout root. Either inflate overload builds the row and passes
 * it to bind. bind finds each child by ID once, and the fields keep those references, so callers
 * read them instead of searching the tree again.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cb;

  @NonNull
  public final AppCompatImageView ic;

  @NonNull
  public final AppCompatTextView language;

  public ItemLanguageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cb, @NonNull AppCompatImageView ic,
      @NonNull AppCompatTextView language) {
    this.rootView = rootView;
    this.cb = cb;
    this.ic = ic;
    this.language = language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent supply layout params while the
    // caller decides on attachment. parent must not be null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSettingBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb;
      AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ic;
      AppCompatImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top view is not a LinearLayout fails here with a
      // ClassCastException, even after all three lookups pass.
      return new ItemLanguageSettingBinding((LinearLayout) rootView, cb, ic, language);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
