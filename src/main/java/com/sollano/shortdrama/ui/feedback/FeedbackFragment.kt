/*
 * Runs the help and feedback screen: the user picks one of the mood options, may type a message,
 * and submits both as a tracking log before the screen closes. initView fills the option rows,
 * wires their clicks to onClick, sets up the submit button and preselects the great option.
 * onClick routes each option to selectOption, which keeps selectedOption, the visible marker and
 * the submit button's enabled state in step. The window's soft-input mode is changed on create and
 * reset when the view is destroyed.
 */
package com.sollano.shortdrama.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.databinding.FragmentFeedbackBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>(), View.OnClickListener {
    /**
     * The text view of the chosen option; it is null only until initView preselects one.
     */
    private var selectedOption: AppCompatTextView? = null

    /**
     * True when the feedback text is null or non-empty, or when an option is chosen.
     */
    private fun canSubmit(): Boolean {
        return binding.edtFeedback.text.let { it == null || it.isNotEmpty() } || selectedOption != null
    }

    /**
     * Hides the old option's view and shows the new one. Choosing the same option again changes
     * nothing, but the button state is still recomputed.
     */
    private fun selectOption(option: AppCompatTextView) {
        if (option != selectedOption) {
            selectedOption?.gone()
            selectedOption = option
            selectedOption?.visible()
        }

        binding.btnSubmit.isEnabled = canSubmit()
    }

    override fun initView() {
        binding.layoutAppBar.titleToolbar.text = getString(R.string.help_and_feedback)

        binding.layoutUnhappy.ic.setImageResource(R.drawable.ic_un_happy)
        binding.layoutNeutral.ic.setImageResource(R.drawable.ic_neutral)
        binding.layoutSatisfied.ic.setImageResource(R.drawable.ic_satisfied)
        binding.layoutGreat.ic.setImageResource(R.drawable.ic_greate)

        binding.layoutUnhappy.tv.setText(R.string.unhappy)
        binding.layoutNeutral.tv.setText(R.string.neutral)
        binding.layoutSatisfied.tv.setText(R.string.satisfied)
        binding.layoutGreat.tv.setText(R.string.great)

        binding.layoutBad.root.setOnClickListener(this)
        binding.layoutAppBar.icBackToolbar.setOnClickListener(this)
        binding.layoutUnhappy.root.setOnClickListener(this)
        binding.layoutSatisfied.root.setOnClickListener(this)
        binding.layoutNeutral.root.setOnClickListener(this)
        binding.layoutSatisfied.root.setOnClickListener(this)
        binding.layoutGreat.root.setOnClickListener(this)
        binding.btnSendMail.setOnClickListener(this)


        binding.btnSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The payload carries the chosen option's trimmed label as feel and the trimmed
                // typed text as content.
                val obj = JsonObject().apply {
                    addProperty("feel", selectedOption?.text.toString().trim())
                    addProperty("content", binding.edtFeedback.text.toString().trim())
                }
                TrackingBusiness.getInstance()
                    .logDebugServer("action_feedback_app", obj.toString())
                ToastUtils.showShort(R.string.send_feedback_success)
                onBackPressed()
            }

            override fun isCheckNetwork(): Boolean =
                true
        })
        binding.btnSubmit.isEnabled = false
        canSubmit()
        // Recomputes the button state after each edit, so typing or clearing text updates it.
        binding.edtFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmit.isEnabled = canSubmit()
            }

        })
        // Preselecting here sets selectedOption, so from this point on canSubmit is true whatever
        // the text holds.
        selectOption(binding.layoutGreat.tv)
        binding.tvEmail.text = ConfigBusiness.getInstance().emailSupport
    }

    override fun initData() {

    }

    override fun initViewBinding(): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // Each option root maps to its own text view, and any other id does nothing.
        when (v!!.id) {
            R.id.icBackToolbar -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.layoutUnhappy -> {
                selectOption(binding.layoutUnhappy.tv)
            }

            R.id.layoutNeutral -> {
                selectOption(binding.layoutNeutral.tv)
            }

            R.id.layoutBad -> {
                selectOption(binding.layoutBad.tv)
            }

            R.id.layoutSatisfied -> {
                selectOption(binding.layoutSatisfied.tv)
            }

            R.id.layoutGreat -> {
                selectOption(binding.layoutGreat.tv)
            }
            R.id.btnSendMail->{
                Utilities.sendEmailFeedback(requireActivity())
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE lets the layout shrink when the keyboard opens, so the input and the
        // submit button stay reachable.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The window belongs to the activity, so the default mode is put back when this view goes
        // away.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        )
    }
}
