/*
 * Tests HttpClient against a real JDK HttpServer on a free loopback port, started before and
 * stopped after each test. The server's handler stores the request's URI, Content-Type and body,
 * then answers "ok" with 200, or "not found" with 404 for paths starting with /missing. Each test
 * builds a client whose handler writes status and reply. await then idles the Robolectric main
 * looper until status is set or ten seconds pass.
 */
package qmw.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.Header;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** HttpClient against a server on 127.0.0.1 that records the request and answers 200, or 404 for /missing. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private HttpServer server;
    private String base;
    /**
     * volatile because the server's handler thread writes these fields and the test thread reads
     * them.
     */
    private volatile String requestUri, requestBody, requestType;
    /**
     * Stays null until a callback sets it; await stops at the first non-null value.
     */
    private Integer status;
    private String reply;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requestUri = exchange.getRequestURI().toString();
                requestType = exchange.getRequestHeaders().getFirst("Content-Type");
                requestBody = read(exchange.getRequestBody());
                // The body and the code both depend on the same /missing prefix test, and the
                // exact byte count is passed as the response length.
                byte[] out = (requestUri.startsWith("/missing") ? "not found" : "ok").getBytes("UTF-8");
                exchange.sendResponseHeaders(requestUri.startsWith("/missing") ? 404 : 200, out.length);
                OutputStream os = exchange.getResponseBody();
                os.write(out);
                os.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getFillsPlaceholdersFromParams() {
        RequestParams params = new RequestParams();
        params.put("userName", "li");
        params.put("page", 2);
        // {userName} and {page} in the URL are filled from params, with page's int 2 becoming
        // text; startsWith still passes if a query string follows the path.
        client().get(base + "/login/{userName}/{page}", params);
        await();
        assertEquals(Integer.valueOf(200), status);
        assertEquals("ok", reply);
        assertTrue(requestUri, requestUri.startsWith("/login/li/2"));
    }

    @Test
    public void postSendsObjectAsJson() {
        Map<String, Object> entity = new LinkedHashMap<String, Object>();
        entity.put("account", "a1");
        entity.put("pageSize", 10);
        // The map goes out as a JSON body, and LinkedHashMap keeps insertion order, which the
        // exact string compared below depends on.
        client().post(base + "/saveJoin", entity);
        await();
        assertEquals(Integer.valueOf(200), status);
        assertEquals("{\"account\":\"a1\",\"pageSize\":10}", requestBody);
        assertTrue(requestType, requestType.startsWith("application/json"));
    }

    @Test
    public void errorStatusReachesOnFailure() {
        client().get(base + "/missing");
        await();
        // -404 shows that onFailure, not onSuccess, received the 404, with the server's body still
        // passed through.
        assertEquals(Integer.valueOf(-404), status);
        assertEquals("not found", reply);
    }

    /** Records onSuccess's status, onFailure's as its negative. */
    private HttpClient client() {
        // Builds a new client and handler on each call; both callbacks write the fields that await
        // and the assertions read.
        return HttpClient.getHttpClient(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                status = statusCode;
                reply = new String(body);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                status = -statusCode;
                reply = body == null ? null : new String(body);
            }
        }, RuntimeEnvironment.getApplication());
    }

    /**
     * Polls every 10 ms for at most 10 s, idling the main looper each time; on timeout it returns
     * with status still null, so the assertion after it fails.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (status == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Reads until -1 and decodes the collected bytes as UTF-8 in one step, so a character split
     * across two reads still decodes correctly.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1;) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
