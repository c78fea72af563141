/*
 * Item listener for the media profile dialog that posts the chosen model on the default EventBus
 * and then dismisses the dialog, even after its state is saved.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.data.model.MediaProfileModel
import org.greenrobot.eventbus.EventBus
import unnamed.OnItemClickListener

class MediaProfileSelectListener(private val dialog: SettingMediaProfilePlayerDialog) : OnItemClickListener {
    override fun onClickItem(view: View, model: MediaProfileModel) {
        EventBus.getDefault().post(model)
        dialog.dismissAllowingStateLoss()
    }
}
