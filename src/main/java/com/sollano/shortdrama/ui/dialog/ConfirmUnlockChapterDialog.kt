/*
 * Shows a bottom sheet asking the user to confirm unlocking a chapter, with the chapter's coin
 * price, an optional struck-through event price and discount tag, the user's main and bonus coin
 * balances, and an auto-next toggle. newInstance puts the movie and chapter into the arguments and
 * attaches the listener. Play reports onPlayChapter and clears cancelOnDismiss first. Every other
 * dismissal, the close button included, reports onCancelPlayChapter through onDismiss. The
 * auto-next toggle writes straight to ConfigBusiness and broadcasts the change app-wide.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.DialogConfirmUnlockChapterBinding
import com.sollano.shortdrama.interfaces.listener.DialogConfirmUnlockChapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.utils.visible

class ConfirmUnlockChapterDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(
            movieInfo: MovieInfo,
            chapter: ChapterModel,
            listener: DialogConfirmUnlockChapterListener?
        ): ConfirmUnlockChapterDialog {
            val args = Bundle()
            args.putSerializable(Constants.KEY_DATA, movieInfo)
            args.putSerializable(Constants.KEY_TYPE, chapter)
            val fragment = ConfirmUnlockChapterDialog()
            fragment.arguments = args
            // The listener is set on the instance rather than in the arguments bundle, so only the
            // serializable movie and chapter go through arguments.
            fragment.listener = listener
            return fragment
        }
    }

    val binding: DialogConfirmUnlockChapterBinding by lazy {
        DialogConfirmUnlockChapterBinding.inflate(
            layoutInflater
        )
    }
    var listener: DialogConfirmUnlockChapterListener? = null
    var chapter: ChapterModel? = null
    /**
     * Stays true unless Play is tapped; onDismiss reads it to decide whether to report a cancel.
     */
    var cancelOnDismiss = true

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The chapter is read back only when a saved-state bundle exists; otherwise the field
        // keeps its current value, and a null chapter prices everything at 0 coins.
        savedInstanceState?.apply {
            getSerializableNew(Constants.KEY_DATA, MovieInfo::class.java)
            chapter = getSerializableNew(Constants.KEY_TYPE, ChapterModel::class.java)
        }
        val coinNormal = chapter?.coin ?: 0
        val coinEvent = chapter?.coinEvent ?: 0
        // The event layout is used only for a positive event price that differs from the normal
        // one; a coinEvent of 0, or one equal to coin, falls to the plain branch.
        if (coinEvent > 0 && coinNormal != coinEvent) {
            binding.tvCoinChapter.text = "$coinNormal"
            binding.tvCoinChapterEvent.setTextWithStrikethrough("$coinEvent")
            binding.tvCoinChapterEvent.visible()
            // This is an integer percentage. With coin 50 and coinEvent 40 it gives 100 - 4000/50
            // = 20, shown as "20%". With coin 30 and coinEvent 20 it gives 100 - 66 = 34, because
            // the division truncates. A coinEvent above coin gives a negative value, which hides
            // the tag.
            val percentDiscount = if (coinNormal > 0) 100 - (coinEvent * 100 / coinNormal) else 0
            if (percentDiscount > 0) {
                binding.tvDiscount.text = String.format(getString(R.string.label_sale_off), "$percentDiscount%")
                binding.tvDiscount.visible()
                binding.icTagDiscount.visible()
            } else {
                binding.tvDiscount.gone()
                binding.icTagDiscount.gone()
            }
            binding.icDayEvent.gone()
            binding.tvDayEvent.gone()
        } else {
            binding.tvCoinChapter.text = "$coinNormal"
            binding.tvCoinChapterEvent.text = ""
            binding.tvCoinChapterEvent.gone()
            binding.tvDiscount.gone()
            binding.icTagDiscount.gone()
            binding.icDayEvent.gone()
            binding.tvDayEvent.gone()
        }

        binding.tvCoin.text = Utilities.formatTotalViews(AccountBusiness.instance.coinMain)
        binding.tvBonus.text = Utilities.formatTotalViews(AccountBusiness.instance.getTotalCoinBonus())
        // The checkbox starts from the persisted auto-play setting.
        updateAutoNext(ConfigBusiness.instance.isEnableAutoPlay)
    }

    override fun initView(): View {
        setListener()
        return binding.root
    }

    fun setListener() {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.btnPlay.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Cleared before dismissing, since onDismiss runs afterwards and would otherwise
                // also report onCancelPlayChapter.
                cancelOnDismiss = false
                listener?.onPlayChapter(chapter)
                dismissAllowingStateLoss()
            }
        })
        // Tapping either the checkbox or its label flips the stored setting, redraws the toggle
        // from the new value and notifies other listeners through App's listenerUtils.
        binding.cbAutoNext.setOnClickListener {
            ConfigBusiness.instance.autoPlay(!ConfigBusiness.instance.isEnableAutoPlay)
            updateAutoNext(ConfigBusiness.instance.isEnableAutoPlay)

            App.instance.listenerUtils.notifyEnableAutoPlayChanged(ConfigBusiness.instance.isEnableAutoPlay)
        }
        binding.tvAutoNext.setOnClickListener {
            ConfigBusiness.instance.autoPlay(!ConfigBusiness.instance.isEnableAutoPlay)
            updateAutoNext(ConfigBusiness.instance.isEnableAutoPlay)

            App.instance.listenerUtils.notifyEnableAutoPlayChanged(ConfigBusiness.instance.isEnableAutoPlay)
        }
    }

    /**
     * Only the checkbox image and the label color change here; the value itself lives in
     * ConfigBusiness.
     */
    fun updateAutoNext(isEnabled: Boolean) {
        if (isEnabled) {
            binding.cbAutoNext.setImageResource(R.drawable.ic_cb_selected)
            binding.tvAutoNext.setTextColor(
                ContextCompat.getColor(binding.tvAutoNext.context, R.color.color_DEDEDE)
            )
        } else {
            binding.cbAutoNext.setImageResource(R.drawable.ic_cb_normal)
            binding.tvAutoNext.setTextColor(
                ContextCompat.getColor(binding.tvAutoNext.context, R.color.grey_500)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelOnDismiss) {
            listener?.onCancelPlayChapter()
        }
    }

    override fun setHeightDialog() {
        try {
            val dialog = dialog as? BottomSheetDialog
            // The sheet opens fully expanded and cannot be hidden by dragging down; a dialog that
            // is not a BottomSheetDialog is left unchanged.
            dialog?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
