// Small working replacement for Alibaba Cloud HttpDNS (com.alibaba.sdk.android.httpdns): the
// resolving service interface, called members only.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {

    /** Resolves the hosts in the background so later lookups hit the cache. */
    void setPreResolveHosts(ArrayList<String> hostList);

    /** An IPv4 address of the host, or null when it can't be resolved. */
    String getIpByHostAsync(String host);
}
