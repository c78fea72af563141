/*
 * Gathers the views of the recommended-movie dialog into one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Callers either inflate the layout
 * with one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves every required child under the root and calls the constructor
 * only when all of them were found. The root must be a ConstraintLayout, because bind casts it
 * twice.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.CustomBannerViewPager;

public final class DialogRecommendMovieBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot. In this binding, layoutRoot holds the very same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnPlay;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPlayNow;

  /**
   * Not a separate child: bind fills it from the cast root view, so it and rootView are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView txtMovieDesc;

  @NonNull
  public final AppCompatTextView txtMovieName;

  @NonNull
  public final AppCompatTextView txtPlayNow;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final CustomBannerViewPager viewPagerRecommend;

  /**
   * Stores the views without checking them. bind is the path that checks each one for null before
   * calling here.
   */
  public DialogRecommendMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPlay, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPlayNow, @NonNull ConstraintLayout layoutRoot,
      @NonNull AppCompatTextView txtMovieDesc, @NonNull AppCompatTextView txtMovieName,
      @NonNull AppCompatTextView txtPlayNow, @NonNull AppCompatTextView txtTitle,
      @NonNull CustomBannerViewPager viewPagerRecommend) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivClose = ivClose;
    this.ivPlayNow = ivPlayNow;
    this.layoutRoot = layoutRoot;
    this.txtMovieDesc = txtMovieDesc;
    this.txtMovieName = txtMovieName;
    this.txtPlayNow = txtPlayNow;
    this.txtTitle = txtTitle;
    this.viewPagerRecommend = viewPagerRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and is not attached, so
    // the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; bind needs that root for its cast and lookups.
    View root = inflater.inflate(R.layout.dialog_recommend_movie, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendMovieBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnPlay;
      // findChildViewById returns null when no view with this id exists below the root. The result
      // is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException instead.
      ConstraintLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayNow;
      AppCompatImageView ivPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNow == null) {
        break missingId;
      }

      // The root is reused directly rather than looked up among its children. This cast runs only
      // after the first three lookups succeed, so a root of the wrong type with btnPlay missing
      // reports the missing view first.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.txtMovieDesc;
      AppCompatTextView txtMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieDesc == null) {
        break missingId;
      }

      id = R.id.txtMovieName;
      AppCompatTextView txtMovieName = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieName == null) {
        break missingId;
      }

      id = R.id.txtPlayNow;
      AppCompatTextView txtPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayNow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerRecommend;
      CustomBannerViewPager viewPagerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRecommend == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here for the
      // rootView field.
      return new DialogRecommendMovieBinding((ConstraintLayout) rootView, btnPlay, ivClose,
          ivPlayNow, layoutRoot, txtMovieDesc, txtMovieName, txtPlayNow, txtTitle,
          viewPagerRecommend);
    }
    // The numeric id becomes its full name, such as "com.sollano.shortdrama:id/txtTitle", so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, so only the first missing view in lookup order is
    // reported. If btnPlay exists but ivClose does not, the block breaks with id set to
    // R.id.ivClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
