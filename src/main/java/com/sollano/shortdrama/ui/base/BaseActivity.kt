/*
 * Base class for activities that pairs a view binding with a ViewModel found by reflection, keeps
 * the status bar in step with night mode, and manages one progress dialog and one loading dialog
 * per activity. onCreate runs a fixed order: theme and orientation, content view from the lazy
 * binding, ViewModel creation, then the subclass hooks initView and initData, then listener
 * registration. State shared across callbacks includes isVisibleToUser, currentUiModel, the weak
 * dialog references and a timeout Runnable posted on the main handler; onDestroy removes the
 * Runnable, dismisses both dialogs and unregisters the listener.
 */
package com.sollano.shortdrama.ui.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.BaseActivityListener
import com.sollano.shortdrama.interfaces.listener.OnNetworkChangedListener
import com.sollano.shortdrama.ui.dialog.LoadingDialog
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.hideNavigationBarIfVisible
import com.sollano.shortdrama.utils.printInfo
import com.sollano.shortdrama.utils.setupFullscreenWithStatusBar
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 * initViewModel reads the second type argument of the direct generic superclass, so a subclass
 * must extend BaseActivity directly with concrete VB and VM types.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    BaseActivityListener, OnNetworkChangedListener {

    open val TAG: String by lazy { this@BaseActivity::class.java.simpleName }
    lateinit var viewModel: VM
    /**
     * First read happens in onCreate's setContentView, so initViewBinding must not rely on
     * anything set up later in onCreate.
     */
    val binding: VB by lazy { initViewBinding() }
    private var createTime = 0L
    /**
     * Holds only the night bits of uiMode; onConfigurationChanged compares new values against it
     * to decide whether to recreate.
     */
    var currentUiModel = Configuration.UI_MODE_NIGHT_UNDEFINED
    var isVisibleToUser = false
    /**
     * Posted by showProgressDialog and cancelled by hideProgressDialog and onDestroy; if it runs,
     * it shows a toast and hides the progress dialog.
     */
    private val timeoutRunnable: Runnable by lazy {
        Runnable {
            LToast.make(context = this@BaseActivity)
                .setMessage("Request timed out. Please try again later.")
                .show()
            hideProgressDialog()
        }
    }
    /**
     * Weak references let a dismissed dialog be collected; get() may return null, which
     * dismissQuietly accepts.
     */
    private var progressDialogRef: WeakReference<AlertDialog>? = null
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null


    abstract fun initViewBinding(): VB
    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        intent.printInfo("$TAG onNewIntent $isNewIntent")
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun applyDeviceOrientation(context: Context?) {
        if (context == null) return
        val c = context.resources.configuration
        // A tablet with a smallest width of 600 dp or more lets the user rotate freely, while a
        // 411 dp phone keeps whatever orientation is already set.
        if (c.smallestScreenWidthDp >= 600) {
            // Code for tablet
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    // region onCreate
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so printTimeOnCreated, called from setTransitionOnCreate,
        // measures the whole of onCreate.
        createTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        Log.d("$TAG onCreate")
        setupFullscreenWithStatusBar()
        applyDeviceOrientation(this)
        // Must run before setContentView so currentUiModel is set before any configuration change
        // is compared against it.
        setTheme()
        setContentView(binding.root)
        AdsManager.instance.setCanShowAdBackToForeground(true)

        // Sets the lateinit viewModel before initView and initData, which may use it.
        initViewModel()
        initView()
        isVisibleToUser = true
        initData(intent, false)
        // Registers this activity with the app-wide listener list; onDestroy removes it again.
        App.instance.listenerUtils.removerListener(this)
        App.instance.listenerUtils.addListener(this)
        hideNavigationBarIfVisible()
        setTransitionOnCreate()
    }
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent for an existing instance turns off the flag that onCreate turned on, then
        // reruns initData with isNewIntent true.
        AdsManager.instance.setCanShowAdBackToForeground(false)
        initData(intent, true)
    }

    open fun initViewModel() {
        // For a subclass declared as BaseActivity<ActivityMainBinding, MainViewModel>, index 1
        // resolves to MainViewModel, which ViewModelProvider creates or returns if already held.
        viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]
        if (viewModel is BaseViewModel<*>) {
            (viewModel as BaseViewModel<*>).activity = this
        }
    }
    override fun onRestart() {
        super.onRestart()
        Log.d("$TAG onRestart")
        intent.printInfo("$TAG onRestart")
    }
    // endregion

    // region onResume
    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        Log.d("$TAG onResume")
    }
    // endregion

    // region onPause
    override fun onPause() {
        // Cleared before super.onPause so the flag is already false during the rest of pausing.
        isVisibleToUser = false
        Log.d("$TAG onPause")
        super.onPause()
    }
    // endregion

    // region onDestroy
    override fun onDestroy() {
        isVisibleToUser = false
        Log.d("$TAG onDestroy")
        KeyboardUtils.fixSoftInputLeaks(this)
        // Cancels a pending timeout so the toast and hide cannot run after the activity is gone.
        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        dismissQuietly(progressDialogRef?.get())
        dismissQuietly(loadingDialogRef?.get())
        App.instance.listenerUtils.removerListener(this)
        super.onDestroy()
    }
    // endregion

    override fun onNetworkStateChanged(isConnected: Boolean) {
        Log.d("$TAG onNetworkStateChanged $isConnected")
    }

    //region Extensions variable
    fun printTimeOnCreated() {
        val time = System.currentTimeMillis() - createTime
        Log.e("$TAG onCreate takes $time ms")
    }

    /**
     * The tag defaults to the fragment's simple class name and serves as both back stack name and
     * fragment tag; commitAllowingStateLoss permits calls after state is saved, at the cost of the
     * transaction possibly being lost on restore.
     */
    fun addFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        addBackStack: Boolean = true,
        isAnimation: Boolean = true,
        tag: String = fragment::class.java.simpleName
    ) {
        supportFragmentManager.beginTransaction().apply {
            if (addBackStack) addToBackStack(tag)
            else disallowAddToBackStack()
            if (isAnimation) {
                setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
            add(containerViewId, fragment, tag)
        }.commitAllowingStateLoss()
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * timeOut is in milliseconds and a value of zero or less disables auto-hide; calling at 0 s
     * and again at 10 s with the default resets the countdown, so the timeout fires at 40 s.
     */
    fun showProgressDialog(timeOut: Long = 30000L) {
        if (!ActivityUtils.isActivityAlive(this)) return
        runOnUiThread {
            // Dismisses any earlier dialog first, so at most one progress dialog is tracked.
            dismissQuietly(progressDialogRef?.get())
            val alertDialog = MaterialAlertDialogBuilder(this)
                .setView(R.layout.layout_loading_dialog)
                .setCancelable(false)
                .show()
            progressDialogRef = WeakReference(alertDialog)
        }

        if (timeOut > 0)
            ThreadUtils.getMainHandler().run { removeCallbacks(timeoutRunnable); postDelayed(timeoutRunnable, timeOut) }
    }

    fun hideProgressDialog() {
        if (!ActivityUtils.isActivityAlive(this)) return
        // Cancels the timeout before dismissing so a later show is not hidden by a stale callback.
        ThreadUtils.getMainHandler().removeCallbacks(timeoutRunnable)
        runOnUiThread {
            val alertDialog = progressDialogRef?.get()
            dismissQuietly(alertDialog)
        }
    }

    open fun isCanShowDialog() : Boolean {
        return ActivityUtils.isActivityAlive(this)
    }
    /**
     * JvmName is needed because this getter would otherwise compile to the same JVM signature as
     * the isCanShowDialog function.
     */
    val isCanShowDialog: Boolean @JvmName("canShowDialogValue") get() = isCanShowDialog()

    fun showDialogLogin() {
        // Replaces any earlier loading dialog so hideDialogLoading always targets the latest one.
        dismissQuietly(loadingDialogRef?.get())
        val dialog = LoadingDialog(this)
        dialog.show()
        loadingDialogRef = WeakReference(dialog)
    }

    fun hideDialogLoading() {
        dismissQuietly(loadingDialogRef?.get())
    }

    fun dismissDialog(dialogFragment: DialogFragment?) {
        try {
            // Null is ignored, and exceptions thrown while dismissing are printed rather than
            // rethrown.
            dialogFragment?.dismissAllowingStateLoss()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setTransitionOnCreate() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        printTimeOnCreated()
    }

    override fun setTransitionOnFinnish() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
    override fun finish() {
        // overridePendingTransition takes effect only when called right after finish, so the order
        // here matters.
        super.finish()
        setTransitionOnFinnish()
    }
    //endregion

    override fun onFragmentAttached(tag: String) {
        Log.d("$TAG onFragmentAttached $tag")
    }

    override fun onFragmentDetached(tag: String) {
        Log.d("$TAG onFragmentDetached $tag")
    }

    override fun setTheme() {
        // Masking keeps only the night bits, so for example UI_MODE_NIGHT_YES combined with a type
        // flag reduces to UI_MODE_NIGHT_YES.
        currentUiModel =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        Log.i("$TAG setTheme currentUiModel: $currentUiModel")
        when (currentUiModel) {
            Configuration.UI_MODE_NIGHT_NO -> {
                Log.i(TAG, "currentUiModel UI_MODE_NIGHT_NO")
                // Light status bar mode draws dark icons for the day theme; night mode turns it
                // off for light icons.
                BarUtils.setStatusBarLightMode(this, true)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                Log.i(TAG, "currentUiModel UI_MODE_NIGHT_YES")
                BarUtils.setStatusBarLightMode(this, false)
            }else -> {
            Log.i(TAG, "currentUiModel UI_MODE OTHER")
        }
        }
    }

    fun setTransparentStatusBar() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Translucent status must be cleared for the transparent statusBarColor below to show.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setWindowFlag(bits: Int, on: Boolean)
    {
        val win = window
        val winParams = win.attributes
        // With flags 0b0110 and bits 0b0100, on gives 0b0110 and off gives 0b0010.
        if (on)
        {
            winParams.flags = winParams.flags or bits
        }
        else
        {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what applies the changed flags to the window.
        win.attributes = winParams
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.d("$TAG onLowMemory")

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        newConfig.printInfo()
        val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Recreates only when the night bits change to NO or YES; going from NO to YES recreates,
        // while UNDEFINED or an unchanged value leaves the activity running.
        when {
            currentUiModel != nightMode && nightMode == Configuration.UI_MODE_NIGHT_NO -> {
                currentUiModel = nightMode
                Log.i(TAG, "UI_MODE_NIGHT_NO")
                recreate()
            }
            currentUiModel != nightMode && nightMode == Configuration.UI_MODE_NIGHT_YES -> {
                currentUiModel = nightMode
                Log.i(TAG, "UI_MODE_NIGHT_YES")
                recreate()
            }
            else -> {
                Log.i(TAG, "UI_MODE OTHER")
            }
        }
    }

    override fun recreate() {
        super.recreate()
        Log.d("$TAG recreate")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Levels at or above TRIM_MEMORY_BACKGROUND log an event whose name includes the level,
        // then request garbage collection.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            FirebaseAnalyticsUtil.logEventAnalytics("on_trim_memory_level_$level", null)
            System.gc()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        Log.d("$TAG onUserLeaveHint")
        isVisibleToUser = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data.printInfo(TAG)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the navigation bar again whenever focus returns, such as after a dialog closes.
        if (hasFocus)
            hideNavigationBarIfVisible()
    }

    companion object {
        const val DEFAULT_UI_MODE = Configuration.UI_MODE_NIGHT_UNDEFINED

        fun dismissQuietly(dialog: Dialog?) {
            try {
                // Dialog dismissal can throw if its window is already gone; such errors are
                // printed rather than propagated.
                dialog?.dismiss()
            } catch (exception: RuntimeException) {
                exception.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the app's locale before super, so resources read afterward
        // use that language.
        val wrappedContext = AppLanguage.setLocale(newBase, false)
        super.attachBaseContext(wrappedContext)
    }
}
