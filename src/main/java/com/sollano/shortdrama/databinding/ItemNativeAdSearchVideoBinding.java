/*
 * Binds the item_native_ad_search_video layout: it inflates it under a ConstraintLayout root and
 * finds the app's TemplateView by id. bind has only one lookup, so it throws straight from that
 * check without the labelled block, and its message names template_view. The root is kept in both
 * rootView and layoutRoot.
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

public final class ItemNativeAdSearchVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TemplateView templateView;

  public ItemNativeAdSearchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull TemplateView templateView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.templateView = templateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned, while parent supplies layout params;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_native_ad_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdSearchVideoBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when template_view is present.
    ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

    TemplateView templateView = ViewBindings.findChildViewById(rootView, R.id.template_view);
    if (templateView == null) {
      // The id is used directly here because only this one lookup can fail.
      String missingId = rootView.getResources().getResourceName(R.id.template_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemNativeAdSearchVideoBinding((ConstraintLayout) rootView, layoutRoot, templateView);
  }
}
