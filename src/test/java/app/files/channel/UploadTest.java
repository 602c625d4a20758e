/*
 * Posts event batches through DispatchAdapter kind 0, wrapped around a TransportConfig, to a local
 * HTTP server, and checks both the request sent and the BackendResponse parsed. The server stores
 * each request's API-key header and gunzipped body in received. It answers 302 for /moved, 503 for
 * /busy and 200 otherwise, always with a Location header pointing at /log and a body whose
 * nextRequestWaitMillis is the string "1500".
 */
package app.files.channel;

import static org.junit.Assert.assertEquals;

import backend.BackendResponse;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.zip.GZIPInputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TransportConfig;
import encoders.EncoderHolder;
import model.EncodedEvent;
import requests.TransportRequest;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private final DispatchAdapter backend = new DispatchAdapter(0, new TransportConfig(10_000, new EncoderHolder()));
    /**
     * Port 0 lets the system pick a free loopback port; url reads it back.
     */
    private final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    private String received;

    public UploadTest() throws IOException {
        server.createContext("/", exchange -> {
            // A request without the header concatenates as "null". A body that is not gzip would
            // make GZIPInputStream throw.
            received = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().add("Location", url("/log").toString());
            // The extra "other" field and the quoted number test lenient parsing of the reply.
            byte[] body = "{\"other\":[1],\"nextRequestWaitMillis\":\"1500\"}".getBytes();
            exchange.sendResponseHeaders(path.equals("/moved") ? 302 : path.equals("/busy") ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private URL url(String path) throws IOException {
        return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    private BackendResponse send(URL url, String apiKey, Object value) throws IOException {
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order the
        // assertion expects; the null-valued "missing" entry is expected to be left out.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("name", "open");
        event.put("size", 3);
        event.put("payload", value);
        event.put("missing", null);
        return backend.sendRequest(new TransportRequest(url, apiKey, new EncodedEvent("docs", Arrays.asList(event, Map.of("done", true)))));
    }

    @Test
    public void aBatchIsPostedAsGzipJsonAndTheWaitComesBack() throws IOException {
        BackendResponse answer = send(url("/log"), "key-1", new byte[] {1, 2, 3});
        // The byte array {1, 2, 3} is expected as the base64 string "AQID".
        assertEquals("key-1 {\"logSource\":\"docs\",\"events\":[{\"name\":\"open\",\"size\":3,\"payload\":\"AQID\"},{\"done\":true}]}", received);
        assertEquals(List.of(200, 1500L), List.of(answer.code, answer.waitMillis));
    }

    @Test
    public void redirectsAndOtherCodesComeBackAsTheyAre() throws IOException {
        BackendResponse moved = send(url("/moved"), null, List.of());
        // A 302 gives the Location URL as redirect and a wait of 0, even though the body says
        // 1500.
        assertEquals(List.of(302, url("/log"), 0L), List.of(moved.code, moved.redirect, moved.waitMillis));
        // With no API key, the header is absent.
        assertEquals(true, received.startsWith("null "));
        BackendResponse busy = send(url("/busy"), null, "x");
        assertEquals(Arrays.asList(503, null, 0L), Arrays.asList(busy.code, busy.redirect, busy.waitMillis));
    }

    @Test
    public void aRefusedConnectionIs500AndAnUnencodableValue400() throws IOException {
        int closedPort;
        // Binding and then closing a socket yields a port with nothing listening, so the
        // connection is refused; that failure is expected as code 500.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, send(new URL("http://127.0.0.1:" + closedPort), null, "x").code);
        // A plain Object cannot be encoded, which is expected to give 400 without a request
        // reaching the server.
        assertEquals(400, send(url("/log"), null, new Object()).code);
    }
}
