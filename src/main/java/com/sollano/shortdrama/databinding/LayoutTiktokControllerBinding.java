/*
 * Holds typed references to the views of the layout_tiktok_controller layout, so callers reach its
 * buttons, labels, seek bar, progress bars and nested unlock panel without their own findViewById
 * calls. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each required child by id
 * and throws before building anything if one is absent. The resulting object only stores final
 * references and keeps no other state.
 */
package com.sollano.shortdrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollano.shortdrama.R;
import com.sollano.shortdrama.widgets.ReadMoreTextView;

/**
 * Each public field points at one view inside the inflated tree, or, for layoutUnlockChapter, at a
 * nested binding; all are non-null once bind returns, because bind throws before constructing when
 * any lookup fails.
 */
public final class LayoutTiktokControllerBinding implements ViewBinding {
  /**
   * The root FrameLayout returned by getRoot; bind passes this same object into
   * layoutTikTokController as well.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnLike;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatTextView labelLike;

  @NonNull
  public final AppCompatTextView labelList;

  @NonNull
  public final AppCompatTextView labelSave;

  @NonNull
  public final AppCompatTextView labelShare;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutControl;

  @NonNull
  public final LinearLayout layoutEpisodeBottom;

  @NonNull
  public final LinearLayout layoutSeeking;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout layoutTikTokController;

  @NonNull
  public final AppCompatImageView layoutTop;

  /**
   * A child binding rather than a single view: it wraps the view with id layout_unlock_chapter and
   * exposes that sub-layout's own views.
   */
  @NonNull
  public final LayoutLockChapterPlayerDetailBinding layoutUnlockChapter;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ReadMoreTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvDurationSeeking;

  @NonNull
  public final AppCompatTextView tvEpisode;

  @NonNull
  public final AppCompatTextView tvEpisodeBottom;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvPositionSeeking;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleTop;

  /**
   * Only stores the references it is given and checks nothing; the static bind is the path that
   * ensures each argument was actually found in the tree.
   */
  public LayoutTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar bottomProgress, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnLike, @NonNull AppCompatImageView btnList,
      @NonNull AppCompatImageView btnPlay, @NonNull AppCompatImageView btnSave,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatImageView btnShare,
      @NonNull AppCompatImageView ivThumb, @NonNull AppCompatTextView labelLike,
      @NonNull AppCompatTextView labelList, @NonNull AppCompatTextView labelSave,
      @NonNull AppCompatTextView labelShare, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutControl, @NonNull LinearLayout layoutEpisodeBottom,
      @NonNull LinearLayout layoutSeeking, @NonNull FrameLayout layoutTikTokController,
      @NonNull AppCompatImageView layoutTop,
      @NonNull LayoutLockChapterPlayerDetailBinding layoutUnlockChapter,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatSeekBar seekBar,
      @NonNull Space spaceTop, @NonNull ReadMoreTextView tvDesc,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvDurationSeeking,
      @NonNull AppCompatTextView tvEpisode, @NonNull AppCompatTextView tvEpisodeBottom,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvPositionSeeking,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleTop) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnList = btnList;
    this.btnPlay = btnPlay;
    this.btnSave = btnSave;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.ivThumb = ivThumb;
    this.labelLike = labelLike;
    this.labelList = labelList;
    this.labelSave = labelSave;
    this.labelShare = labelShare;
    this.layoutBottom = layoutBottom;
    this.layoutControl = layoutControl;
    this.layoutEpisodeBottom = layoutEpisodeBottom;
    this.layoutSeeking = layoutSeeking;
    this.layoutTikTokController = layoutTikTokController;
    this.layoutTop = layoutTop;
    this.layoutUnlockChapter = layoutUnlockChapter;
    this.progressLoading = progressLoading;
    this.seekBar = seekBar;
    this.spaceTop = spaceTop;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvDurationSeeking = tvDurationSeeking;
    this.tvEpisode = tvEpisode;
    this.tvEpisodeBottom = tvEpisodeBottom;
    this.tvPosition = tvPosition;
    this.tvPositionSeeking = tvPositionSeeking;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
  }

  /**
   * Returns the FrameLayout that bind received, the view a caller adds to a container or sets as
   * content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params for the root
   * from.
   */
  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds; a missing child id surfaces as
   * the exception from bind, after the root may already have been added to parent.
   */
  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it yet, so the root's layout attributes are kept even when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only when all are found;
   * rootView must be a FrameLayout, because it is cast to one.
   */
  @NonNull
  public static LayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the first child
    // that was missing.
    int id;
    // A labeled block used as a jump target: any failed lookup breaks out of it to the error path
    // below, while success returns from inside and never reaches that path.
    missingId: {
      id = R.id.bottom_progress;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when no view carries the id.
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_like;
      AppCompatImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_list;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.label_like;
      AppCompatTextView labelLike = ViewBindings.findChildViewById(rootView, id);
      if (labelLike == null) {
        break missingId;
      }

      id = R.id.label_list;
      AppCompatTextView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.label_save;
      AppCompatTextView labelSave = ViewBindings.findChildViewById(rootView, id);
      if (labelSave == null) {
        break missingId;
      }

      id = R.id.label_share;
      AppCompatTextView labelShare = ViewBindings.findChildViewById(rootView, id);
      if (labelShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_control;
      ConstraintLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_episode_bottom;
      LinearLayout layoutEpisodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisodeBottom == null) {
        break missingId;
      }

      id = R.id.layout_seeking;
      LinearLayout layoutSeeking = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeking == null) {
        break missingId;
      }

      // The root is used directly instead of looked up, since the child search does not match
      // rootView itself; id is left untouched here.
      FrameLayout layoutTikTokController = (FrameLayout) rootView;

      id = R.id.layout_top;
      AppCompatImageView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_unlock_chapter;
      View layoutUnlockChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlockChapter == null) {
        break missingId;
      }
      // The unlock panel is found as a plain View and then handed to its own binding's bind, which
      // can throw for a view missing inside that sub-layout.
      LayoutLockChapterPlayerDetailBinding binding_layoutUnlockChapter = LayoutLockChapterPlayerDetailBinding.bind(layoutUnlockChapter);

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ReadMoreTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_seeking;
      AppCompatTextView tvDurationSeeking = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSeeking == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      AppCompatTextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_episode_bottom;
      AppCompatTextView tvEpisodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeBottom == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_seeking;
      AppCompatTextView tvPositionSeeking = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionSeeking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      AppCompatTextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root appears twice, as rootView and
      // as layoutTikTokController.
      return new LayoutTiktokControllerBinding((FrameLayout) rootView, bottomProgress, btnBack,
          btnLike, btnList, btnPlay, btnSave, btnSetting, btnShare, ivThumb, labelLike, labelList,
          labelSave, labelShare, layoutBottom, layoutControl, layoutEpisodeBottom, layoutSeeking,
          layoutTikTokController, layoutTop, binding_layoutUnlockChapter, progressLoading, seekBar,
          spaceTop, tvDesc, tvDuration, tvDurationSeeking, tvEpisode, tvEpisodeBottom, tvPosition,
          tvPositionSeeking, tvTitle, tvTitleTop);
    }
    // Converts the failed id to its resource name for the message. For example, if btn_like is
    // absent, bottom_progress and btn_back pass, id is set to R.id.btn_like, the null check
    // breaks, and the text ends with a name of the form package:id/btn_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
