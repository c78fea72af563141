package com.sollano.shortdrama

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppCoroutine {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope or its siblings, and the
     * handler prints the stack trace of their uncaught exceptions.
     */
    private val exceptionHandlerScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO +
                object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        // Uncaught exceptions from this scope are printed with their stack trace
                        exception.printStackTrace()
                    }
                }
    )

    val coroutineScopeHandlerException: CoroutineScope
        get() = exceptionHandlerScope

    @JvmName("coroutineScopeHandlerExceptionCall")
    fun getCoroutineScopeHandlerException(): CoroutineScope = exceptionHandlerScope
}
