/*
 * Tests the push centre against a fake push transport and a local HTTP server. Messages are
 * wrapped as BinaryMsg and delivered through DPushManager as the transport would deliver them. The
 * tests then check the listeners, services and server requests those messages reach. Robolectric
 * gives each test a new Application, but the broadcast manager, the login listeners and the login
 * store are process-wide. Setup therefore clears them and reruns the start-up registration, and
 * teardown releases the push centre and clears login again. Draining the main looper lets posted
 * work such as login callbacks, toasts and idle tasks run before assertions.
 */
package com.didi.sdk.foundation.push

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.map.location.LocationSource
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocalServer
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.countScreensFromNone
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.model.ServingOrder
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.waitFor
import com.didi.sdk.business.core.smartcall.api.SmartCallBusinessService
import com.didi.sdk.dpush.DPushManager
import com.didi.sdk.foundation.pay.BusinessPayPushReceiver
import com.didi.sdk.foundation.pay.PayServiceProviderImpl
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.listener.DriverNewOrderComingPushListener
import com.didi.sdk.foundation.push.didi.listener.DriverOrderCancelledPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderStriveFailPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderStriveSucceedPushListener
import com.didi.sdk.foundation.push.didi.listener.OrderStrivedPushListener
import com.didi.sdk.foundation.push.didi.util.IdleWorker
import com.didi.sdk.foundation.push.didi.util.PushIdleActionApollo
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.store.LoginStore
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.push.ThirdPartyInit
import com.squareup.wire.Message
import com.squareup.wire.Wire
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The rule gives each test its own server, and the getter below reads it afresh on every use.
     */
    @get:Rule
    val localServer = LocalServer()
    private val server get() = localServer.server
    /**
     * The transport singleton; lastMessage returns the latest frame the push centre sent through
     * it.
     */
    private val connection = TPushManager.getInstance()

    /**
     * The broadcast manager and the login listeners outlive each test's Application: they start
     * again, and the push centre is set up as the start-up does.
     */
    @Before
    fun newProcess() {
        // Nulling the static instance makes the next getInstance build a manager bound to this
        // test's application.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        (DriverInfoService::class.java.getDeclaredField("loginListeners").apply { isAccessible = true }
            .get(DriverInfoService.getInstance()) as MutableList<*>).clear()
        LoginStore.getInstance().clear()
        // As HHDriverApplication registers it at start.
        ServiceLoader.register(BusinessPayPushReceiver::class.java)
        ThirdPartyInit.init(app)
    }

    @After
    fun tearDown() {
        DiPushCenter.release()
        LoginStore.getInstance().clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Wraps the payload in a BinaryMsg of the given inner type, serialises it and hands it to
     * DPushManager under the outer type, as if it had arrived from the network.
     */
    private fun push(msgType: MsgType, type: Int, payload: ByteArray) = DPushManager.getInstance()
        .deliver(msgType.value, BinaryMsg.Builder().type(type).payload(payload.toByteString()).build().toByteArray())

    /**
     * Shortcut for app push messages: the protobuf payload is serialised and the outer type is
     * fixed.
     */
    private fun push(type: PushMessageType, payload: Message) =
        push(MsgType.kMsgTypeAppPushMessageReq, type.value, payload.toByteArray())

    private fun signIn() {
        LoginApi.getFunction().signIn(app, 1, "13800000000", "d1", "t1")
        // Login listeners run from the main looper, so it is drained before the connection is
        // checked.
        idle()
    }

    @Test
    fun commonMessageReachesOnlyTheListenerOfItsType() {
        val heard = mutableListOf<String?>()
        // Two listeners, one for type 2089 and one for 2090. Only 2089 is ever pushed, so the 2090
        // listener must hear nothing.
        val listeners = listOf(2089, 2090).map { target ->
            object : CommonDiPushListener {
                override fun getTargetMsgType() = target
                override fun onReceived(msg: String?) {
                    heard.add("$target $msg")
                }
            }
        }
        listeners.forEach(DiPushCenter::registerCommonPushListener)
        push(MsgType.kMsgTypeCommonMsgReq, 2089, """{"oid":"o1"}""".toByteArray())
        // The Hh common outer type reaches the same listener as the plain common type.
        push(MsgType.kMsgTypeHhCommonMsgReq, 2089, """{"oid":"o2"}""".toByteArray())
        listeners.forEach(DiPushCenter::unregisterCommonPushListener)
        // Once unregistered, no listener hears o3.
        push(MsgType.kMsgTypeCommonMsgReq, 2089, """{"oid":"o3"}""".toByteArray())
        assertEquals(listOf("""2089 {"oid":"o1"}""", """2089 {"oid":"o2"}"""), heard)
    }

    /**
     * The target type for parsing DMC data: {"amount":30} becomes a Fare with amount 30.
     */
    class Fare(val amount: Int)

    @Test
    fun dmcMessageReachesItsListenerWithItsParsedData() {
        val heard = mutableListOf<String>()
        val listener = object : DmcDiPushListener<Fare> {
            // This listener takes 7001 and 7003, so the 7002 push is heard by nobody.
            override fun getTargetMsgTypes() = intArrayOf(7001, 7003)
            override fun onReceived(dmcMsg: DmcMsg<Fare>) {
                heard.add("${dmcMsg.msgType} ${dmcMsg.data?.amount}")
            }
        }
        DiPushCenter.registerDmcPushListener(listener)
        push(MsgType.kMsgTypeDmcMsgReq, 7001, """{"amount":30}""".toByteArray())
        push(MsgType.kMsgTypeDmcMsgReq, 7002, """{"amount":40}""".toByteArray())
        push(MsgType.kMsgTypeHhDmcMsgReq, 7003, """{"amount":50}""".toByteArray())
        DiPushCenter.unregisterDmcPushListener(listener)
        assertEquals(listOf("7001 30", "7003 50"), heard)
    }

    @Test
    fun payPushForAServingOrderTellsEveryPayListenerOnce() {
        val heard = mutableListOf<String>()
        val listeners = listOf("a", "b").map { name ->
            object : PayServiceProviderImpl.PayResultListener {
                override fun onPayResult(oid: String, paid: Boolean, msg: String) {
                    heard.add("$name $oid $paid $msg")
                }
            }
        }
        // The pay listener list is shared across tests, so these listeners are removed at the end.
        PayServiceProviderImpl.listeners.addAll(listeners)
        val orders = OrderServingService.getInstance().servingOrders
        // pay-1 is put among the orders being served.
        orders.add(ServingOrder("pay-1"))
        val paid = { oid: String -> push(PushMessageType.kPushMessageTypeDriverMsgPayReq, DriverMsgPayReq.Builder().oid(oid).build()) }
        paid("pay-1")
        // A repeated pay push for a served order is told only once to each listener, and it shows
        // the paid toast.
        paid("pay-1")
        idle()
        assertEquals(listOf("a pay-1 true The passenger has paid", "b pay-1 true The passenger has paid"), heard)
        assertEquals("The passenger has paid", ShadowToast.getTextOfLatestToast())

        // An order not being served is not remembered, so its repeat is told again.
        heard.clear()
        paid("pay-2")
        paid("pay-2")
        // Two listeners hear both pay-2 pushes, which makes four entries.
        assertEquals(4, heard.size)
        PayServiceProviderImpl.listeners.removeAll(listeners.toSet())
        orders.remove("pay-1")
    }

    @Test
    fun securityCallStartsWithPermissionAndReportsNoPermissionWithout() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val call = """{"phone_id":"10086","phone_type":1,"oid":"sc-1"}""".toByteArray()
        // Type 990005 carries the phone id, phone type and order id. Without CALL_PHONE, the
        // status upload is sent with these fields and status=2, and no call starts.
        push(MsgType.kMsgTypeDmcMsgReq, 990005, call)
        assertEquals("/biz-api/v1/driver/dUploadCallStatus?oid=sc-1&phone_id=10086&phone_type=1&status=2",
            server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertFalse(SmartCallBusinessService.getInstance().isCalling)

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // With the permission, the push dials tel:10086 with ACTION_CALL and marks a call as in
        // progress.
        push(MsgType.kMsgTypeDmcMsgReq, 990005, call)
        assertTrue(SmartCallBusinessService.getInstance().isCalling)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_CALL, Uri.parse("tel:10086")), listOf(dial.action, dial.data))
        // A call in progress ignores the next; the app's coming back to the front ends it.
        push(MsgType.kMsgTypeDmcMsgReq, 990005, call)
        assertNull(shadowOf(app).nextStartedActivity)
        countScreensFromNone()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertFalse(SmartCallBusinessService.getInstance().isCalling)
        // A dial that can't start ends the call at once.
        shadowOf(app).checkActivities(true)
        push(MsgType.kMsgTypeDmcMsgReq, 990005, call)
        assertFalse(SmartCallBusinessService.getInstance().isCalling)
    }

    @Test
    fun eachOrderPushBaseHandsItsParsedPayloadToASubclass() {
        val heard = mutableListOf<String>()
        // One listener per order push base; each base parses its own protobuf type and passes the
        // message to onReceived.
        val listeners = listOf(
            object : DriverNewOrderComingPushListener() {
                override fun onReceived(wire: Wire, msg: DriverNewOrderComingReq) { heard.add("coming ${msg.oid}") }
            },
            object : DriverOrderCancelledPushListener() {
                override fun onReceived(wire: Wire, msg: DriverOrderCancelledReq) { heard.add("cancelled ${msg.oid}") }
            },
            object : OrderStriveFailPushListener() {
                override fun onReceived(wire: Wire, msg: OspreyOrderStriveFailReq) { heard.add("fail ${msg.oid}") }
            },
            object : OrderStriveSucceedPushListener() {
                override fun onReceived(wire: Wire, msg: OspreyOrderStriveSuccReq) { heard.add("succeed ${msg.oid}") }
            },
            object : OrderStrivedPushListener() {
                override fun onReceived(wire: Wire, msg: OspreyOrderStrivedReq) { heard.add("strived ${msg.oid}") }
            })
        listeners.forEach(DiPushCenter::registerPushListener)
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq.Builder().oid("o1").build())
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, DriverOrderCancelledReq.Builder().oid("o2").build())
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq, OspreyOrderStriveFailReq.Builder().oid("o3").build())
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("o4").build())
        push(PushMessageType.kPushMessageTypeOspreyOrderStrivedReq, OspreyOrderStrivedReq.Builder().oid("o5").build())
        listeners.forEach(DiPushCenter::unregisterPushListener)
        assertEquals(listOf("coming o1", "cancelled o2", "fail o3", "succeed o4", "strived o5"), heard)
    }

    @Test
    fun sendMessageFillsTheCityFields() {
        // The single queued response supplies city 12, which LocationService picks up after the
        // location is set.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"city_id":12,"city_name":"Lille"}}"""))
        LocationInitHelper.init(app)
        LocationSource.setLocation(50.5, 3.0)
        waitFor { LocationService.getInstance().cityId == 12 }
        val payload = "hi".encodeUtf8()
        // Parses the last frame the transport sent, so each assertion sees only the message just
        // sent.
        val sent = { Wire().parseFrom(connection.lastMessage(), BinaryMsg::class.java) }
        val fields = { msg: BinaryMsg -> listOf(msg.type, msg.payload, msg.city_id, msg.location_country, msg.location_cityid) }
        // The expected country comes from the default locale.
        val country = Locale.getDefault().country

        // A message without a city gets the driver's.
        val first = DiPushCenter.sendMessage(MsgType.kMsgTypeAppPushMessageReq, BinaryMsg.Builder().type(7).payload(payload).build())
        // The driver's city fills city_id as 12 and location_cityid as "12", and location_country
        // is filled from the locale.
        assertEquals(listOf(7, payload, 12L, country, "12"), fields(sent()))
        // A message with its own city is sent as given.
        DiPushCenter.sendMessage(1, BinaryMsg.Builder().type(7).city_id(5L).build())
        assertEquals(listOf<Any?>(7, null, 5L, null, null), fields(sent()))
        // Bytes keep only their type and payload, and get the driver's city.
        val bytes = BinaryMsg.Builder().type(7).payload(payload).city_id(5L).location_country("FR").build().toByteArray()
        // Sending bytes re-reads them: the given city 5 and country "FR" are dropped and the
        // driver's values are used.
        val third = DiPushCenter.sendMessage(1, bytes)
        assertEquals(listOf(7, payload, 12L, country, "12"), fields(sent()))
        // Each send returns a BigInteger id one higher than the last, so the third is the first
        // plus 2.
        assertEquals(first.add(2.toBigInteger()), third)
    }

    @Test
    fun loginStartsTheConnectionAndLogoutStopsItAndClearsNotifications() {
        val online = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                online.add(intent.action)
            }
        }
        DiPushCenter.registerPushOnlineReceiver(receiver)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Sign-in connects, sends one connected broadcast and posts one notification with the
        // connected title.
        signIn()
        assertTrue(DiPushCenter.isConnected())
        assertEquals(listOf(PushConstants.ACTION_PUSH_CONNECTED), online)
        assertEquals(listOf("Connected to the order service"),
            notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) })

        // Logging out disconnects and removes every notification.
        LoginApi.getFunction().exitLogin(app)
        idle()
        assertFalse(DiPushCenter.isConnected())
        assertEquals(emptyList<Notification>(), notifications.allNotifications)
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
    }

    @Test
    fun idleWorkerRunsItsTaskOnceWhenIdleOrAtItsBackupDelay() {
        var runs = 0
        // The task counts its runs, and 1000 is the backup delay in milliseconds.
        val worker = IdleWorker(object : IdleWorker.Task {
            override fun execute() {
                runs++
            }
        }, 1000)
        val looper = shadowOf(Looper.getMainLooper())
        // Once the main thread has done its work, the queue is idle.
        worker.start()
        // A second start before the task has run does not schedule another run.
        worker.start()
        Handler(Looper.getMainLooper()).post {}
        idle()
        assertEquals(1, runs)
        // Two seconds later the backup has not run again, so an idle run cancels the backup.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, runs)

        // Without an idle queue, the backup runs it.
        worker.start()
        // After 1000 ms the backup has run the task.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(2, runs)
        Handler(Looper.getMainLooper()).post {}
        idle()
        // Once the backup has run, the idle path does not run the task a second time.
        assertEquals(2, runs)
    }

    @Test
    fun idleActionToggleDefersTheConnectionToAnIdleMainThread() {
        val name = "kfdriver_push_idle_action"
        // The toggle is on but the model list excludes this device, so the action is not allowed.
        // Without back_time_ms, the back time is 5000.
        Apollo.setToggle(name, true, mapOf("white_brands" to "all", "white_models" to "other"))
        assertFalse(PushIdleActionApollo.isAllowed())
        assertEquals(5000, PushIdleActionApollo.getBackTimeMs())
        // The brand list now includes this device's brand and the model list is "all", so the
        // action is allowed with a back time of 300.
        Apollo.setToggle(name, true, mapOf("back_time_ms" to 300, "white_brands" to "other," + Build.BRAND, "white_models" to "all"))
        assertTrue(PushIdleActionApollo.isAllowed())
        assertEquals(300, PushIdleActionApollo.getBackTimeMs())

        // Login data is set directly so that start has credentials without going through sign-in.
        LoginStore.getInstance().apply { phone = "138"; uid = "d1"; token = "t1" }
        DiPushCenter.start()
        assertFalse(DiPushCenter.isConnected())
        // The connection is not made at start but once the main looper has run for the 300 ms back
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(DiPushCenter.isConnected())
        // Turning the toggle off disallows the action whatever the lists say.
        Apollo.setToggle(name, false, mapOf("white_brands" to "all", "white_models" to "all"))
        assertFalse(PushIdleActionApollo.isAllowed())
    }

    @Test
    fun kickOffAsksForANewTicketAndConnectsAgain() {
        signIn()
        // The first ticket request fails with errno 50000 and the second succeeds.
        server.enqueue(MockResponse().setBody("""{"errno":50000}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // Kicking off drops the connection and asks for a new push ticket, sending the app id and
        // the current ticket in q.
        connection.kickOff()
        assertFalse(DiPushCenter.isConnected())
        val ticket = listOf("/passport/login/v5/pushTicket", """{"appid":"${PushService.appId}","ticket":"t1"}""")
        val asked = { server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.let { listOf(it.encodedPath, it.queryParameter("q")) } }
        assertEquals(ticket, asked())
        // The failed answer leads to an identical second request, after which the connection comes
        // back.
        waitFor { server.requestCount == 2 }
        assertEquals(ticket, asked())
        waitFor { DiPushCenter.isConnected() }
        assertTrue(DiPushCenter.isConnected())
    }
}
