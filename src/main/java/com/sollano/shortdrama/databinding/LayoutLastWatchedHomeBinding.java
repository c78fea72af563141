/*
 * Binds the home-screen last-watched card: a ConstraintLayout root holding close and play image
 * views, a rounded cover image, a nested info ConstraintLayout, and episode and title text views.
 * inflate creates the views and calls bind. bind resolves six children by id in a fixed order and
 * throws naming the first one it cannot find. The root is exposed both as rootView and as
 * layoutRoot.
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
import com.sollano.shortdrama.widgets.roundedimage.RoundedImageView;

public final class LayoutLastWatchedHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseWatched;

  @NonNull
  public final AppCompatImageView btnPlayerWatched;

  @NonNull
  public final RoundedImageView ivCoverWatched;

  /**
   * A nested ConstraintLayout found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout layoutLastWatchInfo;

  /**
   * Same object as rootView, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvEpisodeWatched;

  @NonNull
  public final AppCompatTextView tvTitleLastWatched;

  /**
   * Stores all eight references without checks; bind passes the root in both the rootView and
   * layoutRoot positions.
   */
  public LayoutLastWatchedHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseWatched, @NonNull AppCompatImageView btnPlayerWatched,
      @NonNull RoundedImageView ivCoverWatched, @NonNull ConstraintLayout layoutLastWatchInfo,
      @NonNull ConstraintLayout layoutRoot, @NonNull AppCompatTextView tvEpisodeWatched,
      @NonNull AppCompatTextView tvTitleLastWatched) {
    this.rootView = rootView;
    this.btnCloseWatched = btnCloseWatched;
    this.btnPlayerWatched = btnPlayerWatched;
    this.ivCoverWatched = ivCoverWatched;
    this.layoutLastWatchInfo = layoutLastWatchInfo;
    this.layoutRoot = layoutRoot;
    this.tvEpisodeWatched = tvEpisodeWatched;
    this.tvTitleLastWatched = tvTitleLastWatched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastWatchedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the card is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastWatchedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches through addView, so the parent's layout
    // params still apply. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_last_watched_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastWatchedHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_close_watched;
      AppCompatImageView btnCloseWatched = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWatched == null) {
        break missingId;
      }

      id = R.id.btn_player_watched;
      AppCompatImageView btnPlayerWatched = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerWatched == null) {
        break missingId;
      }

      id = R.id.iv_cover_watched;
      // The result is cast to RoundedImageView on assignment, so a view of another type under this
      // id throws ClassCastException rather than the missing-id exception.
      RoundedImageView ivCoverWatched = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverWatched == null) {
        break missingId;
      }

      id = R.id.layout_last_watch_info;
      // Unlike layoutRoot, this layout must exist beneath the root; it is found by id.
      ConstraintLayout layoutLastWatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWatchInfo == null) {
        break missingId;
      }

      // The root is cast in the middle of the checks. After the first four children are found, a
      // root that is not a ConstraintLayout throws ClassCastException here, before the two text
      // views are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_episode_watched;
      AppCompatTextView tvEpisodeWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeWatched == null) {
        break missingId;
      }

      id = R.id.tv_title_last_watched;
      AppCompatTextView tvTitleLastWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastWatched == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as layoutRoot.
      return new LayoutLastWatchedHomeBinding((ConstraintLayout) rootView, btnCloseWatched,
          btnPlayerWatched, ivCoverWatched, layoutLastWatchInfo, layoutRoot, tvEpisodeWatched,
          tvTitleLastWatched);
    }
    // Only the first missing id in check order is named. For example, if iv_cover_watched and
    // tv_episode_watched are both absent, the message names iv_cover_watched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
