/*
 * Holds typed references to the item_home_buzz_worthy layout, which has a RelativeLayout root
 * containing a RatioFrameLayout cover area, a cover image, a RecyclerView and a title. Both
 * inflate overloads create the layout, attach it by hand only when asked, and pass the root to
 * bind. bind finds the four children by id and uses the root itself as layoutRoot. A missing child
 * ends binding with a NullPointerException that names its resource.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.RatioFrameLayout;

public final class ItemHomeBuzzWorthyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RatioFrameLayout coverLayout;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Only the reference is bound here. This holder does not set an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView rvCate;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemHomeBuzzWorthyBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout coverLayout, @NonNull AppCompatImageView ivCover,
      @NonNull RelativeLayout layoutRoot, @NonNull RecyclerView rvCate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.ivCover = ivCover;
    this.layoutRoot = layoutRoot;
    this.rvCate = rvCate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout parameters from the XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBuzzWorthyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the root of this layout. The parent only
    // informs its layout parameters.
    View root = inflater.inflate(R.layout.item_home_buzz_worthy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBuzzWorthyBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported.
    int id;
    // The lookups run in the order cover_layout, iv_cover, rv_cate, tv_title. The earliest missing
    // one in that order is the one reported.
    missingId: {
      id = R.id.cover_layout;
      RatioFrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this line throws a ClassCastException, even when
      // rv_cate and tv_title are present.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.rv_cate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeBuzzWorthyBinding((RelativeLayout) rootView, coverLayout, ivCover,
          layoutRoot, rvCate, tvTitle);
    }
    // Only a break leads here. id is the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
