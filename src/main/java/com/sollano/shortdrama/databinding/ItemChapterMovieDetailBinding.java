/*
 * Inflates or wraps the item_chapter_movie_detail layout and keeps typed references to its lock
 * icon, playing icon, title text and root container, so callers avoid repeated id lookups. Both
 * inflate overloads lead into bind. bind finds each required child in a fixed order and throws,
 * naming the first one that is absent.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.roundview.RoundTextView;

public final class ItemChapterMovieDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView icPlaying;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Stores the given views without checking them; bind is where missing views are detected.
   */
  public ItemChapterMovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icLock, @NonNull AppCompatImageView icPlaying,
      @NonNull ConstraintLayout layoutRoot, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.icLock = icLock;
    this.icPlaying = icPlaying;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout parameters; attaching happens
    // separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chapter_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterMovieDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_lock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.ic_playing;
      AppCompatImageView icPlaying = ViewBindings.findChildViewById(rootView, id);
      if (icPlaying == null) {
        break missingId;
      }

      // layoutRoot is the root itself under a second name, so both fields point at one object; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tv_title is
      // checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChapterMovieDetailBinding((ConstraintLayout) rootView, icLock, icPlaying,
          layoutRoot, tvTitle);
    }
    // Reached only through break, so id still holds the lookup that returned null; e.g. a layout
    // lacking ic_playing reports that name after ic_lock was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
