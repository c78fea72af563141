/*
 * Binds the item_tab_chapter layout, a LinearLayout root holding a separator view and a text view,
 * and requires both IDs, throwing on the first one that is absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class ItemTabChapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View tabSeparator;

  @NonNull
  public final AppCompatTextView tabText;

  /**
   * Stores the three references as passed; bind is what ensures they came from the layout.
   */
  public ItemTabChapterBinding(@NonNull LinearLayout rootView, @NonNull View tabSeparator,
      @NonNull AppCompatTextView tabText) {
    this.rootView = rootView;
    this.tabSeparator = tabSeparator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tabSeparator is looked up first, so if both views are missing the message names
      // tabSeparator.
      id = R.id.tabSeparator;
      View tabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabSeparator == null) {
        break missingId;
      }

      id = R.id.tabText;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // non-LinearLayout root would throw ClassCastException.
      return new ItemTabChapterBinding((LinearLayout) rootView, tabSeparator, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
