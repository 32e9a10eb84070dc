/*
 * Writes a 4×4 PNG into the app's cache directory and returns that file, for tests that hand its
 * path to image views.
 */
package com.didi.sdk.business.core

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A small PNG in the app's cache, for an image view to load. */
fun imageFile(name: String): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
