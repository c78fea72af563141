/*
 * Shows report reasons in a list, one ReportModel per row. Binding sets the reason text and marks
 * a selected row with a visible check icon and the primary stroke color, and an unselected row
 * with the gray stroke. A row click sets that item selected, passes it to the listener and redraws
 * only that row. Selection lives on the models themselves, so a row shows whatever the bound
 * item's isSelected holds.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daily.shortdrama.R
import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.model.ReportModel
import com.sollano.shortdrama.databinding.ItemReportMovieBinding
import com.sollano.shortdrama.interfaces.listener.ReportMovieListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.dialog.ReportViewHolder as ViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class ReportAdapter(val listener: ReportMovieListener): BaseAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReportMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)
        // The position is read when the click happens, not at creation, so a recycled holder acts
        // on the item it currently shows.
        viewHolder.binding.root.setOnClickListener {
            viewHolder.adapterPosition.let { position ->
                val currentItem = getItem(position) as ReportModel
                currentItem.isSelected = true
                listener.onReportItemClick(currentItem)
                notifyItemChanged(position)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // A null item leaves the recycled row's previous text and styling unchanged.
        val currentItem = getItem(position) as ReportModel?
        currentItem?.let {
            viewHolder.binding.tvReport.text = it.reason

            // Both branches set the icon and the stroke, so a reused row never keeps the other
            // state's look.
            if (it.isSelected) {
                viewHolder.binding.ivSelected.visible()
                viewHolder.binding.tvReport.strokeColor = ContextCompat.getColor(App.instance, R.color.colorPrimary)
            } else {
                viewHolder.binding.ivSelected.gone()
                viewHolder.binding.tvReport.strokeColor = ContextCompat.getColor(App.instance, R.color.gnt_gray)
            }
        }
    }
}
