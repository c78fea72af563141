/*
 * Hosts a single fragment whose class name arrives in the launching intent, so any fragment can be
 * shown as its own screen. Builder, usually reached through with, packs the caller's bundle, the
 * status bar color and visibility, and the fragment class name into the intent. setTheme reads the
 * status bar extras. onCreate instantiates the fragment with the whole extras bundle as its
 * arguments and tags it with its class name. A weak reference to that fragment lets the activity
 * forward activity and permission results to it, and the back handler consults it when it is the
 * watch history screen.
 */
package com.sollano.shortdrama.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.ActivityAloneBinding
import com.sollano.shortdrama.ui.history.WatchHistoryFragment
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.changeStatusBar
import java.lang.ref.WeakReference

class AloneFragmentActivity : BaseActivity<ActivityAloneBinding, NonViewModel>() {
    /**
     * Weak so the activity does not keep a removed fragment alive; it is assigned only when
     * onCreate adds the fragment on first creation.
     */
    private var fragmentRef: WeakReference<Fragment>? = null
    private var statusBarColor: Int = 0
    private var showStatusBar: Boolean = true

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
    }

    override fun initView() {
        // Back leaves the watch history select mode first, otherwise closes the screen
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = findMyListFragment()
                if (fragment != null) {
                    // cancelSelectMode returning true means the fragment consumed the back press
                    // by leaving select mode, so the activity stays open.
                    if (fragment.cancelSelectMode()) {
                        return
                    }
                }
                finish()
            }
        })
    }

    private fun findMyListFragment(): WatchHistoryFragment? {
        // Works because onCreate uses the fragment's class name as its transaction tag.
        return supportFragmentManager.findFragmentByTag(WatchHistoryFragment::class.java.name) as? WatchHistoryFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragmentRef?.get()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the fragment manager restores the previously added
        // fragment itself.
        if (savedInstanceState == null) {
            val intent = getIntent()
            val fragmentName = intent?.getStringExtra("FRAGMENT_NAME")
            // All extras, including the status bar keys and the fragment name, become the
            // fragment's arguments.
            val bundle = intent?.extras
            try {
                if (!StringUtils.isEmpty(fragmentName)) {
                    val fragment = Fragment.instantiate(this.applicationContext, fragmentName!!, bundle)
                    val ft = supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, fragmentName)
                    // Allowing state loss lets the commit proceed even if the activity state was
                    // already saved.
                    ft.commitAllowingStateLoss()
                    fragmentRef = WeakReference(fragment)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        fragmentRef?.get()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setTheme() {
        Log.i(TAG, "setTheme")
        val intent = getIntent()
        if (intent != null) {
            statusBarColor = intent.getIntExtra("STATUS_BAR_COLOR", 0)
            showStatusBar = intent.getBooleanExtra("SHOW_STATUS_BAR", true)
        }
        // A zero color, the default when the extra is absent, falls back to a transparent status
        // bar; any positive value is applied with light-mode icons turned off.
        if (statusBarColor > 0) {
            changeStatusBar(this, showStatusBar, statusBarColor)
            BarUtils.setStatusBarLightMode(this, false)
            BarUtils.setStatusBarVisibility(this, showStatusBar)
        } else {
            setTransparentStatusBar()
        }
    }

    override fun initViewBinding(): ActivityAloneBinding {
        return ActivityAloneBinding.inflate(layoutInflater)
    }

    class Builder(private val contextForOpen: Context) {
        private var params: Bundle? = null
        private var statusBarColor: Int = 0
        private var showStatusBar: Boolean = true

        fun parameters(params: Bundle?): Builder {
            this.params = params
            return this
        }

        fun statusBarColor(color: Int): Builder {
            this.statusBarColor = color
            return this
        }

        fun showStatusBar(showStatusBar: Boolean): Builder {
            this.showStatusBar = showStatusBar
            return this
        }

        fun start(fragmentClass: Class<out Fragment>, isFinish: Boolean = false) {
            try {
                val intent = Intent(contextForOpen, AloneFragmentActivity::class.java)
                if (params != null) {
                    intent.putExtras(params!!)
                }
                // Written after params, so these three keys override same-named entries in the
                // caller's bundle.
                intent.putExtra("STATUS_BAR_COLOR", statusBarColor)
                intent.putExtra("SHOW_STATUS_BAR", showStatusBar)
                intent.putExtra("FRAGMENT_NAME", fragmentClass.getName())
                contextForOpen.startActivity(intent)
                // The caller is closed only when it is an AppCompatActivity; other contexts are
                // left open.
                if (isFinish) {
                    if (contextForOpen is AppCompatActivity) {
                        contextForOpen.finish()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    companion object {
        fun with(context: Context): Builder {
            // Presets the status bar color to the main tab color resource; callers may override it
            // through statusBarColor.
            return Builder(context).statusBarColor(R.color.color_main_tab)
        }
    }
}
