/*
 * Gathers static helpers for the networking code: sending a signed request, parsing status lines,
 * formatting byte sizes, copying streams to files, computing certificate pins and starting
 * cancellable coroutines. Subclasses supply a request body through the abstract members: writing
 * to a sink, media type, length and a streaming flag. A signed request takes this path:
 * query-string assembly, then URL parsing and header checks into a RequestBuilder, then a
 * ClientCall marked as executed, then a QueuedCall handed to the client's dispatcher. prefix is
 * read from a system property on every request, so changing that property affects the next call.
 */
package app.http

import android.os.Build
import app.call.ClientCall
import app.call.QueuedCall
import app.call.ResponseCallback
import app.core.Failure
import app.enums.EnumEntriesList
import app.headers.HeaderChecks
import app.net.HttpClient
import app.net.UrlBuilder
import app.platform.PlatformSupport
import net.HttpCallback
import app.request.RequestBuilder
import app.request.RequestTask
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.ProtocolException
import java.nio.file.Files
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString.Companion.toByteString
import okio.Source
import okio.buffer

internal abstract class HttpUtils {
    abstract fun writeTo(bufferedSink: BufferedSink?)

    abstract fun contentType(): MediaType?
    abstract fun contentLength(): Long

    abstract fun isStreaming(): Boolean

    internal companion object {
        /**
         * Wraps a throwable so it can travel as a value; throwOnFailure below unwraps and rethrows
         * it.
         */
        fun failure(exception: Throwable): Failure {
            return Failure(exception)
        }

        // The server stand-in's base address, e.g. http://127.0.0.1:PORT/; read at each request.
        val prefix: String get() = System.getProperty("zeus.server", "")

        fun toBuffer(source: Source): BufferedSource {
            return source.buffer()
        }

        /**
         * This is the factory EnumEntriesProxy.readResolve calls; the array is handed to the list
         * as-is, with no copy.
         */
        fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> {
            return EnumEntriesList(entries)
        }

        /**
         * Returns false for the eight hop-by-hop names, compared ignoring case: "keep-alive" gives
         * false and "Content-Type" gives true. A null header equals none of them, so it gives
         * true.
         */
        fun isEndToEndHeader(header: String?): Boolean {
            return !"Connection".equals(header, ignoreCase = true) && !"Keep-Alive".equals(header, ignoreCase = true) && !"Proxy-Authenticate".equals(header, ignoreCase = true) && !"Proxy-Authorization".equals(header, ignoreCase = true) && !"TE".equals(header, ignoreCase = true) && !"Trailers".equals(header, ignoreCase = true) && !"Transfer-Encoding".equals(header, ignoreCase = true) && !"Upgrade".equals(header, ignoreCase = true)
        }

        fun isNullOrEmpty(sequence: CharSequence?): Boolean {
            return sequence == null || sequence.length == 0
        }

        /**
         * Sends a GET-style request whose sign and retry value appear both as query parameters and
         * as headers, and reports the result through callback.
         */
        @JvmStatic
        fun sendSignedRequest(url: String?, sign: String?, callback: HttpCallback?) {
            // The query order follows HashMap iteration. Values go in as-is, with no encoding, and
            // a null sign is written as "sign=null".
            val data: HashMap<String, String?> = HashMap()
            data["sign"] = sign
            data["code"] = maxRetries.toString()
            val headers: HashMap<String, String?> = HashMap()
            headers["sign"] = sign
            headers["code"] = maxRetries.toString()
            val task = RequestTask()
            task.url = prefix + url
            task.headers = headers
            task.callback = callback
            task.client = HttpClient()
            task.requestBuilder = RequestBuilder()
            task.url = "${task.url}?"
            for (key in data.keys) {
                task.url = "${task.url}$key=${data[key]}&"
            }
            val queryUrl = task.url!!
            var requestUrl = queryUrl.substring(0, queryUrl.length - 1)
            task.url = requestUrl
            val builder = task.requestBuilder
            // WebSocket schemes are requested over plain HTTP(S)
            if (requestUrl.startsWith("ws:", ignoreCase = true)) {
                requestUrl = "http:" + requestUrl.substring(3)
            } else if (requestUrl.startsWith("wss:", ignoreCase = true)) {
                requestUrl = "https:" + requestUrl.substring(4)
            }
            val urlBuilder = UrlBuilder()
            urlBuilder.parse(null, requestUrl)
            builder.url = urlBuilder.build()
            val taskHeaders = task.headers
            if (taskHeaders != null) {
                for (name in taskHeaders.keys) {
                    // The `!!` makes a non-null sign a precondition, since a null header value
                    // throws NullPointerException here, before anything is enqueued.
                    val value = taskHeaders[name]!!
                    HeaderChecks.checkName(name)
                    HeaderChecks.checkValue(value, name)
                    HeaderChecks.add(builder.headers, name, value)
                }
            }
            val request = RequestTask(task.requestBuilder)
            val client = task.client
            val call = ClientCall(client, request)
            val responseCallback = ResponseCallback(task)
            // A call may be enqueued at most once; for the ClientCall just created, the flag
            // starts false and this check passes.
            if (!call.executed.compareAndSet(false, true)) {
                throw IllegalStateException("Already Executed")
            }
            // The trace is attached before the call is queued, so it is already in place when the
            // dispatcher picks the call up.
            call.trace = PlatformSupport.instance.newCallTrace()
            val dispatcher = client.dispatcher
            val queuedCall = QueuedCall(call, responseCallback)
            RequestBuilder.enqueue(dispatcher, queuedCall)
        }

        /**
         * Creates or truncates output and copies inputStream into it in 1024-byte chunks. The loop
         * ends when read returns a non-positive count, -1 at end of stream. Only the output stream
         * is closed here; the caller still owns inputStream.
         */
        fun copyStream(output: File, inputStream: InputStream) {
            // java.nio.file.Files is only available from API 26, so older devices fall back to
            // FileOutputStream with the same copy loop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Files.newOutputStream(output.toPath()).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            } else {
                FileOutputStream(output).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            }
        }

