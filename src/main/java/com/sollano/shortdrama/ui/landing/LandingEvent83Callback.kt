package com.sollano.shortdrama.ui.landing

import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.data.model.MovieInfo
import kotlinx.coroutines.launch

class LandingEvent83Callback(private val fragment: LandingEvent83Fragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The unchecked cast accepts null; a null or empty list is ignored.
        val newData = value as ArrayList<MovieInfo>?
            if (newData != null && newData.isNotEmpty()) {
                // Work starts only while the fragment can show a dialog; otherwise this update is
                // dropped.
                if (fragment.isCanShowDialog) {
                    AppCoroutine.coroutineScopeHandlerException.launch {
                        initData4Step1(fragment, newData)
                    }

                }

            }
    }
}
