/*
 * Runs a task once the main thread's message queue goes idle, with a delayed main-thread backup
 * that runs it anyway if no idle moment comes within backupDelayTimeMs (default 5000 ms).
 * Whichever path fires first removes the other, so each start runs the task once.
 */
package com.didi.sdk.foundation.push.didi.util

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.tools.utils.Schedulers

/**
 * Android 系统内部的 MessageQueue 在 queue 空闲的时候调用 list 中的 IdleHandler.
 */
class IdleWorker @JvmOverloads constructor(private val task: Task, private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS) :
        MessageQueue.IdleHandler {

    private var backUpRunnable: Runnable? = null

    interface Task {
        fun execute()
    }

    fun start() {
        // Clearing earlier registrations first keeps a repeated start from running the task twice.
        stop()

        // 如果 queueIdle 在延迟时间内一直没有被执行，则通过 backup 的 runnable 去执行任务。
        val runnable = object : Runnable {
            override fun run() {
                PushConnService.info("PushConnService -> ", "IdleWorker backup execute")
                // Removing the idle handler stops a later idle moment from running the task again.
                Looper.getMainLooper().queue.removeIdleHandler(this@IdleWorker)
                this@IdleWorker.task.execute()
            }
        }

        Schedulers.executeOnMainThreadDelay(runnable, backupDelayTimeMs)
        backUpRunnable = runnable

        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

    /**
     * Returning false below makes the queue drop this handler after this one call.
     */
    override fun queueIdle(): Boolean {
        backUpRunnable?.let {
            Schedulers.removeTaskFromMainThread(it)
        }

        task.execute()

        // return: Return true to keep your idle handler active(除非手动 remove 否则一直存在，false 在下次触发的时候会自动 remove)
        return false
    }

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5000L
    }
}
