/*
 * Hands a Runnable, Callable or lambda to one of the Schedulers' executors or to the main-thread
 * Handler, wrapping a lambda in FunctionRunnable or FunctionCallable first. The execute functions
 * return nothing, the submit functions a Future to wait on or cancel, and the main-thread ones the
 * Handler's post result.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock
import java.util.concurrent.Callable
import java.util.concurrent.Future

// The work behind Schedulers: a background pool, one sequential executor, a disk-IO executor and
// the main-thread Handler. A lambda posted to the main thread is its own token, so it can be
// removed again.

fun execute(r: Runnable) = Schedulers.executor().execute(r)

fun execute(block: () -> Unit) = execute(FunctionRunnable(block))

fun executeOnDiskIO(r: Runnable) = Schedulers.diskIO().execute(r)

fun executeOnDiskIO(block: () -> Unit) = executeOnDiskIO(FunctionRunnable(block))

fun executeSequencely(r: Runnable) = Schedulers.sequence().execute(r)

fun executeSequencely(block: () -> Unit) = executeSequencely(FunctionRunnable(block))

fun executeOnMainThreadDelay(r: Runnable, delay: Long?): Boolean? =
    Schedulers.mainThread().postDelayed(r, delay ?: 0L)

/**
 * A null delay means now, so delay 500 at uptime 10 000 runs at 10 500; false means the main
 * Looper is quitting.
 */
fun executeOnMainThreadDelay(block: () -> Unit, delay: Long?): Boolean =
    Schedulers.mainThread().postAtTime(FunctionRunnable(block), block, SystemClock.uptimeMillis() + (delay ?: 0L))

/** A repeat post of the same task replaces the earlier one. */
fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long?): Boolean? {
    removeTaskFromMainThread(r)
    return executeOnMainThreadDelay(r, delay)
}

/**
 * Each post wraps the lambda in a new FunctionRunnable, so the earlier post is found by its token,
 * which matches only the same lambda object.
 */
fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long?): Boolean? {
    removeTaskFromMainThread(block)
    return executeOnMainThreadDelay(block, delay)
}

fun removeTaskFromMainThread(r: Runnable) = Schedulers.mainThread().removeCallbacks(r)

/**
 * Removes every callback and message posted with this lambda as token.
 */
fun removeTaskFromMainThread(block: () -> Unit) = Schedulers.mainThread().removeCallbacksAndMessages(block)

fun <T> submit(c: Callable<T>): Future<T> = Schedulers.executor().submit(c)

fun submit(r: Runnable): Future<*> = Schedulers.executor().submit(r)

fun submit(block: () -> Unit): Future<Any?> = Schedulers.executor().submit(FunctionCallable(block))

fun <T> submitOnDiskIO(c: Callable<T>): Future<T> = Schedulers.diskIO().submit(c)

fun submitOnDiskIO(r: Runnable): Future<*> = Schedulers.diskIO().submit(r)

fun submitOnDiskIO(block: () -> Unit): Future<Any?> = Schedulers.diskIO().submit(FunctionCallable(block))

fun <T> submitSequencely(c: Callable<T>): Future<T> = Schedulers.sequence().submit(c)

fun submitSequencely(r: Runnable): Future<*> = Schedulers.sequence().submit(r)

fun submitSequencely(block: () -> Unit): Future<Any?> = Schedulers.sequence().submit(FunctionCallable(block))
