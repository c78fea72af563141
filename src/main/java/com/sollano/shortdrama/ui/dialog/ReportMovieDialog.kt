/*
 * Carries a film, one of its chapters and a list of reason strings through the fragment's argument
 * bundle, turns each reason into a ReportModel row of the adapter, and on submit reads back the
 * rows the adapter has marked together with the two text fields. The adapter is created lazily, so
 * initData can fill it whether or not initView has run yet.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.EventType
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.ReportModel
import com.sollano.shortdrama.databinding.DialogReportMovieBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.ReportMovieListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import unnamed.ReportAdapter

/**
 * Reports a chapter of a film: the user marks one or more of the configured reasons, may add a
 * note and an email, and submits. The report goes out as the report_content_movies analytics event.
 */
class ReportMovieDialog : BaseDialogFragment(), ReportMovieListener {
    private val binding by lazy { DialogReportMovieBinding.inflate(layoutInflater) }
    private val adapter by lazy { ReportAdapter(this) }
    private var movie: MovieInfo? = null
    private var chapter: ChapterModel? = null

    override fun initView(): View {
        with(binding.recyclerView) {
            // A layout manager that is already set, for example from the layout file, is kept.
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
            // Qualified because inside with(binding.recyclerView) a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@ReportMovieDialog.adapter
        }
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                submitReport()
            }
        })
        return binding.root
    }

    override fun initData(arguments: Bundle?) {
        arguments?.let {
            // The safe casts give null when a key is missing or holds another type, which the
            // event then reports as -1.
            movie = it.getSerializable(Constants.KEY_DATA) as? MovieInfo
            chapter = it.getSerializable(KEY_CHAPTER) as? ChapterModel
            val reasons = it.getStringArrayList(KEY_REASONS)
            // A missing list reaches updateItems as null, which clears the rows.
            adapter.updateItems(reasons?.map { reason -> ReportModel(reason) })
        }
    }

    override fun onReportItemClick(reason: ReportModel?) {
        // The adapter marks the row itself; nothing else changes until submit.
    }

    /**
     * Sends the marked reasons with the note and email, then closes. Nothing is sent while no
     * reason is marked and the note is empty.
     */
    private fun submitReport() {
        // filterIsInstance also drops the null rows that updateItems lets in. With rows A, B and C
        // and only A and C marked, reasons is "A,C"; a marked row whose reason is null adds an
        // empty part.
        val reasons = adapter.allItems.filterIsInstance<ReportModel>()
            .filter { it.isSelected }
            .joinToString(",") { it.reason ?: "" }
        // Trimmed, so a note of only spaces counts as empty and cannot send a report on its own.
        val other = binding.edtOther.text?.toString()?.trim() ?: ""
        if (reasons.isEmpty() && other.isEmpty()) return
        // film_name and index are passed as they are and can be null.
        FirebaseAnalyticsUtil.logEventAnalytics(
            EventType.EVENT_REPORT_CONTENT_MOVIES,
            mapOf(
                "film_id" to (movie?.filmId ?: -1L),
                "film_name" to movie?.filmName,
                "video_id" to (chapter?.videoId ?: -1L),
                "index" to chapter?.index,
                "reason" to reasons,
                "other" to other,
                "email" to (binding.edtEmail.text?.toString()?.trim() ?: "")
            )
        )
        ToastUtils.showShort(R.string.msg_report_sent_successfully)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_CHAPTER = "_key_chapter"
        private const val KEY_REASONS = "_key_reasons"

        /**
         * The film and chapter go in as Serializable arguments, so a recreated dialog reads them
         * back in initData.
         */
        fun newInstance(movie: MovieInfo?, chapter: ChapterModel?, reasons: ArrayList<String>): ReportMovieDialog {
            val fragment = ReportMovieDialog()
            val bundle = Bundle()
            bundle.putSerializable(Constants.KEY_DATA, movie)
            bundle.putSerializable(KEY_CHAPTER, chapter)
            bundle.putStringArrayList(KEY_REASONS, reasons)
            fragment.arguments = bundle
            return fragment
        }
    }
}
