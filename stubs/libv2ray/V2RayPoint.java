// Stand-in for the V2Ray core (the proxy engine of libv2ray that the VPN service runs): it moves no
// traffic. runLoop checks the config it is handed (a JSON object with at least one outbound that
// names a server under settings.vnext or settings.servers) and then reports running until stopLoop.
package libv2ray;

import org.json.JSONArray;
import org.json.JSONObject;

public class V2RayPoint {

    private String configureFileContent = "";
    private volatile boolean running;

    public String getConfigureFileContent() {
        return configureFileContent;
    }

    public void setConfigureFileContent(String configureFileContent) {
        this.configureFileContent = configureFileContent;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts the core with the config; throws when the config holds no usable server. */
    public synchronized void runLoop() throws Exception {
        if (running) {
            return;
        }
        JSONObject config = new JSONObject(configureFileContent == null ? "" : configureFileContent);
        JSONArray outbounds = config.optJSONArray("outbounds");
        if (outbounds == null || outbounds.length() == 0) {
            throw new Exception("config has no outbounds");
        }
        boolean hasServer = false;
        for (int i = 0; i < outbounds.length() && !hasServer; i++) {
            JSONObject settings = outbounds.getJSONObject(i).optJSONObject("settings");
            if (settings != null) {
                JSONArray vnext = settings.optJSONArray("vnext");
                JSONArray servers = settings.optJSONArray("servers");
                hasServer = (vnext != null && vnext.length() > 0) || (servers != null && servers.length() > 0);
            }
        }
        if (!hasServer) {
            throw new Exception("config names no server");
        }
        running = true;
    }

    public synchronized void stopLoop() throws Exception {
        running = false;
    }
}
