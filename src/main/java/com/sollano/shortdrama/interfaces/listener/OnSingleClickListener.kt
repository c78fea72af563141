/*
 * Base click listener that runs optional network and login checks, then drops repeat taps that
 * fall within an 800 ms window before it calls onSingleClick. Subclasses enable the checks by
 * overriding the open members.
 */
package com.sollano.shortdrama.interfaces.listener

import android.os.SystemClock
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.base.BaseActivity
import kotlin.math.abs

abstract class OnSingleClickListener : View.OnClickListener {
    private var lastTimeClick: Long = 0
    open fun isCheckNetwork(): Boolean = false
    open val isCheckLogin: Boolean
        get() = false
    open val isLockTime: Boolean
        get() = true

    override fun onClick(view: View) {
        // A failed check returns before the time check, so it does not reset the tap window.
        if (isCheckNetwork() && !NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.error_internet_disconnect)
            return
        }
        if (isCheckLogin && !AccountBusiness.getInstance().isLogin) {
            if (view.context is BaseActivity<*, *>) {
                (view.context as BaseActivity<*, *>).showDialogLogin()
            } else {
                ToastUtils.showShort(R.string.content_popup_login)
            }
            return
        }
        var isAllowEvent = true
        if (isLockTime) {
            val currentTimeClick = SystemClock.uptimeMillis()
            // Every tap that reaches here updates lastTimeClick. With taps at 1000, 1500 and 2100
            // ms, the second and third are both blocked, so steady fast tapping stays locked.
            if (abs(currentTimeClick - lastTimeClick) < 800) {
                isAllowEvent = false
            }
            lastTimeClick = currentTimeClick
        }
        if (!isAllowEvent) {
            return
        }
        onSingleClick(view)
    }

    abstract fun onSingleClick(view: View)
}
