/*
 * Exposes the views of the holder_home_category layout, whose root is a LinearLayout, as typed
 * final fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves iv_more, layout_title, recycler_category and tv_title in that order and passes them to
 * the constructor. It throws a NullPointerException naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;

public final class HolderHomeCategoryBinding implements ViewBinding {
  /**
   * The same object is stored again in layoutRoot, since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  public HolderHomeCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerCategory,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerCategory = recyclerCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it receives addView after
   * inflation.
   */
  @NonNull
  public static HolderHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params matching that
    // parent, while leaving the single addView below in charge of attaching.
    View root = inflater.inflate(R.layout.holder_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the target ID goes into id, so any break leaves behind the ID of the
    // missing view for the error below.
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root view is layoutRoot itself; this cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderHomeCategoryBinding((LinearLayout) rootView, ivMore, layoutRoot, layoutTitle,
          recyclerCategory, tvTitle);
    }
    // Example: if recycler_category is missing, id still holds R.id.recycler_category and
    // getResourceName gives its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
