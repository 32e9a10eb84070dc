/*
 * Tests the text-to-speech player and the voice-file downloader. The speech test drives the
 * player's segment callbacks through the synthesizer's endSegment calls. The download tests serve
 * bytes from a MockWebServer. They use the shared DownLoadListener to see whether a cached file
 * path or raw bytes came back, and they count the requests that reach the server. The server is
 * shut down after every test.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.waitFor
import com.didi.sdk.foundation.tts.engine.TextToSpeechSynthesizer
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceTest {

    private val server = MockWebServer()
    private val heard = mutableListOf<String>()
    private val sound = byteArrayOf(1, 2, 3, 4)

    /**
     * File and byte deliveries are logged differently, each with its message id, so a test can
     * tell which route a download took.
     */
    private val downloads = object : DownLoadListener {
        override fun onFileReady(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) {
            heard += "$msgId file $path"
        }

        override fun onBytesReady(url: String?, msgId: String?, bytes: ByteArray?, priority: Int, extInfo: String?) {
            heard += "$msgId bytes"
        }
    }

    @After
    fun stopServer() {
        server.shutdown()
    }


    @Test
    fun theTtsPlayerSpeaksATextAndReportsItsSegments() {
        TtsPlayer.init(RuntimeEnvironment.getApplication())
        val listener = object : TtsPlayer.Listener {
            override fun onTTSPlayerError(id: Int) { heard += "error $id" }
            override fun onNewSegmentComplete(id: Int) { heard += "done $id" }
            override fun onSegmentError(id: Int) { heard += "failed $id" }
        }
        // This text accepts two segment ends: the first succeeds ("done 7") and the second fails
        // ("failed 7"). A third finds nothing pending and returns false.
        assertTrue(TtsPlayer.play("Turn left. Then right.", 7, listener))
        assertTrue(TextToSpeechSynthesizer.endSegment(true))
        assertTrue(TextToSpeechSynthesizer.endSegment(false))
        assertFalse(TextToSpeechSynthesizer.endSegment(true))
        // Blank text is refused with false and reported as "error 8".
        assertFalse(TtsPlayer.play(" ", 8, listener))
        TtsPlayer.release()
        // After release, play still returns true, but the expected list holds nothing for id 9.
        assertTrue(TtsPlayer.play("Again.", 9, listener))
        assertEquals(listOf("done 7", "failed 7", "error 8"), heard)
    }

    /** The first download, kept in the cache, hands back the file's path too. */
    @Test
    fun aVoiceFileIsFetchedCachedAndHandedBackByItsPath() {
        // The only queued response carries the four sound bytes.
        server.enqueue(MockResponse().setBody(Buffer().write(sound)))
        val url = server.url("/voice/1.mp3").toString()
        Download(downloads).startDownLoad("m1", url)
        // The download finishes on another thread, so the test polls until the listener has been
        // told.
        assertTrue("timed out", waitFor { heard.isNotEmpty() })
        // The second request for the same URL is answered from the cache with the same path. The
        // server count stays at 1.
        Download(downloads).startDownLoad("m1", url)
        val path = AudioCache.getInstance().getFilePath(url)
        assertEquals(listOf("m1 file $path", "m1 file $path"), heard)
        // The cached file holds exactly the bytes that were served.
        assertArrayEquals(sound, File(path!!).readBytes())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun aFailedDownloadCanBeTriedAgain() {
        // The first response fails with 500 and the second carries the sound.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody(Buffer().write(sound)))
        val url = server.url("/voice/2.mp3").toString()
        // Without the memory cache, the result is handed back as bytes rather than a file path.
        Download(downloads).startDownLoad("m2", url, isMemoryCache = false)
        // The retry is issued only after the failed attempt is no longer marked as downloading.
        assertTrue("timed out", waitFor { !AudioCache.getInstance().isDownloading(url) })
        Download(downloads).startDownLoad("m2", url, isMemoryCache = false)
        assertTrue("timed out", waitFor { heard.isNotEmpty() })
        // The failed attempt reports nothing, and only the retry's bytes are heard.
        assertEquals(listOf("m2 bytes"), heard)
    }
}
