package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ThreadUtils;
import com.sollano.shortdrama.player.widget.component.TikTokView;
import com.sollano.shortdrama.utils.Utilities;

// Shared seek bar listener; its behaviour is selected by the kind given at construction.
public final class IndexedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Object target;
    public final int kind;

    public IndexedSeekBarListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 1, a TikTokView's seek bar: while the user drags, player progress is ignored, the
     * controls stay up and the seeking panel shows the time under the thumb; on release the player
     * seeks there.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TikTokView view = (TikTokView) target;
        view.userSeeking = true;
        ThreadUtils.getMainHandler().removeCallbacks(view.hideControlTask);
        if (view.controlWrapper != null) {
            view.controlWrapper.stopProgress();
        }
        if (view.layoutSeeking != null) {
            view.layoutSeeking.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        TikTokView view = (TikTokView) target;
        String time = Utilities.convertMillisecondsToDuration(positionAt(view, seekBar, progress));
        if (view.tvPositionSeeking != null) {
            view.tvPositionSeeking.setText(time);
        }
        if (view.tvPosition != null) {
            view.tvPosition.setText(time);
        }
    }

    /**
     * While playing, the controls hide again 5 s after the seek.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TikTokView view = (TikTokView) target;
        if (view.controlWrapper != null) {
            view.controlWrapper.seekTo(positionAt(view, seekBar, seekBar.getProgress()));
            view.controlWrapper.startProgress();
        }
        view.userSeeking = false;
        if (view.layoutSeeking != null) {
            view.layoutSeeking.setVisibility(View.GONE);
        }
        if (view.isPlaying()) {
            ThreadUtils.getMainHandler().removeCallbacks(view.hideControlTask);
            ThreadUtils.getMainHandler().postDelayed(view.hideControlTask, 5000L);
        }
    }

    /**
     * The ms the thumb stands for: e.g. progress 250 of max 1000 in a 120000 ms video gives 30000.
     */
    private static long positionAt(TikTokView view, SeekBar seekBar, int progress) {
        long duration = view.getDuration();
        return seekBar.getMax() <= 0 ? 0 : duration * progress / seekBar.getMax();
    }
}
