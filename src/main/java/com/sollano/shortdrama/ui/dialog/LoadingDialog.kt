/*
 * Shows a plain dialog with the loading layout. The companion show builds and displays it in one
 * call and returns it so the caller can dismiss it later.
 */
package com.sollano.shortdrama.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogLoaddingBinding

class LoadingDialog(activity: FragmentActivity, message: String? = null) : Dialog(activity) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogLoaddingBinding.inflate(layoutInflater)

        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(binding.root)
    }

    companion object {
        fun show(activity: FragmentActivity, message: String? = null): LoadingDialog {
            val dialog = LoadingDialog(activity, message)
            dialog.show()
            return dialog
        }
    }
}
