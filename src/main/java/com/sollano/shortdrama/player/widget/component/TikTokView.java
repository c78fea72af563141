/*
 * Draws the overlay controls for one short-video item and keeps them in step with playback
 * reported by a ControlWrapper. A setupDefault method picks a layout mode, stored in controlMode.
 * onPlayStateChanged then reads that mode and the firstPlay flag to switch between a compact look
 * and a full look through setShowBottomProgress. The compact look is a thin bottom bar. The full
 * look is the play button, seek bar and times. It also posts hideControlTask five seconds after
 * playback starts. setProgress maps the playback position and buffered share onto both bars, and
 * showUnlockView fills the locked-chapter panel from reward task counts.
 */
package com.sollano.shortdrama.player.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.sollano.shortdrama.App;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.business.RewardBusiness;
import com.sollano.shortdrama.data.model.ChapterModel;
import com.sollano.shortdrama.data.model.TaskModel;
import com.sollano.shortdrama.utils.Log;
import com.sollano.shortdrama.utils.Utilities;

import unnamed.IndexedClickListener;
import unnamed.IndexedRunnable;
import unnamed.IndexedSeekBarListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.model.MediaModel;

/**
 * Implements IControlComponent, so the wrapper supplies itself through attach and then drives this
 * view through onPlayStateChanged and setProgress; all other state comes from the public setters
 * and setup methods.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /**
     * Layout modes compared against controlMode; they are per-instance finals, so callers reach
     * them through an instance rather than the class.
     */
    public final int CONTROL_DETAIL = 0;
    public final int CONTROL_FOR_YOU = 1;
    public final int CONTROL_RECOMMEND = 2;
    public final int CONTROL_FLASH_HOT = 3;
    public final int CONTROL_HOME_AUTO = 4;

    public View layoutControl;
    public AppCompatImageView btnBack;
    public AppCompatImageView btnSetting;
    public AppCompatImageView btnLike;
    public AppCompatImageView btnSave;
    public AppCompatImageView btnList;
    public AppCompatImageView btnShare;
    public AppCompatTextView labelLike, labelSave, labelList, labelShare;
    public AppCompatImageView btnPlay;

    /**
     * Set true on the idle state and cleared on the first prepared or buffered state. The start of
     * each new item therefore takes a separate path from later prepares or rebuffers.
     */
    public boolean firstPlay = true;
    /**
     * Written only by the setupDefault methods and read by onPlayStateChanged and setProgress's
     * neighbours. Call a setup method before playback states arrive, or the detail-mode rules
     * apply by default.
     */
    public int controlMode = CONTROL_DETAIL;
    /**
     * Read when setupDefaultDetailView runs or when the full controls are restored, so set it
     * before either of those for it to show the settings button.
     */
    public boolean showSetting = false;

    /**
     * Callbacks toward the screen hosting this view. Of these, onPlaybackCompleted and
     * onPlaybackError are called directly from onPlayStateChanged.
     */
    public interface ShortControlListener {
        public void onClickBack();

        public void onClickOpenDetail();

        public void onClickLike(boolean like, AppCompatTextView mLabelLike);

        public void onClickSave(boolean save, AppCompatTextView mLabelSave);

        public void onClickList(boolean play);

        public void onClickShare();

        public void onClickSetting();

        public void onClickRetryPlay();

        public void onClickUnlockNow();

        public void onClickUnlockAds();

        public void onPlaybackCompleted();

        public void onPlaybackError();

        public void onClickChapterLocked();

        public ChapterModel getCurrentChapter();
    }

    /**
     * May stay null; every call made through it in this class is guarded by a null check.
     */
    public ShortControlListener shortControlListener;

    public void setShortControlListener(ShortControlListener shortControlListener) {
        this.shortControlListener = shortControlListener;
    }

    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDesc;
    /**
     * Null until attach runs. Until then getCurrentPosition and getDuration return 0, and
     * isPlaying and isPause both return false.
     */
    public ControlWrapper controlWrapper;
    public AppCompatImageView ivThumb;
    public SeekBar seekBar;
    public ProgressBar bottomProgress;
    public ProgressBar progressLoading;
    public Space spaceTop;
    public View viewUnlockChapter;
    public View btnUnlockNow;
    public View btnUnlockAds;
    public AppCompatTextView labelWatchAds;
    public AppCompatTextView labelWatchAdsToday;

    public AppCompatTextView tvTitleTop;
    public AppCompatTextView tvEpisode;
    public AppCompatTextView tvPosition;
    public AppCompatTextView tvDuration;
    public View layoutSeeking;
    public AppCompatTextView tvPositionSeeking;
    public AppCompatTextView tvDurationSeeking;
    public View layoutEpisodeBottom;

    /**
     * While true, setProgress returns at once, so the seek bar the user is dragging is not pulled
     * back to the playing position.
     */
    public boolean userSeeking;
    /**
     * Last state passed to onPlayStateChanged, kept for callers; nothing in this class reads it
     * back.
     */
    public int playState;
    public MediaModel mediaModel;

    /**
     * Both id getters fall back to 0 when no media model has been set, so logging never
     * dereferences null.
     */
    private long getFilmId() {
        return mediaModel == null ? 0 : mediaModel.getFilmId();
    }

    private long getVideoId() {
        return mediaModel == null ? 0 : mediaModel.getVideoId();
    }

    /**
     * Posted on the main thread 5000 ms after the first prepare or each playing state. It is
     * removed again on later prepares, pauses and completion, so a pending hide cannot fire after
     * those states.
     */
    public final IndexedRunnable hideControlTask = new IndexedRunnable(this, 5);

    public final IndexedSeekBarListener seekBarListener = new IndexedSeekBarListener(this, 1);

    /**
     * Scaled touch slop from ViewConfiguration; onTouchEvent uses it to tell a tap from a drag.
     */
    public int touchSlop;

    public TikTokView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Shared by all three constructors. It inflates the layout, finds every child inside the inner
     * controller container and wires one listener object per control, each given this view. Fields
     * stay null if an id is missing from the layout, which is why later methods check before use.
     */
    public final void initViews() {
        // attachToRoot is true, so the inflated tree becomes a child of this FrameLayout and
        // findViewById below can reach it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        final View view = findViewById(R.id.layout_tik_tok_controller);
        layoutControl = view.findViewById(R.id.layout_control);

        btnBack = view.findViewById(R.id.btn_back);
        btnSetting = view.findViewById(R.id.btn_setting);

        btnLike = view.findViewById(R.id.btn_like);
        btnSave = view.findViewById(R.id.btn_save);
        btnList = view.findViewById(R.id.btn_list);
        btnShare = view.findViewById(R.id.btn_share);

        labelLike = view.findViewById(R.id.label_like);
        labelSave = view.findViewById(R.id.label_save);
        labelList = view.findViewById(R.id.label_list);
        labelShare = view.findViewById(R.id.label_share);

        tvTitle = view.findViewById(R.id.tv_title);
        tvDesc = view.findViewById(R.id.tv_desc);

        ivThumb = view.findViewById(R.id.iv_thumb);
        btnPlay = view.findViewById(R.id.btn_play);
        seekBar = view.findViewById(R.id.seek_bar);
        bottomProgress = view.findViewById(R.id.bottom_progress);
        progressLoading = view.findViewById(R.id.progress_loading);
        spaceTop = view.findViewById(R.id.space_top);
        viewUnlockChapter = view.findViewById(R.id.layout_unlock_chapter);
        btnUnlockNow = view.findViewById(R.id.btn_unlock_now);
        btnUnlockAds = view.findViewById(R.id.btn_unlock_ads);
        labelWatchAds = view.findViewById(R.id.label_watch_ads);
        labelWatchAdsToday = view.findViewById(R.id.label_watch_ads_today);
        tvTitleTop = view.findViewById(R.id.tv_title_top);
        tvEpisode = view.findViewById(R.id.tv_episode);
        tvPosition = view.findViewById(R.id.tv_position);
        tvDuration = view.findViewById(R.id.tv_duration);
        layoutSeeking = view.findViewById(R.id.layout_seeking);
        tvPositionSeeking = view.findViewById(R.id.tv_position_seeking);
        tvDurationSeeking = view.findViewById(R.id.tv_duration_seeking);
        layoutEpisodeBottom = view.findViewById(R.id.layout_episode_bottom);

        // The save button starts unselected and the unlock panel starts hidden; setLabelSave and
        // showUnlockView change them later.
        btnSave.setSelected(false);
        hideUnlockView();

        // A click on the overlay itself is raised by performClick in onTouchEvent when a touch
        // ends without moving past the slop.
        setOnClickListener(new ControllerClickListener(this));

        // Read here, before any touch arrives, because onTouchEvent compares against it on every
        // finger lift.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        btnBack.setOnClickListener(new BackClickListener(this));
        btnSetting.setOnClickListener(new SettingClickListener(this));
        btnLike.setOnClickListener(new LikeClickListener(this));
        btnSave.setOnClickListener(new SaveClickListener(this));
        btnList.setOnClickListener(new ListClickListener(this));
        btnShare.setOnClickListener(new ShareClickListener(this));
        btnPlay.setOnClickListener(new PlayClickListener(this));
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        btnUnlockNow.setOnClickListener(new UnlockNowClickListener(this));
        btnUnlockAds.setOnClickListener(new UnlockAdsClickListener(this));
        if (tvTitle != null) {
            tvTitle.setOnClickListener(new IndexedClickListener(this, 12));
        }

        layoutEpisodeBottom.setOnClickListener(new EpisodeBottomClickListener(this));
    }

    public ProgressBar getBottomProgress() {
        return bottomProgress;
    }

    public AppCompatImageView getBtnBack() {
        return btnBack;
    }

    public AppCompatImageView getBtnLike() {
        return btnLike;
    }

    public AppCompatImageView getBtnList() {
        return btnList;
    }

    public AppCompatImageView getBtnPlay() {
        return btnPlay;
    }

    public AppCompatImageView getBtnSave() {
        return btnSave;
    }

    public AppCompatImageView getBtnSetting() {
        return btnSetting;
    }

    public AppCompatImageView getBtnShare() {
        return btnShare;
    }

    public View getBtnUnlockAds() {
        return btnUnlockAds;
    }

    public View getBtnUnlockNow() {
        return btnUnlockNow;
    }

    /**
     * Position and duration are in the units the wrapper reports and are passed straight to
     * Utilities.convertMillisecondsToDuration below.
     */
    public long getCurrentPosition() {
        return controlWrapper == null ? 0 : controlWrapper.getCurrentPosition();
    }

    @Override
    public View getView() {
        return this;
    }

    public long getDuration() {
        return controlWrapper == null ? 0 : controlWrapper.getDuration();
    }

    public AppCompatImageView getIvThumb() {
        return ivThumb;
    }

    public AppCompatTextView getLabelLike() {
        return labelLike;
    }

    public AppCompatTextView getLabelSave() {
        return labelSave;
    }

    public AppCompatTextView getLabelWatchAds() {
        return labelWatchAds;
    }

    public AppCompatTextView getLabelWatchAdsToday() {
        return labelWatchAdsToday;
    }

    public View getLayoutControl() {
        return layoutControl;
    }

    public MediaModel getMediaItem() {
        return mediaModel;
    }

    public ProgressBar getProgressLoading() {
        return progressLoading;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public Space getSpaceTop() {
        return spaceTop;
    }

    public AppCompatTextView getTvDesc() {
        return tvDesc;
    }

    public AppCompatTextView getTvTitle() {
        return tvTitle;
    }

    public View getViewUnlockChapter() {
        return viewUnlockChapter;
    }

    public void hideButtonBack() {
        if (btnBack != null) {
            btnBack.setVisibility(GONE);
        }
    }

    public void hideUnlockView() {
        if (viewUnlockChapter != null) {
            viewUnlockChapter.setVisibility(GONE);
        }
        if (btnUnlockAds != null) {
            btnUnlockAds.setVisibility(GONE);
        }
        if (btnUnlockNow != null) {
            btnUnlockNow.setVisibility(GONE);
        }
    }

    /**
     * True only when a wrapper is attached and not playing; with no wrapper both isPause and
     * isPlaying are false.
     */
    public boolean isPause() {
        return controlWrapper != null && !controlWrapper.isPlaying();
    }

    public boolean isPlaying() {
        return controlWrapper != null && controlWrapper.isPlaying();
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        Log.d(getClass().getCanonicalName(), "onLockStateChanged: " + isLocked);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPlayStateChanged(int playState) {
        // Stores the state first so readers of playState see it even when the switch below matches
        // no case.
        this.playState = playState;

        // Local copy of the final field; the same instance is removed and posted, so
        // removeCallbacks finds any earlier post.
        IndexedRunnable hideControlTask = this.hideControlTask;
        switch (playState) {
            // Idle, as logged: resets firstPlay, shows the thumbnail and clears both bars and the
            // time labels, so a reused view does not show the previous item's progress.
            case 0:
                firstPlay = true;
                Log.e("STATE_IDLE: " + getVideoId());
                if (ivThumb != null) ivThumb.setVisibility(VISIBLE);

                // The loading spinner is only shown in detail and For You modes; the other modes
                // keep it hidden here and on buffering.
                if (controlMode == CONTROL_DETAIL || CONTROL_FOR_YOU == controlMode) {
                    if (progressLoading != null) progressLoading.setVisibility(VISIBLE);
                } else {
                    if (progressLoading != null) progressLoading.setVisibility(GONE);
                }

                if (bottomProgress != null) {
                    bottomProgress.setVisibility(GONE);
                    bottomProgress.setProgress(0);
                    bottomProgress.setSecondaryProgress(0);
                }

                if (seekBar != null) {
                    seekBar.setVisibility(GONE);
                    seekBar.setProgress(0);
                    seekBar.setSecondaryProgress(0);
                }

                if (btnPlay != null) {
                    btnPlay.setSelected(false);
                    btnPlay.setVisibility(GONE);
                }

                if (tvPosition != null) {
                    tvPosition.setVisibility(GONE);
                    tvPosition.setText("00:00");
                }

                if (tvDuration != null) {
                    tvDuration.setVisibility(GONE);
                    tvDuration.setText("--:--");
                }
                break;
            // Completed: shows the full controls with the play button unselected and cancels the
            // pending hide so they stay visible, then tells the listener.
            case 5:
                Log.e("STATE_PLAYBACK_COMPLETED: " + getVideoId());
                setShowBottomProgress(false);
                if (btnPlay != null) btnPlay.setSelected(false);
                ThreadUtils.getMainHandler().removeCallbacks(hideControlTask);
                if (shortControlListener != null) {
                    shortControlListener.onPlaybackCompleted();
                }
                break;
            // Error: in detail mode the back button is forced visible so the user can leave. The
            // play button stays visible and switches to the retry icon while the bars and times
            // are hidden.
            case -1:
                Log.e("STATE_ERROR: " + getVideoId());
                setShowBottomProgress(false);
                if (controlMode == CONTROL_DETAIL) {
                    if (btnBack != null) btnBack.setVisibility(VISIBLE);
                }
                if (progressLoading != null) progressLoading.setVisibility(GONE);
                if (bottomProgress != null) bottomProgress.setVisibility(GONE);
                if (seekBar != null) seekBar.setVisibility(GONE);
                if (tvPosition != null) tvPosition.setVisibility(GONE);
                if (tvDuration != null) tvDuration.setVisibility(GONE);
                if (btnPlay != null) {
                    btnPlay.setVisibility(VISIBLE);
                    // The retry icon stays until a preparing, buffered or start-abort state sets
                    // the play icon again.
                    btnPlay.setImageResource(R.drawable.ic_player_retry);
                }
                if (shortControlListener != null) {
                    shortControlListener.onPlaybackError();
                }
                break;
            // Preparing: only restores the normal play icon, undoing a retry icon left by an
            // earlier error.
            case 1:
                Log.e("STATE_PREPARING: " + getVideoId());
                if (btnPlay != null) btnPlay.setImageResource(R.drawable.ic_btn_play);
                break;
            // Prepared: hides the thumbnail, writes the duration into both duration labels and
            // hides the spinner, then branches on firstPlay.
            case 2:
                Log.e("STATE_PREPARED: " + getVideoId());
                if (ivThumb != null) ivThumb.setVisibility(GONE);

                if (tvDuration != null)
                    tvDuration.setText(Utilities.convertMillisecondsToDuration(getDuration()));
                if (tvDurationSeeking != null) {
                    tvDurationSeeking.setText(Utilities.convertMillisecondsToDuration(getDuration()));
                }
                if (progressLoading != null) progressLoading.setVisibility(GONE);

                // First prepare of an item. It first shows the full controls and schedules them to
                // hide in 5 s. In For You mode it keeps only the thin bottom bar, with no seek bar
                // or times.
                if (firstPlay) {
                    firstPlay = false;
                    setShowBottomProgress(false);
                    if (CONTROL_FOR_YOU == controlMode) {
                        if (bottomProgress != null) bottomProgress.setVisibility(VISIBLE);
                        if (seekBar != null) seekBar.setVisibility(GONE);
                        if (tvPosition != null) tvPosition.setVisibility(GONE);
                        if (tvDuration != null) tvDuration.setVisibility(GONE);
                    }
                    // Removing before posting leaves only one pending hide, so the 5 s count
                    // restarts instead of an older post firing early.
                    ThreadUtils.getMainHandler().removeCallbacks(hideControlTask); ThreadUtils.runOnUiThreadDelayed(hideControlTask, 5000L);
                } else if (controlMode == CONTROL_DETAIL || CONTROL_FOR_YOU == controlMode) {
                    setShowBottomProgress(true);
                    ThreadUtils.getMainHandler().removeCallbacks(hideControlTask);
                }
                break;
            // Playing: hides the thumbnail and spinner and marks the play button selected. It
            // restarts the 5 s hide timer and asks the wrapper to start its progress updates.
            case 3:
                Log.e("STATE_PLAYING: " + getVideoId());
                if (ivThumb != null) ivThumb.setVisibility(GONE);
                if (progressLoading != null) progressLoading.setVisibility(GONE);
                if (btnPlay != null) btnPlay.setSelected(true);
                ThreadUtils.getMainHandler().removeCallbacks(hideControlTask); ThreadUtils.runOnUiThreadDelayed(hideControlTask, 5000L);
                if (controlWrapper != null) {
                    controlWrapper.startProgress();
                }
                break;
            // Paused: cancels the hide timer so the controls stay up while paused.
            case 4:
                Log.e("STATE_PAUSED: " + getVideoId());
                if (btnPlay != null) btnPlay.setSelected(false);
                // For You mode only brings back the play button; the other modes show the full
                // controls through setShowBottomProgress(false).
                if (CONTROL_FOR_YOU == controlMode) {
                    if (btnPlay != null) btnPlay.setVisibility(VISIBLE);
                } else {
                    setShowBottomProgress(false);
                }
                ThreadUtils.getMainHandler().removeCallbacks(hideControlTask);
                break;
            // Buffering: hides the bars and times, stops the wrapper's progress updates and syncs
            // the play button to whether the player still reports playing.
            case 6:
                Log.e("STATE_BUFFERING: " + getVideoId());
                if (controlMode == CONTROL_DETAIL || CONTROL_FOR_YOU == controlMode) {
                    if (progressLoading != null) progressLoading.setVisibility(VISIBLE);
                } else {
                    if (progressLoading != null) progressLoading.setVisibility(GONE);
                }
                if (bottomProgress != null) bottomProgress.setVisibility(GONE);
                if (seekBar != null) seekBar.setVisibility(GONE);
                if (tvPosition != null) tvPosition.setVisibility(GONE);
                if (tvDuration != null) tvDuration.setVisibility(GONE);

                if (btnPlay != null) btnPlay.setSelected(isPlaying());
                if (controlWrapper != null) {
                    controlWrapper.stopProgress();
                }
                break;
            // Buffered: hides the thumbnail and spinner and restarts progress updates. The
            // firstPlay branch runs only if no prepared state came first, since prepared already
            // cleared the flag.
            case 7:
                Log.e("STATE_BUFFERED: " + getVideoId());
                if (ivThumb != null) ivThumb.setVisibility(GONE);
                if (progressLoading != null) progressLoading.setVisibility(GONE);

                // Shows the compact bar here, whereas the first prepare shows the full controls;
                // which one the user sees depends on which of the two states arrives first.
                if (firstPlay) {
                    firstPlay = false;
                    setShowBottomProgress(true);
                }

                if (btnPlay != null) {
                    btnPlay.setImageResource(R.drawable.ic_btn_play);
                    btnPlay.setSelected(isPlaying());
                }

                if (controlWrapper != null) {
                    controlWrapper.startProgress();
                }
                break;
            // Start abort: only restores the play icon; the other views keep their current
            // visibility.
            case 8:
                Log.e("STATE_START_ABORT: " + getVideoId());
                if (btnPlay != null) btnPlay.setImageResource(R.drawable.ic_btn_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        Log.d(getClass().getCanonicalName(), "onPlayerStateChanged: " + playerState);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are truncated to whole pixels before the slop comparison.
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            // Returning true on down makes this view the touch target for the rest of the gesture,
            // so the matching up event reaches it.
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                return true;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }

        // Treat it as a click when the finger moved less than the touch slop
        if (Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
            // Example with a slop of 24: down at (100, 200) and up at (110, 215) moves 10 and 15,
            // both below 24, so it clicks; up at (100, 260) moves 60, so it does not.
            performClick();
        }
        // Up events return false even after a click; moves and other actions also return false
        // without being handled.
        return false;
    }

    /**
     * Position of the last down event, compared against the up position to detect a tap.
     */
    public int downX, downY;

    /**
     * Formats the count with Utilities.formatTotalViews and applies one selected state to both the
     * label and the button, so their highlights always match.
     */
    public void setLabelLike(long totalViews, boolean isLike) {
        if (labelLike != null) {
            labelLike.setText(Utilities.formatTotalViews(totalViews));
            labelLike.setSelected(isLike);
        }
        if (btnLike != null) {
            btnLike.setSelected(isLike);
        }
    }

    public void setLabelSave(long totalViews, boolean isSave) {
        if (labelSave != null) {
            labelSave.setText(Utilities.formatTotalViews(totalViews));
            labelSave.setSelected(isSave);
        }
        if (btnSave != null) {
            btnSave.setSelected(isSave);
        }
    }

    public void setMediaItem(MediaModel mediaItem) {
        this.mediaModel = mediaItem;
    }

    /**
     * Called with the duration and position as ints. While userSeeking is true, nothing here
     * changes.
     */
    @Override
    public void setProgress(int duration, int position) {
        if (userSeeking) return;

        if (duration > 0) {
            if (seekBar != null) {
                seekBar.setEnabled(true);
                // Computed in double so the ratio is not truncated to 0 by integer division. With
                // duration 60000, position 15000 and a max of 1000, the progress is 0.25 × 1000 =
                // 250.
                int progress = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(progress);
            }

            if (bottomProgress != null) {
                bottomProgress.setEnabled(true);
                int progress = (int) (position * 1.0 / duration * bottomProgress.getMax());
                bottomProgress.setProgress(progress);
            }
        } else {
            // A duration of 0 or less, as before prepare, disables both bars and leaves their
            // progress untouched, which also avoids dividing by zero.
            if (seekBar != null) {
                seekBar.setEnabled(false);
            }

            if (bottomProgress != null) {
                bottomProgress.setEnabled(false);
            }
        }

        // The buffered percentage is 0 without a wrapper, so the secondary progress is cleared.
        int percent = controlWrapper != null ? controlWrapper.getBufferedPercentage() : 0;
        if (percent >= 95) { // treat 95% and above as fully buffered
            if (seekBar != null) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            }

            if (bottomProgress != null) {
                bottomProgress.setSecondaryProgress(bottomProgress.getMax());
            }
        } else {
            // Below 95, the percentage is multiplied by 10, so 40 gives a secondary progress of
            // 400; at 95 or more the bars are filled to their max instead.
            if (seekBar != null) {
                seekBar.setSecondaryProgress(percent * 10);
            }

            if (bottomProgress != null) {
                bottomProgress.setSecondaryProgress(percent * 10);
            }
        }

        // The position label reads the wrapper directly rather than the position argument.
        if (tvPosition != null) {
            tvPosition.setText(Utilities.convertMillisecondsToDuration(getCurrentPosition()));
        }
    }

    /**
     * Only stores the flag; it has no visible effect until setupDefaultDetailView or
     * setShowBottomProgress(false) runs in detail mode.
     */
    public void setShowSetting(boolean showSetting) {
        this.showSetting = showSetting;
    }

    /**
     * Detail layout shows the back button, top title, episode label, save, list and share. The
     * like button and its label stay hidden, and the settings button follows showSetting. The seek
     * bar, times and bottom episode row start hidden until playback states reveal them.
     */
    public void setupDefaultDetailView() {
        controlMode = CONTROL_DETAIL;
        if (btnBack != null) {
            btnBack.setVisibility(VISIBLE);
        }

        if (tvTitleTop != null) {
            tvTitleTop.setVisibility(VISIBLE);
        }

        if (tvEpisode != null) {
            tvEpisode.setVisibility(VISIBLE);
        }

        if (btnSetting != null) {
            btnSetting.setVisibility(showSetting ? VISIBLE : GONE);
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(GONE);
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(GONE);
        }

        if (btnLike != null) {
            btnLike.setVisibility(GONE);
        }

        if (btnSave != null) {
            btnSave.setVisibility(VISIBLE);
        }

        if (btnList != null) {
            btnList.setVisibility(VISIBLE);
        }

        if (btnShare != null) {
            btnShare.setVisibility(VISIBLE);
        }

        if (labelLike != null) {
            labelLike.setVisibility(GONE);
        }

        if (labelSave != null) {
            labelSave.setVisibility(VISIBLE);
        }

        if (labelList != null) {
            labelList.setVisibility(VISIBLE);
        }

        if (labelShare != null) {
            labelShare.setVisibility(VISIBLE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(GONE);
        }

        if (tvPosition != null) {
            tvPosition.setVisibility(GONE);
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(GONE);
        }

        if (layoutEpisodeBottom != null) {
            layoutEpisodeBottom.setVisibility(GONE);
        }
    }

    /**
     * Flash-hot layout hides every control listed here. onPlayStateChanged and
     * setShowBottomProgress treat this mode like the other non-detail, non-For-You modes and show
     * no spinner, bottom bar or seek bar.
     */
    public void setupDefaultFlashHotView() {
        controlMode = CONTROL_FLASH_HOT;
        if (btnBack != null) {
            btnBack.setVisibility(GONE);
        }

        if (tvTitleTop != null) {
            tvTitleTop.setVisibility(GONE);
        }

        if (tvEpisode != null) {
            tvEpisode.setVisibility(GONE);
        }

        if (btnSetting != null) {
            btnSetting.setVisibility(GONE);
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(GONE);
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(GONE);
        }

        if (btnLike != null) {
            btnLike.setVisibility(GONE);
        }

        if (btnSave != null) {
            btnSave.setVisibility(GONE);
        }

        if (btnList != null) {
            btnList.setVisibility(GONE);
        }

        if (btnShare != null) {
            btnShare.setVisibility(GONE);
        }

        if (labelLike != null) {
            labelLike.setVisibility(GONE);
        }

        if (labelSave != null) {
            labelSave.setVisibility(GONE);
        }

        if (labelList != null) {
            labelList.setVisibility(GONE);
        }

        if (labelShare != null) {
            labelShare.setVisibility(GONE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(GONE);
        }

        if (tvPosition != null) {
            tvPosition.setVisibility(GONE);
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(GONE);
        }

        if (layoutEpisodeBottom != null) {
            layoutEpisodeBottom.setVisibility(GONE);
        }
    }

    /**
     * For You layout shows the title, description, save, list, share and the bottom episode row,
     * and hides the top-bar items. Playback states later decide between the thin bottom bar and
     * the play button.
     */
    public void setupDefaultForYouView() {
        controlMode = CONTROL_FOR_YOU;
        if (btnBack != null) {
            btnBack.setVisibility(GONE);
        }

        if (tvTitleTop != null) {
            tvTitleTop.setVisibility(GONE);
        }

        if (tvEpisode != null) {
            tvEpisode.setVisibility(GONE);
        }

        if (btnSetting != null) {
            btnSetting.setVisibility(GONE);
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(VISIBLE);
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(VISIBLE);
        }

        if (btnLike != null) {
            btnLike.setVisibility(GONE);
        }

        if (btnSave != null) {
            btnSave.setVisibility(VISIBLE);
        }

        if (btnList != null) {
            btnList.setVisibility(VISIBLE);
        }

        if (btnShare != null) {
            btnShare.setVisibility(VISIBLE);
        }

        if (labelLike != null) {
            labelLike.setVisibility(GONE);
        }

        if (labelSave != null) {
            labelSave.setVisibility(VISIBLE);
        }

        if (labelList != null) {
            labelList.setVisibility(VISIBLE);
        }

        if (labelShare != null) {
            labelShare.setVisibility(VISIBLE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(GONE);
        }

        if (tvPosition != null) {
            tvPosition.setVisibility(GONE);
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(GONE);
        }

        if (layoutEpisodeBottom != null) {
            layoutEpisodeBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Home auto layout hides the same controls as the flash-hot and recommend layouts and differs
     * only in the mode stored.
     */
    public void setupDefaultHomeAutoView() {
        controlMode = CONTROL_HOME_AUTO;
        if (btnBack != null) {
            btnBack.setVisibility(GONE);
        }

        if (tvTitleTop != null) {
            tvTitleTop.setVisibility(GONE);
        }

        if (tvEpisode != null) {
            tvEpisode.setVisibility(GONE);
        }

        if (btnSetting != null) {
            btnSetting.setVisibility(GONE);
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(GONE);
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(GONE);
        }

        if (btnLike != null) {
            btnLike.setVisibility(GONE);
        }

        if (btnSave != null) {
            btnSave.setVisibility(GONE);
        }

        if (btnList != null) {
            btnList.setVisibility(GONE);
        }

        if (btnShare != null) {
            btnShare.setVisibility(GONE);
        }

        if (labelLike != null) {
            labelLike.setVisibility(GONE);
        }

        if (labelSave != null) {
            labelSave.setVisibility(GONE);
        }

        if (labelList != null) {
            labelList.setVisibility(GONE);
        }

        if (labelShare != null) {
            labelShare.setVisibility(GONE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(GONE);
        }

        if (tvPosition != null) {
            tvPosition.setVisibility(GONE);
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(GONE);
        }

        if (layoutEpisodeBottom != null) {
            layoutEpisodeBottom.setVisibility(GONE);
        }

    }

    /**
     * Recommend layout hides every listed control; in onPlayStateChanged it shares the rules of
     * the flash-hot and home auto modes.
     */
    public void setupDefaultRecommendView() {
        controlMode = CONTROL_RECOMMEND;
        if (btnBack != null) {
            btnBack.setVisibility(GONE);
        }

        if (tvTitleTop != null) {
            tvTitleTop.setVisibility(GONE);
        }

        if (tvEpisode != null) {
            tvEpisode.setVisibility(GONE);
        }

        if (btnSetting != null) {
            btnSetting.setVisibility(GONE);
        }

        if (tvTitle != null) {
            tvTitle.setVisibility(GONE);
        }

        if (tvDesc != null) {
            tvDesc.setVisibility(GONE);
        }

        if (btnLike != null) {
            btnLike.setVisibility(GONE);
        }

        if (btnSave != null) {
            btnSave.setVisibility(GONE);
        }

        if (btnList != null) {
            btnList.setVisibility(GONE);
        }

        if (btnShare != null) {
            btnShare.setVisibility(GONE);
        }

        if (labelLike != null) {
            labelLike.setVisibility(GONE);
        }

        if (labelSave != null) {
            labelSave.setVisibility(GONE);
        }

        if (labelList != null) {
            labelList.setVisibility(GONE);
        }

        if (labelShare != null) {
            labelShare.setVisibility(GONE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(GONE);
        }

        if (tvPosition != null) {
            tvPosition.setVisibility(GONE);
        }

        if (tvDuration != null) {
            tvDuration.setVisibility(GONE);
        }

        if (layoutEpisodeBottom != null) {
            layoutEpisodeBottom.setVisibility(GONE);
        }

    }

    /**
     * Shows the top spacer when forYou is true and removes it from layout otherwise; it has no
     * effect if the spacer is missing.
     */
    public void showSpaceTop(boolean forYou) {
        if (forYou) {
            if (spaceTop != null) {
                spaceTop.setVisibility(VISIBLE);
            }
        } else {
            if (spaceTop != null) {
                spaceTop.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the unlock panel and the unlock-now button in both branches. With isAds true, it sets
     * fixed texts and always shows the ad button; otherwise the ad button depends on the reward
     * tasks.
     */
    public void showUnlockView(boolean isAds) {
        if (viewUnlockChapter != null) {
            viewUnlockChapter.setVisibility(VISIBLE);
        }

        if (isAds) {
            if (labelWatchAds != null) {
                labelWatchAds.setText(R.string.label_watch_1_ad_to_unlock);
            }

            if (labelWatchAdsToday != null) {
                labelWatchAdsToday.setText(R.string.unlock_all_episodes);
            }

            if (btnUnlockAds != null) {
                btnUnlockAds.setVisibility(VISIBLE);
            }
        } else {
            // Reads both reward tasks from the RewardBusiness singleton, each of which may be
            // null.
            RewardBusiness rewardBusiness = RewardBusiness.Companion.getInstance();
            TaskModel taskUnlockChapter = rewardBusiness.getTaskWatchAdsUnlock();
            TaskModel taskGachaChapter = rewardBusiness.getTaskGachaWatchAdsUnlock();

            int totalClaimed = 0;
            int totalMaxPerDay = 0;

            boolean showUnlockAds = false;
            // Sums over whichever tasks exist: with a watch-ads task at 2 of 5 and no gacha task,
            // 2 and 5 are passed into the label string. The ad button shows if either task allows
            // it.
            if (taskUnlockChapter != null || taskGachaChapter != null) {
                totalClaimed += (taskUnlockChapter != null ? taskUnlockChapter.getTotalClaimed() : 0)
                        + (taskGachaChapter != null ? taskGachaChapter.getTotalClaimed() : 0);
                totalMaxPerDay += (taskUnlockChapter != null ? taskUnlockChapter.getMaxPerDay() : 0)
                        + (taskGachaChapter != null ? taskGachaChapter.getMaxPerDay() : 0);
                showUnlockAds = (taskUnlockChapter != null && taskUnlockChapter.isShowUnlockAds()) ||
                        (taskGachaChapter != null && taskGachaChapter.isShowUnlockAds());

                if (labelWatchAdsToday != null) {
                    labelWatchAdsToday.setText(App.Companion.getInstance().getString(
                            R.string.label_watch_ads_today, totalClaimed, totalMaxPerDay));
                }
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout. When both tasks
            // are null, the today label keeps its previous text and the button is hidden.
            if (btnUnlockAds != null) {
                btnUnlockAds.setVisibility(showUnlockAds ? View.VISIBLE : View.INVISIBLE);
            }
        }

        // Runs for both branches; hideUnlockView is the call that hides this button and the panel
        // again.
        if (btnUnlockNow != null) {
            btnUnlockNow.setVisibility(VISIBLE);
        }
    }

    /**
     * Stores the wrapper used by the position, duration and playing checks and by the progress
     * start and stop calls in onPlayStateChanged.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Static entry point that reaches the private toggle for a given instance; it does not
     * null-check the instance.
     */
    public static void setShowBottomProgressOn(TikTokView tikTokView, boolean b) {
        tikTokView.setShowBottomProgress(b);
    }

    /**
     * true selects the compact look: play button, seek bar and times hidden, with the thin bar
     * shown in detail and For You modes. false selects the full look, and both results depend on
     * controlMode at the time of the call.
     */
    private void setShowBottomProgress(boolean show) {
        if (show) {
            if (btnPlay != null) {
                btnPlay.setVisibility(GONE);
            }

            // Other modes never show the thin bar here, so in them the compact look leaves no
            // progress indicator.
            if (controlMode == CONTROL_DETAIL || CONTROL_FOR_YOU == controlMode) {
                if (bottomProgress != null) {
                    bottomProgress.setVisibility(VISIBLE);
                }
            }

            if (seekBar != null) {
                seekBar.setVisibility(GONE);
            }

            if (tvPosition != null) {
                tvPosition.setVisibility(GONE);
            }

            if (tvDuration != null) {
                tvDuration.setVisibility(GONE);
            }

            // In detail mode the compact look also hides the top bar and side buttons, leaving the
            // video unobstructed.
            if (controlMode == CONTROL_DETAIL) {
                if (btnBack != null) {
                    btnBack.setVisibility(GONE);
                }

                if (tvTitleTop != null) {
                    tvTitleTop.setVisibility(GONE);
                }

                if (tvEpisode != null) {
                    tvEpisode.setVisibility(GONE);
                }

                if (btnSetting != null) {
                    btnSetting.setVisibility(GONE);
                }

                if (btnLike != null) {
                    btnLike.setVisibility(GONE);
                }

                if (btnSave != null) {
                    btnSave.setVisibility(GONE);
                }

                if (btnList != null) {
                    btnList.setVisibility(GONE);
                }

                if (btnShare != null) {
                    btnShare.setVisibility(GONE);
                }

                if (labelLike != null) {
                    labelLike.setVisibility(GONE);
                }

                if (labelSave != null) {
                    labelSave.setVisibility(GONE);
                }

                if (labelList != null) {
                    labelList.setVisibility(GONE);
                }

                if (labelShare != null) {
                    labelShare.setVisibility(GONE);
                }
            }
        } else {
            // The full look always shows the play button and removes the thin bar, whatever the
            // mode.
            if (btnPlay != null) {
                btnPlay.setVisibility(VISIBLE);
            }

            if (bottomProgress != null) {
                bottomProgress.setVisibility(GONE);
            }

            // The seek bar and both time labels are only shown in detail and For You modes.
            if (controlMode == CONTROL_DETAIL || CONTROL_FOR_YOU == controlMode) {
                if (seekBar != null) {
                    seekBar.setVisibility(VISIBLE);
                }

                if (tvPosition != null) {
                    tvPosition.setVisibility(VISIBLE);
                }

                if (tvDuration != null) {
                    tvDuration.setVisibility(VISIBLE);
                }
            }

            // Restores the same detail layout as setupDefaultDetailView, with the like button kept
            // hidden and settings following showSetting.
            if (controlMode == CONTROL_DETAIL) {
                if (btnBack != null) {
                    btnBack.setVisibility(VISIBLE);
                }

                if (tvTitleTop != null) {
                    tvTitleTop.setVisibility(VISIBLE);
                }

                if (tvEpisode != null) {
                    tvEpisode.setVisibility(VISIBLE);
                }

                if (btnSetting != null) {
                    btnSetting.setVisibility(showSetting ? VISIBLE : GONE);
                }

                if (btnLike != null) {
                    btnLike.setVisibility(GONE);
                }

                if (btnSave != null) {
                    btnSave.setVisibility(VISIBLE);
                }

                if (btnList != null) {
                    btnList.setVisibility(VISIBLE);
                }

                if (btnShare != null) {
                    btnShare.setVisibility(VISIBLE);
                }

                if (labelLike != null) {
                    labelLike.setVisibility(GONE);
                }

                if (labelSave != null) {
                    labelSave.setVisibility(VISIBLE);
                }

                if (labelList != null) {
                    labelList.setVisibility(VISIBLE);
                }

                if (labelShare != null) {
                    labelShare.setVisibility(VISIBLE);
                }
            }
        }
    }
}
