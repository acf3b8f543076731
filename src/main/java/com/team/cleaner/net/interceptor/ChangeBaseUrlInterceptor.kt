/*
 * OkHttp interceptor that lets a request choose its server through the URLConstant.DOMAIN header.
 * When the header is present, it is removed and its first value selects one of three fixed base
 * URLs. Only the scheme, host and port of that base replace those of the original URL. Requests
 * without the header pass through untouched.
 */
package com.team.cleaner.net.interceptor

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

//检查url, 如果存在domain, 则替换域名
class ChangeBaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val oldUrl = request.url()
        val newUrl: HttpUrl?
        val builder = request.newBuilder()

        val headerValues = request.headers(URLConstant.DOMAIN)
        if (headerValues.size > 0) {
            //如果有 Header，先删除
            builder.removeHeader(URLConstant.DOMAIN)
            // Any value other than MAIN or LOGIN_OTHER falls to the else branch, so every header
            // value leads to some base URL.
            newUrl = when (headerValues[0]) {
                URLConstant.MAIN -> HttpUrl.parse("main....")
                //平台之间的调用
                URLConstant.LOGIN_OTHER -> HttpUrl.parse("log....")
                else -> HttpUrl.parse("...")
            }
            if (newUrl != null) {
                // Path and query of the old URL are kept, so api/v1/user/cinfo stays the same path
                // on the new host.
                val newFullUrl = oldUrl.newBuilder()
                    .scheme(newUrl.scheme())
                    .host(newUrl.host())
                    .port(newUrl.port())
                    .build()
                request = builder.url(newFullUrl)
                    .build()
                return chain.proceed(request)
            }
        }
        return chain.proceed(request)
    }
}
