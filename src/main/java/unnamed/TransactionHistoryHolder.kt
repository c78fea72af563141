/*
 * A RecyclerView view holder that only keeps the transaction item binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemTransactionHistoryBinding

class TransactionHistoryHolder(
    val binding: ItemTransactionHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {
}
