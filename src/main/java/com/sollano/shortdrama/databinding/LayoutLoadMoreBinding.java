/*
 * Binds a RelativeLayout load-more row to its single text view. With only one required child, bind
 * checks tv_load_more directly instead of using a labeled block. The root is exposed as both
 * rootView and layoutRoot.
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

public final class LayoutLoadMoreBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLoadMore;

  public LayoutLoadMoreBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent can supply layout params; addView then
    // attaches. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
    // before the text view is looked up.
    RelativeLayout layoutRoot = (RelativeLayout) rootView;

    // Searches beneath rootView; the root itself is never matched.
    AppCompatTextView tvLoadMore = ViewBindings.findChildViewById(rootView, R.id.tv_load_more);
    if (tvLoadMore == null) {
      // The id is fixed here, so the message always names tv_load_more.
      String missingId = rootView.getResources().getResourceName(R.id.tv_load_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same root fills both the rootView and layoutRoot slots.
    return new LayoutLoadMoreBinding((RelativeLayout) rootView, layoutRoot, tvLoadMore);
  }
}
