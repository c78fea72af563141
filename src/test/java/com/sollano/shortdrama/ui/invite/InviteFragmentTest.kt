/*
 * Opens InviteFragment for a signed-in user and follows the invite code from the server to the
 * share intent. The test waits for AccountBusiness to hold the code, then for the referral text
 * view to show it, taps share, and reads the next started intent. That intent must be a chooser
 * whose wrapped intent's text includes the code.
 */
package com.sollano.shortdrama.ui.invite

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteFragmentTest {

    /** Job 42: the invite page shows the user's own invite code from the server, and sharing puts it in the shared text. */
    @Test
    fun invitePageShowsOwnCode() {
        val backend = RewardsSupport.startSignedIn()
        try {
            // The device's share sheet, which the app checks for before it shares.
            shadowOf(Host.app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_CHOOSER),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } }
            )
            val alone = RewardsSupport.open(AloneFragmentActivity::class.java, ProfileAndBackgroundSupport.aloneIntent(InviteFragment::class.java)).get()
            val invite = RewardsSupport.find<InviteFragment>(alone)!!
            // The code must be non-empty before it is compared, because contains with an empty
            // string is always true.
            Host.runUntil { AccountBusiness.instance.inviteCode.isNotEmpty() }
            val code = AccountBusiness.instance.inviteCode
            Host.runUntil { invite.binding.tvReferralCode.text.contains(code) }
            assertTrue(code.isNotEmpty() && invite.binding.tvReferralCode.text.contains(code))
            invite.binding.btnShare.tap()
            // nextStartedActivity is null if nothing was started, which makes the action check
            // below fail.
            val shared = shadowOf(Host.app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, shared?.action)
            // The chooser carries the intent it offers in EXTRA_INTENT, and the code is looked for
            // in that intent's text.
            val send = shared!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code))
        } finally {
            // Runs even on failure, so the backend is always stopped.
            backend.stop()
        }
    }
}
