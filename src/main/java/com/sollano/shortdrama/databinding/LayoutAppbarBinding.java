/*
 * Gives typed access to the layout_appbar layout: a FrameLayout root holding an image view,
 * icBackToolbar, and a text view, titleToolbar. Either inflate overload builds the layout and
 * calls bind, which finds both children by id before constructing the binding.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutAppbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final AppCompatTextView titleToolbar;

  public LayoutAppbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icBackToolbar, @NonNull AppCompatTextView titleToolbar) {
    this.rootView = rootView;
    this.icBackToolbar = icBackToolbar;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the toolbar root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams at this point. addView runs below only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Only two lookups run. If icBackToolbar is absent, titleToolbar is never searched, and the
    // message names icBackToolbar.
    missingId: {
      id = R.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = R.id.titleToolbar;
      AppCompatTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // The FrameLayout cast makes bind fail with ClassCastException on any other root type.
      return new LayoutAppbarBinding((FrameLayout) rootView, icBackToolbar, titleToolbar);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
