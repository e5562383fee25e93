/*
 * Tests two groups of OkHttp interceptors. The client and networking-id interceptors add headers
 * to each outgoing request. MaxAgeInterceptor overrides the server's Cache-Control so the disk
 * cache can answer repeat requests. The header test captures the request with a final answering
 * interceptor, so nothing goes over the network. The cache test runs a real loopback HttpServer
 * and counts how often it is hit.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import app.http.cache.MaxAgeInterceptor;
import app.network.interceptor.NetworkingIdInterceptor;
import app.network.logging.ClientHeaderInterceptor;
import app.network3.NetworkIdProvider;
import app.startup2.VersionInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

public class RequestAndCacheInterceptorsTest {

    /**
     * The version header joins the version name and the build number, giving 1.2.3.45.
     */
    private static final VersionInfo VERSION = new VersionInfo() {
        @Override public String getChannel() { return "beta"; }
        @Override public int getBuildNumber() { return 45; }
        @Override public String getVersionName() { return "1.2.3"; }
    };

    /** Runs the request through the interceptors; the last one answers and returns what was sent. */
    private static Request sent(Request request, Interceptor... interceptors) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        Request[] seen = new Request[1];
        // Added last, this interceptor sees the request after every earlier one has changed it. It
        // answers without calling proceed, so no connection is made.
        builder.addInterceptor(chain -> {
            seen[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create("", null)).build();
        });
        // The response is closed straight away, because only the captured request matters.
        builder.build().newCall(request).execute().close();
        return seen[0];
    }

    @Test
    public void clientAndNetworkingHeadersAreAddedToEachRequest() throws IOException {
        NetworkIdProvider ids = new NetworkIdProvider() {
            // The counter belongs to this provider instance, so successive requests get req-1,
            // req-2 and so on.
            private int request;
            @Override public String getRequestId() { return "req-" + (++request); }
            @Override public String getSessionId() { return "session"; }
        };
        Interceptor[] chain = {new ClientHeaderInterceptor(VERSION), new NetworkingIdInterceptor(ids)};
        Request plain = sent(new Request.Builder().url("http://localhost/api").build(), chain);
        assertEquals("android", plain.header("Rensavel-Client"));
        assertEquals("1.2.3.45", plain.header("Rensavel-Client-Version"));
        assertEquals("app", plain.header("Rensavel-Client-Subsystem"));
        assertEquals("session", plain.header("x-session-id"));
        assertEquals("req-1", plain.header("x-request-id"));

        // a subsystem the caller set is kept, lowercased, and stays single; a blank one falls back to app
        Request widget = sent(new Request.Builder().url("http://localhost/api")
                .header("Rensavel-Client-Subsystem", "Widget").build(), chain);
        assertEquals(1, widget.headers("Rensavel-Client-Subsystem").size());
        assertEquals("widget", widget.header("Rensavel-Client-Subsystem"));
        // The id counter keeps running across calls that share the same interceptor chain.
        assertEquals("req-2", widget.header("x-request-id"));
        assertEquals("app", sent(new Request.Builder().url("http://localhost/api")
                .header("Rensavel-Client-Subsystem", " ").build(), chain).header("Rensavel-Client-Subsystem"));
    }

    private static int hitsFor(long maxAgeSeconds) throws IOException {
        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the OS choose a free port; the real port is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] body = "{}".getBytes();
            // no-cache would make every reuse go back to the server, so only the interceptor's
            // rewrite lets the cache answer the second call.
            exchange.getResponseHeaders().add("Cache-Control", "no-cache");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // A fresh temp directory for each call, so runs never share cached entries.
        File dir = Files.createTempDirectory("http-cache").toFile();
        try {
            // Added as a network interceptor, it rewrites the response before OkHttp's cache
            // stores it. An application interceptor would only see the response after caching.
            OkHttpClient client = new OkHttpClient.Builder().cache(new Cache(dir, 1024 * 1024))
                    .addNetworkInterceptor(new MaxAgeInterceptor(maxAgeSeconds)).build();
            String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/data";
            for (int i = 0; i < 2; i++) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // Reading the whole body lets the cache commit the entry before the second
                    // call.
                    assertEquals("{}", response.body().string());
                }
            }
        } finally {
            server.stop(0);
        }
        return hits.get();
    }

    @Test
    public void maxAgeOverridesTheServersCacheControlSoFreshResponsesComeFromTheCache() throws IOException {
        // With max-age 60, the second call comes well within 60 seconds, so the cache answers it
        // and the server counts 1 hit.
        assertEquals(1, hitsFor(60));
        // an expired (zero) max-age sends the second request to the server again
        assertEquals(2, hitsFor(0));
    }
}
