/*
 * Performs one deferred action picked by an integer code. Each time it runs, it casts the single
 * stored target to the type that code expects and then releases, closes, cancels, updates the UI
 * or fires a callback on it. The cases share no state and return nothing. If the target's type
 * does not match the code, the run fails with a ClassCastException. Any code outside 0 to 28 falls
 * through to the final fullscreen-ad branch. Cases that touch views must run on the thread that
 * owns those views.
 */
package unnamed

import android.location.Location
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.FullyDrawnReporter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.hls.HlsMediaPeriod
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.util.Assertions
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.Uninterruptibles
import com.google.firebase.installations.FirebaseInstallations
import com.lukedeighton.wheelview.WheelView
import com.sollano.shortdrama.ui.dialog.GachaResultDialog
import com.sollano.shortdrama.ui.dialog.LimitedOfferSubPremiumDialog
import com.sollano.shortdrama.ui.gacha.LuckyGachaActivity
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.home_new.HomeNewViewModel
import com.sollano.shortdrama.ui.player.foryou.ForYouViewModel
import com.sollano.shortdrama.ui.search.filter.FilterActivity
import com.sollano.shortdrama.utils.visible
import java.io.InputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.Job
import okio.Source

/**
 * Runs one of several posted actions, selected by [kind], on [target].
 */
