package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds only the inflated release card's root view; the adapter binds the cover through it.
 */
class ReleaseRootViewHolder(view: View) : RecyclerView.ViewHolder(view)
