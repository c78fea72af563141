package unnamed

import android.view.View
import com.sollano.shortdrama.data.model.MediaProfileModel

/**
 * A tap on a playback quality row, with the row's view and its profile.
 */
interface OnItemClickListener {
    fun onClickItem(view: View, model: MediaProfileModel)
}
