/*
 * Exposes the views of the holder_home_best_new layout as typed final fields. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind can also be
 * called alone on a tree inflated elsewhere. bind looks up each required child by ID and passes
 * them, with the root, to the constructor. If any child is missing it throws rather than returning
 * a binding with a gap.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderHomeBestNewBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerBestNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderHomeBestNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerBestNew,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerBestNew = recyclerBestNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeBestNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static HolderHomeBestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so layout params come from the parent without
    // attaching; any attaching happens below, once.
    View root = inflater.inflate(R.layout.holder_home_best_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeBestNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so a break leaves id naming the first
    // missing view in this order: iv_more, layout_title, recycler_best_new, tv_title.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is the layoutRoot view itself, so no lookup is done; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_best_new;
      RecyclerView recyclerBestNew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBestNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderHomeBestNewBinding((ConstraintLayout) rootView, ivMore, layoutRoot,
          layoutTitle, recyclerBestNew, tvTitle);
    }
    // For example, if iv_more is found but layout_title is not, id still holds R.id.layout_title
    // and getResourceName turns it into a full name such as package:id/layout_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
