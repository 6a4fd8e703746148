// Stand-in for the app's outside servers, which can't be had here: the posts backend, the ad
// config file and the image-generation API. Every answer is worked out from the request and the
// data folder.
//   java stubs/standin/StandInServer.java <port> <data folder>
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import javax.imageio.ImageIO;

/**
 * A single context at "/" sends every request through handle, which chooses by method first and
 * then by exact path.
 */
public class StandInServer {
    private final HttpServer server;
    private final File data;
    /** The form fields of the last generation request, as the API received them. */
    public volatile Map<String, String> lastForm;

    public StandInServer(int port, File data) throws IOException {
        this.data = data;
        // The server binds only to the loopback address, and a backlog of 0 lets the system choose
        // its default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        // args[0] is the port and args[1] is the data folder, and a missing or non-numeric
        // argument throws here.
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in server at " + server.url());
    }

    public String url() {
        // Reads the port the server actually bound, so the URL is right even when port 0 let the
        // system pick one.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET")) {
                // Every GET is served from the data folder, whatever its path, including the
                // POST-only paths below.
                serveFile(exchange, path);
            } else if (path.equals("/getvideostatusfortest.php")) {
                posts(exchange);
            } else if (path.equals("/text2image") || path.equals("/image2image")) {
                generate(exchange, path.equals("/image2image"));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // A RuntimeException becomes a 500 whose body is the exception's text, while an
            // IOException passes out to the server.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        File file = new File(data, URLDecoder.decode(path, StandardCharsets.UTF_8));
        // Canonical paths resolve ".." segments, so a path that leads outside the data folder, or
        // names a directory, gets a 404.
        if (!file.getCanonicalPath().startsWith(data.getCanonicalPath()) || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Builds an HTTP date in GMT, with the US locale so that day and month names are English
        // whatever the default locale is.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(file.lastModified())));
        // Only .png files are sent as images, and everything else goes out as UTF-8 text.
        String type = file.getName().endsWith(".png") ? "image/png" : "text/plain; charset=utf-8";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** One post per folder of inspiration/, named by its address. */
    private void posts(HttpExchange exchange) throws IOException {
        // listFiles gives null when inspiration/ is missing, which leaves the posts list empty.
        File[] folders = new File(data, "inspiration").listFiles(File::isDirectory);
        StringBuilder json = new StringBuilder("{\"data\":{\"posts\":[");
        if (folders != null) {
            // Sorting by path makes the order of posts the same on every request.
            Arrays.sort(folders);
            // The URLs use the request's Host header, so they point back to whatever address the
            // client used.
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/inspiration/";
            for (int i = 0; i < folders.length; i++) {
                json.append(i == 0 ? "" : ",").append("{\"file_name\":\"").append(base)
                        .append(folders[i].getName()).append("\"}");
            }
        }
        json.append("]}}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A picture whose colours come from the prompt and the model: a top-to-bottom blend of the two.
     * image2image keeps the init picture's size and mixes it in by strength.
     */
    private void generate(HttpExchange exchange, boolean fromImage) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        // The 9 skips the text "boundary=" itself, and any other content type is parsed as
        // URL-encoded.
        Map<String, byte[]> form = contentType != null && contentType.startsWith("multipart/form-data")
                ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9))
                : urlEncoded(new String(body, StandardCharsets.UTF_8));
        Map<String, String> fields = new HashMap<>();
        // In lastForm the init image's bytes are replaced by their count, so every recorded value
        // is readable text, while form still keeps the raw bytes.
        form.forEach((name, value) -> fields.put(name, fromImage && name.equals("init_image")
                ? value.length + " bytes" : new String(value, StandardCharsets.UTF_8)));
        // lastForm is recorded before validation, so even a request rejected with 400 can be
        // inspected.
        lastForm = fields;
        String prompt = fields.get("prompt");
        String model = fields.get("model");
        if (prompt == null || model == null) {
            send(exchange, 400, "text/plain", "prompt and model are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage init = null;
        float strength = 1f;
        int width;
        int height;
        if (fromImage) {
            init = ImageIO.read(new ByteArrayInputStream(form.get("init_image")));
            // For image2image the width and height fields are ignored, and strength defaults to
            // 0.5.
            strength = Float.parseFloat(fields.getOrDefault("strength", "0.5"));
            width = init.getWidth();
            height = init.getHeight();
        } else {
            width = Integer.parseInt(fields.getOrDefault("width", "512"));
            height = Integer.parseInt(fields.getOrDefault("height", "512"));
        }
        // String.hashCode is fixed by the Java spec, so the same prompt gives the same 24-bit RGB
        // colour on every run.
        int top = prompt.hashCode() & 0xFFFFFF;
        int bottom = model.hashCode() & 0xFFFFFF;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            // The blend fraction runs from 0 on the top row to 1 on the bottom row, and a one-row
            // image uses 0 so it never divides by zero.
            int row = mix(top, bottom, height > 1 ? (float) y / (height - 1) : 0f);
            for (int x = 0; x < width; x++) {
                // With strength 0 the init pixel is kept, with 1 the gradient replaces it, and 0.5
                // lands halfway.
                image.setRGB(x, y, init == null ? row : mix(init.getRGB(x, y) & 0xFFFFFF, row, strength));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /**
     * Shifts 0, 8 and 16 cover blue, green and red, and each channel is interpolated and rounded
     * on its own, so 0 to 255 at 0.5 gives 127.5, which rounds to 128.
     */
    private static int mix(int from, int to, float amount) {
        int rgb = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (from >> shift) & 0xFF;
            int b = (to >> shift) & 0xFF;
            rgb |= Math.round(a + (b - a) * amount) << shift;
        }
        return rgb;
    }

    private static Map<String, byte[]> urlEncoded(String body) {
        Map<String, byte[]> form = new HashMap<>();
        // A pair with no '=' or an empty name is skipped, and for a repeated name the later value
        // wins.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> form = new HashMap<>();
        // Quotes around the boundary are removed, and ISO-8859-1 turns each char into exactly one
        // byte for the byte search.
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            // The 2 skips the CRLF that ends the delimiter line.
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            // The closing "--boundary--" has no delimiter after it, so the loop ends there.
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            // A part's value runs from just after the blank line to just before the CRLF that
            // precedes the next delimiter.
            form.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            start = next;
        }
        return form;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is fixed from the body, although the HttpServer API takes a length of 0 to
        // mean a chunked body of any length.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
