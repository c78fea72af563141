/*
 * Runs the invite screen: bonus grid, guide and ranking lists, referral code, share buttons and a
 * banner that scrolls the names of recent invitees one at a time. initData links view-model
 * LiveData to the adapters and the recent list, then asks the view model to load; initView sets up
 * listeners, recyclers and visibility. The banner cycles through recentList with recentIndex: each
 * animation pass shows one name, and its end callback moves to the next name and starts a new
 * pass. marqueeRunning and marqueeAnimator are shared by the animator callbacks, onPause and
 * onResume so that only one pass runs at a time.
 */
package com.sollano.shortdrama.ui.invite

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.databinding.FragmentInviteBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.InviteFriendDialog
import com.sollano.shortdrama.ui.dialog.InviteRuleDialog
import com.sollano.shortdrama.ui.invite.adapter.BonusAdapter
import com.sollano.shortdrama.ui.invite.adapter.GuideAdapter
import com.sollano.shortdrama.ui.invite.adapter.RankingAdapter
import com.sollano.shortdrama.ui.tab_reward.TabRewardFragment
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import unnamed.FragmentDataHandler

class InviteFragment : BaseFragment<FragmentInviteBinding, InviteViewModel>(),
    RecyclerNavigator {

    /**
     * The pass in progress, kept so onPause and onResume can cancel it; the listener sets it back
     * to null on end or cancel.
     */
    private var marqueeAnimator: ObjectAnimator? = null
    /**
     * Set by the listener's start, end and cancel callbacks; while it is true,
     * startMarqueeAnimation returns without creating a second animator.
     */
    private var marqueeRunning: Boolean = false
    private val bonusAdapter by lazy { BonusAdapter() }
    private val guideAdapter by lazy { GuideAdapter() }
    private val rankingAdapter by lazy { RankingAdapter() }
    val marqueeOffset = SizeUtils.dp2px(100f)
    /**
     * Start position of each pass, in pixels; it stays 0 until initData reads the display width.
     */
    private var screenWidth = 0f
    var lastScrollPercentage = 0f

    var tabRewardFragment: TabRewardFragment? = null
    /**
     * Pairs of avatar drawable id and invitee name, rebuilt in full on each emission of the recent
     * list.
     */
    private val recentList = ArrayList<Pair<Int, String>>()
    /**
     * Index of the name on the banner; it wraps with modulo and is reset when the list shrinks
     * below it.
     */
    private var recentIndex = 0
    // Recent invitees carry no picture; each gets one of these avatars by its place in the list.
    private val recentAvatars = intArrayOf(
        R.drawable.ic_male_avatar_1, R.drawable.ic_female_avatar_1, R.drawable.ic_male_avatar_2,
        R.drawable.ic_female_avatar_2, R.drawable.ic_male_avatar_3, R.drawable.ic_female_avatar_3
    )

    fun autoRefreshData() {
        // Refreshes only while isCanShowDialog allows it; otherwise the call does nothing.
        if (!isCanShowDialog()) return
        viewModel.autoRefreshData()
    }

    override fun initData() {
        viewModel.navigator = this
        viewModel.getListBonus().observe(viewLifecycleOwner) {
            bonusAdapter.submitList(it)
        }
        viewModel.getListGuide().observe(viewLifecycleOwner) {
            guideAdapter.submitList(it)
            // Redraws the first bonus item, the one spanning both grid columns, whenever guide
            // data arrives; the ranking and invite-code observers do the same.
            bonusAdapter.notifyItemChanged(0)
        }
        viewModel.getListRanking().observe(viewLifecycleOwner) {
            rankingAdapter.submitList(it)
            bonusAdapter.notifyItemChanged(0)
        }
        viewModel.inviteCode.observe(viewLifecycleOwner) {
            // The emitted value is not used; the code text is read again from AccountBusiness.
            binding.tvReferralCode.text =
                getString(R.string.label_referral_code, AccountBusiness.getInstance().getInviteCode())
            bonusAdapter.notifyItemChanged(0)
        }
        viewModel.rules.observe(viewLifecycleOwner) {
        }
        viewModel.getListRecent().observe(viewLifecycleOwner) {
            recentList.clear()
            // Avatars repeat every six names, for example the item at index 7 gets recentAvatars[7
            // % 6], which is ic_female_avatar_1.
            recentList.addAll(it.mapIndexed { index, item -> Pair(recentAvatars[index % recentAvatars.size], item.getName()) })
            // Keeps the index inside the new list, for example index 4 with a new list of 3 names
            // restarts at 0, so refreshRecentItem and the width measurement never read past the
            // end.
            if (recentIndex >= recentList.size) recentIndex = 0
            // An empty list, or a state where isCanShowDialog is false, hides the banner; a pass
            // already running is not cancelled here.
            if (it.isEmpty() || !isCanShowDialog()) {
                binding.layoutRecent.gone()
                return@observe
            }
            binding.layoutRecent.visible()
            refreshRecentItem()
            startMarqueeAnimation()
        }
        // Called after every observer is registered, so each list that loads reaches its adapter.
        viewModel.loadData()
        screenWidth = resources.displayMetrics.widthPixels.toFloat()
    }

    // Slides the recent-invite banner from the right edge until its name has left the screen.
    fun startMarqueeAnimation() {
        // Runs only while the screen can show content and is visible, and never while another pass
        // is running.
        if (!isCanShowDialog() || !isVisibleToUser) return
        if (marqueeRunning) return
        binding.layoutRecent.translationX = screenWidth
        val textWidth =
            binding.tvNameRecent.paint.measureText(recentList[recentIndex].second)
        // The pass ends when the name has fully left the left edge plus 100 px, for example a 200
        // px name gives endX -300, so the banner moves from screenWidth to -300 in 5000 ms at
        // constant speed.
        val endX = -textWidth - 100f
        marqueeAnimator = ObjectAnimator.ofFloat(
            binding.layoutRecent,
            "translationX",
            screenWidth,
            endX
        ).apply {
            duration = 5000
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    marqueeRunning = true
                }

                // A finished pass moves to the next name and starts a new pass, so the banner
                // keeps looping until a cancel or an empty list stops it.
                override fun onAnimationEnd(animation: Animator) {
                    marqueeRunning = false
                    marqueeAnimator = null

                    // The list may have been cleared by the observer during the pass; in that case
                    // the banner is hidden instead of restarted.
                    if (recentList.isEmpty()) {
                        recentIndex = 0
                        if (isCanShowDialog()) binding.layoutRecent.visibility = View.GONE
                        return
                    }
                    // Wraps to the first name, for example index 2 in a list of 3 becomes 0.
                    recentIndex = (recentIndex + 1) % recentList.size

                    if (isCanShowDialog()) {
                        refreshRecentItem()
                        binding.layoutRecent.translationX = screenWidth
                        binding.layoutRecent.clearAnimation()
                        startMarqueeAnimation()
                    }
                }

                // Clears the state so that onResume can start a fresh pass.
                override fun onAnimationCancel(animation: Animator) {
                    marqueeRunning = false
                    marqueeAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        marqueeAnimator?.start()
    }

    fun refreshRecentItem() {
        // Leaves the current name and avatar unchanged when the index is out of range, such as on
        // an empty list.
        if (recentList.size > recentIndex && recentIndex >= 0) {
            binding.tvNameRecent.text = recentList[recentIndex].second
            binding.ivAvatarRecent.setImageResource(recentList[recentIndex].first)
        }
    }

    override fun initView() {
        fun onClickFacebook() {
            FirebaseAnalyticsUtil.clickInviteFunc("click_share", "click_share_facebook")
            val content = AccountBusiness.getInstance().getContentInvite()
            val link = AccountBusiness.getInstance().getLinkInvite()
            Utilities.shareToFacebook(content, link)
        }

        fun onClickMessage() {
            FirebaseAnalyticsUtil.clickInviteFunc("click_share", "click_share_message")
            // Messenger and generic sharing send the invite content text, while copying sends only
            // the invite link.
            val link = AccountBusiness.getInstance().getContentInvite()
            Utilities.shareToMessenger(link)
        }

        fun onClickCopy() {
            FirebaseAnalyticsUtil.clickInviteFunc("click_copy_invite", "click_copy")
            val link = AccountBusiness.getInstance().getLinkInvite()
            Utilities.copyToClipboard(requireActivity(), link)
        }

        fun onClickShare() {
            FirebaseAnalyticsUtil.clickInviteFunc("click_share", "click_share_other")
            val link = AccountBusiness.getInstance().getContentInvite()
            ActivityUtils.startActivity(IntentUtils.getShareTextIntent(link))
        }

        fun onClickCopyInviteCode() {
            FirebaseAnalyticsUtil.clickInviteFunc("click_copy_invite", "click_copy_invite_code")
            val code = AccountBusiness.getInstance().getInviteCode()
            Utilities.copyToClipboard(requireActivity(), code)
        }

        fun onClickInvite() {
            // Inside AloneFragmentActivity the screen shows its own header and back button;
            // anywhere else the header is hidden.
            if (activity is AloneFragmentActivity) {
                binding.spaceTop.gone()
                binding.viewHeader.visible()
                binding.btnBack.visible()
            } else {
                binding.viewHeader.gone()
            }
            binding.btnBack.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    activity?.finish()
                }
            })
            binding.btnInvite.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    FirebaseAnalyticsUtil.clickInviteFunc("dialog_invite_now", "click_invite_now")
                    // The dialog is shown on the child fragment manager, tagged with this class's
                    // canonical name.
                    InviteFriendDialog.newInstance().show(childFragmentManager, javaClass.canonicalName)
                }
            })
            binding.btnFacebook.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickFacebook()
                }
            })
            binding.btnMessenger.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickMessage()
                }
            })
            binding.btnCopy.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickCopy()
                }
            })
            binding.btnShare.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickShare()
                }
            })
            binding.tvCopy.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    onClickCopyInviteCode()
                }
            })
            binding.layoutRule.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    FirebaseAnalyticsUtil.clickInviteFunc("click_rule", "click_rule")
                    // Passes the rules value held at the time of the tap, which may still be null
                    // if the rules have not loaded.
                    InviteRuleDialog.newInstance(
                        getString(R.string.benefit_rule),
                        viewModel.rules.value
                    ).show(childFragmentManager, "InviteRuleDialog")
                }
            })

            val gridLayoutManager = CustomGridLayoutManager(binding.recyclerBonus.context, 2)
            // Item 0 fills both columns and the rest take one each, for example five items lay out
            // as one full-width row followed by two rows of two.
            gridLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position == 0)
                            return 2
                        return 1
                    }
                }
            binding.recyclerBonus.apply {
                // The lists sit inside scrollView, so nested scrolling is turned off and the outer
                // view does all the scrolling.
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                adapter = bonusAdapter
            }
            binding.recyclerGuide.apply {
                layoutManager = CustomLinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = guideAdapter
            }
            binding.recyclerRanking.apply {
                layoutManager = CustomLinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = rankingAdapter
            }
            // These are the package names of the Facebook and Messenger apps; a share button stays
            // visible only when its app is installed.
            if (AppUtils.isAppInstalled("com.facebook.katana")) {
                binding.btnFacebook.visibility = View.VISIBLE
            } else {
                binding.btnFacebook.visibility = View.GONE
            }

            if (AppUtils.isAppInstalled("com.facebook.orca")) {
                binding.btnMessenger.visibility = View.VISIBLE
            } else {
                binding.btnMessenger.visibility = View.GONE
            }

            binding.recyclerBonus.adapter = this.bonusAdapter
            // Sets the code text right away, before the inviteCode observer runs for the first
            // time.
            binding.tvReferralCode.text = getString(
                R.string.label_referral_code,
                AccountBusiness.getInstance().getInviteCode()
            )
        }

        onClickInvite()
        binding.scrollView.setOnScrollChangeListener(
            FragmentDataHandler(this)
        )
    }

    override fun initViewBinding(): FragmentInviteBinding {
        return FragmentInviteBinding.inflate(layoutInflater)
    }

    override fun retryLoadData() {
    }

    override fun loadError() {
    }

    override fun loadBegin() {

    }

    override fun loadFinished() {
    }

    override fun loadEmpty() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // tabRewardFragment is set only when this fragment is nested in TabRewardFragment;
        // otherwise it stays null.
        val parent = parentFragment
        if (parent is TabRewardFragment) {
            tabRewardFragment = parent
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the current pass and moves the banner back to the right edge, so the next pass
        // starts from that edge.
        marqueeAnimator?.cancel()
        if (recentList.isNotEmpty()) {
            // Any exception thrown while resetting the banner view is printed and ignored.
            try {
                binding.layoutRecent.translationX = screenWidth
                binding.layoutRecent.clearAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the banner only when there are names and no pass is running; any leftover
        // animator is cancelled and the banner reset first.
        if (recentList.isNotEmpty() && !marqueeRunning) {
            marqueeAnimator?.cancel()
            try {
                binding.layoutRecent.translationX = screenWidth
                binding.layoutRecent.clearAnimation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startMarqueeAnimation()
        }
    }
}
