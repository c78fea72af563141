package com.sollano.shortdrama.host

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Executor

/** Shared steps of the profile, settings and background-work tests (jobs 53-58, 65-72). */
object ProfileAndBackgroundSupport {
    /** Publishes a Remote Config value, as the Remote Config server would (read on each access). */
    fun publish(key: String, value: String) = System.setProperty("firebase.remoteconfig.$key", value)

    /** Creates the app against the stand-in backend and waits for its guest sign-in; returns the user id. */
    fun startSignedIn(): String {
        val backend = StartSupport.freshStart()
        // The app holds a token of this backend (an earlier test in this JVM may have bound its own user).
        val signedIn = { AccountBusiness.instance.isLogin && backend.store().accountForAccessToken(AccountBusiness.instance.getAccessToken()) != null }
        Host.runUntil(done = signedIn)
        check(signedIn()) { "the guest sign-in did not finish" }
        return AccountBusiness.instance.userId
    }

    /**
     * The user goes to the launcher and comes back to [activity], as Android runs it: [finished]
     * (screens that finished meanwhile) end, [activity] stops, ProcessLifecycleOwner marks the app
     * stopped after its delay (700 ms), then [activity] starts and resumes again.
     */
    fun leaveAndReturn(activity: ActivityController<*>, vararg finished: ActivityController<*>) {
        for (screen in finished) screen.pause().stop().destroy()
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.restart().resume()
    }

    /** The intent AloneFragmentActivity.with(..).start(fragment) builds. */
    fun aloneIntent(fragment: Class<out Fragment>): Intent =
        Intent(Host.app, AloneFragmentActivity::class.java).putExtra("FRAGMENT_NAME", fragment.name)

    /** The one work the app queued under [name], if any. */
    fun queued(name: String): WorkInfo? = WorkManager.getInstance(Host.app).getWorkInfosForUniqueWork(name).get().singleOrNull()

    /** Runs [work] as WorkManager does once it is due: its worker class with its input, read from WorkManager's store. */
    fun run(work: WorkInfo) {
        val dao = WorkManagerImpl.getInstance(Host.app).workDatabase.workSpecDao()
        val spec = Executors.newSingleThreadExecutor().submit(Callable { dao.getWorkSpec(work.id.toString())!! }).get()
        val worker = Class.forName(spec.workerClassName).getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(Host.app, workerParams(spec.input)) as Worker
        worker.doWork()
    }

    /** The parameters WorkManager hands a worker it runs (work-testing is not on the class path). */
    fun workerParams(input: Data): WorkerParameters {
        val direct = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), object : WorkerFactory() {
                override fun createWorker(c: android.content.Context, name: String, p: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }
        )
    }
}
