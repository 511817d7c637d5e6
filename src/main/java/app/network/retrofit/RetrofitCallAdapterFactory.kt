/*
 * Builds Retrofit body converters on kotlinx.serialization. For each Java type Retrofit asks
 * about, both overrides find a serializer in the format's serializers module. The request side
 * wraps it with the media type and the Serializer to encode bodies. The response side wraps it
 * with the Serializer alone to decode bodies.
 */
package app.network.retrofit

import retrofit2.Retrofit
import retrofit2.Converter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer
import kotlinx.serialization.SerialFormat
import java.lang.reflect.Type
import okhttp3.MediaType
import com.jakewharton.retrofit2.converter.kotlinx.serialization.SerializationStrategyConverter
import kotlinx.serialization.serializer
import com.jakewharton.retrofit2.converter.kotlinx.serialization.DeserializationStrategyConverter

/**
 * `serializer` is the MediaType written on request bodies and `retrofit` is the Serializer that
 * encodes and decodes, despite their names.
 */
internal class RetrofitCallAdapterFactory(
    private val serializer: MediaType,
    private val retrofit: Serializer,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // Both overrides use the constructor's retrofit, not the Retrofit parameter, and derive
        // responseType from the same serializer call.
        val responseType = (this.retrofit.format as SerialFormat).serializersModule.serializer(type)
        // The lookup throws for a type it cannot serialize, so this factory never returns null and
        // Retrofit never falls through to a later converter factory.
        return SerializationStrategyConverter(serializer, responseType, this.retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val responseType = (this.retrofit.format as SerialFormat).serializersModule.serializer(type)
        // Decoding needs no media type, so only the strategy and the Serializer are passed.
        return DeserializationStrategyConverter(responseType, this.retrofit)
    }

}
