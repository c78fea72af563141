/*
 * Gives typed access to the holder_new_for_you layout: a LinearLayout root with a title row, a
 * more icon, a title text and a GravitySnapRecyclerView. inflate builds the tree and forwards its
 * root to bind. bind returns an instance only when every child is found, and otherwise throws with
 * the first missing id's resource name.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.sollano.shortdrama.R;

public final class HolderNewForYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the ic_more id, unlike the iv_more id used by the watching holder.
   */
  @NonNull
  public final AppCompatImageView icMore;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final GravitySnapRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderNewForYouBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icMore, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull GravitySnapRecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Any attaching is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_new_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewForYouBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits the block with id unchanged, so the exception names exactly the view
    // that was not found.
    missingId: {
      id = R.id.ic_more;
      AppCompatImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // The root serves as layout_root directly, so a root of another type fails this cast with
      // ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler_view id must belong to a GravitySnapRecyclerView. A plain RecyclerView with
      // this id fails the cast on assignment rather than being reported as missing.
      GravitySnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderNewForYouBinding((LinearLayout) rootView, icMore, layoutRoot, layoutTitle,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
