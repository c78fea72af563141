/*
 * Routes clicks from many screens and widgets through one View.OnClickListener, with the integer
 * id given at construction choosing the branch that runs on each click. Each branch casts the
 * stored receiver to the type that id expects and calls into it, so a receiver of the wrong type
 * for its id throws ClassCastException on the first click. Most branches call retryLoadData or
 * press the activity's back dispatcher, and others toggle input fields, navigate, or adjust player
 * controls. No state is kept between clicks beyond the fixed id and receiver.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.sidesheet.a_2
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.category.CategoryFragment
import com.sollano.shortdrama.ui.dialog.TopupUnlockChapterDialog
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.landing.LandingEvent83Fragment
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.premium.PremiumActivity
import com.sollano.shortdrama.ui.ranking.RankingFragment
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.ui.search.holder.RecentSearchViewHolder
import com.sollano.shortdrama.ui.setting.AboutFragment
import com.sollano.shortdrama.ui.setting.WebViewSetting
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.ui.wallet.WalletHistoryActivity
import com.sollano.shortdrama.widgets.ReadMoreTextView

class ClickHandler : View.OnClickListener {
    /**
     * Fixed branch selector; values 0 to 28 each have their own case, and every other value runs
     * the final else branch.
     */
    private val id: Int
    /**
     * Target of the click, whose runtime type must match what the branch for id casts it to.
     */
    private val receiver: Any?

    constructor(receiver: Any?, id: Int) {
        this.receiver = receiver
        this.id = id
    }

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                (receiver as AboutFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                (receiver as CategoryFragment).retryLoadData()
            }
            2 -> {
                // Clears the field and then refreshes the delegate, so its state follows the now
                // empty text; with no edit text the click does nothing.
                val delegate = receiver as ClearTextIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshState()
                }
            }
            3 -> {
                (receiver as ClickActionDelegate).performAction()
            }
            4 -> {
                (receiver as ForYouFragment).retryLoadData()
            }
            5 -> {
                (receiver as HomeFragment).retryLoadData()
            }
            6 -> {
                (receiver as HomeNewFragment).retryLoadData()
            }
            7 -> {
                (receiver as LandingEvent83Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // A null result from findMyListFragment skips the confirmation, so the click is then a
            // no-op.
            8 -> {
                (receiver as MainActivity).findMyListFragment()?.confirmRemoveItem()
            }
            9 -> {
                val picker = receiver as MaterialDatePicker<*>
                picker.A.isEnabled = picker.c().isSelectionComplete
                picker.y.toggle()
                // Flips n between 1 and 0, so any value other than 1 becomes 1.
                picker.n = if (picker.n != 1) 1 else 0
                picker.g(picker.y)
                picker.f()
            }
            10 -> {
                MaxNativeAdView.b(receiver as MaxNativeAd, view)
            }
            11 -> {
                // Looks up the nav controller from the clicked view, so that view must sit inside
                // a navigation host.
                val directions = receiver as NavDirections
                Navigation.findNavController(view).navigate(directions)
            }
            12 -> {
                val delegate = receiver as PasswordToggleIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // Saved before the transformation is swapped and set back afterward, so the
                    // cursor stays put; a negative value, meaning no selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // Toggles masking: masked text becomes plain, and anything else, including a
                    // custom method, becomes masked.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshState()
                }
            }
            13 -> {
                (receiver as PremiumActivity).retryLoadData()
            }
            14 -> {
                (receiver as RankingFragment).retryLoadData()
            }
            15 -> {
                (receiver as ReadMoreTextView).toggle()
            }
            16 -> {
                (receiver as RecentSearchViewHolder).listener?.clearRecentSearch()
            }
            17 -> {
                (receiver as RewardFragment).retryLoadData()
            }
            18 -> {
                val sheetDialog = receiver as a_2
                if (sheetDialog.j && sheetDialog.isShowing) {
                    // The windowCloseOnTouchOutside attribute is read from the theme only on the
                    // first qualifying click, cached in k, and l is set so later clicks skip the
                    // lookup; the default is true when the theme leaves it unset.
                    if (!sheetDialog.l) {
                        val array = sheetDialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        sheetDialog.k = array.getBoolean(0, true)
                        array.recycle()
                        sheetDialog.l = true
                    }
                    if (sheetDialog.k) {
                        sheetDialog.cancel()
                    }
                }
            }
            19 -> {
                StyledPlayerControlView.a(receiver as StyledPlayerControlView)
            }
            20 -> {
                val controlView = (receiver as com.google.android.exoplayer2.ui.e).k
                val player = controlView.h0
                // With no player attached the click does nothing, not even dismiss the popup.
                if (player != null) {
                    val trackSelectionParameters = player.trackSelectionParameters
                    Util.castNonNull(controlView.h0).setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1).setTrackTypeDisabled(1, false).build()
                    )
                    // After clearing overrides for track type 1, entry 1 of controlView.f.j is set
                    // to the auto selection label to match.
                    val autoText = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.f.j[1] = autoText
                    controlView.k.dismiss()
                }
            }
            21 -> {
                val holder = receiver as com.google.android.exoplayer2.ui.h
                val adapterPosition = holder.adapterPosition
                val controlView = holder.f
                val anchor = controlView.z
                // Positions 0 and 1 open two different lists anchored at z, which must not be
                // null; any other position, including -1 for a detached holder, dismisses
                // controlView.k.
                if (adapterPosition == 0) {
                    controlView.c(controlView.g, Assertions.checkNotNull(anchor))
                } else if (adapterPosition == 1) {
                    controlView.c(controlView.i, Assertions.checkNotNull(anchor))
                } else {
                    controlView.k.dismiss()
                }
            }
            22 -> {
                val controlView = (receiver as com.google.android.exoplayer2.ui.k).k
                val player = controlView.h0
                if (player != null) {
                    val trackSelectionParameters = player.trackSelectionParameters
                    controlView.h0.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon().clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(-3).build()
                    )
                    controlView.k.dismiss()
                }
            }
            23 -> {
                val viewManager = receiver as com.google.android.exoplayer2.ui.m
                viewManager.g()
                // g() runs for every click, and only the two overflow ids then start an animation,
                // q for show and r for hide.
                if (view.id == R.id.exo_overflow_show) {
                    viewManager.q.start()
                } else if (view.id == R.id.exo_overflow_hide) {
                    viewManager.r.start()
                }
            }
            24 -> {
                (receiver as TabHomeFragment).retryLoadData()
            }
            25 -> {
                val popup = receiver as ToolTipPopup
                // Dismisses only while the crash shield has not flagged ToolTipPopup, and any
                // throwable from dismiss is passed to the handler instead of escaping the click.
                if (!CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    try {
                        popup.dismiss()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java)
                    }
                }
            }
            26 -> {
                (receiver as TopupActivity).retryLoadData()
            }
            27 -> {
                (receiver as TopupUnlockChapterDialog).retryLoadData()
            }
            28 -> {
                (receiver as WalletHistoryActivity).retryLoadData()
            }
            else -> {
                (receiver as WebViewSetting).activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
