/*
 * Shows the user's gacha history as a paged list inside a dialog. A LuckyGachaViewModel scoped to
 * this dialog loads the data. The dialog registers itself as the view model's GachaNavigator, so
 * the view model switches the multi-status view between loading, content, error and empty, and
 * reveals the load-more row. The list receives the view model's scroll listener, and retry reruns
 * the same loadData call used on open.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogGachaHistoryBinding
import com.sollano.shortdrama.interfaces.listener.GachaNavigator
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.gacha.LuckyGachaViewModel
import com.sollano.shortdrama.ui.gacha.adapter.GachaHistoryAdapter
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import unnamed.CallbackDispatcher3

class GachaHistoryDialog : BaseDialogFragment(), GachaNavigator {

    companion object {
        fun newInstance(): GachaHistoryDialog {
            val args = Bundle()
            val fragment = GachaHistoryDialog()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: LuckyGachaViewModel by lazy {
        ViewModelProvider(this)[LuckyGachaViewModel::class.java]
    }
    /**
     * Held as a Lazy object rather than a delegate, so it is read through .value.
     */
    val adapter = lazy {
        GachaHistoryAdapter()
    }
    val binding: DialogGachaHistoryBinding by lazy {
        DialogGachaHistoryBinding.inflate(layoutInflater)
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle)
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // Set before observing and loading so the first loadBegin call already reaches this
        // dialog.
        viewModel.navigator = this
        // Updates are bound to the view lifecycle and stop once the dialog's view is destroyed.
        // A first page replaces the rows, a later one is appended (CallbackDispatcher3 kind 18).
        viewModel.dataHistory.observe(viewLifecycleOwner, {
            CallbackDispatcher3(this, 18)(it)
        })
        viewModel.loadData()
    }

    override fun initView(): View {
        binding.recyclerView.apply {
            // A layout manager that is already attached is kept.
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            // The qualified this is needed because inside apply a bare adapter names the
            // RecyclerView's own property.
            adapter = this@GachaHistoryDialog.adapter.value
            setHasFixedSize(true)
            addItemDecoration(LinearItemDecoration(context, R.drawable.divider_10dp))
            // The view model's own scroll listener receives the list's scroll events.
            addOnScrollListener(viewModel.onScrollListener)
        }

        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })

        return binding.root
    }

    override fun loadBegin() {
        binding.multiStatusView.showLoading()
    }

    override fun loadFinished() {
        binding.multiStatusView.showContent()
    }

    override fun loadError() {
        binding.multiStatusView.showError()
    }

    override fun loadEmpty() {
        // The empty state uses a dedicated gacha history layout.
        binding.multiStatusView.showEmpty(com.sollano.shortdrama.R.layout.layout_empty_gacha_history)
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.root.visible()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }
}
