// Small replacement for the VPN config API server (the backend the VPN module fetches its server
// config from): a com.sun.net.httpserver.HttpServer on 127.0.0.1 answering GET /vpn/config with the
// content of a JSON config file (read on every request; 404 while the file is missing).
// Run: java -cp <classes> vpnconfigapi.ConfigApiServer [config.json] [port]   (port 0 = any free port)
// then point the app at it with -Dvpn.config.api=http://127.0.0.1:PORT. Tests start it in-process.
package vpnconfigapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigApiServer {

    public static final String PATH = "/vpn/config";
    /** The sample config kept beside this file, relative to the repo root. */
    public static final String SAMPLE_CONFIG = "stubs/vpnconfigapi/vpn-config.json";

    private final Path configFile;
    private final HttpServer server;

    public ConfigApiServer(Path configFile, int port) throws IOException {
        this.configFile = configFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
    }

    public ConfigApiServer start() {
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the vpn.config.api setting. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body;
            try {
                body = Files.readAllBytes(configFile);
            } catch (IOException e) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws IOException {
        Path config = Paths.get(args.length > 0 ? args[0] : SAMPLE_CONFIG);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ConfigApiServer server = new ConfigApiServer(config, port).start();
        System.out.println("vpn.config.api=" + server.getBaseUrl() + " serving " + config.toAbsolutePath());
        System.out.flush();
    }
}
