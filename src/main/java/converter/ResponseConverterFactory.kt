package converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.ServerException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converters for request and response bodies. A response body that is empty or does not
 * parse as the declared type throws [ServerException].
 */
class ResponseConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return Converter<ResponseBody, Any> { body ->
            val text = body.use { it.string() }
            if (text.isBlank()) throw ServerException("empty response body")
            try {
                adapter.fromJson(text)
            } catch (e: Exception) {
                throw ServerException(e.message, e)
            } ?: throw ServerException("null response body")
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody(JSON)
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
