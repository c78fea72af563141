package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.SinceKotlin
import kotlin.concurrent.atomics.ExperimentalAtomicApi

/**
 * Returns this [AtomicIntegerArray] when transiting between Kotlin Atomics and Java Atomics.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun AtomicIntegerArray.asJavaAtomicArray(): java.util.concurrent.atomic.AtomicIntegerArray = this

/**
 * This is an identity conversion: the receiver comes back unchanged, so both views share the same
 * elements.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun AtomicIntegerArray.asKotlinAtomicArray(): AtomicIntegerArray = this

/**
 * Returns this [AtomicLongArray] when transiting between Kotlin Atomics and Java Atomics.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun AtomicLongArray.asJavaAtomicArray(): java.util.concurrent.atomic.AtomicLongArray = this

/**
 * This is an identity conversion: the receiver comes back unchanged, so both views share the same
 * elements.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun AtomicLongArray.asKotlinAtomicArray(): AtomicLongArray = this

/**
 * Returns this [AtomicReferenceArray] when transiting between Kotlin Atomics and Java Atomics.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun <T> AtomicReferenceArray<T>.asJavaAtomicArray(): java.util.concurrent.atomic.AtomicReferenceArray<T> = this

/**
 * This is an identity conversion: the receiver comes back unchanged, so both views share the same
 * elements.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public inline fun <T> AtomicReferenceArray<T>.asKotlinAtomicArray(): AtomicReferenceArray<T> = this
