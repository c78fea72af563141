package com.sollano.shortdrama.ui.landing

import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.data.model.MovieInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LandingEvent83Callback(private val fragment: LandingEvent83Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The unchecked cast accepts null; a null or empty list is ignored.
        val newData = value as ArrayList<MovieInfo>?
            if (newData != null && newData.isNotEmpty()) {
                // Work starts only while the fragment can show a dialog; otherwise this update is
                // dropped.
                if (fragment.isCanShowDialog()) {
                    AppCoroutine.coroutineScopeHandlerException.launch {
                        initData4Step1(fragment, newData)
                    }

                }

            }
    }
}

/**
 * Shows the films loaded so far in the landing grid. The view model publishes the whole list each
 * time, so it replaces the rows; the adapter is touched on the main thread only, and only while the
 * fragment can still show UI.
 */
suspend fun initData4Step1(fragment: LandingEvent83Fragment, films: ArrayList<MovieInfo>) {
    withContext(Dispatchers.Main) {
        if (fragment.isCanShowDialog()) {
            fragment.filmAdapter.updateItems(films)
        }
    }
}
