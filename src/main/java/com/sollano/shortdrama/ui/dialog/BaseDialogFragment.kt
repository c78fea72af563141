/*
 * Gives the app's dialog fragments a shared lifecycle: subclasses build their content in initView,
 * which onCreateView calls, and fill it in initData, which onViewCreated calls afterwards. The
 * dialog style is set in onCreate, before any view exists. The two cancel flags are copied onto
 * the Dialog in onActivityCreated, which runs after onViewCreated, so initData can still change
 * them. Dismissal hides the soft keyboard, onResume reapplies immersive mode, and destroying the
 * view removes the fragment from the app-wide listener registry that addListener joins.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.keepImmersive

abstract class BaseDialogFragment : DialogFragment(), Listener {

    abstract fun initData(arguments: Bundle?)
    abstract fun initView(): View?
    var mCancelableDialog = true
    var mCanceledOnTouchOutsideDialog = true

    /**
     * onViewCreated has already run, so flags that initData set from the arguments are in place
     * when they are copied to the dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setCancelableDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        Log.d(javaClass.canonicalName + " onCancel")
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog()
    }

    /**
     * If a subclass returns null from initView, the superclass result is used instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = initView()
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Pairs with addListener so the registry stops holding this fragment once its view is
        // gone.
        App.instance.listenerUtils.removerListener(this)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(javaClass.canonicalName + " onDismiss")
        // Hiding the keyboard needs a live activity, and the try block keeps a failure there from
        // skipping super.onDismiss.
        if (ActivityUtils.isActivityAlive(activity)) {
            try {
                KeyboardUtils.hideSoftInput(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        Log.d(javaClass.canonicalName + " onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d(javaClass.canonicalName + " onResume")
        keepImmersive(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("onSaveInstanceState")
        // Adds a marker flag to the saved state; this class never reads it back.
        outState.putBoolean("SAVE_STATE", true)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(arguments)
    }

    open fun setCancelableDialog() {
        dialog?.setCanceledOnTouchOutside(mCanceledOnTouchOutsideDialog)
        dialog?.setCancelable(mCancelableDialog)
    }

    open fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogConfirmStyle)
    }

    fun addListener() {
        // Removing before adding means repeated calls do not stack registrations of this fragment.
        App.instance.listenerUtils.removerListener(this)
        App.instance.listenerUtils.addListener(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Commit allowing state loss so showing after onSaveInstanceState does not crash
        try {
            // Any exception from the transaction is printed and swallowed, so the caller gets no
            // signal when the dialog fails to appear.
            manager.beginTransaction().apply {
                add(this@BaseDialogFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
