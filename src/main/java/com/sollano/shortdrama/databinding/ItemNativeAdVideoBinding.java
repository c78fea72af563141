/*
 * Binds the item_native_ad_video layout: it inflates it under a ConstraintLayout root, finds a
 * nested ConstraintLayout and a TemplateView by id, and keeps the root itself as layoutRoot. Both
 * inflate overloads end in bind, which checks layout_ad_native before template_view and throws
 * NullPointerException naming the first one missing.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.ads.template.TemplateView;

public final class ItemNativeAdVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found by id, not the root; it is distinct from layoutRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAdNative;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TemplateView templateView;

  public ItemNativeAdVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAdNative, @NonNull ConstraintLayout layoutRoot,
      @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.layoutAdNative = layoutAdNative;
    this.layoutRoot = layoutRoot;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachToParent then decides whether to
    // attach by hand, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_native_ad_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id holding that id; the return inside is reached only when
    // both views were found.
    missingId: {
      id = R.id.layout_ad_native;
      ConstraintLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      // Cast after the layout_ad_native lookup, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.template_view;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      return new ItemNativeAdVideoBinding((ConstraintLayout) rootView, layoutAdNative, layoutRoot,
          templateView);
    }
    // Turns the failing id into its resource name, e.g. a message ending in id/template_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
