/*
 * Binds the web-view screen layout to typed references. inflate loads R.layout.fragment_web_view,
 * and bind looks up the app bar, a top Space and the WebView among the root's descendants. The app
 * bar view is wrapped in a LayoutAppbarBinding, so its inner views are reached through that
 * object. If any of the three is missing, bind throws a NullPointerException naming the first
 * absent id in lookup order.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarBinding appbar,
      @NonNull Space spaceTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.spaceTop = spaceTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done separately, so bind always
    // receives this layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped right away, before spaceTop and web_view are searched.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, binding_appbar, spaceTop,
          webView);
    }
    // id still holds the lookup that was in progress when the block was left, so the message names
    // that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
