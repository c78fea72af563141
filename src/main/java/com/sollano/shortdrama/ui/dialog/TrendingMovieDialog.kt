/*
 * Shows a list of trending movies, taken from a Serializable list in the bundle, and reports how
 * the dialog closed. The close button and a row tap set the cancelled and selected flags before
 * dismissing. onDismiss turns these flags into one callback on DialogRecommendMovieListener, and
 * it always tells the app's listener utilities to hide the home trending dialog. A row tap reaches
 * onTrendingClick through TrendingAdapter, opens the player and closes the dialog.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.DialogTrendingMovieBinding
import com.sollano.shortdrama.interfaces.listener.DialogRecommendMovieListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TrendingMovieListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.getSerializableArrayList
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import unnamed.TrendingAdapter

class TrendingMovieDialog : BaseDialogFragment(), TrendingMovieListener {
    private val binding by lazy { DialogTrendingMovieBinding.inflate(layoutInflater) }
    /**
     * The adapter receives this dialog as its TrendingMovieListener.
     */
    private val adapter by lazy { TrendingAdapter(this) }
    /**
     * Stays true unless the close button or a row tap clears it, so any other dismissal is
     * reported as onCancel.
     */
    var cancelled = true
    var selected = false
    var listener: DialogRecommendMovieListener? = null

    override fun initData(bundle: Bundle?) {
        bundle?.let {
            // A missing or null list leaves the adapter empty.
            val movies = getSerializableArrayList(
                it,
                Constants.KEY_DATA,
                MovieInfo::class.java
            )
            movies?.let { it1 -> adapter.updateItems(it1) }
        }
    }

    override fun initView(): View {
        with(binding.recyclerView) {
            // The layout manager and divider are added only when absent, so a repeated initView on
            // the same lazily kept binding doesn't replace the manager or stack dividers.
            if (layoutManager == null) {
                layoutManager =
                    CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            if (itemDecorationCount <= 0) {
                this.addItemDecoration(
                    LinearItemDecoration(
                        context,
                        R.drawable.divider_vert
                    )
                )
            }
            this.adapter = this@TrendingMovieDialog.adapter
        }

        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Closing reports onDismiss(false), while a row tap reports onDismiss(true).
                selected = false
                cancelled = false
                dismissAllowingStateLoss()
            }
        })

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here so the dialog keeps no reference to the caller's listener after detaching.
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelled) {
            listener?.onCancel()
        } else {
            listener?.onDismiss(selected)
        }
        App.instance.listenerUtils.notifyHideHomeTrendingDialog()
    }

    override fun onTrendingClick(position: Int, movie: MovieInfo?) {
        selected = true
        cancelled = false
        activity.openPlayerMovie(
            movie,
            Constants.LogView.Source.Trending
        )
        dismissAllowingStateLoss()
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogTrendingStyle)
    }

    companion object {
        fun newInstance(movies: ArrayList<MovieInfo>?): TrendingMovieDialog {
            val fragment = TrendingMovieDialog()
            val bundle = Bundle()
            bundle.putSerializable(Constants.KEY_DATA, movies)
            fragment.arguments = bundle
            return fragment
        }
    }
}
