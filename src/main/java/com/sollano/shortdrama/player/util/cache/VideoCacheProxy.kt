package com.sollano.shortdrama.player.util.cache

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * HTTP proxy on 127.0.0.1 for cached videos. `http://127.0.0.1:<port>/<encoded url>` answers a GET
 * (with or without a byte Range) from the cached head of that url and fetches the rest from the
 * origin; a url with nothing cached is passed through.
 */
internal class VideoCacheProxy(@Volatile var cacheDir: File, private val client: OkHttpClient) {

    /**
     * Port 0 lets the system pick a free port, and the backlog is 50. A failed bind throws from
     * the constructor, so getProxy returns null.
     */
    private val server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    /**
     * A cached pool gives each open connection its own thread and reuses idle ones.
     */
    private val workers = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "video-cache-proxy").apply { isDaemon = true }
    }

    init {
        // Daemon threads do not keep the process from exiting.
        Thread({ acceptLoop() }, "video-cache-proxy-accept").apply { isDaemon = true }.start()
    }

    fun proxyUrl(url: String): String {
        // The whole origin url is encoded into one path segment; serve decodes everything after
        // the leading slash back into it.
        return "http://127.0.0.1:${server.localPort}/" + URLEncoder.encode(url, "UTF-8")
    }

    private fun acceptLoop() {
        while (!server.isClosed) {
            val socket = try {
                server.accept()
            } catch (e: IOException) {
                // accept throws once the server socket is closed, which ends the loop.
                return
            }
            workers.execute { serve(socket) }
        }
    }

    private fun serve(socket: Socket) {
        // The socket is closed after every request, which matches the Connection: close header.
        socket.use {
            val out = BufferedOutputStream(socket.getOutputStream())
            var answered = false
            try {
                val input = BufferedInputStream(socket.getInputStream())
                // From a request line such as GET /x HTTP/1.1 the second token is the target; the
                // method is not checked.
                val target = readLine(input)?.split(' ')?.getOrNull(1)
                var range: String? = null
                while (true) {
                    val line = readLine(input) ?: break
                    if (line.isEmpty()) break
                    // Only the Range header is kept; substring(6) drops the name and colon.
                    if (line.startsWith("range:", ignoreCase = true)) range = line.substring(6).trim()
                }
                // A missing target or a bare slash has no url, so it gets 400.
                if (target == null || target.length < 2) {
                    answered = true
                    writeHead(out, "400 Bad Request", mapOf("Content-Length" to "0"))
                    return
                }
                val url = URLDecoder.decode(target.substring(1), "UTF-8")
                val entry = VideoCacheEntry(cacheDir, url)
                val meta = entry.readMeta()
                // Without meta the length passed is -1, so parseRange returns null.
                val bounds = range?.let { parseRange(it, meta?.length ?: -1) }
                // The cache answers only when meta exists, any Range header parses, and the start
                // falls inside the head. For example, with a 524288-byte head, bytes=600000- goes
                // to pass-through.
                if (meta != null && (range == null || bounds != null) && (bounds?.first ?: 0) < entry.head.length()) {
                    answered = true
                    serveCached(url, entry, meta, bounds, out)
                } else {
                    // answered is set just before passThrough writes its status, so a later
                    // failure cannot add a 502 into a body already started.
                    passThrough(url, range, out) { answered = true }
                }
            } catch (e: IOException) {
                // The player gave up or the origin failed; it asks again with a range where it stopped.
                if (!answered) {
                    try {
                        // A failure before any status line was written gets an empty 502 instead.
                        writeHead(out, "502 Bad Gateway", mapOf("Content-Length" to "0"))
                    } catch (ignored: IOException) {
                    }
                }
            }
            try {
                // Flushes whatever is buffered before the socket closes.
                out.flush()
            } catch (ignored: IOException) {
            }
        }
    }

    /**
     * Writes bytes first..last (the whole video without a range) from the head, then from the
     * origin past the head.
     */
    private fun serveCached(url: String, entry: VideoCacheEntry, meta: VideoCacheEntry.Meta, bounds: LongRange?, out: OutputStream) {
        val first = bounds?.first ?: 0L
        // With no range the whole video is sent, ending at byte length - 1.
        val last = bounds?.last ?: (meta.length - 1)
        val headers = linkedMapOf(
            "Content-Type" to meta.contentType,
            "Content-Length" to (last - first + 1).toString(),
            "Accept-Ranges" to "bytes",
        )
        if (bounds != null) headers["Content-Range"] = "bytes $first-$last/${meta.length}"
        writeHead(out, if (bounds != null) "206 Partial Content" else "200 OK", headers)

        val headLength = entry.head.length()
        RandomAccessFile(entry.head, "r").use { file ->
            file.seek(first)
            val buffer = ByteArray(16 * 1024)
            // Only the part inside the head comes from the file. For length 2000000, head 524288
            // and range 500000-, 24288 bytes are read here and the rest is fetched from byte
            // 524288.
            var left = minOf(last + 1, headLength) - first
            while (left > 0) {
                val read = file.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                if (read < 0) throw IOException("cached head shrank")
                out.write(buffer, 0, read)
                left -= read
            }
        }
        // A range that ends inside the head needs no origin request.
        if (last < headLength) return
        val request = Request.Builder().url(url)
            .header("Range", "bytes=$headLength-$last")
            .header("Accept-Encoding", "identity")
            .build()
        client.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("origin answered ${response.code}")
            val stream = body.byteStream()
            // An origin that ignores the range sends everything: skip what the head gave.
            if (response.code != 206 && VideoCacheEntry.copy(stream, DISCARD, headLength) != headLength) {
                throw IOException("origin body too short")
            }
            val wanted = last + 1 - headLength
            // A short origin body throws after the headers were sent; the player then sees a
            // truncated response.
            if (VideoCacheEntry.copy(stream, out, wanted) != wanted) throw IOException("origin body too short")
        }
    }

    private fun passThrough(url: String, range: String?, out: OutputStream, onAnswer: () -> Unit) {
        val builder = Request.Builder().url(url).header("Accept-Encoding", "identity")
        if (range != null) builder.header("Range", range)
        client.newCall(builder.build()).execute().use { response ->
            val headers = LinkedHashMap<String, String>()
            // Only these four headers are relayed from the origin.
            for (name in listOf("Content-Type", "Content-Length", "Content-Range", "Accept-Ranges")) {
                response.header(name)?.let { headers[name] = it }
            }
            onAnswer()
            // The origin's status code is kept; an empty reason phrase is replaced with Status.
            writeHead(out, "${response.code} ${response.message.ifEmpty { "Status" }}", headers)
            // The body is relayed until the origin ends it.
            response.body?.byteStream()?.copyTo(out)
        }
    }

    private fun writeHead(out: OutputStream, status: String, headers: Map<String, String>) {
        val text = StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
        for ((name, value) in headers) text.append(name).append(": ").append(value).append("\r\n")
        // Every response ends with Connection: close and the blank line that ends the headers.
        text.append("Connection: close\r\n\r\n")
        // ISO-8859-1 maps each char of the header text to one byte.
        out.write(text.toString().toByteArray(Charsets.ISO_8859_1))
    }

    companion object {
        private val RANGE = Regex("""bytes=(\d*)-(\d*)""")

        private val DISCARD = object : OutputStream() {
            override fun write(b: Int) {}
            override fun write(b: ByteArray, off: Int, len: Int) {}
        }

        /**
         * Bytes first..last of a video [length] bytes long that a Range header asks for, or null
         * when it can't be answered here (several ranges, unknown length, nothing inside).
         */
        fun parseRange(header: String, length: Long): LongRange? {
            // Only a single bytes=a-b form matches; a list of ranges fails the match.
            val match = RANGE.matchEntire(header.trim()) ?: return null
            if (length <= 0) return null
            val (from, to) = match.destructured
            val first: Long
            var last: Long
            if (from.isEmpty()) {
                // A suffix range counts from the end: bytes=-500 on a 2000-byte video gives
                // 1500..1999.
                val suffix = to.toLongOrNull() ?: return null
                first = maxOf(0L, length - suffix)
                last = length - 1
            } else {
                first = from.toLong()
                // An open end, as in bytes=100-, runs to the last byte.
                last = to.toLongOrNull() ?: (length - 1)
            }
            last = minOf(last, length - 1)
            // A start beyond the end gives null: bytes=3000- on a 2000-byte video.
            return if (first > last) null else first..last
        }

        /**
         * A header line without its CR LF, in ISO-8859-1; null at the end of the input.
         */
        fun readLine(input: InputStream): String? {
            val line = StringBuilder()
            while (true) {
                val c = input.read()
                // End of input returns the partial line, or null if nothing was read.
                if (c < 0) return if (line.isEmpty()) null else line.toString()
                // A line ends at LF, and a trailing CR is dropped.
                if (c == '\n'.code) return line.toString().trimEnd('\r')
                // Each byte becomes the char with the same code, which is ISO-8859-1 decoding.
                line.append(c.toChar())
            }
        }
    }
}