class ActionRunnable(val target: Any?, val kind: Int) : Runnable {
    /**
     * Only target is read, and kind is fixed when the object is built, so one instance repeats the
     * same action every time it runs.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // This case acts at most once per reference. It returns at once if c is already
                // true, and it sets c to true after the release and removal below, so a second run
                // does nothing.
                val reference = target as com.google.android.exoplayer2.drm.d
                if (reference.c) return
                val session = reference.b
                // A null session skips only the release. The reference is still removed from d.m
                // and marked as done.
                if (session != null) {
                    session.release(reference.a)
                }
                reference.d.m.remove(reference)
                reference.c = true
            }

            1 -> {
                (target as com.google.android.exoplayer2.drm.b).release(null)
            }

            2 -> {
                // The value 4 is View.INVISIBLE, so every view in the list is hidden but keeps its
                // place in the layout.
                FragmentTransition.setViewVisibility(target as ArrayList<View>, 4)
            }

            3 -> {
                val defaultBarHeight = DefaultTimeBar.DEFAULT_BAR_HEIGHT_DP
                (target as DefaultTimeBar).d(false)
            }

            4 -> {
                val downloadHelper: DownloadHelper = target as DownloadHelper
                // checkNotNull throws if i is null, so i must be set on the helper before this
                // action runs.
                Assertions.checkNotNull(downloadHelper.i).onPrepared(downloadHelper)
            }

            5 -> {
                (target as PlayerController).release()
            }

            6 -> {
                val controller = target as SpinnerPopupController
                var popupShowing: Boolean
                // The popup state is read once, and the same value drives both the arrow and
                // wasShowing, so the two cannot disagree.
                popupShowing = controller.spinner.isPopupShowing
                controller.updateArrow(popupShowing)
                controller.wasShowing = popupShowing
            }

            7 -> {
                ( target as FilterActivity).let {
                    // The refresh spinner is stopped only when isCanShowDialog() returns true.
                    // Otherwise the binding is left untouched.
                    if (it.isCanShowDialog()) {
                        it.binding.let { binding ->
                            binding.swipeRefresh.isRefreshing =false
                        }
                    }
                }
            }

            8 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }

            9 -> {
                ((target as ForYouViewModel).navigator)?.onLoadedSuccess()
            }

            10 -> {
                Fragment.a(target as Fragment)
            }

            11 -> {
                with(target as FullyDrawnReporter) {
                    // The reads and writes of e, d and f all happen while holding c, so this
                    // check-then-report cannot interleave with other code that locks the same
                    // object. b is invoked and fullyDrawnReported() is called only when d is 0 and
                    // f is false.
                    synchronized(c) {
                        e = false
                        if (d == 0 && !f) {
                            b.invoke()
                            fullyDrawnReported()
                        }
                        Unit
                    }
                }
            }

            // Passing false lets a run that has already started finish. Only a run that has not
            // yet started is prevented.
            12 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }

            13 -> {
                (target as GachaResultDialog).let {
                    // All three buttons become visible in one step, so they appear together.
                    visible(it.binding.btnShare)
                    visible(it.binding.btnClaimMore)
                    visible(it.binding.btnClose)
                }
            }

            14 -> {
                (target as HlsMediaPeriod).onPrepared()
            }

            15 -> {
                (target as HomeFragment).let {
                    // This uses the same guard as case 7: the swipe refresh is stopped only when a
                    // dialog may be shown.
                    if (it.isCanShowDialog()) {
                        it.binding.let { binding ->
                            binding.swipeRefresh.isRefreshing =false
                        }
                    }
                }
            }

            16 -> {
                (target as HomeNewFragment).let {
                    // This is the same guarded stop of the swipe refresh as in cases 7 and 15.
                    if (it.isCanShowDialog()) {
                        it.binding.let { binding ->
                            binding.swipeRefresh.isRefreshing =false
                        }
                    }
                }
            }

            17 -> {
                // When no navigator is attached, nothing happens.
                if ((target as HomeNewViewModel).navigator != null) {
                    target.navigator!!.loadFinished()
                }
            }

            18 -> {
                val task = target as ExecutorFutureTask
                // getUninterruptibly blocks until the future finishes, even if the thread is
                // interrupted. Execution failures, runtime exceptions (including
                // CancellationException from a cancelled future) and errors are all swallowed. As
                // a result, runner.execute() runs whether the future succeeded, failed or was
                // cancelled.
                val future = task.future
                // Only completion matters here; the outcome of the future is ignored.
                try {
                    Uninterruptibles.getUninterruptibly(future)
                } catch (e: ExecutionException) {
                } catch (e: RuntimeException) {
                } catch (e: Error) {
                }
                task.runner.execute()
            }

            19 -> {
                val dialog = target as LimitedOfferSubPremiumDialog
                val packageModel = dialog.packageModel
                // The !! throws NullPointerException when packageModel is null, so the dialog must
                // have its package set before this runs.
                dialog.bindPrice(packageModel!!)
            }

            20 -> {
                (target as Job?)?.cancel()
            }

            21 -> {
                (target as LocationListenerHolder).run {
                    // The listener is cleared before the final callback, so
                    // onLocationChanged(null) runs after the holder has already let go of its
                    // listener.
                    listener = null
                    onLocationChanged(null as Location?)
                }
            }

            22 -> {
                // Cases 22 to 24 close a JSON reader, an okio Source and an InputStream, all
                // through the same quiet-close helper.
                Utils.closeQuietly(target as JsonReader)
            }

            23 -> {
                Utils.closeQuietly(target as Source)
            }

            24 -> {
                target as InputStream
                Utils.closeQuietly(target)
            }

            25 -> {
                LottieTask.EXECUTOR
                (target as LottieTask<*>).a()
            }

            26 -> {
                // Simulates a short drag on the wheel, then locks it.
                LuckyGachaActivity.defaultSpinIndex
                // These are the start point and step for a fake drag. On a 1080 by 2400 screen,
                // integer division gives x = 1080*2/3 = 720, y = 2400/3 = 800, offsetX = 10 and
                // offsetY = 24.
                val x = ScreenUtils.getScreenWidth() * 2 / 3
                val y = ScreenUtils.getScreenHeight() / 3
                val offsetX = ScreenUtils.getScreenWidth() / 100
                val offsetY = ScreenUtils.getScreenHeight() / 100
                SystemClock.uptimeMillis().let {
                    // The first event uses action 0 (ACTION_DOWN) at the start point. Its down
                    // time is the same as its event time.
                    MotionEvent.obtain(
                        it,
                        SystemClock.uptimeMillis(),
                        0,
                        x.toFloat(),
                        y.toFloat(),
                        1f,
                        1f,
                        0,
                        1f,
                        1f,
                        9,
                        0
                    ).let {
                        (target as WheelView).run {
                            // The DOWN event is dispatched first, followed by an ACTION_MOVE (2)
                            // at the same point, so the wheel sees a press that has begun moving.
                            dispatchTouchEvent(it)
                            dispatchTouchEvent(
                                MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    2,
                                    x.toFloat(),
                                    y.toFloat(),
                                    1f,
                                    1f,
                                    0,
                                    1f,
                                    1f,
                                    9,
                                    0
                                )
                            )

                            // The second move is one step away. With the example numbers above, it
                            // lands at (730, 824).
                            dispatchTouchEvent(
                                MotionEvent.obtain(
                                    SystemClock.uptimeMillis(),
                                    SystemClock.uptimeMillis(),
                                    2,
                                    (x + offsetX).toFloat(),
                                    (y + offsetY).toFloat(),
                                    1f,
                                    1f,
                                    0,
                                    1f,
                                    1f,
                                    9,
                                    0
                                )
                            )

                            // The third move is two steps from the start. With the example
                            // numbers, it lands at (740, 848).
                            SystemClock.uptimeMillis().let {
                                dispatchTouchEvent(
                                    MotionEvent.obtain(
                                        it,
                                        SystemClock.uptimeMillis(),
                                        2,
                                        (x + offsetX * 2).toFloat(),
                                        (y + offsetY * 2).toFloat(),
                                        1f,
                                        1f,
                                        0,
                                        1f,
                                        1f,
                                        9,
                                        0
                                    )
                                )

                                // Action 1 is ACTION_UP, which ends the gesture at the last move's
                                // position so the wheel sees a complete drag.
                                dispatchTouchEvent(
                                    MotionEvent.obtain(
                                        SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis(),
                                        1,
                                        (x + offsetX * 2).toFloat(),
                                        (y + offsetY * 2).toFloat(),
                                        1f,
                                        1f,
                                        0,
                                        1f,
                                        1f,
                                        9,
                                        0
                                    )
                                )

                                // The wheel is disabled only after the UP event has been
                                // dispatched. This way the simulated gesture is processed in full
                                // before further touches are locked out.
                                isEnabled = false
                                setWheelEnable(false)
                            }
                        }
                    }
                }
            }

            27 -> {
                val presenter = (target as MaterialTimePicker).i
                // b() is called only when i is an instance of timepicker.m. Any other value,
                // including null, leaves the picker untouched.
                if (presenter is com.google.android.material.timepicker.m) {
                    presenter.b()
                }
            }

            28 -> {
                MaxAdPlacer.c(target as MaxAdPlacer)
            }

            else -> {
                // Any kind not matched above, including negative values, ends up here.
                MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            }
        }
    }
}
