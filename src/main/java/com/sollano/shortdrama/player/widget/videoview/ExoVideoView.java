package com.sollano.shortdrama.player.widget.videoview;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.Map;
import java.util.UUID;

import xyz.doikki.videoplayer.controller.LogActionVideoPlayerListener;
import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.model.LogModel;
import xyz.doikki.videoplayer.model.MediaModel;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * DKPlayer view on ExoPlayer that also keeps the view log of what it plays.
 * <p>
 * A view runs from logViewStart to logViewEnd (or release, which ends an open view). The start
 * sends a "START" log; the end sends an "END" log whose timeLog is the playback position in ms and
 * whose duration and totalTimePlay are the ms actually spent playing since the start (time paused,
 * buffering or behind an error does not count). The listener may fill the START log's film fields;
 * the END log of the same view carries them on.
 */
public class ExoVideoView extends BaseVideoView<ExoMediaPlayer> {

    public static final String STATE_LOG_START = "START";
    public static final String STATE_LOG_END = "END";

    /**
     * Actions passed to OnLogActionListener.onActionLog. View end gives the position and the ms
     * watched, signal end (a stall ended) the ms it lasted.
     */
    public static final String ACTION_LOG_VIEW_START = "ACTION_LOG_VIEW_START";
    public static final String ACTION_LOG_VIEW_END = "ACTION_LOG_VIEW_END";
    public static final String ACTION_LOG_SIGNAL_START = "ACTION_LOG_SIGNAL_START";
    public static final String ACTION_LOG_SIGNAL_END = "ACTION_LOG_SIGNAL_END";

    /**
     * Every callback has an empty default, so a listener overrides only what it uses.
     */
    public interface OnLogActionListener extends LogActionVideoPlayerListener {
        @Override
        default void logView(LogModel logModel) {
        }

        /**
         * A view ended at contentPosition (ms) of a video contentDuration ms long.
         */
        default void onStop(long contentPosition, long contentDuration) {
        }

        default void onActionLog(String action, Object... extras) {
        }
    }

    private boolean cacheEnabled;
    @Nullable
    private AnalyticsListener analyticsListener;
    @Nullable
    private LogActionVideoPlayerListener logActionListener;
    @Nullable
    private MediaModel mediaModel;
    private boolean videoPlayed;

