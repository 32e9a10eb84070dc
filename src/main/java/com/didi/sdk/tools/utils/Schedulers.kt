/*
 * Gives the app one place to run work off or on the main thread. A companion object lazily builds
 * four thread pools and a main-looper Handler, and exposes static entry points to them for Java
 * and Kotlin callers. The four pools are a shared pool sized from the CPU count, a single-thread
 * queue for ordered work, a one-thread scheduler and a separate disk IO pool. Most execute, submit
 * and remove overloads forward to same-named package-level functions in com.didi.sdk.tools.utils,
 * while the internal accessors hand out the executors themselves within the module. The schedule
 * methods call the scheduler directly and return its ScheduledFuture, which the caller can keep to
 * cancel the task. No executor or thread exists until a first access touches it, and each pool
 * numbers its threads from its own counter.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 该线程管理类提供[Handler]，[ExecutorService]等线程的实例及常用的线程相关方法.
 */
class Schedulers {

    companion object {
        /**
         * Prefixes for thread names, one per pool, which the thread factories join to a counter
         * with a dash; the first thread of the general pool is named kf-executor-1, the next
         * kf-executor-2.
         */
        private const val EXECUTOR_TAG = "kf-executor"
        private const val SEQUENCE_TAG = "kf-sequence"
        private const val IO_TAG = "kf-io"
        private const val SCHEDULED_TAG = "kf-schedule"

        /**
         * Each pool has its own counter starting at 1; getAndIncrement hands out the current value
         * and then raises it, so names run 1, 2, 3 within each pool. Being atomic, two threads
         * created at the same moment never get the same number.
         */
        private val executorThreadCount = AtomicInteger(1)
        private val sequenceThreadCount = AtomicInteger(1)
        private val scheduledThreadCount = AtomicInteger(1)
        private val diskIoThreadCount = AtomicInteger(1)

        /**
         * Read once when the companion is initialised, so the pool sizes stay fixed even if the
         * number of available processors changes later.
         */
        private val NCPU: Int = Runtime.getRuntime().availableProcessors()
        /**
         * Shifting left by one doubles the count: with 4 processors this gives (4 shl 1) + 1 = 9,
         * the thread count for each of the general and disk IO pools.
         */
        private val MAX_POOL_SIZE: Int = (NCPU shl 1) + 1

        // 第一次调用时才会创建实例
        private val executor by lazy {
            // An unbounded LinkedBlockingQueue adds threads only up to the core size, so the core
            // size is MAX_POOL_SIZE: work runs side by side, one slow task holds up no other, and a
            // thread idle for 60 s ends.
            ThreadPoolExecutor(
                MAX_POOL_SIZE,
                MAX_POOL_SIZE, 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                ThreadFactory { r -> Thread(r, "$EXECUTOR_TAG-${executorThreadCount.getAndIncrement()}") }
            ).apply { allowCoreThreadTimeOut(true) }
        }

        /**
         * Only one worker thread, fed from an unbounded queue, so tasks run one at a time in the
         * order they were submitted and never overlap; a later task waits behind a slow one. If
         * the worker dies from an exception, the executor starts a replacement, which takes the
         * next number from sequenceThreadCount.
         */
        private val sequence by lazy {
            // newSingleThreadExecutor wraps the pool so it can't be cast back and reconfigured to
            // more threads, which keeps the one-at-a-time ordering.
            Executors.newSingleThreadExecutor(
                ThreadFactory { r -> Thread(r, "$SEQUENCE_TAG-${sequenceThreadCount.getAndIncrement()}") }
            )
        }

        /**
         * Work posted through this Handler runs on the main looper's thread, so posted tasks must
         * stay short or they stall the UI.
         */
        private val mainThread by lazy {
            Handler(Looper.getMainLooper())
        }

        /**
         * A core size of 1 means every delayed and periodic task shares a single thread: a long
         * task pushes back the others, and a fixed-rate task that overruns its period starts late
         * rather than running twice at once. Core threads don't time out here, so once created the
         * thread stays alive.
         */
        private val scheduled by lazy {
            ScheduledThreadPoolExecutor(
                1,
                ThreadFactory { r -> Thread(r, "$SCHEDULED_TAG-${scheduledThreadCount.getAndIncrement()}") }
            )
        }

        /**
         * Kept apart from executor so disk work and general work have their own threads and
         * queues, and a burst of one kind doesn't wait behind the other.
         */
        private val diskIoExecutor by lazy {
            // The same sizing applies as for executor, so a slow disk task holds up no other.
            ThreadPoolExecutor(
                MAX_POOL_SIZE,
                MAX_POOL_SIZE, 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(),
                ThreadFactory { r -> Thread(r, "$IO_TAG-${diskIoThreadCount.getAndIncrement()}") }
            ).apply { allowCoreThreadTimeOut(true) }
        }

        /** 获取主线程[Handler]的实例.*/
        @JvmStatic
        internal fun mainThread(): Handler = mainThread

        /** 在普通线程池中执行.*/
        @JvmStatic
        fun execute(r: Runnable) = com.didi.sdk.tools.utils.execute(r)

        /** 提交的Lambda块会在普通线程池中执行.*/
        @JvmStatic
        fun execute(block: () -> Unit) {
            // Fully qualified so the call reaches the package-level function; an unqualified
            // execute(block) here would resolve to this member and call itself forever. The block
            // body returns Unit, unlike the Runnable overload, which passes back whatever the
            // forwarded call returns.
            com.didi.sdk.tools.utils.execute(block)
        }

        /** 提交的Runnable会被马上在主线程执行.*/
        @JvmStatic
        fun executeOnMainThread(r: Runnable): Boolean? = executeOnMainThreadDelay(r, 0)

        /** 提交的Runnable会延时[delay]毫秒后在主线程执行.*/
        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(r: Runnable, delay: Long? = 0L): Boolean? =
            com.didi.sdk.tools.utils.executeOnMainThreadDelay(r, delay)

        /** 提交的Lambda块会被马上在主线程执行.*/
        @JvmStatic
        fun executeOnMainThread(block: () -> Unit): Boolean =
            com.didi.sdk.tools.utils.executeOnMainThreadDelay(block, 0L)

        /** 提交的Lambda块会延时[delay]毫秒后在主线程执行.*/
        @JvmStatic
        @JvmOverloads
        fun executeOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L): Boolean =
            com.didi.sdk.tools.utils.executeOnMainThreadDelay(block, delay)

