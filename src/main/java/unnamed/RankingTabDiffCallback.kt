/*
 * Lets DiffUtil match ranking tabs by id and then compare them in full with equals, so a tab that
 * keeps its id but changes other fields is updated rather than replaced.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.sollano.shortdrama.data.model.RankingTab

// Classes: RankingTabDiffCallback
class RankingTabDiffCallback : DiffUtil.ItemCallback<RankingTab>() {
    override fun areContentsTheSame(oldItem: RankingTab,
        newItem: RankingTab): Boolean {

        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: RankingTab, newItem: RankingTab): Boolean {

        return oldItem.id == newItem.id
    }
}
