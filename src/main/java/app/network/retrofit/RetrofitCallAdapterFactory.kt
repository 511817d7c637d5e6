package app.network.retrofit

import Va.S_2
import Va.k_2
import Va.l_2
import W3.F_2
import f9.b_2
import java.lang.reflect.Type
import qa.E_2
import com.jakewharton.retrofit2.converter.kotlinx.serialization.SerializationStrategyConverter
import w5.C2_2
import z2.t_2

internal class RetrofitCallAdapterFactory(
    private val serializer: E_2,
    private val retrofit: F_2,
) : k_2() {

    override fun a(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: S_2
    ): l_2 {
        // Both overrides use the constructor's retrofit, not the S_2 parameter, and derive
        // responseType from the same C2_2.c call.
        val responseType = C2_2.c((this.retrofit.o as b_2).b, type)
        return SerializationStrategyConverter(serializer, responseType, this.retrofit)
    }

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: S_2
    ): l_2 {
        val responseType = C2_2.c((this.retrofit.o as b_2).b, type)
        return t_2(responseType, this.retrofit)
    }

}
