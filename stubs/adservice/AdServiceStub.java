/*
 * Stand-in for the ad service (a server of the app's maker, not rebuilt): a small HTTP server on
 * 127.0.0.1 that answers a POST to .../NAME.php with the JSON file NAME.json of a folder that the
 * user gives, for example get_adconfig.json and getalladsnew.json; 404 when there is no such file.
 * Start: java -cp target/classes adservice.AdServiceStub FOLDER [PORT]
 */
package adservice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdServiceStub {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName().replaceAll("\\.php$", "");
            File file = new File(folder, name + ".json");
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Ad service stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
