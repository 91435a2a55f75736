package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.internal.http.promisesBody
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

object TransparentGzipInterceptor : Interceptor {
	/*
	 *  A request that accepts transparent gzip compression should not specify an Accept-Encoding.
	 *  The transparent gzip compression is only available via the Content-Encoding header in the response.
	 *  <p>
	 *  A request specified to accept gzip compression will not be transparently decompressed when using this function
	 *  (ie, it will return the raw gzip compressed data).
	 */
  override fun intercept(chain: Interceptor.Chain): Response {
    chain as RealInterceptorChain
    val originalRequest = chain.request()
    val compressedRequest = when {
      // Only a request without Accept-Encoding gets br,gzip and decoding here; a caller-set header
      // passes through and receives the raw encoded body.
      originalRequest.header("Accept-Encoding") == null -> originalRequest.newBuilder().header("Accept-Encoding", "br,gzip").build()
      else -> return chain.proceed(originalRequest)
    }
    val response = chain.proceed(compressedRequest)
    // Responses such as HEAD, 204 or 304 carry no body to decode.
    if (!response.promisesBody()) return response
    val body = response.body ?: return response
    // Any other Content-Encoding, or none, is returned untouched.
    val decompressedSource = when (response.header("Content-Encoding")) {
	    "br" -> BrotliInputStream(body.source().inputStream()).source().buffer()
      //GZIP도 여기서 스트림 처리
      "gzip" -> GzipSource(body.source()).buffer()
      else -> return response
    }
    // The decoded size differs from the wire size, so Content-Length is dropped and -1 marks the
    // length as unknown.
    return response.newBuilder()
      .removeHeader("Content-Encoding")
      .removeHeader("Content-Length")
      .body(decompressedSource.asResponseBody(body.contentType(), -1))
      .build()
  }
}
