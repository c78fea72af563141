/*
 * Runs each submitted Runnable on the Android main thread by posting it to a main-looper Handler;
 * the Handler and the Executor are both created lazily on first use.
 */
package com.sollano.shortdrama

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object AppExecutor {

    private val mainHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val mainExecutorLazy: Lazy<Executor> = lazy { MainExecutor() }

    val mainExecutor: Executor
        get() = mainExecutorLazy.value

    class MainExecutor:Executor {
        override fun execute(command: Runnable) {
            mainHandlerLazy.value.post(command)
        }

    }
}
