package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.HolderBenefitSubPremiumBinding

/**
 * Holds the binding of the premium screen's benefits section; PremiumAdapter binds it.
 */
class BenefitViewHolder(val binding: HolderBenefitSubPremiumBinding) : RecyclerView.ViewHolder(binding.root)