        /** 提交的Runnable会被马上在主线程执行.*/
        @JvmStatic
        fun executeOnceOnMainThread(r: Runnable): Boolean? = executeOnceOnMainThreadDelay(r, 0)

        /** 提交的Runnable会延时[delay]毫秒后在主线程执行.*/
        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(r: Runnable, delay: Long? = 0L): Boolean? =
            com.didi.sdk.tools.utils.executeOnceOnMainThreadDelay(r, delay)

        /** 提交的Lambda块会被马上在主线程执行.*/
        @JvmStatic
        fun executeOnceOnMainThread(block: () -> Unit): Boolean? = executeOnceOnMainThreadDelay(block, 0)

        /** 提交的Lambda块会延时[delay]毫秒后在主线程执行.*/
        @JvmStatic
        @JvmOverloads
        fun executeOnceOnMainThreadDelay(block: () -> Unit, delay: Long? = 0L): Boolean? =
            com.didi.sdk.tools.utils.executeOnceOnMainThreadDelay(block, delay)

        /** 在磁盘IO的线程中执行.*/
        @JvmStatic
        fun executeOnDiskIO(r: Runnable) = com.didi.sdk.tools.utils.executeOnDiskIO(r)

        /** 提交的Lambda块会在磁盘IO的线程中执行.*/
        @JvmStatic
        fun executeOnDiskIO(block: () -> Unit) {
            // Qualified for the same reason as in execute: without the package prefix the call
            // would resolve to this member and recurse.
            com.didi.sdk.tools.utils.executeOnDiskIO(block)
        }

        /** 提交的[Runnable]会顺序执行.*/
        @JvmStatic
        fun executeSequencely(r: Runnable) = com.didi.sdk.tools.utils.executeSequencely(r)

        /** [Lambda][block]块会顺序执行.*/
        @JvmStatic
        fun executeSequencely(block: () -> Unit) {
            // Same qualification and Unit result as the execute block overload; any ordering comes
            // from the package-level executeSequencely, not from this wrapper.
            com.didi.sdk.tools.utils.executeSequencely(block)
        }

        /**
         * 计算合理的轮询时间.
         *
         * @param timeMs 期望轮询时间，最小为15000毫秒
         * @return 最终轮询时间
         */
        @JvmStatic
        fun pollingWithMinTimeMillis(timeMs: Long): Long = Math.max(15 * 1000L, timeMs)

        /** 普通线程池.*/
        @JvmStatic
        internal fun executor(): ThreadPoolExecutor = executor

        /** 顺序执行的线程池.*/
        @JvmStatic
        internal fun sequence(): ExecutorService = sequence

        /** 定时任务线程池.*/
        @JvmStatic
        internal fun scheduledExecutor(): ScheduledThreadPoolExecutor = scheduled

        /** 磁盘IO线程池.*/
        @JvmStatic
        internal fun diskIO(): ThreadPoolExecutor = diskIoExecutor

        /** [Callable]会被提交至线程池.*/
        @JvmStatic
        fun <T> submit(c: Callable<T>) =
            com.didi.sdk.tools.utils.submit(c)

        /** [Runnable]会被提交至线程池.*/
        @JvmStatic
        fun submit(r: Runnable) =
            com.didi.sdk.tools.utils.submit(r)

        /** Lambda块会被提交至线程池.*/
        @JvmStatic
        fun submit(block: () -> Unit) =
            com.didi.sdk.tools.utils.submit(block)

        /** [Runnable]会被提交至IO线程池.*/
        @JvmStatic
        fun submitOnDiskIO(r: Runnable) =
            com.didi.sdk.tools.utils.submitOnDiskIO(r)