    /**
     * The START log of the open view; null when no view is open.
     */
    @Nullable
    private LogModel viewLog;
    private long watchedMs;
    private long playingSince = -1;
    private long bufferingSince = -1;
    private final StringBuilder lags = new StringBuilder();
    private String lastError = "";

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new VideoExoMediaPlayer(context);
            }
        });
    }

    /**
     * Sources are read through ExoPlayer's disk cache when enabled. Applies from the next start.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Added to every ExoPlayer this view creates, the current one included.
     */
    public void setAnalyticsListener(@Nullable AnalyticsListener listener) {
        analyticsListener = listener;
        if (listener != null && mMediaPlayer instanceof VideoExoMediaPlayer) {
            ((VideoExoMediaPlayer) mMediaPlayer).addAnalyticsListener(listener);
        }
    }

    public void setLogActionListener(@Nullable LogActionVideoPlayerListener listener) {
        logActionListener = listener;
    }

    /**
     * Its film and chapter ids go into the view logs.
     */
    public void setMediaItem(@Nullable MediaModel mediaItem) {
        mediaModel = mediaItem;
    }

    /**
     * True once the current URL has reached the playing state; a new URL or release clears it.
     */
    public boolean isVideoPlayed() {
        return videoPlayed;
    }

    @Override
    public void setUrl(String url, Map<String, String> headers) {
        videoPlayed = false;
        super.setUrl(url, headers);
    }

    /**
     * Ends any open view first, then releases the player.
     */
    @Override
    public void release() {
        logViewEnd();
        super.release();
        videoPlayed = false;
    }

    /**
     * Opens a view and sends its START log. An open view is ended first.
     */
    public void logViewStart() {
        if (viewLog != null) {
            logViewEnd();
        }
        watchedMs = 0;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        lags.setLength(0);
        lastError = "";

        LogModel log = new LogModel();
        log.setState(STATE_LOG_START);
        log.setUuid(UUID.randomUUID().toString());
        log.setMediaLink(mUrl == null ? "" : mUrl);
        String host = mUrl == null ? null : Uri.parse(mUrl).getHost();
        log.setDomain(host == null ? "" : host);
        if (mediaModel != null) {
            log.setFilmId(String.valueOf(mediaModel.getFilmId()));
            log.setVideoId(String.valueOf(mediaModel.getVideoId()));
        }
        log.setVolume(mIsMute ? "0" : "100");
        log.setTimeLog(getCurrentPosition());
        viewLog = log;
        if (logActionListener != null) {
            logActionListener.logView(log);
        }
        if (logActionListener instanceof OnLogActionListener) {
            ((OnLogActionListener) logActionListener).onActionLog(ACTION_LOG_VIEW_START);
        }
    }

    /**
     * Closes the open view with an END log; does nothing when no view is open.
     */
    public void logViewEnd() {
        LogModel start = viewLog;
        if (start == null) {
            return;
        }
        viewLog = null;
        // Outside the playback states (after an error, say) the last position read still holds.
        long position = isInPlaybackState() ? getCurrentPosition() : mCurrentPosition;
        long watched = takeWatched();

        LogModel log = new LogModel();
        log.setState(STATE_LOG_END);
        log.setUuid(start.getUuid());
        log.setSource(start.getSource());
        log.setFilmId(start.getFilmId());
        log.setVideoId(start.getVideoId());
        log.setMediaLink(start.getMediaLink());
        log.setPageLink(start.getPageLink());
        log.setPrice(start.getPrice());
        log.setCateId(start.getCateId());
        log.setFilmLanguage(start.getFilmLanguage());
        log.setDomain(start.getDomain());
        log.setVolume(mIsMute ? "0" : "100");
        log.setTimeLog(position);
        log.setDuration(watched);
        log.setTotalTimePlay(watched);
        log.setLagArray(lags.toString());
        log.setErrorDesc(lastError);
        if (logActionListener != null) {
            logActionListener.logView(log);
        }
        if (logActionListener instanceof OnLogActionListener) {
            OnLogActionListener listener = (OnLogActionListener) logActionListener;
            listener.onStop(position, getDuration());
            listener.onActionLog(ACTION_LOG_VIEW_END, position, watched);
        }
    }

    /**
     * Restarts the count of time watched in the open view from now.
     */
    public void refreshTimeChapter() {
        watchedMs = 0;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    protected void setPlayState(int playState) {
        long now = SystemClock.elapsedRealtime();
        if (playState == STATE_PLAYING) {
            videoPlayed = true;
        }
        // Buffered means playing again only if the player still wants to play.
        boolean watching = playState == STATE_PLAYING || (playState == STATE_BUFFERED && isPlaying());
        if (watching) {
            if (playingSince < 0) {
                playingSince = now;
            }
        } else if (playingSince >= 0) {
            watchedMs += now - playingSince;
            playingSince = -1;
        }

        if (playState == STATE_BUFFERING) {
            if (bufferingSince < 0) {
                bufferingSince = now;
                if (logActionListener instanceof OnLogActionListener) {
                    ((OnLogActionListener) logActionListener).onActionLog(ACTION_LOG_SIGNAL_START);
                }
            }
        } else if (bufferingSince >= 0) {
            long lag = now - bufferingSince;
            bufferingSince = -1;
            if (viewLog != null) {
                if (lags.length() > 0) {
                    lags.append(',');
                }
                lags.append(lag);
            }
            if (logActionListener instanceof OnLogActionListener) {
                ((OnLogActionListener) logActionListener).onActionLog(ACTION_LOG_SIGNAL_END, lag);
            }
        }
        super.setPlayState(playState);
    }

    /**
     * Returns the ms watched since the last call (or the view start) and starts counting again.
     */
    private long takeWatched() {
        if (playingSince >= 0) {
            long now = SystemClock.elapsedRealtime();
            watchedMs += now - playingSince;
            playingSince = now;
        }
        long watched = watchedMs;
        watchedMs = 0;
        return watched;
    }

    /**
     * ExoMediaPlayer that reads through the disk cache when the view enables it, reports to the
     * view's analytics listener and keeps the message of the last playback error.
     */
    private final class VideoExoMediaPlayer extends ExoMediaPlayer {

        VideoExoMediaPlayer(Context context) {
            super(context);
        }

        @Override
        public void initPlayer() {
            super.initPlayer();
            if (analyticsListener != null) {
                mInternalPlayer.addAnalyticsListener(analyticsListener);
            }
        }

        void addAnalyticsListener(@NonNull AnalyticsListener listener) {
            if (mInternalPlayer != null) {
                mInternalPlayer.addAnalyticsListener(listener);
            }
        }

        @Override
        public void setDataSource(String path, Map<String, String> headers) {
            mMediaSource = mMediaSourceHelper.getMediaSource(path, headers, cacheEnabled);
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            lastError = error.getErrorCodeName() + (error.getMessage() == null ? "" : ": " + error.getMessage());
            super.onPlayerError(error);
        }
    }
}
