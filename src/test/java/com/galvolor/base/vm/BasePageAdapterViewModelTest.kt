package com.galvolor.base.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvolor.base.GbTestSupport
import com.galvolor.base.R
import com.galvolor.base.adapter.BaseBindingItemAdapter
import com.galvolor.base.adapter.ItemBinding
import com.galvolor.base.http.model.IResponse
import com.galvolor.base.model.LoadingType
import com.galvolor.base.widget.status.MultipleStatusView
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The paging and loading-status rules the hitch-ride lists rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePageAdapterViewModelTest {

    class Row(val text: String) : ItemBinding(1, R.layout.item_base_url_replace)

    class Reply(private val code: Int, private val rows: List<String>?) : IResponse<List<String>> {
        override fun isSuccess() = code == 0
        override fun code() = code
        override fun error() = if (code == 0) null else "服务器繁忙"
        override fun getData() = rows
    }

    /** pages served from memory; a gate can hold a load in flight */
    class PageVM(owner: LifecycleOwner) : BasePageAdapterViewModel<List<String>, Row>(owner) {
        override val adapter = BaseBindingItemAdapter<Row>(owner, R.layout.item_base_url_replace)
        override val layoutManager = LinearLayoutManager(context)
        val pages = mutableMapOf<Int, List<String>>()
        val requested = mutableListOf<Int>()
        var reply: (Int) -> Reply = { Reply(0, pages[it] ?: emptyList()) }
        var offline = false
        @Volatile var gate: CountDownLatch? = null

        override suspend fun loadDataBlock(loadingType: LoadingType): IResponse<List<String>> {
            val asked = page
            synchronized(requested) { requested += asked }
            gate?.await()
            if (offline) throw IOException("offline")
            return reply(asked)
        }

        override fun onLoadSuccess(data: List<String>?): List<Row> = data.orEmpty().map { Row(it) }
    }

    private lateinit var vm: PageVM

    @Before
    fun setUp() {
        GbTestSupport.initLibrary()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        vm = PageVM(activity).also { activity.lifecycle.addObserver(it) }
        vm.pages[1] = listOf("a", "b")
        vm.pages[2] = listOf("c")
    }

    private fun settle() = GbTestSupport.waitFor("the load to finish") { vm.isNotLoading().takeIf { it } }

    private fun rows() = vm.adapter.data.map { it.text }

    @Test
    fun refreshLoadsTheFirstPageAndLoadMoreAppendsUntilAnEmptyPage() {
        vm.refresh(true)
        assertEquals(LoadingType.AUTO_REFRESH, vm.loadType.value)
        settle()
        assertEquals(listOf("a", "b"), rows())
        assertEquals(2, vm.page)
        assertEquals(true, vm.hasMore.value)
        assertEquals(false, vm.isEmptyData.value)

        vm.loadMore()
        assertEquals(LoadingType.LOAD_MORE, vm.loadType.value)
        settle()
        assertEquals(listOf("a", "b", "c"), rows())

        vm.loadMore() // page 3 is empty: nothing added, no more pages
        settle()
        assertEquals(listOf("a", "b", "c"), rows())
        assertEquals(false, vm.hasMore.value)
        vm.loadMore()
        settle()
        assertEquals(listOf(1, 2, 3), vm.requested)

        vm.refresh(false) // a refresh starts again from the first page and replaces the rows
        assertEquals(LoadingType.REFRESH, vm.loadType.value)
        settle()
        assertEquals(listOf(1, 2, 3, 1), vm.requested)
        assertEquals(listOf("a", "b"), rows())
        assertEquals(true, vm.hasMore.value)
    }

    @Test
    fun loadMoreWaitsForALoadUnderWayAndARefreshReplacesIt() {
        vm.refresh(true)
        settle()
        val gate = CountDownLatch(1).also { vm.gate = it }
        vm.loadMore()
        GbTestSupport.waitFor("the request") { vm.requested.size.takeIf { it == 2 } }
        vm.loadMore() // ignored: a page is already loading
        assertEquals(listOf(1, 2), vm.requested)

        vm.gate = null
        vm.refresh(false) // wins over the page still loading
        settle()
        gate.countDown()
        Thread.sleep(50)
        settle()
        assertEquals(listOf(1, 2, 1), vm.requested)
        assertEquals(listOf("a", "b"), rows())
        assertEquals(2, vm.page)
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyList() {
        vm.pages.clear()
        vm.refresh(true)
        settle()
        assertEquals(true, vm.isEmptyData.value)
        assertEquals(false, vm.hasMore.value)
        assertEquals(MultipleStatusView.STATUS_CONTENT, vm.viewStatus.value)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorAndRetryLoadsAgain() {
        vm.offline = true
        vm.refresh(true)
        settle()
        assertEquals(MultipleStatusView.STATUS_ERROR, vm.viewStatus.value)
        assertTrue(rows().isEmpty())
        assertEquals(LoadingType.FINISH, vm.loadType.value)

        vm.offline = false
        vm.reloadData()
        settle()
        assertEquals(listOf("a", "b"), rows())
        assertEquals(MultipleStatusView.STATUS_CONTENT, vm.viewStatus.value)
    }

    @Test
    fun aRefusedPageKeepsTheRowsAndSaysWhy() {
        vm.refresh(true)
        settle()
        vm.reply = { Reply(500, null) }
        vm.loadMore()
        settle()
        assertEquals(listOf("a", "b"), rows())
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast())
        assertFalse(vm.viewStatus.value == MultipleStatusView.STATUS_ERROR)
        assertEquals(2, vm.page)
    }
}
