// Small working replacement for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns): the
// per-account settings. Only the cache setting has an effect; lookups go through the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The HTTPS and expired-IP flags are stored but never read in this stub, whereas the library uses
 * them to query its servers over HTTPS and to return expired cached IPs.
 */
public class InitConfig {

    private static final ConcurrentHashMap<String, InitConfig> CONFIGS = new ConcurrentHashMap<>();

    private final boolean enableHttps;
    private final boolean enableCacheIp;
    private final boolean enableExpiredIp;

    private InitConfig(Builder builder) {
        this.enableHttps = builder.enableHttps;
        this.enableCacheIp = builder.enableCacheIp;
        this.enableExpiredIp = builder.enableExpiredIp;
    }

    static InitConfig getConfig(String accountId) {
        InitConfig config = CONFIGS.get(accountId);
        return config != null ? config : new Builder().build();
    }

    boolean isEnableCacheIp() {
        return enableCacheIp;
    }

    public static class Builder {
        private boolean enableHttps;
        private boolean enableCacheIp;
        private boolean enableExpiredIp;

        public Builder setEnableHttps(boolean enableHttps) {
            this.enableHttps = enableHttps;
            return this;
        }

        public Builder setEnableCacheIp(boolean enableCacheIp) {
            this.enableCacheIp = enableCacheIp;
            return this;
        }

        public Builder setEnableExpiredIp(boolean enableExpiredIp) {
            this.enableExpiredIp = enableExpiredIp;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }

        /** Registers the settings for the account; HttpDns.getService picks them up. */
        public InitConfig buildFor(String accountId) {
            InitConfig config = build();
            CONFIGS.put(accountId, config);
            return config;
        }
    }
}
