package com.telvavel.ixvaza.responseAdapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResponseAdapterFactory(private val errorHandler: NetworkErrorApiHandler,
                                    private val errorCodeKey: String) : CallAdapter.Factory() {
    /**
     * Returns null for return types this factory does not handle so Retrofit tries the next
     * factory.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // check first that the container is `Call`
        // and that the return type is `ParameterizedType`
        if (getRawType(returnType) != Call::class.java) {
            return null
        }
        // A raw Call has no body type to read, so this fails fast instead of passing.
        check(returnType is ParameterizedType) {
            "return type must be parameterized" + " as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>"
        }
        // get the type of NetworkResponse<T>
        val responseType = getParameterUpperBound(0, returnType)
        // if the type is not NetworkResponse<T> then we can't handle this type, so we return null
        if (getRawType(responseType) != NetworkResponse::class.java) {
            return null
        }
        check(responseType is ParameterizedType) {
            "Response must be" + " parameterized" + " as NetworkResponse<Foo> or NetworkResponse<out Foo>"
        }
        // Parameter 0 is the error body type E and parameter 1 is the success type S.
        val errorBodyType = getParameterUpperBound(0, responseType)
        val type = getParameterUpperBound(1, responseType)
        // Error bodies use the next registered converter for E, skipping no annotations.
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorBodyType, annotations)

        return NetworkResponseAdapter<Any, Any>(type, errorBodyConverter, errorHandler, errorCodeKey)
    }
}
