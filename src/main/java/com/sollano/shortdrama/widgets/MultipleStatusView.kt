package com.sollano.shortdrama.widgets

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sollano.shortdrama.R

/**
 * Shows one state at a time: its content (the children from the layout, or the contentView
 * layout), or a loading, empty, error or no-network view laid over the same area. The state
 * views come from the loadingView, emptyView, errorView and noNetworkView layouts (by default
 * layout_loading_view, layout_empty_view, layout_error_view and layout_no_network_view) and are
 * inflated the first time they are shown. The retry listener is set on the btn_retry view of the
 * error and no-network views (on the whole view when it has none).
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val STATUS_CONTENT = 0x00
        const val STATUS_LOADING = 0x01
        const val STATUS_EMPTY = 0x02
        const val STATUS_ERROR = 0x03
        const val STATUS_NO_NETWORK = 0x04
    }

    private val inflater = LayoutInflater.from(context)
    private var emptyLayoutId = R.layout.layout_empty_view
    private var errorLayoutId = R.layout.layout_error_view
    private var loadingLayoutId = R.layout.layout_loading_view
    private var noNetworkLayoutId = R.layout.layout_no_network_view
    private var contentLayoutId = View.NO_ID

    private var emptyView: View? = null
    private var errorView: View? = null
    private var loadingView: View? = null
    private var noNetworkView: View? = null
    private var onRetryClickListener: OnClickListener? = null

    private var viewStatus = STATUS_CONTENT

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0)
        emptyLayoutId = a.getResourceId(R.styleable.MultipleStatusView_emptyView, emptyLayoutId)
        errorLayoutId = a.getResourceId(R.styleable.MultipleStatusView_errorView, errorLayoutId)
        loadingLayoutId = a.getResourceId(R.styleable.MultipleStatusView_loadingView, loadingLayoutId)
        noNetworkLayoutId = a.getResourceId(R.styleable.MultipleStatusView_noNetworkView, noNetworkLayoutId)
        contentLayoutId = a.getResourceId(R.styleable.MultipleStatusView_contentView, View.NO_ID)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (contentLayoutId != View.NO_ID) {
            addView(inflater.inflate(contentLayoutId, this, false))
        }
        showContent()
    }

    private fun defaultParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        addRule(CENTER_IN_PARENT)
    }

    private fun isStatusView(view: View) =
        view === emptyView || view === errorView || view === loadingView || view === noNetworkView

    /**
     * Shows the one view of the given state (or the content) and hides all the others.
     */
    private fun switchTo(status: Int, shown: View?) {
        viewStatus = status
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                status == STATUS_CONTENT -> if (isStatusView(child)) View.GONE else View.VISIBLE
                child === shown -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    private fun inflateStatus(layoutId: Int): View {
        val view = inflater.inflate(layoutId, this, false)
        val params = view.layoutParams as? LayoutParams ?: defaultParams()
        addView(view, params)
        return view
    }

    private fun bindRetry(view: View?) {
        val target = view?.findViewById(R.id.btn_retry) ?: view
        target?.setOnClickListener(onRetryClickListener)
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        onRetryClickListener = listener
        bindRetry(errorView)
        bindRetry(noNetworkView)
    }

    fun showContent() {
        switchTo(STATUS_CONTENT, null)
    }

    fun showLoading() {
        val view = loadingView ?: inflateStatus(loadingLayoutId).also { loadingView = it }
        switchTo(STATUS_LOADING, view)
    }

    fun showEmpty() {
        val view = emptyView ?: inflateStatus(emptyLayoutId).also { emptyView = it }
        switchTo(STATUS_EMPTY, view)
    }

    /**
     * Shows the given layout as the empty view, from now on.
     */
    fun showEmpty(layoutId: Int) {
        showEmpty(inflater.inflate(layoutId, this, false), defaultParams(), true)
    }

    /**
     * Puts view in place of the empty view, from now on; it is shown at once only when show is
     * set, else at the next showEmpty().
     */
    fun showEmpty(view: View, layoutParams: LayoutParams, show: Boolean) {
        emptyView?.let { if (it !== view) removeView(it) }
        if (view.parent !== this) {
            (view.parent as? ViewGroup)?.removeView(view)
            addView(view, layoutParams)
        }
        emptyView = view
        if (show) {
            switchTo(STATUS_EMPTY, view)
        } else if (viewStatus != STATUS_EMPTY) {
            view.visibility = View.GONE
        }
    }

    fun showError() {
        val view = errorView ?: inflateStatus(errorLayoutId).also {
            errorView = it
            bindRetry(it)
        }
        switchTo(STATUS_ERROR, view)
    }

    fun showNoNetwork() {
        val view = noNetworkView ?: inflateStatus(noNetworkLayoutId).also {
            noNetworkView = it
            bindRetry(it)
        }
        switchTo(STATUS_NO_NETWORK, view)
    }

    /**
     * The error view while the device is online, the no-network view while it is not.
     */
    fun showErrorOrNoNetwork() {
        if (isNetworkConnected()) showError() else showNoNetwork()
    }

    private fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
