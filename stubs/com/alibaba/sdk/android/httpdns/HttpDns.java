// Small working replacement for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns): one
// service per account, resolving through the system resolver (InetAddress) instead of the HTTP DNS
// servers. An IP literal resolves to itself; results are cached when the account's InitConfig says so.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDns {

    private static final ConcurrentHashMap<String, HttpDnsService> SERVICES = new ConcurrentHashMap<>();

    public static HttpDnsService getService(Context context, String accountId) {
        return SERVICES.computeIfAbsent(accountId, id -> new SystemResolverService(InitConfig.getConfig(id)));
    }

    private static class SystemResolverService implements HttpDnsService {

        private final InitConfig config;
        private final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

        SystemResolverService(InitConfig config) {
            this.config = config;
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hostList) {
            final ArrayList<String> hosts = new ArrayList<>(hostList);
            Thread thread = new Thread(() -> {
                for (String host : hosts) {
                    getIpByHostAsync(host);
                }
            }, "httpdns-preresolve");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public String getIpByHostAsync(String host) {
            if (host == null || host.isEmpty()) {
                return null;
            }
            String cached = cache.get(host);
            if (cached != null) {
                return cached;
            }
            try {
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (address instanceof Inet4Address) {
                        String ip = address.getHostAddress();
                        if (config.isEnableCacheIp()) {
                            cache.put(host, ip);
                        }
                        return ip;
                    }
                }
            } catch (Exception e) {
                // unresolvable: the caller falls back to the host name
            }
            return null;
        }
    }
}
