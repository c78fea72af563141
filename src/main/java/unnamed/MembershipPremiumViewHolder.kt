package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemMembershipSubPremiumBinding

/**
 * Holds the binding of a premium membership card in the Profile strip; MembershipSubscriptionAdapter binds it.
 */
class MembershipPremiumViewHolder(val binding: ItemMembershipSubPremiumBinding) : RecyclerView.ViewHolder(binding.root)
