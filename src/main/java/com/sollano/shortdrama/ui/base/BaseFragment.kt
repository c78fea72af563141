/*
 * Creates the view binding and view model, logs each lifecycle step, and reports screen resume and
 * pause to TrackingBusiness under TAG. onCreateView builds the binding, then calls initViewModel
 * and then initView, and onViewCreated then calls initData, so initData can use both the view
 * model and the views. Attach and detach are reported by TAG to a BaseActivity host. Network
 * callbacks reach the fragment from addListener until onDestroyView removes it. Loading dialogs go
 * through the host BaseActivity when there is one, and otherwise through a LoadingDialog that this
 * fragment keeps.
 */
package com.sollano.shortdrama.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.interfaces.listener.BaseFragmentListener
import com.sollano.shortdrama.interfaces.listener.OnNetworkChangedListener
import com.sollano.shortdrama.ui.dialog.LoadingDialog
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.printInfo
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment(),
    BaseFragmentListener,
    OnNetworkChangedListener {
    lateinit var viewModel: VM
    private var attachTime: Long = 0
    private var loadingDialog: LoadingDialog? = null

    fun addListener() {
        // Removing before adding lets this be called more than once without registering twice,
        // provided removerListener drops an existing entry.
        App.instance.listenerUtils.removerListener(this)
        App.instance.listenerUtils.addListener(this)
    }

    /**
     * The binding is built once per fragment instance on first access, and the same binding is
     * returned if onCreateView runs again.
     */
    private val bindingLazy = lazy { initViewBinding() }

    val binding: VB
        get() = bindingLazy.value

    abstract fun initViewBinding(): VB

    /**
     * The simple name of the runtime subclass, used as the log prefix, the tracking screen name
     * and the key passed to the host activity.
     */
    open val TAG: String by lazy { this.javaClass.simpleName }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG + " onAttach")
        // onCreate and onActivityCreated read this again to log the time since attach.
        attachTime = System.currentTimeMillis()
        if (context is BaseActivity<*, *>) {
            context.onFragmentAttached(TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG + " onCreate " + TimeUtils.millis2String(attachTime))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = binding.root
        Log.i(TAG + " onCreateView")
        initViewModel()
        initView()
        return view
    }

    open fun initViewModel() {
        // Reads the second type argument of the direct generic superclass, so the subclass must
        // extend this class or BaseSelectModeFragment with a concrete view model class, or the
        // cast fails. The model is scoped to this fragment.
        viewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>]
        if (viewModel is BaseViewModel<*>) {
            (viewModel as BaseViewModel<*>).activity = activity
        }
    }

    override fun onDestroyView() {
        Log.i(TAG + " onDestroyView")
        App.instance.listenerUtils.removerListener(this)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.i(TAG + " onActivityCreated")
        Log.e(TAG + " onCreate takes " + (System.currentTimeMillis() - attachTime) + " ms")
    }

    override fun onDetach() {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).onFragmentDetached(TAG)
        }
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        Log.i(TAG + " onStart")
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        Log.i(TAG + " onResume")
        TrackingBusiness.getInstance().trackAutoOnResumeScreen(TAG)
    }

    override fun onPause() {
        Log.i(TAG + " onPause")
        isVisibleToUser = false
        TrackingBusiness.getInstance().trackAutoOnPauseScreen(TAG)
        super.onPause()

    }

    /**
     * Trong hàm onViewCreated này đã khởi tạo và lấy được view nên có nthể thao tác bình thường
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG + " onViewCreated")
        arguments.printInfo(TAG + " onViewCreated")
        initData()
    }

    fun onBackPressed() {
        if (activity != null)
            activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Set in onResume and cleared in onPause, so it is true only between them.
     */
    var isVisibleToUser = false
    override fun onNetworkStateChanged(isConnected: Boolean) {
        Log.d(TAG + " onNetworkStateChanged " + isConnected)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

     fun dismissDialog(loadingDialog: DialogFragment?) {
        // A null dialog is ignored.
        if (loadingDialog != null) {
            try {
                // Sử dụng dismissAllowingStateLoss thay vì dismiss
                loadingDialog.dismissAllowingStateLoss()
            } catch (e: RuntimeException) {
                // Bắt lỗi IllegalStateException nếu xảy ra
                e.printStackTrace()
            } catch (e: Exception) {
                // Bắt các lỗi khác nếu cần
                e.printStackTrace()
            }
        }
    }

    open fun isCanShowDialog(): Boolean {
        return ActivityUtils.isActivityAlive(activity) && isAdded()
    }
    /**
     * The JvmName keeps this getter from clashing with isCanShowDialog() on the JVM, since both
     * would otherwise compile to the same method name.
     */
    val isCanShowDialog: Boolean @JvmName("canShowDialogValue") get() = isCanShowDialog()

    fun showDialogLoading() {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).showDialogLogin()
        } else {
            // requireActivity throws if the fragment is not attached; the dialog is kept so that
            // hideDialogLoading can dismiss it.
            loadingDialog = LoadingDialog.show(requireActivity())
        }
    }

    fun hideDialogLoading() {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).hideDialogLoading()
        } else {
            // Only a dialog opened here by showDialogLoading is dismissed, and the field is then
            // cleared, so a second call does nothing.
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        }
    }
}
