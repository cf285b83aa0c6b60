/*
 * Stand-in for the shop's version-check server (GET manage/appstore/android/{version}), which can't be had
 * here: a small HTTP server on this machine that compares the asked version code with the latest one it
 * is given and answers as the app expects ({"code":200,...,"data":{"result":"Y"}} when an update exists).
 * Any other path gets a 404; a version that is no number gets code 400 in the body.
 */
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class VersionServer {
    private static final String PATH = "/manage/appstore/android/";
    private final HttpServer server;

    public VersionServer(int latestVersion) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = 404;
            String body = "";
            if (path.startsWith(PATH)) {
                status = 200;
                try {
                    int asked = Integer.parseInt(path.substring(PATH.length()));
                    String result = asked < latestVersion ? "Y" : "N";
                    body = "{\"code\":200,\"message\":\"OK\",\"status\":\"OK\",\"data\":{\"result\":\"" + result + "\"}}";
                } catch (NumberFormatException e) {
                    body = "{\"code\":400,\"message\":\"bad version\",\"status\":\"BAD_REQUEST\",\"data\":{}}";
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The base URL the app's setting (system property moms.api.url) is pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
