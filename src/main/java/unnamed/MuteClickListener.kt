package unnamed

import android.view.View
import android.widget.ImageView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView

/**
 * The mute button of an auto-play preview. kind 2 flips the recommend-dialog flag, any other kind
 * the home flag; the player and the button icon follow the new value.
 */
class MuteClickListener(
    private val player: ExoVideoView?,
    private val button: ImageView,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val manager = PlayerManager.instance
        val isMute = if (kind == 2) {
            manager.isMuteRecommendAutoPlay = !manager.isMuteRecommendAutoPlay
            manager.isMuteRecommendAutoPlay
        } else {
            manager.isMuteHomeAutoPlay = !manager.isMuteHomeAutoPlay
            manager.isMuteHomeAutoPlay
        }
        player?.setMute(isMute)
        button.setImageResource(if (isMute) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
    }
}
