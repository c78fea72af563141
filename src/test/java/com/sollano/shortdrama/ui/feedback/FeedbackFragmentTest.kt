/*
 * Drives the feedback form inside AloneFragmentActivity and checks what reaches the server. The
 * test picks the unhappy mood, types text, submits, and then waits for the server store's tracking
 * events to hold an action_feedback_app entry. That entry's action_value is JSON text whose
 * content and feel fields are compared, with feel matched against the localized unhappy string.
 * The shared Host.backend is stopped after each test.
 */
package com.sollano.shortdrama.ui.feedback

import android.view.View
import android.widget.EditText
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.aloneIntent
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Profile → Help & feedback: the in-app feedback form. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedbackFragmentTest {
    /**
     * This runs even when the test fails, so the backend started by startSignedIn never outlives
     * it.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 56: the mood and text the user submits reach the server's log, and the user is thanked. */
    @Test
    fun submittedFeedbackReachesTheServer() {
        val userId = startSignedIn()
        val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, aloneIntent(FeedbackFragment::class.java)).setup().get()
        // Gives the fragment a second to settle before the taps.
        Host.runUntil(Duration.ofSeconds(1)) { false }
        activity.findViewById<View>(R.id.layoutUnhappy).tap()
        activity.findViewById<EditText>(R.id.edtFeedback).setText("Episodes stutter on Wi-Fi")
        activity.findViewById<View>(R.id.btnSubmit).tap()

        val store = Host.backend.store()
        // The submission is sent asynchronously, so the test polls before reading the log.
        Host.runUntil { store.trackingEvents().any { it["action_key"] == "action_feedback_app" } }
        // single fails if the event was logged twice or not at all, so a duplicate send is caught
        // too.
        val event = store.trackingEvents().single { it["action_key"] == "action_feedback_app" }
        assertEquals(userId, event["user_id"])
        val sent = JSONObject(event["action_value"]!!)
        assertEquals("Episodes stutter on Wi-Fi", sent.getString("content"))
        assertEquals(activity.getString(R.string.unhappy), sent.getString("feel"))
        // A successful submit closes the form's activity.
        assertTrue(activity.isFinishing)
    }
}
