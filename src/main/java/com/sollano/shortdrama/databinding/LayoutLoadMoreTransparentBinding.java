/*
 * Binds the transparent variant of the load-more row: a RelativeLayout root and one text view with
 * the id tv_load_more. The variant differs from LayoutLoadMoreBinding only in the layout resource
 * it inflates. bind checks the single child directly and throws naming tv_load_more if it is
 * absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class LayoutLoadMoreTransparentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLoadMore;

  public LayoutLoadMoreTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull AppCompatTextView tvLoadMore) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only line that picks the transparent layout; the rest of the flow matches the
    // non-transparent binding. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_load_more_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreTransparentBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type throws ClassCastException before any
    // missing-child check.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;

    // Looks only beneath the root, never at the root itself.
    AppCompatTextView tvLoadMore = ViewBindings.findChildViewById(rootView, R.id.tv_load_more);
    if (tvLoadMore == null) {
      // With one required child, the message can only name tv_load_more.
      String missingId = rootView.getResources().getResourceName(R.id.tv_load_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, as rootView and as layoutRoot.
    return new LayoutLoadMoreTransparentBinding((RelativeLayout) rootView, layoutRoot, tvLoadMore);
  }
}
