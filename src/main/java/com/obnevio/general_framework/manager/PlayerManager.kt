/*
 * Plays one audio or video URL through a single ExoPlayer held by a singleton. init stores the
 * context and must run before start, because building the player reads it. start builds the player
 * on first use, rewrites the URL through App.proxy, picks an HLS or progressive source, prepares
 * it and plays. Later starts reuse the player and replace its source. stop releases the player and
 * clears the field, so the next start builds a fresh one.
 */
package com.obnevio.general_framework.manager

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.obnevio.general_framework.App
import java.util.regex.Pattern

class PlayerManager : Player.EventListener {
    companion object {
        private const val TAG = "PlayerManager"

        private const val VIDEO_AUDIO =
            "(\\.3gp|\\.mp4|\\.m4a|\\.aac|\\.ts|\\.flac|\\.mp3|\\.mid|\\.xmf|\\.mxmf|\\.rtttl|\\.rtx|\\.ota|\\.imy|\\.ogg|\\.mkv|\\.wav|\\.webm|\\.avi|\\.flv|\\.rmvb|\\.wmv)"

        private const val HTTP = "http"

        private val mediaPattern: Pattern = Pattern.compile(VIDEO_AUDIO)

        private const val PROGRESS_DELAY = 1000L

        /**
         * These buffer sizes are in milliseconds and go to DefaultLoadControl in initPlayer; at
         * least 1 s and at most 60 s stay buffered.
         */
        private const val MIN_BUFFER_DURATION = 1000
        private const val MAX_BUFFER_DURATION = 60000
        /**
         * Playback starts once 0.5 s is buffered, and resumes after a stall once 1 s is buffered.
         */
        private const val MIN_PLAYBACK_START_BUFFER = 500
        private const val MIN_PLAYBACK_RESUME_BUFFER = 1000

        @JvmField
        val instance = PlayerManager()
    }

    /**
     * Null until the first setUpUrl and again after stop; play and pause do nothing while it is
     * null.
     */
    private var simpleExoPlayer: SimpleExoPlayer? = null

    private lateinit var context: Context

    // 初始化
    fun init(context: Context) {
        // Keeps the application context, so the singleton never holds an Activity passed in here.
        this.context = context.applicationContext
    }

    fun start(url: String) {
        setUpUrl(url)
        play()
    }

    fun play() {
        simpleExoPlayer?.play()
    }

    fun pause() {
        simpleExoPlayer?.pause()
    }

    fun stop() {
        stopPlayer()
    }

    private fun stopPlayer() {
        releasePlayer()
    }

    /**
     * Removes the listener, releases, then nulls the field, so the next setUpUrl builds a new
     * player.
     */
    private fun releasePlayer() {
        simpleExoPlayer?.removeListener(this)
        simpleExoPlayer?.release()
        simpleExoPlayer = null
    }


    private fun setUpUrl(url: String) {
        // Any failure, including start before init, is printed and swallowed; start still calls
        // play, which does nothing when no player exists.
        try {
            if (simpleExoPlayer == null) {
                initPlayer()
            }

            // Connects and reads time out after 5000 ms each, and redirects between http and https
            // are followed.
            val dataSourceFactory =
                DefaultDataSourceFactory(
                    context,
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(Util.getUserAgent(context, context.packageName))
                        .setConnectTimeoutMs(5000)
                        .setReadTimeoutMs(5000)
                        .setAllowCrossProtocolRedirects(true)
                )

            // The new source replaces whatever the player held before, and prepare begins loading
            // it.
            simpleExoPlayer?.setMediaSource(
                ConcatenatingMediaSource(
                    createMediaSource(url, dataSourceFactory)
                )
            )
            simpleExoPlayer?.prepare()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun createMediaSource(
        segmentUrl: String,
        dataSourceFactory: DataSource.Factory
    ): MediaSource {

        val proxyUrl = App.proxy.getProxyUrl(segmentUrl)
        val mediaItem = MediaItem.Builder().setUri(proxyUrl).build()

        val mediaSource = if (proxyUrl.contains(".m3u8"))
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        else
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        return mediaSource
    }

    private fun initPlayer() {
        releasePlayer()
        // With the byte target unset and time given priority, only the durations above decide how
        // much is buffered.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(
                MIN_BUFFER_DURATION,
                MAX_BUFFER_DURATION,
                MIN_PLAYBACK_START_BUFFER,
                MIN_PLAYBACK_RESUME_BUFFER
            )
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .setPrioritizeTimeOverSizeThresholds(true).build()
        val renderFactory: RenderersFactory = DefaultRenderersFactory(context)

        simpleExoPlayer = SimpleExoPlayer.Builder(context, renderFactory)
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(loadControl)
            .setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
            .build()

        // playWhenReady is true, so a prepared source starts without an explicit play call; repeat
        // is off, so each source plays once.
        simpleExoPlayer?.addListener(this)
        // true为自动播放，false为需手动触发播放
        simpleExoPlayer?.playWhenReady = true
        // 0为关闭循环，1为单个循环，2为电影循环
        simpleExoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
    }
}
