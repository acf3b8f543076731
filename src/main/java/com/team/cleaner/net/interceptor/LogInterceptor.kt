/*
 * OkHttp interceptor that, when Log.DEBUG is on, writes one request entry and one response entry
 * to the tagged Log, each under a prefix built from the last two URL path segments. The request
 * entry holds the method, URL, protocol, headers and any plaintext body, and then elapsed
 * milliseconds are measured around proceed. The response entry holds the status, timing and
 * headers, and a plaintext body is then logged again as JSON and as raw text. Bodies are read from
 * copies or peeked buffers, so the caller still gets the full response.
 */
package com.team.cleaner.net.interceptor

import com.team.cleaner.utils.log.Log

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders

import okio.Buffer

class LogInterceptor(val tag: String = "API") : Interceptor {

    /**
     * One Log instance per interceptor, tagged with the constructor's tag, which defaults to
     * "API".
     */
    private val log = Log(tag)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val logBuffer = StringBuilder()
        val request = chain.request()
        // With debug off, nothing is built or buffered and the request goes straight through.
        if (!Log.DEBUG)
            return chain.proceed(request)

        // Last two path segments are used as the log prefix
        val pathSegments = chain.request().url().encodedPathSegments()
        var prefix = ""
        // The loop starts two from the end, clamped at 0: segments api/v1/user/cinfo give
        // "/user/cinfo", and a single segment x gives "/x".
        for (i in Math.max(pathSegments.size - 2, 0) until pathSegments.size) {
            prefix += "/" + pathSegments[i]
        }

        val hasRequestBody = request.body() != null
        val connection = chain.connection()
        // connection() is null outside a network interceptor chain, and HTTP/1.1 is then shown.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        logBuffer.append("--> " + request.method() + " " + request.url() + " " + protocol)
        val detailBuffer = StringBuilder()
        if (hasRequestBody) {
            if (request.body()!!.contentType() != null) {
                detailBuffer.append("Content-Type: ").append(request.body()!!.contentType())
                detailBuffer.append("; ")
            }
            if (request.body()!!.contentLength() != -1L) {
                detailBuffer.append("Content-Length: ").append(request.body()!!.contentLength())
                detailBuffer.append("; ")
            }
        }
        val headers = request.headers()
        var i = 0
        val count = headers.size()
        while (i < count) {
            val name = headers.name(i)
            // Content-Type and Content-Length are skipped here because the body's own values were
            // already written above.
            if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(name, ignoreCase = true)) {
                detailBuffer.append(name).append(": ").append(headers.value(i))
                detailBuffer.append("; ")
            }
            i++
        }
        logBuffer.append(System.getProperty("line.separator"))
        logBuffer.append(detailBuffer.toString())
        logBuffer.append(System.getProperty("line.separator"))

        if (!hasRequestBody) {
            logBuffer.append("--> END ").append(request.method())
        } else if (bodyEncoded(request.headers())) {
            logBuffer.append("--> END ").append(request.method()).append(" (encoded body omitted)")
        } else {
            // The request body is written into a local buffer for inspection, and it is written
            // again when the call proceeds.
            val buffer = Buffer()
            request.body()!!.writeTo(buffer)

            var charset = UTF_8
            val contentType = request.body()!!.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF_8)
            }
            if (isPlaintext(buffer)) {
                logBuffer.append(buffer.readString(charset))
                logBuffer.append(System.getProperty("line.separator"))
                // contentLength() is -1 when the length is unknown, which then shows as "-1-byte
                // body".
                logBuffer.append("--> END ").append(request.method()).append(" (").append(request.body()!!.contentLength()).append("-byte body)")
            } else {
                logBuffer.append("--> END ").append(request.method()).append(" (binary ").append(request.body()!!.contentLength()).append("-byte body omitted)")
            }
        }

        logBuffer.append(System.getProperty("line.separator"))
        log.api(prefix, logBuffer.toString())
        // Cleared so the same builder can collect the response entry.
        logBuffer.delete(0, logBuffer.length)

        val startNs = System.nanoTime()
        var response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // Failures are logged and then rethrown, so callers still receive the exception.
            logBuffer.append("<-- HTTP FAILED: ").append(e)
            log.api(prefix, logBuffer.toString())
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body()
        // A missing body counts as length 0, while an unknown length stays -1 and so still passes
        // the print check below.
        val contentLength = responseBody?.contentLength() ?: 0L
        logBuffer.append("<-- ") .append(response.code()) .append(' ') .append(response.message())
                .append(' ') .append(response.request().url()) .append(" (")
                .append(tookMs) .append("ms) ")
        logBuffer.append(System.getProperty("line.separator"))
        //response headers
        val resBuffer = StringBuilder()
        val resHeaders = response.headers()
        i = 0
        val resHeadersCount = resHeaders.size()
        while (i < resHeadersCount) {
            resBuffer.append(resHeaders.name(i)).append(": ").append(resHeaders.value(i)).append("; ")
            i++
        }


        logBuffer.append(resBuffer.toString())
        logBuffer.append(System.getProperty("line.separator"))

        var bodyStr = ""
        // HEAD requests, and 1xx, 204 or 304 replies without a length or chunked encoding, count
        // as having no body.
        if (!HttpHeaders.hasBody(response)) {
            logBuffer.append("<-- END HTTP")
        } else if (bodyEncoded(response.headers())) {
            logBuffer.append("<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody!!.source()
            // Buffers the whole body inside the source without consuming it, so the caller can
            // still read every byte from the returned response.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer

            var charset: Charset? = UTF_8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF_8)
                } catch (e: UnsupportedCharsetException) {
                    logBuffer.append("Couldn't decode the response body; charset is likely malformed.").append(System.getProperty("line.separator")).append("<-- END HTTP")
                    log.api(prefix, logBuffer.toString())
                    // Returns early with the body unread, so no body text is logged for this
                    // response.
                    return response
                }

            }
            if (!isPlaintext(buffer)) {
                logBuffer.append("<-- END HTTP (binary ").append(buffer.size()).append("-byte body omitted)")
                log.api(prefix, logBuffer.toString())
                return response
            }
            logBuffer.append("<-- END HTTP (").append(buffer.size()).append("-byte body)")
            // Reads from a clone because reading drains a Buffer, and this buffer is the one the
            // caller will read from.
            bodyStr = buffer.clone().readString(charset!!)
        }
        log.api(prefix, logBuffer.toString())
        //打印返回的内容
        if (contentLength != 0L && "" != bodyStr) {
            log.json(prefix, bodyStr)

            log.api(prefix, bodyStr)
        }

        return response
    }

    /**
     * True for any Content-Encoding other than identity, such as gzip; an absent header means the
     * body is not encoded.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers.get("Content-Encoding")
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    companion object {
        private val UTF_8 = Charset.forName("UTF-8")


        /**
         * Samples at most the first 64 bytes and checks up to 16 code points. Any ISO control
         * character that is not whitespace, such as a NUL byte, marks the data as binary, while
         * text like {"a":1} passes.
         */
        private fun isPlaintext(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = if (buffer.size() < 64L) buffer.size() else 64L
                buffer.copyTo(prefix, 0, byteCount)
                var i = 0
                while (i < 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                return true
            } catch (e: EOFException) {
                return false // Truncated UTF-8 sequence.
            }

        }
    }
}
