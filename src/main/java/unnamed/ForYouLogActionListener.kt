package unnamed

import com.sollano.shortdrama.player.widget.videoview.ExoVideoView
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import xyz.doikki.videoplayer.model.LogModel

/**
 * The For You player's view log: each START and END log goes to the feed's view model, which
 * fills it with the current film and sends it (kind 28, the only one).
 */
class ForYouLogActionListener(
    private val fragment: ForYouFragment,
    private val kind: Int
) : ExoVideoView.OnLogActionListener {
    override fun logView(logModel: LogModel) {
        fragment.viewModel.logView(logModel)
    }
}
