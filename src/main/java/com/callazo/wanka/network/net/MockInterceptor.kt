package com.callazo.wanka.network.net

import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

// Simulates a timeout for the card face request; all other requests pass through.
class MockInterceptor:Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var url = chain.request().url().toString()
        // Matches anywhere in the full URL, query string included, so any URL containing this path
        // times out.
        if (url.contains("/getCardFaceInfoV3")){
            // Thrown before proceed, so no network call is made.
            throw SocketTimeoutException("mock home timeout")
        }
        return chain.proceed(chain.request())
    }

}
