/*
 * Passes film results into LandingViewModel. onLoading sets isLoading, and every other outcome
 * clears it. A success appends the page to movies and publishes the whole list again.
 */
package com.sollano.shortdrama.ui.landing

import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener

class LoadBoxFilmCallback(private val viewModel: LandingViewModel) : CallbackApiListener<ArrayList<MovieInfo>> {
    override fun onLoadedFailure(error: CommonException) {
        viewModel.isLoading = false
    }

    override fun onLoadedNoInfo() {
        viewModel.isLoading = false
    }

    override fun onLoadedNoNetwork() {
        viewModel.isLoading = false
    }

    override fun onLoading() {
        viewModel.isLoading = true
    }

    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
        viewModel.run {
            isLoading = false
            movies.addAll(response)
            // A full page hints that more may follow. For example, with a limit of 20, a page of
            // 20 allows loading more, and a page of 12 does not.
            canLoadMore = response.size >= limit
            data.value = movies
        }
    }
}
