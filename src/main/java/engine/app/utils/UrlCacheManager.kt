package engine.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL

class UrlCacheManager(val context: Context) {

    val handler = Handler(Looper.getMainLooper())

    /**
     * The callback always runs on the main thread, even for a blank URL, so callers may touch
     * views directly. A null result means no cached copy.
     */
    fun downloadAsync(remoteUrl: String, callback: (String?) -> Unit) {
        if (remoteUrl.isBlank()) {
            handler.post { callback(null) }
            return
        }

        // Launch background worker; it posts the result back to the main thread
        Thread(CacheFileRunnable(this, remoteUrl, callback)).start()
    }

    fun cacheFile(remoteUrl: String): String? {
        if (remoteUrl.isBlank()) return null
        // The cache key is only the last path segment, so URLs that end in the same file name
        // share one cached file. For example, ".../img/banner.png" is stored as "banner.png".
        val fileName = remoteUrl.substringAfterLast('/')
        val targetDir = File(context.cacheDir, "banner_cache").apply {
            if (!exists()) mkdirs()
        }
        val targetFile = File(targetDir, fileName)
        // Each worker writes to its own part file, which is renamed onto the cache file when complete
        val tempFile = File(targetDir, "$fileName.${Thread.currentThread().id}.part")

        // 1. Check if file already exists in cache
        if (targetFile.exists() && targetFile.length() > 0) {
            Log.d("UrlCacheManager", "Cache Hit: File already exists at ${targetFile.absolutePath}")
            return targetFile.absolutePath
        }

        return try {
            Log.d("UrlCacheManager", "Cache Miss: Starting download for $remoteUrl")
            val connection = URL(remoteUrl).openConnection()

            // Set timeouts of 15 seconds
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.connect()

            // use closes both streams even when the copy throws, before the catch deletes the
            // partial file.
            connection.getInputStream().use { input ->
                tempFile.outputStream().use { output ->
                    // Copy with an 8 KB buffer
                    input.copyTo(output, 8192)
                }
            }
            if (!tempFile.renameTo(targetFile)) throw IOException("Could not move downloaded file into cache")

            Log.d("UrlCacheManager", "Download successful, cached at: ${targetFile.absolutePath}")
            targetFile.absolutePath

        } catch (e: Exception) {
            Log.e("UrlCacheManager", "Failed to cache file from $remoteUrl. Falling back to remote URL.", e)
            // Clean up partial file if download aborted midway
            if (tempFile.exists()) tempFile.delete()
            null // Fallback: Return null so calling code uses the remote URL
        }
    }
}