        /**
         * Limits value to the range 0 to 1: -0.5 gives 0 and 1.2 gives 1. NaN fails both
         * comparisons and comes back unchanged.
         */
        fun clampUnit(value: Float): Float {
            return if (value < 0f) 0f else if (value > 1f) 1f else value
        }

        /**
         * For example, clamp(15, 10) gives 10 and clamp(-3, 10) gives 0.
         */
        fun clamp(value: Int, max: Int): Int {
            return if (value < 0) 0 else if (value > max) max else value
        }

        /**
         * 7 gives "07"; 12 gives "12".
         */
        fun padTwoDigits(i: Int): String {
            return if (i < 10) "0$i" else i.toString()
        }

        /**
         * A transform takes precedence over the value's own type. A null value goes through
         * append(CharSequence?), which writes "null", and a Char is appended as a character, not
         * as its code.
         */
        fun appendValue(
            sb: StringBuilder,
            value: Any?, transform: ((Any?) -> CharSequence)?
        ){
            if (transform != null) {
                sb.append(transform(value))
            } else if (value == null || value is CharSequence) {
                sb.append(value as CharSequence?)
            } else if (value is Char) {
                sb.append(value)
            } else {
                sb.append(value.toString())
            }
        }

        /**
         * Accepts "HTTP/1.0" or "HTTP/1.1" lines, plus lines starting with "ICY " or "SOURCETABLE
         * ", and throws ProtocolException for anything else. For example, "HTTP/1.1 200 OK" gives
         * HTTP_1_1, code 200 and message "OK".
         */
        fun parseStatusLine(statusLine: String): StatusLine {
            if (statusLine.startsWith("HTTP/1.", false)) {
                // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
                // 0 1 2 3 4 5 6 7 8 9 10 11 12
                // HTTP/1.x SP Status-Code SP

                val statusStart: Int
                var httpVersion: Protocol = Protocol.HTTP_1_1
                // Index 7 holds the minor version digit and index 8 must be a space, so the code
                // always starts at index 9.
                statusStart = if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                } else if (statusLine[7] == '0') {
                    httpVersion = Protocol.HTTP_1_0
                    9
                } else if (statusLine[7] == '1') {
                    httpVersion = Protocol.HTTP_1_1
                    9
                } else {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }

                // This parses the status code and the optional status text.
                if (statusLine.length < statusStart + 3) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                val codeString = statusLine.substring(statusStart, statusStart + 3)
                val code: Int
                code =
                    codeString.toIntOrNull() ?: throw ProtocolException("Unexpected status line: $statusLine")
                var message = ""
                // The text after the code is optional: "HTTP/1.0 404" gives code 404 and an empty
                // message, while "HTTP/1.0 404x" throws because index 12 is not a space.
                if (statusLine.length > statusStart + 3) {
                    if (statusLine[statusStart + 3] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    message = statusLine.substring(statusStart + 4)
                }
                return StatusLine(httpVersion, code, message)
            }

            // ICY lines are reported as HTTP/1.0 and SOURCETABLE lines as HTTP/1.1: "ICY 200 OK"
            // takes the code from index 4 and "SOURCETABLE 200 OK" from index 12.
            var httpVersion = Protocol.HTTP_1_0
            val statusStart: Int
            statusStart = if (statusLine.startsWith("ICY ", false)) {
                4
            } else if (statusLine.startsWith("SOURCETABLE ", false)) {
                httpVersion = Protocol.HTTP_1_1
                12
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            if (statusLine.length < statusStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val codeString = statusLine.substring(statusStart, statusStart + 3)
            val code: Int
            code = codeString.toIntOrNull() ?: throw ProtocolException("Unexpected status line: $statusLine")
            var message = ""
            if (statusLine.length > statusStart + 3) {
                if (statusLine[statusStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(statusStart + 4)
            }
            return StatusLine(httpVersion, code, message)
        }
        /**
         * Mutable and exposed as a plain Java field; sendSignedRequest sends its current value as
         * "code".
         */
        @JvmField
        var maxRetries = 8
        /**
         * Picks the largest binary unit below the value: 1536.0 gives "1.5 KB", or "1.5 KB/s" when
         * isSpeed is set. Gigabytes get two decimals, and the default locale chooses the decimal
         * separator. 1024 * 1024 * 1024 is 1073741824, which still fits in an Int.
         */
        fun formatByteSize(bytes: Double, isSpeed: Boolean): String {
            val suffix = if (isSpeed) "/s" else ""
            if (bytes < 1024) {
                return String.format(Locale.getDefault(), "%.1f B$suffix", bytes)
            } else if (bytes < 1024 * 1024) {
                return String.format(
                    Locale.getDefault(),
                    "%.1f KB$suffix",
                    bytes / 1024
                )
            } else if (bytes < 1024 * 1024 * 1024) {
                return String.format(
                    Locale.getDefault(),
                    "%.1f MB$suffix",
                    bytes / (1024 * 1024)
                )
            } else {
                return String.format(
                    Locale.getDefault(),
                    "%.2f GB$suffix",
                    bytes / (1024 * 1024 * 1024)
                )
            }
        }

        /**
         * Produces the OkHttp pin format: the SHA-256 of the public key's encoded bytes,
         * base64-encoded and prefixed with "sha256/".
         */
        fun certificatePin(certificate: X509Certificate): String {
            return "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()
        }

        /**
         * Creates the coroutine without an interceptor, then wraps it with the context's
         * interceptor so the first resume runs on its dispatcher, and starts it by resuming with
         * Unit. If starting throws, completion receives the failure before the exception is
         * rethrown.
         */
        fun <R, T> startCoroutineCancellable(block: suspend (R) -> T, receiver: R, completion: Continuation<T>) {
            try {
                block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        fun throwOnFailure(value: Any?) {
            // Pairs with failure above: a Failure rethrows its wrapped exception, and any other
            // value passes through untouched.
            if (value is Failure) {
                throw value.exception
            }
        }
    }
}
