/*
 * A RecyclerView holder that keeps an ItemMembershipSubCoinBinding, with the binding's root view
 * as the row's view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemMembershipSubCoinBinding

class MembershipSubCoinViewHolder(val binding: ItemMembershipSubCoinBinding) : RecyclerView.ViewHolder(binding.root) {
}
