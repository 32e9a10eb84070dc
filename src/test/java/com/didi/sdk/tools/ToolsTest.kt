/*
 * Robolectric tests that pin the behaviour of small SDK helpers: the Schedulers pools and
 * main-thread delays, span builders, a movement method for ClickableSpans, alarm scheduling, a
 * seconds formatter, and resource, colour and ViewModel extensions. Each test builds its own
 * inputs. The shared state is the Robolectric application and the main Looper. Tests advance the
 * Looper by hand with shadowOf(...).idle or idleFor, so posted work runs only at the point the
 * test chooses.
 */
package com.didi.sdk.tools

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Looper
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.didi.sdk.foundation.map.util.TimeUtil
import com.didi.sdk.foundation.tools.ExtFunctionUtil
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.SpanRangeFunction
import com.didi.sdk.tools.utils.SymbolColorFunction
import com.didi.sdk.tools.utils.SymbolFontSizePxFunction
import com.didi.sdk.tools.utils.SymbolScaleFunction
import com.didi.sdk.tools.utils.AlarmSchedulerUtil
import com.didi.sdk.tools.utils.span.FixedSizeSpan
import com.didi.sdk.tools.widgets.textview.ClickableMovementMethod
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the test that is running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun schedulersRunWorkInBackgroundInSequenceOnDiskAndOnMainThread() {
        // Synchronized because tasks on different pool threads append to it at the same time.
        val threads = Collections.synchronizedList(mutableListOf<String>())
        val done = CountDownLatch(2)
        val slow = CountDownLatch(1)
        // This task holds one general executor thread for up to 5 s. The next task must still
        // finish within the 2 s wait below, which only passes if it does not queue behind this
        // one.
        Schedulers.execute { slow.await(5, TimeUnit.SECONDS) }
        Schedulers.execute { threads.add(Thread.currentThread().name); done.countDown() }
        Schedulers.executeOnDiskIO { threads.add(Thread.currentThread().name); done.countDown() }
        assertTrue(done.await(2, TimeUnit.SECONDS))
        // Releases the blocked thread so it is not held for the rest of the run.
        slow.countDown()
        // The thread-name prefixes are how the test tells the general pool from the disk pool.
        assertTrue(threads.any { it.startsWith("kf-executor") } && threads.any { it.startsWith("kf-io") })

        val order = Collections.synchronizedList(mutableListOf<Int>())
        (1..5).forEach { i -> Schedulers.executeSequencely { order.add(i) } }
        // get() blocks until the callable has run on the sequential thread. That thread takes
        // tasks in order, so the five earlier tasks are done by then and the order check needs no
        // latch. substringBeforeLast strips the last dash and what follows it, so "kf-sequence-1"
        // becomes "kf-sequence".
        assertEquals("kf-sequence", Schedulers.submitSequencely(Callable { Thread.currentThread().name.substringBeforeLast('-') }).get())
        assertEquals(listOf(1, 2, 3, 4, 5), order)

        // A plain list is enough because main-thread tasks run on the test thread while the Looper
        // is idled.
        val ran = mutableListOf<String>()
        val once = Runnable { ran.add("once") }
        val cancelled: () -> Unit = { ran.add("cancelled") }
        Schedulers.executeOnMainThreadDelay({ ran.add("delayed") }, 100L)
        Schedulers.executeOnceOnMainThreadDelay(once, 50L)
        // The same Runnable is posted twice with the "once" variant, and the result shows it runs
        // a single time.
        Schedulers.executeOnceOnMainThreadDelay(once, 50L)
        Schedulers.executeOnMainThreadDelay(cancelled, 10L)
        // Removal is given the same lambda instance that was posted, so the 10 ms task never runs.
        Schedulers.removeTaskFromMainThread(cancelled)
        // After 60 ms only the 50 ms task is due. The 10 ms task was removed and the 100 ms task
        // is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(listOf("once"), ran)
        // At 120 ms in total the 100 ms task has run too, after "once".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(listOf("once", "delayed"), ran)
    }

    @Test
    fun spanBuildersStyleTheRange() {
        val text = SpannableString("a12b")
        // After these calls the assertions expect exactly one bold StyleSpan over offsets 1 to 3,
        // the "12" in "a12b".
        SpanRangeFunction(text, 1, 3)
        SymbolColorFunction(Color.RED)(text, 1, 3)
        SymbolFontSizePxFunction(30f)(text, 1, 3)
        SymbolScaleFunction(0.5f)(text, 0, 1)
        // single() fails if a builder added a span of this type twice over the range.
        assertEquals(Typeface.BOLD, text.getSpans(1, 3, StyleSpan::class.java).single().style)
        assertEquals(Color.RED, text.getSpans(1, 3, ForegroundColorSpan::class.java).single().foregroundColor)
        val fixed = text.getSpans(1, 3, FixedSizeSpan::class.java).single()
        // The fixed-size span must cover exactly [1, 3), not just overlap it.
        assertEquals(1 to 3, text.getSpanStart(fixed) to text.getSpanEnd(fixed))
        assertEquals(0.5f, text.getSpans(0, 1, RelativeSizeSpan::class.java).single().sizeChange, 0f)
    }

    @Test
    fun clickableMovementMethodClicksASpanAndShowsItPressed() {
        // setup() drives the activity to resumed, so the view set below can be attached and laid
        // out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<View>()
        val text = SpannableString("link")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clicks.add(widget)
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = TextView(activity)
        view.setText(text, TextView.BufferType.SPANNABLE)
        view.movementMethod = ClickableMovementMethod.getInstance()
        activity.setContentView(view)
        // Runs the pending layout pass, which gives the TextView a layout for mapping touch
        // coordinates to character offsets.
        shadowOf(Looper.getMainLooper()).idle()
        val buffer = view.text as android.text.Spannable
        // Point (2, 2) falls on the first characters of "link", inside the span's range 0 to 4.
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2f, 2f, 0)
        // A down event on a span is consumed and selects the span's whole range; that selection is
        // the pressed look.
        assertTrue(ClickableMovementMethod.onTouchEvent(view, buffer, down))
        assertEquals(0 to 4, Selection.getSelectionStart(buffer) to Selection.getSelectionEnd(buffer))
        // The up event at the same point fires onClick with the TextView passed as the widget.
        ClickableMovementMethod.onTouchEvent(view, buffer, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2f, 2f, 0))
        assertEquals(listOf<View>(view), clicks)
    }

    @Test
    fun alarmSchedulerUtilSchedulesAndCancelsAnAlarm() {
        // The shadow AlarmManager records the alarms that are scheduled, so the test can read
        // their types.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val operation = PendingIntent.getBroadcast(app, 0, Intent("tick"), PendingIntent.FLAG_IMMUTABLE)
        // Each call below uses the same PendingIntent. single() therefore shows that each call
        // replaces the earlier alarm instead of adding a second one.
        AlarmSchedulerUtil.scheduleWakeup(app, 60_000L, operation)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.scheduledAlarms.single().type)
        AlarmSchedulerUtil.schedule(app, 60_000L, operation)
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarms.scheduledAlarms.single().type)
        AlarmSchedulerUtil.repeatWakeup(app, 0L, 1000L, operation)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.scheduledAlarms.single().type)
        // Cancelling with the same PendingIntent leaves no alarm recorded.
        AlarmSchedulerUtil.cancel(app, operation)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun timeUtilFormatsSecondsAsMinutesAndSeconds() {
        // 125 s is 2 × 60 + 5.
        assertEquals("2 min 5 s", TimeUtil.changeTimeToStr(125))
        // 3700 s is 61 × 60 + 40; minutes are not carried into hours.
        assertEquals("61 min 40 s", TimeUtil.changeTimeToStr(3700))
        // Negative input is clamped to zero rather than shown with a sign.
        assertEquals("0 min 0 s", TimeUtil.changeTimeToStr(-5))
    }

    /**
     * A ViewModel whose counter records how many configure blocks have run on it.
     */
    class CounterModel : ViewModel() {
        var configured = 0
    }

    @Test
    fun extFunctionUtilLooksUpResourcesAndCreatesAViewModel() {
        with(ExtFunctionUtil()) {
            assertEquals("Driver", R.string.app_name.getAsString())
            // Resource id 0 yields an empty string instead of a lookup failure.
            assertEquals("", 0.getAsString())
            assertEquals(Color.BLUE, "#0000FF".parseAsColor())
            // A string that cannot be parsed yields a transparent colour rather than an exception.
            assertEquals(Color.TRANSPARENT, "nope".parseAsColor())
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // The block runs on the model that is returned and raises the counter to 1.
            val model = activity.getSelfViewModel<CounterModel> { configured++ }
            // Asking again through the activity returns the same instance. The block still runs on
            // that reused instance, which is why the counter reaches 2.
            assertSame(model, getViewModel<CounterModel>(activity) { configured++ })
            assertEquals(2, model.configured)
        }
    }
}
