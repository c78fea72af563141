/*
 * Binds the fragment_search layout: its root ConstraintLayout, an edit field with two icons, a
 * list, a status view, a spacer and a nested load-more section. inflate builds the view tree and
 * hands it to bind, which resolves each id in order and either returns the binding or throws for
 * the first id not found. The load-more section is the one child that is not kept as a raw view.
 * It is kept as its own LayoutLoadMoreBinding, built from the view found under layout_load_more.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.MultipleStatusView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icClear;

  /**
   * Holds the binding built from the view under layout_load_more, so the views inside that section
   * are reached through this object.
   */
  @NonNull
  public final LayoutLoadMoreBinding layoutLoadMore;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final MultipleStatusView multiStatusView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space spaceTop;

  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView icBack,
      @NonNull AppCompatImageView icClear, @NonNull LayoutLoadMoreBinding layoutLoadMore,
      @NonNull LinearLayout layoutSearch, @NonNull MultipleStatusView multiStatusView,
      @NonNull RecyclerView rvContent, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.icBack = icBack;
    this.icClear = icClear;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutSearch = layoutSearch;
    this.multiStatusView = multiStatusView;
    this.rvContent = rvContent;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; attaching happens through
    // addView below, so bind sees the tree in its final place.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the missing child; for
    // example, a layout with edtSearch and icBack but no icClear exits with id equal to
    // R.id.icClear.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.icBack;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icClear;
      AppCompatImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.layout_load_more;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // here breaks out before LayoutLoadMoreBinding.bind is ever called.
      View layoutLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadMore == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the remaining five
      // ids are looked up.
      LayoutLoadMoreBinding binding_layoutLoadMore = LayoutLoadMoreBinding.bind(layoutLoadMore);

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultipleStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView must be a ConstraintLayout for the
      // cast to work.
      return new FragmentSearchBinding((ConstraintLayout) rootView, edtSearch, icBack, icClear,
          binding_layoutLoadMore, layoutSearch, multiStatusView, rvContent, spaceTop);
    }
    // The message carries the full resource name, e.g. "com.sollano.shortdrama:id/edtSearch".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the name of the first missing id only, even if later ids are absent
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
