/*
 * Binds the dialog_gacha_history layout's three image views, a MultipleStatusView, a RecyclerView
 * and an included load-more layout to final fields. inflate creates the tree from the layout and
 * passes it to bind. bind resolves the six children by id in order, wraps the included layout in
 * its own binding, and throws naming the first missing id. The binding only holds references, so
 * filling the RecyclerView and changing the MultipleStatusView are done by whoever owns the
 * instance.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class DialogGachaHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Nested binding for the included layout under R.id.layout_load_more, created by that class's
   * bind.
   */
  @NonNull
  public final LayoutLoadMoreTransparentBinding layoutLoadMore;

  /**
   * Custom widget type; bind requires the view with R.id.multi_status_view to be this class or a
   * subclass.
   */
  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogGachaHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHeader,
      @NonNull LayoutLoadMoreTransparentBinding layoutLoadMore,
      @NonNull MultipleStatusView multiStatusView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.layoutLoadMore = layoutLoadMore;
    this.multiStatusView = multiStatusView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGachaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGachaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done by hand so that bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_gacha_history, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGachaHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_load_more;
      // Looked up as a plain View; its children are resolved by
      // LayoutLoadMoreTransparentBinding.bind on the next line, and any exception from that call
      // propagates from there.
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      LayoutLoadMoreTransparentBinding binding_layoutLoadMore = LayoutLoadMoreTransparentBinding.bind(layoutLoadMore);

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogGachaHistoryBinding((ConstraintLayout) rootView, ivBackground, ivClose,
          ivHeader, binding_layoutLoadMore, multiStatusView, recyclerView);
    }
    // Example: with all views present except recycler_view, id holds R.id.recycler_view, the last
    // lookup, and the message ends with package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
