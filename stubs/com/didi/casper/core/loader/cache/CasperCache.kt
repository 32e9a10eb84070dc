/*
 * Stand-in for the Casper SDK's JS cache: the paths of cached files in memory, and the files
 * themselves under the app's files dir (casper/), one per URL.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.runtime.CasperRuntime
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object CasperCache {

    private val memory = ConcurrentHashMap<String, String>()

    fun getMemoryCache(url: String): String? = memory[url]

    fun putMemoryCache(url: String, path: String) {
        memory[url] = path
    }

    fun getDiskCache(url: String): String? = fileFor(url).takeIf { it.isFile }?.absolutePath

    /** Writes the bytes to the URL's file; null when there are none. */
    fun saveFile(url: String, bytes: ByteArray?): File? {
        if (bytes == null) return null
        return fileFor(url).apply {
            parentFile?.mkdirs()
            writeBytes(bytes)
        }
    }

    private fun fileFor(url: String): File {
        val name = MessageDigest.getInstance("SHA-1").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(File(CasperRuntime.config().context.filesDir, "casper"), name)
    }
}
