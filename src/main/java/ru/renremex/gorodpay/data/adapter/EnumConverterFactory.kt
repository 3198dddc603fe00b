/*
 * Supplies Retrofit with string converters for enum parameter types only, and returns null for
 * other types so that Retrofit asks later factories.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.Json
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

// converts enum request parameters to strings, preferring the @Json name
internal class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<Enum<*>, String>? {
        return if (type is Class<*> && type.isEnum) enumConverter else null
    }

    private val enumConverter: Converter<Enum<*>, String>
        get() = Converter { enum ->
            val annotation = try {
                enum.javaClass.getField(enum.name).getAnnotation(Json::class.java)
            } catch (e: Exception) {
                null
            }
            annotation?.name ?: enum.toString()
        }
}
