/*
 * Shows the result of a gacha spin: a reward image and a title built from a SpinGachaModel and a
 * lucky-reward flag that newInstance places in the arguments bundle. initData reads the same two
 * keys back, loads the image and chooses between the plain description and a formatted,
 * HTML-decoded message. Close and claim-more notify the optional listener and then dismiss. Share
 * hides all three buttons, captures and saves the root layout on an IO coroutine, then switches to
 * the main thread to share and restore the buttons. The running share coroutine is kept in
 * shareJob so onDestroyView can cancel it.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.SpinGachaModel
import com.sollano.shortdrama.databinding.DialogGachaResultBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnLuckyGachaListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GachaResultDialog : BaseDialogFragment() {

    /**
     * Optional callback; the close and claim-more handlers call it with safe calls, so with no
     * listener set those buttons only dismiss.
     */
    var listener: OnLuckyGachaListener? = null

    /**
     * JvmName gives this method another JVM name, because the public var listener already
     * generates a setListener setter with the same signature.
     */
    @JvmName("setListenerValue")
    fun setListener(listener: OnLuckyGachaListener?) {
        this.listener = listener
    }

    /**
     * The first access from initData or initView inflates the layout, and every later access
     * reuses that same view tree.
     */
    val binding: DialogGachaResultBinding by lazy {
        DialogGachaResultBinding.inflate(layoutInflater)
    }

    /**
     * Set only in initData; stays null when the bundle is null or holds no model under KEY_DATA.
     */
    private var spinGachaModel: SpinGachaModel? = null

    /**
     * Holds the most recent share coroutine; a second share tap overwrites the reference.
     */
    private var shareJob: Job? = null

    override fun onDestroyView() {
        // Cancels any share still running when the view is torn down, then drops the reference.
        shareJob?.cancel()
        shareJob = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun initData(bundle: Bundle?) {
        // With a null bundle nothing is loaded, and the layout keeps its default image and text.
        bundle?.let { data ->
            spinGachaModel = data.getSerializableNew(Constants.KEY_DATA, SpinGachaModel::class.java)
            // getBoolean returns false for a missing key, so a bundle without the flag takes the
            // formatted-message branch.
            val isLuckyReward = data.getBoolean(Constants.KEY_BOOLEAN)

            spinGachaModel?.run {
                // When reward is null the loader receives a null URL.
                ImageLoader.loadImageGachaReward(binding.ivReward, reward?.imageUrl)

                // Example: desc " 50 coins " shows "50 coins" as-is when lucky; otherwise it is
                // inserted into msg_gacha_reward first.
                if (isLuckyReward) {
                    binding.tvTitle.text = reward?.desc.orEmpty().trim()
                } else {
                    // The trimmed description fills the resource's placeholder first, and
                    // htmlDecode then turns markup from either the resource or the description
                    // into styled text.
                    val msg = EncodeUtils.htmlDecode(App.instance.getString(R.string.msg_gacha_reward, reward?.desc.orEmpty().trim()))
                    binding.tvTitle.text = msg
                }
            }
        }
    }

    override fun initView(): View {
        mCancelableDialog = false
        mCanceledOnTouchOutsideDialog = false
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The listener is notified before dismissal, while the dialog is still attached.
                listener?.onCloseDialogReward()
                dismissAllowingStateLoss()
            }

        })

        binding.btnClaimMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onClaimMore()
                dismissAllowingStateLoss()
            }

        })

        binding.btnShare.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Hides the three buttons so the capture of layoutRoot contains only the reward
                // and title.
                binding.btnShare.invisible()
                binding.btnClaimMore.invisible()
                binding.btnClose.invisible()

                // Capture and save run on Dispatchers.IO in a newly created scope; the job is
                // stored for cancellation in onDestroyView.
                shareJob = CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val bitmap = Utilities.captureScreenshot(binding.layoutRoot)
                        // A null URI from the save step is handled below as a save failure.
                        val savedImageUri = Utilities.saveImageToExternalStorage(requireActivity(), bitmap)

                        // Switch back to the main thread to update the UI
                        withContext(Dispatchers.Main) {
                            if (savedImageUri != null) {
                                Utilities.shareImage(requireActivity(), savedImageUri)
                            } else {
                                Log.e("Error saving image")
                            }

                            // After either outcome the buttons reappear 1000 ms later.
                            ThreadUtils.runOnUiThreadDelayed({
                                binding.btnShare.visible()
                                binding.btnClaimMore.visible()
                                binding.btnClose.visible()
                            }, 1000)
                        }

                    } catch (e: Exception) {
                        // Any exception from capture, save or share lands here; the error is
                        // logged and the buttons are restored at once, without the delay.
                        withContext(Dispatchers.Main) {
                            Log.e("Error: ${e.message}")
                            binding.btnShare.visible()
                            binding.btnClaimMore.visible()
                            binding.btnClose.visible()
                        }
                    }
                }
            }
        })

        return binding.root
    }

    companion object {
        /**
         * Writes the flag and model under the keys initData reads; a null model yields a dialog
         * with no reward shown.
         */
        fun newInstance(isLuckyReward: Boolean, data: SpinGachaModel?): GachaResultDialog {
            val dialogFragment = GachaResultDialog()
            val bundle = Bundle()
            bundle.putBoolean(Constants.KEY_BOOLEAN, isLuckyReward)
            bundle.putSerializable(Constants.KEY_DATA, data)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle)
    }
}
