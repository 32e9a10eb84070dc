/*
 * Shows the home page as one RecyclerView list built from the last server answer plus the stored
 * messages. onCreate wires the list, registers msgListener on one message store and requests the
 * home data. onRequestFinish keeps the answer, and every later store change rebuilds all rows
 * through showItems. The store is chosen once by newMsgVersion, so registration in onCreate and
 * removal in onDestroy always touch the same one.
 */
package com.peltelin.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType
import com.didi.sdk.business.core.home.msg.HHHomeMsg
import com.didi.sdk.business.core.home.msg.HHHomeMsgDb
import com.didi.sdk.business.core.msg.api.MsgBusinessService
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.db.HomeMsgDb
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.model.HomePageInfo

/**
 * The home page: the home data from the server as one list of rows, with the messages kept in the
 * store that the message centre's version picks, shown again on each change of the store.
 */
class MainActivity : BaseRawActivity(), HomeRepository.Callback {

    private val adapter = HomeListAdapter()
    private var homePageInfo: HomePageInfo? = null
    /**
     * Read once when the activity is built, so onCreate and onDestroy agree on the store even if
     * the service's flag later changes.
     */
    private val newMsgVersion = MsgBusinessService.getInstance().isNewVersion

    /**
     * One object implements both stores' listener interfaces, so the same instance can be added to
     * either store and later removed from it by identity.
     */
    private val msgListener = object : HHHomeMsgDb.DataChangedListener, HomeMsgDb.DataChangedListener {
        override fun onInsertMsg(msg: HHHomeMsg) = showItems()
        override fun onDeleteMsg(msg: HHHomeMsg) = showItems()
        override fun onUpdateMsg(msg: HHHomeMsg) = showItems()
        override fun onInsertMsg(msg: HomeMsg) = showItems()
        override fun onDeleteMsg(msg: HomeMsg) = showItems()
        override fun onUpdateMsg(msg: HomeMsg) = showItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_main)
        findViewById<RecyclerView>(R.id.home_list).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = this@MainActivity.adapter
        }
        Android14ExitAppUtil.entryAppHome(application)
        if (newMsgVersion) {
            HomeMsgDb.getInstance().addDataChangedListener(msgListener)
        } else {
            HHHomeMsgDb.getInstance().addDataChangedListener(msgListener)
        }
        // The activity itself is the callback, so the answer lands in onRequestFinish.
        HomeRepository.request(this)
    }

    override fun onDestroy() {
        if (newMsgVersion) {
            HomeMsgDb.getInstance().removeDataChangedListener(msgListener)
        } else {
            HHHomeMsgDb.getInstance().removeDataChangedListener(msgListener)
        }
        super.onDestroy()
    }

    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        this.homePageInfo = homePageInfo
        showItems()
    }

    /** Nothing shows until the home data came. */
    private fun showItems() {
        val homePageInfo = homePageInfo ?: return
        val stored = if (newMsgVersion) HomeMsgDb.getInstance().getMsgs() else HHHomeMsgDb.getInstance().getMsgs()
        // Rows go in this order: header, server messages, stored messages, reward header, platform
        // rules. For example, no header, two server messages and one stored message give three
        // weak message rows.
        val items = ArrayList<ItemData>()
        homePageInfo.header?.let { items.add(ItemData(ItemViewType.TYPE_HEADER, it)) }
        homePageInfo.msgs?.forEach { items.add(ItemData(ItemViewType.TYPE_MESSAGE_CARD_WEAK, it)) }
        stored.forEach { items.add(ItemData(ItemViewType.TYPE_MESSAGE_CARD_WEAK, it)) }
        homePageInfo.reward?.head?.let { items.add(ItemData(ItemViewType.TYPE_REWARD_LIST_HEADER, it)) }
        homePageInfo.servInfo?.let { items.add(ItemData(ItemViewType.TYPE_PLATFORM_RULES, it)) }
        // When every part is null or empty, a single TYPE_EMPTY row with null data is shown, so
        // the list is never blank once data has come.
        if (items.isEmpty()) {
            items.add(ItemData(HomeListAdapter.TYPE_EMPTY, null))
        }
        adapter.setItems(items)
    }

    companion object {
        /** Brings the home page to the front, closing the pages above it. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets a non-activity context such as the application start it. CLEAR_TOP
            // finishes the pages above an existing instance, and SINGLE_TOP keeps that instance
            // instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
