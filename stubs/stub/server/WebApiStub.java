// Stand-in for the outside web services the download tasks reach: snaptik's check_user.php and
// action-v7.php (TikTok), the Twitter downloader's twittervideodownloadv2/index.php, and the
// Facebook / Instagram / Vimeo video pages. One local HTTP server over a folder of .mp4 files,
// which it also serves under /videos/. Setting the system property orho.baseUrl to the URL that
// start() returns points the jsoup and networking stand-ins at it (see rebase).
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class WebApiStub {
    public static final String BASE_URL_PROPERTY = "orho.baseUrl";

    final File folder;
    HttpServer server;
    String baseUrl;

    public WebApiStub(File folder) {
        this.folder = folder;
    }

    // Starts on a free port of 127.0.0.1 and returns the base URL, e.g. http://127.0.0.1:40123.
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // The URL with its scheme and host(:port) replaced by orho.baseUrl when that is set; path and
    // query stay.
    public static String rebase(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        return base == null ? url : url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", base);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        File video;
        if (path.startsWith("/videos/")) {
            video = video(path);
            if (video == null) {
                send(exchange, 404, "text/plain", "not found");
            } else {
                send(exchange, 200, "video/mp4", Files.readAllBytes(video.toPath()));
            }
        } else if (path.endsWith("/check_user.php")) {
            send(exchange, 200, "text/html", "<html><body>100</body></html>");
        } else if (path.endsWith("/action-v7.php")) {
            video = video(param(form, "url"));
            if (video == null) {
                send(exchange, 200, "text/html", "<html><body>error_url</body></html>");
            } else {
                send(exchange, 200, "text/html", "<html><body><article><img src=\"" + url(video) + "\"><a href=\""
                        + url(video) + "\">Download</a><span>" + title(video) + "</span></article></body></html>");
            }
        } else if (path.endsWith("/twittervideodownloadv2/index.php")) {
            video = video(param(form, "id"));
            if (video == null) {
                send(exchange, 404, "application/json", "{\"error\":\"video not found\"}");
            } else {
                send(exchange, 200, "application/json", "{\"videos\":[{\"url\":\"" + url(video) + "\"}]}");
            }
        } else {
            video = video(path);
            if (video == null) {
                send(exchange, 404, "text/html", "<html><body>not found</body></html>");
            } else {
                send(exchange, 200, "text/html", "<html><head><title>" + title(video) + "</title><meta property=\"og:video\" content=\""
                        + url(video) + "\"></head><body><video src=\"" + url(video) + "\"></video></body></html>");
            }
        }
    }

    // The .mp4 in the folder named by the link's last path segment (with or without .mp4), or null.
    File video(String link) {
        if (link == null) {
            return null;
        }
        String segment = link.replaceAll("[?#].*", "").replaceAll("/+$", "");
        segment = segment.substring(segment.lastIndexOf('/') + 1);
        for (String name : new String[]{segment, segment + ".mp4"}) {
            File file = new File(folder, name);
            if (name.endsWith(".mp4") && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    String url(File video) {
        return baseUrl + "/videos/" + URLEncoder.encode(video.getName(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String title(File video) {
        return video.getName().substring(0, video.getName().length() - 4);
    }

    static String param(String form, String key) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    // Usage: WebApiStub <folder of .mp4 files> [port]
    public static void main(String[] args) throws IOException {
        String baseUrl = new WebApiStub(new File(args[0])).start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Serving " + args[0] + " at " + baseUrl + " (run the app with -D" + BASE_URL_PROPERTY + "=" + baseUrl + ")");
    }
}
