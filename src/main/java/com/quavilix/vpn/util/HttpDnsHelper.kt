/*
 * Rewrites API URLs so their host becomes an IP resolved by Alibaba HTTPDNS. The constructor
 * starts the service and installs a process-wide hostname verifier. resolveApi stores each
 * IP-to-host pair in resolvedHosts, and that verifier reads those pairs to check certificates
 * against the original host.
 */
package com.quavilix.vpn.util

import android.content.Context
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection

class HttpDnsHelper private constructor(context: Context) {

    private val accountId = "YOUR_ACCOUNT_ID"
    private var httpDns: HttpDnsService? = null

    // 解析出的 IP -> 原域名，用于 HTTPS 证书校验
    private val resolvedHosts = ConcurrentHashMap<String, String>()

    init {
        InitConfig.Builder()
            .setEnableHttps(true)
            .setEnableCacheIp(true)
            .setEnableExpiredIp(true)
            .buildFor(accountId)

        // 获取 HttpDnsService 对象
        httpDns = HttpDns.getService(context, accountId)
        httpDns?.setPreResolveHosts(arrayListOf("api.app.example"))

        // 用 IP 替换 URL 中的域名后，证书需按原域名校验
        val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        // Replaces the default verifier for every HttpsURLConnection in the process: a connection
        // to an IP passes if the certificate matches the host recorded for that IP.
        HttpsURLConnection.setDefaultHostnameVerifier { hostname, session ->
            defaultVerifier.verify(hostname, session) ||
                resolvedHosts[hostname]?.let { defaultVerifier.verify(it, session) } == true
        }
    }

    fun resolveApi(path: String):URL {
        val url = URL(path)
        // When no IP is returned, the original URL is used unchanged.
        return httpDns?.getIpByHostAsync(url.host)
            ?.let {
                resolvedHosts[it] = url.host
                URL(path.replaceFirst(url.host, it))
            } ?: url
    }

    companion object : SingletonHolder<HttpDnsHelper, Context>(::HttpDnsHelper)
}
