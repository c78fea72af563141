/*
 * Feeds play-log events straight to ForYouViewModel.logView and checks their effects: the film
 * lands in the server's watch history, and the watch-time total kept in shared preferences grows
 * by the logged play time. The feed is loaded first so a real movie can be set as currentMovie,
 * because logView is handed only the LogModel. The backend started by startSignedIn is reached
 * again through Host.backend in the @After method.
 */
package com.sollano.shortdrama.ui.player.foryou

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import xyz.doikki.videoplayer.model.LogModel

/** The For You feed's view logs (the player's log listener hands them to the view model). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForYouViewModelTest {
    /**
     * Runs after every test, passing or failing, so the signed-in backend does not outlive it.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 71: a START log puts the film in the server's watch history; a later log adds its play time to today's total. */
    @Test
    fun viewLogsReachTheServerAndCountWatchTime() {
        startSignedIn()
        val viewModel = ForYouViewModel()
        viewModel.loadData()
        Host.runUntil { !viewModel.getData().value.isNullOrEmpty() }
        val movie = viewModel.getData().value!!.first()
        viewModel.currentMovie = movie

        viewModel.logView(LogModel().apply { state = "START" })
        // 30 000 ms of play time; the check at the end expects the total to equal this one log's
        // value.
        viewModel.logView(LogModel().apply { state = "PAUSE"; timeLog = 30_000; duration = 30_000; totalTimePlay = 30_000 })

        var history: List<MovieDetailModel>? = null
        // Each round asks the server for the first ten history entries, then waits 500 ms for the
        // callback to fill history before testing it; a failed or empty reply just leads to
        // another round.
        Host.runUntil {
            RetrofitInstance.getMyHistory(0, 10, object : CallbackApiListener<ArrayList<MovieDetailModel>> {
                override fun onLoading() {}
                override fun onLoadedSuccess(response: ArrayList<MovieDetailModel>) { history = response }
                override fun onLoadedFailure(error: CommonException) {}
                override fun onLoadedNoInfo() {}
            })
            Host.runUntil(java.time.Duration.ofMillis(500)) { false }
            !history.isNullOrEmpty()
        }
        assertEquals(movie.filmInfo!!.filmId, history!!.first().filmInfo!!.filmId)
        assertEquals(30_000L, SPUtils.getInstance("user").getLong("PREF_TOTAL_TIME_WATCH_VIDEO"))
    }
}
