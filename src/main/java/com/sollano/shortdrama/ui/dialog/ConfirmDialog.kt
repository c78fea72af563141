/*
 * Builds a general two-button confirmation dialog whose content is described entirely by its
 * arguments Bundle. The factories and chained setters write keys into that Bundle, and initData
 * reads them back after the view exists. The setters write through arguments?, so they work only
 * on instances from a factory, each of which sets a Bundle, and only when called before
 * onViewCreated. Each text slot prefers a positive resource id over a literal string. Clicks go to
 * ButtonClickListener and link taps to LinkClickAction, each with an index. callback and
 * clickLinkListener live only in fields, so they do not survive recreation.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogConfirmBinding
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.linkClick
import unnamed.ButtonClickListener
import unnamed.LinkClickAction

class ConfirmDialog : BaseDialogFragment() {
    companion object {
        /**
         * TYPE_INTRO hides the negative button, which leaves a single action.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_INTRO = 1

        private const val KEY_TYPE = "key_type"
        private const val KEY_RES_TITLE = "key_res_title"
        private const val KEY_RES_MESSAGE = "key_res_message"
        private const val KEY_RES_BUTTON_POSITIVE: String = "key_res_button_positive"
        private const val KEY_RES_BUTTON_NEGATIVE: String = "key_res_button_negative"
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_BUTTON_POSITIVE = "key_button_positive"
        private const val KEY_BUTTON_NEGATIVE = "key_button_negative"
        private const val KEY_USE_HTML = "key_user_html"
        private const val KEY_TEXT_CENTER = "key_text_center"
        private const val KEY_CANCELABLE_DIALOG = "key_cancelable_dialog"
        private const val KEY_CANCELED_ON_TOUCH_OUTSIDE_DIALOG = "key_canceled_on_touch_outside_dialog"
        private const val KEY_CLICK_LINK = "key_click_link"

        /**
         * Supplies an empty Bundle so the chained setters have somewhere to write.
         */
        fun newInstance(): ConfirmDialog {
            val args = Bundle()
            val fragment = ConfirmDialog()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(title: String, message: String): ConfirmDialog {
            val args = Bundle()
            args.run {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
            val fragment = ConfirmDialog()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(resTitle: Int, resMessage: Int): ConfirmDialog {
            val args = Bundle()
            args.run {
                putInt(KEY_RES_TITLE, resTitle)
                putInt(KEY_RES_MESSAGE, resMessage)
            }
            val fragment = ConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    var callback: ((ConfirmType) -> Unit)? = null
    /**
     * Overwritten from KEY_TYPE in initData, which runs after initView.
     */
    var type = TYPE_NORMAL
    var clickLinkListener: ((String) -> Unit)? = null

    private val binding: DialogConfirmBinding by lazy {
        DialogConfirmBinding.inflate(layoutInflater)
    }

    override fun initData(arguments: Bundle?) {
        if (arguments != null) {
            arguments.run {
                type = getInt(KEY_TYPE, TYPE_NORMAL)
                // Copied into the base flags here, before onActivityCreated applies them to the
                // dialog.
                mCancelableDialog = getBoolean(KEY_CANCELABLE_DIALOG, true)
                mCanceledOnTouchOutsideDialog = getBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE_DIALOG, true)

                with(binding.tvTitle) {
                    // getInt returns 0 for an absent key, so any positive id wins over the literal
                    // title. If neither is set, the view keeps its layout text.
                    val titleResId = getInt(KEY_RES_TITLE)
                    if (titleResId > 0) {
                        setText(titleResId)
                    } else getString(KEY_TITLE)?.also { title ->
                        if (title.isEmpty()) {
                            visibility = View.GONE
                        } else {
                            text = title
                            visibility = View.VISIBLE
                        }
                    }
                }

                with(binding.tvMessage) {
                    val messageResId = getInt(KEY_RES_MESSAGE)
                    // Link mode applies to both message sources. Links are coloured with
                    // color_click_link, and taps are tagged 0 for a resource message and 1 for a
                    // literal one.
                    val clickLink = getBoolean(KEY_CLICK_LINK)
                    // Centred unless setTextCenter(false) was called, since an absent key defaults
                    // to true.
                    textAlignment = if (arguments.getBoolean(KEY_TEXT_CENTER, true)) {
                        View.TEXT_ALIGNMENT_CENTER
                    } else View.TEXT_ALIGNMENT_INHERIT
                    if (messageResId > 0) {
                        if (clickLink) {
                            val str = getString(messageResId)
                            val color = ContextCompat.getColor(context, R.color.color_click_link)
                            linkClick(str, color, LinkClickAction(this@ConfirmDialog, 0))
                        } else setText(messageResId)
                    } else {
                        val useHtml = arguments.getBoolean(KEY_USE_HTML)
                        arguments.getString(KEY_MESSAGE)?.also { message ->
                            val msg = when {
                                // An empty message hides the view and leaves the also block early,
                                // which skips the visibility reset at its end.
                                message.isEmpty() -> {
                                    visibility = View.GONE
                                    return@also
                                }
                                else -> message
                            }
                            if (clickLink) {
                                val color =
                                    ContextCompat.getColor(context, R.color.color_click_link)
                                linkClick(
                                    msg,
                                    color,
                                    LinkClickAction(this@ConfirmDialog, 1)
                                )
                            } else {
                                // HTML parsing applies only to a literal message without link
                                // mode, and this overload of Html.fromHtml needs API 24 or later.
                                val flag = Html.FROM_HTML_MODE_COMPACT
                                text = when (useHtml) {
                                    true -> Html.fromHtml(msg, flag)
                                    else -> msg
                                }
                            }
                            visibility = View.VISIBLE
                        }
                    }
                }

                with(binding.btnPositive) {
                    val btnResPositive = getInt(KEY_RES_BUTTON_POSITIVE)
                    if (btnResPositive > 0) setText(btnResPositive)
                    else getString(KEY_BUTTON_POSITIVE)?.also { buttonName ->
                        if (buttonName.isEmpty()) return@also
                        text = buttonName
                    }
                }

                with(binding.btnNegative) {
                    val btnResNegative = getInt(KEY_RES_BUTTON_NEGATIVE)
                    if (btnResNegative > 0) setText(btnResNegative)
                    else getString(KEY_BUTTON_NEGATIVE)?.also { buttonName ->
                        if (buttonName.isEmpty()) return@also
                        text = buttonName
                    }
                }

                // Repeated from initView because only here has type been read from the arguments.
                if (type == TYPE_INTRO) binding.btnNegative.gone()
            }
        }
    }

    override fun initView(): View {
        // Index 0 marks the negative button and 1 the positive one for ButtonClickListener.
        binding.btnNegative.setOnClickListener(ButtonClickListener(this, 0))

        binding.btnPositive.setOnClickListener(ButtonClickListener(this, 1))

        // This check sees only a type assigned directly to the field, because initData has not run
        // yet.
        if (type == TYPE_INTRO) binding.btnNegative.gone()
        return binding.root
    }

    /**
     * Like every setter below, this stores a value in the arguments and returns this instance for
     * chaining. On an instance without arguments it silently does nothing.
     */
    fun setTitle(resTitle: Int): ConfirmDialog {
        arguments?.putInt(KEY_RES_TITLE, resTitle)
        return this
    }

    /**
     * A null title makes initData skip the title, and an empty one hides it.
     */
    fun setTitle(title: String?): ConfirmDialog {
        arguments?.putString(KEY_TITLE, title)
        return this
    }

    fun setMessage(resMessage: Int): ConfirmDialog {
        arguments?.putInt(KEY_RES_MESSAGE, resMessage)
        return this
    }

    /**
     * A null message leaves the message view as laid out, and an empty one hides it.
     */
    fun setMessage(message: String?): ConfirmDialog {
        arguments?.putString(KEY_MESSAGE, message)
        return this
    }

    fun setButtonPositive(buttonName: String?): ConfirmDialog {
        arguments?.putString(KEY_BUTTON_POSITIVE, buttonName)
        return this
    }

    fun setButtonPositive(resButtonName: Int): ConfirmDialog {
        arguments?.putInt(KEY_RES_BUTTON_POSITIVE, resButtonName)
        return this
    }

    fun setButtonNegative(buttonName: String?): ConfirmDialog {
        arguments?.putString(KEY_BUTTON_NEGATIVE, buttonName)
        return this
    }

    /**
     * Stored in the arguments, so the negative button is hidden by the check in initData.
     */
    fun setTypeIntro(): ConfirmDialog {
        arguments?.putInt(KEY_TYPE, TYPE_INTRO)
        return this
    }

    fun setButtonNegative(resButtonName: Int): ConfirmDialog {
        arguments?.putInt(KEY_RES_BUTTON_NEGATIVE, resButtonName)
        return this
    }

    /**
     * Ignored for resource messages and whenever link mode is on.
     */
    fun setUseHtml(useHtml: Boolean): ConfirmDialog {
        arguments?.putBoolean(KEY_USE_HTML, useHtml)
        return this
    }

    fun setTextCenter(center: Boolean): ConfirmDialog {
        arguments?.putBoolean(KEY_TEXT_CENTER, center)
        return this
    }

    /**
     * This overloads the base no-argument setCancelableDialog rather than overriding it. It only
     * records the value, which initData copies into mCancelableDialog and onActivityCreated then
     * applies.
     */
    fun setCancelableDialog(cancelable: Boolean): ConfirmDialog {
        arguments?.putBoolean(KEY_CANCELABLE_DIALOG, cancelable)
        return this
    }

    fun setCancelableOnTouchOutsideDialog(cancelable: Boolean): ConfirmDialog {
        arguments?.putBoolean(KEY_CANCELED_ON_TOUCH_OUTSIDE_DIALOG, cancelable)
        return this
    }

    /**
     * Switches the message to link rendering, with taps routed through LinkClickAction instead of
     * plain or HTML text.
     */
    fun setClickLink(clickLink: Boolean): ConfirmDialog {
        arguments?.putBoolean(KEY_CLICK_LINK, clickLink)
        return this
    }
}
