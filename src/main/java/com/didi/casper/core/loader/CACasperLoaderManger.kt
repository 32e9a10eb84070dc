/*
 * Resolves a JS URL to a local File, reusing a cached copy where allowed and otherwise downloading
 * and saving it. loadJS is the entry point: it tries getJSFromCache only when the runtime options
 * report disabled, then falls back to downloadJS and records the result path in the memory cache.
 * getJSFromCache checks a memory path before a disk path and copies disk hits into memory. Each
 * step emits ErrorLogger tracking events built from the caller's trackParams plus a type field.
 * The cache state lives in CasperCache and is keyed by the URL.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.base.protocol.ErrorLogger
import com.didi.casper.core.base.util.CacheFileUtil
import com.didi.casper.core.loader.cache.CasperCache
import com.didi.casper.core.network.CAResponse
import com.didi.casper.core.network.fetcher.CAFetcher
import com.didi.casper.core.runtime.CasperRuntime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 主要用于加载casper的js资源。
 *
 * - 支持内存缓存 + 磁盘缓存
 */
object CACasperLoaderManger {

    /**
     * 加载js文件
     * @param url js url
     * @param trackParams 埋点需要的一些参数
     */
    suspend fun loadJS(url: String?, trackParams: Map<String, Any?>? = null): File? {
        // A null or empty URL returns null before any tracking event is sent.
        if (url.isNullOrEmpty()) return null
        //如果不是强制刷新，则拿缓存的js跑
        if (!CasperRuntime.config().options().isEnabled()) {
            // The cache is consulted only when isEnabled() is false; when it is true, every call
            // downloads again.
            val jsFile = getJSFromCache(url, trackParams)
            if (CacheFileUtil.isValidFile(jsFile)) {
                return jsFile
            }
        }
        ErrorLogger.log("去下载 $trackParams")
        // Type 0 on the cache event marks this call as a cache miss; getJSFromCache reports type 1
        // on a hit.
        trackDownloadCache(trackParams, 0)
        //去下载js, 网络问题不重试
        val file = downloadJS(url, trackParams)
        // Only a file that exists on disk has its absolute path stored in memory; a failed
        // download returns null and leaves the cache unchanged.
        if (file != null && file.exists()) {
            val filePath = file.absolutePath
            CasperCache.putMemoryCache(url, filePath)
        }

        return file
    }

    /**
     * 下载js文件并保存，失败返回 null
     */
    private suspend fun downloadJS(url: String, trackParams: Map<String, Any?>? = null): File? {
        val downloadStartTime = System.currentTimeMillis()
        // 下载失败时上报并恢复为 null，保存失败时上报后返回 null
        val fetchResult: Result<CAResponse> = withContext(Dispatchers.IO) {
            // The fetch runs on the IO dispatcher, and any failure is carried in the returned
            // Result.
            CAFetcher.fetch(url)
        }

        // recoverCatching turns a fetch failure into a successful null, so the later onFailure
        // step only sees errors from saving the file.
        return fetchResult.onSuccess { response ->
            val sizeOfCard = response.bytes?.size ?: 0
            val params = mutableMapOf<String, Any?>().apply {
                trackParams?.let { putAll(it) }
                put("type", 1)
                put("card_size", sizeOfCard)
                put("duration", System.currentTimeMillis() - downloadStartTime)
            }
            ErrorLogger.track("tech_casper_monitor_file_download_result", params)
        }.recoverCatching { e ->
            ErrorLogger.log(Throwable("download error: ${e.message}"))
            val params = mutableMapOf<String, Any?>().apply {
                trackParams?.let { putAll(it) }
                put("type", 0)
                put("error_message", e.message)
            }
            ErrorLogger.track("tech_casper_monitor_file_download_result", params)
            null
        }.mapCatching {
            // A null left by a failed download skips saving, so no unzip event is tracked for it.
            if (it == null) return@mapCatching null
            val unZipStartTime = System.currentTimeMillis()
            val bytes = it.bytes
            val file = CasperCache.saveFile(url, bytes)
            val params = mutableMapOf<String, Any?>().apply {
                trackParams?.let { putAll(it) }
                put("type", 1)
                put("duration", System.currentTimeMillis() - unZipStartTime)
            }
            ErrorLogger.track("tech_casper_monitor_unzip_result", params)
            file
        }.onFailure { e ->
            ErrorLogger.log(Throwable("convert error: ${e.message}"))

            val params = mutableMapOf<String, Any?>().apply {
                trackParams?.let { putAll(it) }
                put("type", 0)
                put("error_message", e.message)
            }
            ErrorLogger.track("tech_casper_monitor_unzip_result", params)
        }.getOrNull()
    }

    //读取JS缓存
    private fun getJSFromCache(url: String, trackParams: Map<String, Any?>? = null): File? {
        // Memory is checked first; disk is read only when the memory path is missing or fails
        // isValidPath.
        var memoryCachePath = CasperCache.getMemoryCache(url)
        if (memoryCachePath != null && CacheFileUtil.isValidPath(memoryCachePath)) {
            trackDownloadCache(trackParams, 1)
            ErrorLogger.log("使用内存缓存 $trackParams")
            return File(memoryCachePath)
        }


        val diskCache = CasperCache.getDiskCache(url)
        if (diskCache != null && CacheFileUtil.isValidPath(diskCache)) {
            // A disk hit is counted as type 1, the same as a memory hit.
            trackDownloadCache(trackParams, 1)
            //缓存起来，下次用
            CasperCache.putMemoryCache(url, diskCache)
            ErrorLogger.log("使用磁盘缓存 $trackParams")
            return File(diskCache)
        }

        return null
    }

    /**
     * The type value is 1 for a cache hit and 0 when the code falls through to a download.
     */
    private fun trackDownloadCache(commonParams: Map<String, Any?>?, type: Int) {
        val params = mutableMapOf<String, Any?>().apply {
            commonParams?.let { putAll(it) }
            put("type", type)
        }
        ErrorLogger.track("tech_casper_monitor_download_cache", params)
    }
}
