package com.sollano.shortdrama.host

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Shared steps of the reward, wallet and purchase tests (jobs 37-52). */
object RewardsSupport {
    /** Starts the backend and the app, and waits for the automatic device login on this backend. */
    fun startSignedIn(): StandInBackend {
        val backend = StartSupport.freshStart()
        // The app holds a token of this backend (an earlier test in this JVM may have bound its own user).
        val signedIn = {
            val id = backend.store().accountForDevice("robolectric-device-1")
            id != null && id == AccountBusiness.instance.userId && id == backend.store().accountForAccessToken(AccountBusiness.instance.getAccessToken())
        }
        Host.runUntil(done = signedIn)
        check(signedIn()) { "the device login did not finish" }
        return backend
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Builds and shows [type], started with [intent] (or a plain one). */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(Host.app, type)): ActivityController<T> =
        Robolectric.buildActivity(type, intent.setClass(Host.app, type)).setup()

    val userId: String get() = AccountBusiness.instance.userId

    /** Opens the main screen and taps the bottom tab with menu id [tab] (3 = Rewards). */
    fun openMainTab(tab: Int): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Host.app, MainActivity::class.java)).setup()
        main.get().findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(tab).tap()
        return main
    }

    /** The first fragment of type [T] anywhere under [activity]. */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? = find(activity.supportFragmentManager, T::class.java)

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            if (f.isAdded) find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Opens the Reward tab and waits for today's automatic check-in (10 coins on day 1, then its dialog). */
    fun openRewards(backend: StandInBackend): com.sollano.shortdrama.ui.rewards.RewardFragment {
        val main = openMainTab(3).get()
        Host.runUntil {
            backend.store().coins(userId) > 0 && find<com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog>(main) != null
        }
        return find(main)!!
    }

    /**
     * Taps buy through [click] (the screen's own handler), then waits for the server's order and
     * for the store's answer (no store under Robolectric: the purchase ends unpaid).
     */
    fun tapBuy(click: () -> Unit) {
        com.sollano.shortdrama.business.TopupBusiness.currentOrderId = ""
        click()
        Host.runUntil {
            !com.sollano.shortdrama.business.TopupBusiness.currentOrderId.isNullOrEmpty() &&
                !com.sollano.shortdrama.App.instance.isPaying
        }
        check(!com.sollano.shortdrama.business.TopupBusiness.currentOrderId.isNullOrEmpty()) { "no order from the server" }
    }
}
