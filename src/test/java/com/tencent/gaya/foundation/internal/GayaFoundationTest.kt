package com.tencent.gaya.foundation.internal

import org.robolectric.RuntimeEnvironment
import com.obnevio.general_framework.AppTestSupport.waitFor
import com.qq.taf.jce.JceDecodeException
import com.qq.taf.jce.JceInputStream
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs
import com.tencent.gaya.foundation.api.comps.multitask.job.Job
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder
import com.tencent.gaya.foundation.api.comps.tools.SDKLog
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger
import com.tencent.gaya.framework.BizOptions
import com.tencent.gaya.framework.Component
import com.tencent.gaya.framework.OpenSDK
import com.tencent.gaya.framework.SDKContext
import com.tencent.gaya.framework.StatelessComponent
import com.tencent.navix.core.common.jce.navcore.JCDestinationRerouteParam
import com.tencent.navix.core.common.jce.navcore.JCLatLon
import com.tencent.navix.core.common.jce.navcore.JCNaviPOI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** Job O6: the gaya framework (OpenSDK) and foundation's jobs, files and logging components, and the jce structs. */
@RunWith(RobolectricTestRunner::class)
class GayaFoundationTest {

    /** A biz whose components are the in-tree implementations, each created on first use. */
    private class Biz(private val options: BizOptions) : SDKContext {
        private val impls = mapOf<Class<*>, Class<out StatelessComponent>>(
            SDKJobs::class.java to JobsComponent::class.java,
            SDKFileFinder::class.java to FileFinderComponent::class.java,
            SDKLog::class.java to SdkLogComponent::class.java)
        private val made = HashMap<Class<*>, StatelessComponent>()

        override fun getContext() = RuntimeEnvironment.getApplication()
        override fun getBizId() = 0
        override fun getOptions() = options

        @Suppress("UNCHECKED_CAST")
        override fun <C : Component> getComponent(comp: Class<C>): C = (made[comp] ?: impls.getValue(comp)
            .getDeclaredConstructor().newInstance().also { made[comp] = it; it.onCreated(this) }) as C
    }

    private fun biz(vararg options: com.tencent.gaya.framework.interfaces.IKVOptions) =
        Biz(BizOptions(0).apply { options.forEach { copyFrom(it.data()) } })

    @Test
    fun jceStructReadsBackEqualAndMissingRequiredTagFails() {
        val poi = JCNaviPOI().apply { latLng_ = JCLatLon(39.9, 116.4); poi_id_ = "p1"; name_ = "Gate" }
        val back = JCNaviPOI().apply { readFrom(JceInputStream(poi.toByteArray())) }
        assertEquals(poi, back)
        try {
            JCDestinationRerouteParam().readFrom(JceInputStream(ByteArray(0)))
            throw AssertionError("a stream without the destination must not decode")
        } catch (expected: JceDecodeException) {
        }
    }

    @Test
    fun openSdkHandsOutTheCommonBizComponentsAndTheirOptions() {
        OpenSDK.init(RuntimeEnvironment.getApplication(), null)
        // the navigation biz is not initialized, so the common biz answers for it
        val jobs = OpenSDK.withBiz(OpenSDK.BizSDK.NAVI.id()).component(SDKJobs::class.java)
        assertSame(jobs, OpenSDK.withBiz(0).component(SDKJobs::class.java))
        assertEquals("done", jobs.newJob(Callable { "done" }).postTo(JobWorker.Type.Single).get(5, TimeUnit.SECONDS))
        assertTrue(OpenSDK.newKVOptions(0, SDKLog::class.java, Logger.Options::class.java) is LoggerOptions)
        assertSame(OpenSDK.obtainKVOptions(0, SDKLog::class.java, Logger.Options::class.java),
            OpenSDK.obtainKVOptions(0, SDKLog::class.java, Logger.Options::class.java))
    }

    @Test
    fun jobRunsOnWorkerAndCallsBackOnMainThreadUnlessCancelled() {
        val jobs = biz().getComponent(SDKJobs::class.java)
        val results = CopyOnWriteArrayList<Int>()
        val job = jobs.newJob(Callable { 6 * 7 }).subscribe { results.add(it) }
        assertEquals(42, job.postTo(JobWorker.Type.Concurrent).get(5, TimeUnit.SECONDS))
        waitFor("the callback") { results.firstOrNull() }

        val states = CopyOnWriteArrayList<Job.State>()
        val cancelled = jobs.newJob<Int>(Callable { 1 }, object : Job.Listener {
            override fun <V> onState(job: Job<V>, state: Job.State) { states.add(state) }
        }).subscribe { results.add(it) }
        cancelled.cancel()
        assertTrue(cancelled.isCanceled)
        assertEquals(listOf(Job.State.Cancel), states)
        assertEquals(listOf(42), results)
    }

    @Test
    fun fileFinderWritesAndAppendsUnderTheSdkDirectory() {
        val finder = biz().getComponent(SDKFileFinder::class.java)
        val file = finder.sdkDirData.addFile("route.bin")
        assertTrue(file.writeTo("ab".toByteArray(), false))
        assertTrue(file.writeTo("cd".toByteArray(), true))
        assertEquals("abcd", String(file.fileData.toBytes()))
        assertEquals(File(finder.sdkDirRoot.file, "Data/route.bin"), file.file)
        assertEquals("abcd", file.file.readText())
    }

    @Test
    fun logComponentCachesOnlyItsTagsToFileAndPacksThem() {
        val options = LoggerOptions().cache2file(true, "cache", CommonLogTags.NET.name).headInfo("HEAD")
        val ctx = biz(options)
        val log = ctx.getComponent(SDKLog::class.java) as SdkLogComponent
        log.i(CommonLogTags.NET, "GET /route")
        log.i(CommonLogTags.SDK, "not cached")
        log.onDestroyed()
        val dir = File(ctx.getComponent(SDKFileFinder::class.java).sdkDirLog.file, "cache")
        val logFile = waitFor("the log file") { dir.listFiles { f -> f.name.startsWith("LOG-") }?.firstOrNull()?.takeIf { it.length() > 0 } }
        val text = logFile.readText()
        assertTrue(text, text.contains("HEAD") && text.contains("NET|GET /route"))
        assertFalse(text.contains("not cached"))
        assertEquals(logFile.name, waitFor("the index") { log.indexFile().logFileModel.logItems.firstOrNull() }.fileName)
        val zip = log.packReportLog(true, 0, Long.MAX_VALUE, "report")
        assertNotNull(zip)
        assertFalse(logFile.exists())
        assertTrue(log.indexFile().logFileModel.logItems.isEmpty())
    }

    @Test
    fun anEmptyLogIndexFileStartsANewIndex() {
        val ctx = biz(LoggerOptions().cache2file(true, "cache", CommonLogTags.NET.name))
        LogIndexCache(ctx) // writes the index file
        val dir = File(ctx.getComponent(SDKFileFinder::class.java).sdkDirLog.file, "cache")
        File(dir, "log_index.json").writeText("") // as left by a crash between the delete and the write of a release
        val cache = LogIndexCache(ctx)
        cache.addLogFile(File(dir, "LOG-1").apply { writeText("GET /route") })
        assertEquals(listOf("LOG-1"), cache.brief.logFileModel.logItems.map { it.fileName })
    }
}
