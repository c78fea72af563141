/*
 * Binds the webview-settings layout, whose root is a LinearLayout, to an app bar binding and a
 * WebView. inflate loads R.layout.fragment_webview_setting and passes the root to bind. bind
 * searches for R.id.appBar and then R.id.webView, wraps the app bar view in LayoutAppbarBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class FragmentWebviewSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appBar;

  @NonNull
  public final WebView webView;

  public FragmentWebviewSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies LayoutParams.
    // addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      LayoutAppbarBinding binding_appBar = LayoutAppbarBinding.bind(appBar);

      // This is camel-case webView, a different id from the web_view used by the web-view screen
      // layout.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; passing a view of another type to bind throws a
      // ClassCastException here.
      return new FragmentWebviewSettingBinding((LinearLayout) rootView, binding_appBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
