/*
 * Serializes a value to JSON through a Gson TypeAdapter and wraps the UTF-8 bytes as an OkHttp
 * request body for Retrofit.
 */
package app.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class JsonRequestBodyConverter<T>(
  val gson: Gson,
  val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {
  @Throws(IOException::class)
  override fun convert(value: T): RequestBody {
    val buffer = Buffer()
    val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
    val jsonWriter = gson.newJsonWriter(writer)
    adapter.write(jsonWriter, value)
    // Closing the JsonWriter flushes the OutputStreamWriter into the buffer, so this must come
    // before the buffer is read or the body could be cut short.
    jsonWriter.close()
    return buffer.readByteString().toRequestBody(JSON_MEDIA_TYPE)
  }
  companion object {
    val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    val UTF_8: Charset = Charset.forName("UTF-8")
  }
}
