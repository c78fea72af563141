/*
 * Dialog listing playback resolutions for the player. initView wires the close button and attaches
 * the adapter to the list. initData then fills the list from the bundle or from a built-in list,
 * and marks the current profile. A row tap reaches MediaProfileSelectListener, which posts the
 * chosen model on EventBus and closes the dialog, so the choice travels by event, not by return
 * value.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.databinding.DialogSettingPlayerBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.getSerializableArrayList
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import unnamed.MediaProfileAdapter

class SettingMediaProfilePlayerDialog : BaseDialogFragment() {
    private val binding by lazy { DialogSettingPlayerBinding.inflate(layoutInflater) }
    /**
     * The adapter is built on first use with requireContext(), so it needs an attached fragment,
     * and initView is its first user.
     */
    private val adapter: MediaProfileAdapter by lazy {
        MediaProfileAdapter(requireContext()).apply {
            itemClickListener = MediaProfileSelectListener(this@SettingMediaProfilePlayerDialog)
        }
    }
    var mediaProfiles: ArrayList<MediaProfileModel>? = null
    var currentProfile: MediaProfileModel? = null

    override fun initView(): View {
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })

        binding.recyclerView.apply {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // A layout manager already set from the layout XML is kept, and a vertical one is
            // supplied only when none exists.
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            setHasFixedSize(true)
            adapter = this@SettingMediaProfilePlayerDialog.adapter
        }
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With a null bundle, the public fields keep whatever values they held before.
        savedInstanceState?.let {
            mediaProfiles = it.getSerializableArrayList(Constants.KEY_DATA, MediaProfileModel::class.java)
            currentProfile = it.getSerializableNew(Constants.KEY_TYPE, MediaProfileModel::class.java)
        }
        // Only a null list triggers the fallback below, so an empty list passed in is used as is
        // and shows no rows.
        adapter.apply {
            // Fall back to the standard resolutions when none were passed
            val data = mediaProfiles ?: arrayListOf<MediaProfileModel>().apply {
                add(MediaProfileModel("1080p", 1080))
                add(MediaProfileModel("720p", 720))
                add(MediaProfileModel("360p", 360))
                add(MediaProfileModel("240p", 240))
            }
            // With no current profile, 720 is selected, which matches the 720p entry of the
            // fallback list.
            selectedProfile = currentProfile?.profile ?: 720
            updateItems(data)
        }
    }

    companion object {
        fun newInstance(mediaProfiles: ArrayList<MediaProfileModel>?, currentProfile: MediaProfileModel?): SettingMediaProfilePlayerDialog {
            val dialog = SettingMediaProfilePlayerDialog()
            val dataBundle = Bundle()
            dataBundle.putSerializable(Constants.KEY_DATA, mediaProfiles)
            dataBundle.putSerializable(Constants.KEY_TYPE, currentProfile)
            dialog.arguments = dataBundle
            return dialog
        }
    }
}
