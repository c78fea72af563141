package com.sollano.shortdrama.player.util.cache

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Properties
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The cached head of one video: `<md5 of url>.head` holds its first bytes and `<md5>.meta` its
 * full length and content type. The head counts only once both files are there.
 */
internal class VideoCacheEntry(private val dir: File, private val url: String) {

    private val key = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        .joinToString("") { "%02x".format(it) }
    val head = File(dir, "$key.head")
    private val meta = File(dir, "$key.meta")

    class Meta(val length: Long, val contentType: String)

    fun readMeta(): Meta? {
        if (!head.isFile || !meta.isFile) return null
        return try {
            val props = Properties()
            meta.inputStream().use { props.load(it) }
            val length = props.getProperty("length")?.toLongOrNull() ?: return null
            if (length <= 0) null else Meta(length, props.getProperty("type") ?: DEFAULT_TYPE)
        } catch (e: IOException) {
            null
        }
    }

    fun isCached(): Boolean = readMeta() != null

    /**
     * Fetches the first [PRELOAD_BYTES] bytes (all of a shorter video) unless they are cached
     * already. A cancel, a failed request or an unknown length leaves nothing behind.
     */
    fun preload(client: OkHttpClient, cancelled: () -> Boolean) {
        if (isCached()) return
        val request = Request.Builder().url(url)
            .header("Range", "bytes=0-${PRELOAD_BYTES - 1}")
            .header("Accept-Encoding", "identity")
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return
            val body = response.body ?: return
            // 206 gives the full length after the slash of Content-Range; 200 sends it all.
            val total = if (response.code == 206) {
                response.header("Content-Range")?.substringAfterLast('/', "")?.toLongOrNull() ?: -1L
            } else {
                body.contentLength()
            }
            if (total <= 0) return
            val wanted = minOf(PRELOAD_BYTES, total)
            dir.mkdirs()
            val tmp = File(dir, "$key.${System.nanoTime()}.tmp")
            try {
                val copied = tmp.outputStream().use { copy(body.byteStream(), it, wanted, cancelled) }
                if (copied != wanted) return
                val metaTmp = File(dir, "$key.${System.nanoTime()}.mtmp")
                val props = Properties()
                props.setProperty("length", total.toString())
                props.setProperty("type", response.header("Content-Type") ?: DEFAULT_TYPE)
                metaTmp.outputStream().use { props.store(it, null) }
                if (!tmp.renameTo(head) || !metaTmp.renameTo(meta)) metaTmp.delete()
            } finally {
                tmp.delete()
            }
        }
    }

    companion object {
        const val PRELOAD_BYTES = 512L * 1024
        const val DEFAULT_TYPE = "video/mp4"

        /**
         * Copies at most [count] bytes and returns how many were copied; stops early at the end of
         * the input or once [cancelled] says so.
         */
        fun copy(input: InputStream, output: OutputStream, count: Long, cancelled: () -> Boolean = { false }): Long {
            val buffer = ByteArray(16 * 1024)
            var copied = 0L
            while (copied < count && !cancelled()) {
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), count - copied).toInt())
                if (read < 0) break
                output.write(buffer, 0, read)
                copied += read
            }
            return copied
        }
    }
}
