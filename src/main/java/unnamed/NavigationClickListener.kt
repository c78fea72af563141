/*
 * Handles a click in one of two ways, fixed by the constructor used. It either navigates the
 * view's NavController to a destination with an optional Bundle of arguments, or it applies the
 * target index to a g payload.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.navigation.Navigation

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.g

class NavigationClickListener : View.OnClickListener {
    private val targetId: Int
    private val mode: Int
    private val payload: Any?

    constructor(targetId: Int, payload: Bundle?) {
        mode = 0
        this.targetId = targetId
        this.payload = payload
    }

    constructor(payload: g, targetId: Int) {
        mode = 1
        this.targetId = targetId
        this.payload = payload
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                Navigation.findNavController(view).navigate(targetId, payload as Bundle?)
            }

            else -> {
                val dialog = this.payload as g
                val currentIndex = dialog.k
                val index = targetId
                val exoPlayerControlView = dialog.l
                // StyledPlayerControlView.b receives l and the element of j at this index only
                // when the index differs from k; l's k is dismissed either way.
                if (index != currentIndex) {
                    StyledPlayerControlView.b(exoPlayerControlView, dialog.j[index])
                }
                exoPlayerControlView.k.dismiss()
            }
        }
    }
}
