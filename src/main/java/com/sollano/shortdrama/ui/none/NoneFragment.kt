/*
 * A fragment that shows the empty-item layout, inflating ItemEmptyBinding from its own inflater,
 * with no view setup and no data loading.
 */
package com.sollano.shortdrama.ui.none

import com.sollano.shortdrama.databinding.ItemEmptyBinding
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel

class NoneFragment : BaseFragment<ItemEmptyBinding,NonViewModel>() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initViewBinding(): ItemEmptyBinding {
        return ItemEmptyBinding.inflate(layoutInflater)
    }

}
