/*
 * Base class for the app's bottom sheets. onCreate applies the style, onCreateView takes the view
 * from initView, and onViewCreated sets up the sheet behavior, then the height, then calls
 * initData with the arguments. The cancel flags are applied in onActivityCreated, registration
 * with App.instance.listenerUtils is dropped in onDestroyView, and lifecycle steps are logged.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sollano.shortdrama.App
import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.keepImmersive

// Custom BottomSheetDialog Base
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), Listener {
    /**
     * Both flags are read only when setCancelableDialog runs from onActivityCreated, so they must
     * be set before then to take effect.
     */
    var mCancelableDialog: Boolean = true
    var mCanceledOnTouchOutsideDialog: Boolean = true

    /**
     * Removes this fragment before adding it, so calling this again re-registers rather than
     * stacking entries, as long as removerListener drops the existing one.
     */
    fun addListener() {
        App.instance.listenerUtils.removerListener(this)
        App.instance.listenerUtils.addListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setCancelableDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        Log.d("${javaClass.canonicalName} onCancel")
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyleDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // If initView returns null, the default view from the superclass is used instead.
        return initView() ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unregisters before the view is torn down, undoing addListener.
     */
    override fun onDestroyView() {
        App.instance.listenerUtils.removerListener(this)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d("${javaClass.canonicalName} onDismiss")
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        Log.d("${javaClass.canonicalName} onPause")
    }

    override fun onResume() {
        super.onResume()
        Log.d("${javaClass.canonicalName} onResume")
        // Reapplied on every resume, so the dialog window keeps the immersive setting after
        // returning from the background.
        this.dialog.keepImmersive()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("onSaveInstanceState")
        outState.putBoolean("SAVE_STATE", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * Order matters: setHeightDialog runs after setBehaviorListener, so its height setting
     * replaces the WRAP_CONTENT set there, and initData sees an already configured sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBehaviorListener()
        setHeightDialog()
        initData(arguments)
    }

    abstract fun initView(): View?

    abstract fun initData(bundle: Bundle?)

    /**
     * Finds the Material sheet container, sizes it to its content and opens it expanded. The
     * registered callback does nothing.
     */
    open fun setBehaviorListener() {
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.run {
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val displayMetrics = this@BaseBottomSheetDialogFragment.resources.displayMetrics
            val height = displayMetrics.heightPixels
            // Sets the peek height to the full display height, for example 2000 px on a 2000 px
            // display, so the collapsed position already shows the whole sheet.
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
            })
        }
    }

    open fun setCancelableDialog() {
        this.dialog?.setCanceledOnTouchOutside(mCanceledOnTouchOutsideDialog)
        this.dialog?.setCancelable(mCancelableDialog)
    }

    /**
     * Fixes the sheet at 70% of the screen height, for example 2400 px × 0.7 = 1680 px. Any
     * exception is printed and swallowed, leaving the sheet as it was.
     */
    open fun setHeightDialog() {
        try {
            val dialog = dialog as? BottomSheetDialog
            dialog?.behavior?.run {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
            dialog?.let {
                it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.run {
                    this.layoutParams?.run {
                        val height = (ScreenUtils.getScreenHeight() * 0.7f).toInt()
                        this.height = height
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    open fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, com.sollano.shortdrama.R.style.BottomSheetDialog)
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw. Other exceptions are printed, and the sheet is then simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
