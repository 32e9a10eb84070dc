/*
 * Stand-in for the Casper SDK's file check: a cached file is valid when it exists as a file.
 */
package com.didi.casper.core.base.util

import java.io.File

object CacheFileUtil {

    fun isValidFile(file: File?): Boolean = file != null && file.isFile

    fun isValidPath(path: String): Boolean = isValidFile(File(path))
}