        /** [Callable]会被提交至IO线程池.*/
        @JvmStatic
        fun <T> submitOnDiskIO(c: Callable<T>) =
            com.didi.sdk.tools.utils.submitOnDiskIO(c)

        /** Lambda块会被提交至IO线程池.*/
        @JvmStatic
        fun submitOnDiskIO(block: () -> Unit) =
            com.didi.sdk.tools.utils.submitOnDiskIO(block)

        /** 提交的[Runnable]会顺序执行.*/
        @JvmStatic
        fun submitSequencely(r: Runnable) =
            com.didi.sdk.tools.utils.submitSequencely(r)

        /** 提交的[Callable]会顺序执行.*/
        @JvmStatic
        fun <T> submitSequencely(c: Callable<T>) =
            com.didi.sdk.tools.utils.submitSequencely(c)

        /** 提交的Lambda块会顺序执行.*/
        @JvmStatic
        fun submitSequencely(block: () -> Unit) =
            com.didi.sdk.tools.utils.submitSequencely(block)

        /**
         * 提交的定时[Runnable]会被调度，并设置延迟时间.
         * @param runnable [Runnable]实例
         * @param delayInMillis 延时时间，单位为毫秒
         */
        @JvmStatic
        fun scheduleWithDelay(runnable: Runnable, delayInMillis: Long): ScheduledFuture<*> =
            scheduled.schedule(runnable, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时[Callable]会被调度，并设置延迟时间.
         * @param callable [Callable]实例
         * @param delayInMillis 延时时间，单位为毫秒
         */
        @JvmStatic
        fun <V> scheduleWithDelay(callable: Callable<V>, delayInMillis: Long): ScheduledFuture<V> =
            scheduled.schedule(callable, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时Lambda块会被调度，并设置延迟时间.
         * @param command Lambda块
         * @param delayInMillis 延时时间，单位为毫秒
         */
        @JvmStatic
        fun <V> scheduleWithDelay(command: () -> V, delayInMillis: Long): ScheduledFuture<V> =
            scheduled.schedule(command, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时[Runnable]会被调度，并设置延迟时间和循环时间.
         * @param runnable 被调度的[Runnable]实例
         * @param initialDelayInMillis 延迟时间，单位为毫秒
         * @param periodInMillis 循环时间，单位为毫秒
         */
        @JvmStatic
        fun scheduleAtFixedRate(
            runnable: Runnable,
            initialDelayInMillis: Long,
            periodInMillis: Long
        ): ScheduledFuture<*> =
            scheduled.scheduleAtFixedRate(runnable, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时Lambda块会被调度，并设置延迟时间和循环时间.
         * @param command 被调度的Lambda块
         * @param initialDelayInMillis 延迟时间，单位为毫秒
         * @param periodInMillis 循环时间，单位为毫秒
         */
        @JvmStatic
        fun scheduleAtFixedRate(
            command: () -> Unit,
            initialDelayInMillis: Long,
            periodInMillis: Long
        ): ScheduledFuture<*> =
            scheduled.scheduleAtFixedRate(command,
                initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时[Runnable]会被调度，并设置延迟时间和间隔时间.
         * 与[scheduleAtFixedRate]不同的是，[scheduleWithFixedDelay]测量的是一次循环的最后到下次循环起始之间的间隔
         * @param runnable 被调度的[Runnable]实例
         * @param initialDelayInMillis 延迟时间，单位为毫秒
         * @param delayInMillis 间隔时间，单位为毫秒
         */
        @JvmStatic
        fun scheduleWithFixedDelay(
            runnable: Runnable,
            initialDelayInMillis: Long,
            delayInMillis: Long
        ): ScheduledFuture<*> =
            scheduled.scheduleWithFixedDelay(runnable, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

        /**
         * 提交的定时Lambda块会被调度，并设置延迟时间和间隔时间.
         * 与[scheduleAtFixedRate]不同的是，[scheduleWithFixedDelay]测量的是一次循环的最后到下次循环起始之间的间隔
         * @param command 被调度的Lambda块
         * @param initialDelayInMillis 延迟时间，单位为毫秒
         * @param delayInMillis 间隔时间，单位为毫秒
         */
        @JvmStatic
        fun scheduleWithFixedDelay(
            command: () -> Unit,
            initialDelayInMillis: Long,
            delayInMillis: Long
        ): ScheduledFuture<*> =
            scheduled.scheduleWithFixedDelay(command, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

        /** 将提交至主线程的Runnable移除.*/
        @JvmStatic
        fun removeTaskFromMainThread(r: Runnable) =
            com.didi.sdk.tools.utils.removeTaskFromMainThread(r)

        /** 将提交至主线程的Lambda块移除.*/
        @JvmStatic
        fun removeTaskFromMainThread(block: () -> Unit) {
            // Qualified so it reaches the package-level function rather than this member; the
            // Runnable overload above returns the forwarded result, while this one returns Unit.
            com.didi.sdk.tools.utils.removeTaskFromMainThread(block)
        }
    }
}
