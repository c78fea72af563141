/*
 * Exposes the views of the holder_home_new_release layout, whose root is a LinearLayout, as typed
 * final fields, including a snapping recycler from the gravitysnaphelper library. inflate builds
 * the tree from the layout resource and calls bind. bind resolves eight child views in a fixed
 * order and then constructs the binding. A single missing view aborts the whole bind with a
 * NullPointerException that names it, so no partly bound instance is returned.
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

public final class HolderHomeNewReleaseBinding implements ViewBinding {
  /**
   * Refers to the same view as layoutRoot, since bind hands over the root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnPlay and viewPlay are separate views from separate IDs, btn_play and view_play, though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Declared as GravitySnapRecyclerView, so the view with ID recycler_new_release must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final GravitySnapRecyclerView recyclerNewRelease;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewPlay;

  public HolderHomeNewReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPlay, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutTitle,
      @NonNull GravitySnapRecyclerView recyclerNewRelease, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle,
      @NonNull LinearLayout viewPlay) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivMore = ivMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerNewRelease = recyclerNewRelease;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static HolderHomeNewReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params but does not attach; attachment, when
    // requested, is the addView just below.
    View root = inflater.inflate(R.layout.holder_home_new_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeNewReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written into id before its search, so a break leaves the ID of the first missing
    // view in this order: btn_play, iv_more, layout_title, recycler_new_release, tv_desc, tv_name,
    // tv_title, view_play.
    missingId: {
      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // layoutRoot is the root view cast, not a looked-up child; a root of another type fails here
      // with ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_new_release;
      // findChildViewById returns the found view cast to the declared type, so a view of another
      // class under this ID would fail with ClassCastException rather than break out.
      GravitySnapRecyclerView recyclerNewRelease = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewRelease == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_play;
      LinearLayout viewPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewPlay == null) {
        break missingId;
      }

      return new HolderHomeNewReleaseBinding((LinearLayout) rootView, btnPlay, ivMore, layoutRoot,
          layoutTitle, recyclerNewRelease, tvDesc, tvName, tvTitle, viewPlay);
    }
    // Example: if tv_desc is absent but all earlier views exist, id holds R.id.tv_desc and the
    // message names it as package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
