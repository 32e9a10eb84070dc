/*
 * Process-wide singleton that tracks voice downloads. status holds a per-URL progress code, and
 * cached maps each URL to a file written under cacheDir/voice. Both maps are concurrent, so
 * threads can read and write them without extra locking.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ContextProviderService
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Voice files by URL, in the app's cache folder, with each URL's download status. The cache is
 * kept in memory for this run: a file saved without isMemoryCache is not kept at all.
 */
class AudioCache private constructor() {

    private val status = ConcurrentHashMap<String, Int>()
    private val cached = ConcurrentHashMap<String, File>()

    /** Status 1 is a download under way. */
    fun isDownloading(url: String?) = url != null && status[url] == 1

    fun setStatus(url: String?, value: Int) {
        url?.let { status[it] = value }
    }

    fun clearStatus(url: String?) {
        url?.let { status.remove(it) }
    }

    /**
     * isCached also requires the file to still be a file on disk. isMemoryCached checks only the
     * map, so it stays true after the file is deleted.
     */
    fun isCached(url: String?) = url != null && cached[url]?.isFile == true

    fun isMemoryCached(url: String?) = url != null && cached.containsKey(url)

    fun getFilePath(url: String?): String? = url?.let { cached[it]?.path }

    fun saveFile(url: String?, data: ByteArray?, isMemoryCache: Boolean) {
        if (url == null || data == null || !isMemoryCache) return
        val dir = File(ContextProviderService.getInstance().appContext.cacheDir, "voice").apply { mkdirs() }
        // The name is the URL's hash in hex: a hash of 255 gives "ff", and a negative hash gives
        // eight digits.
        val file = File(dir, Integer.toHexString(url.hashCode()))
        // Overwrites any file with the same name. An IOException from the write propagates and
        // leaves the map unchanged.
        file.writeBytes(data)
        cached[url] = file
    }

    companion object {
        private val INSTANCE = AudioCache()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
