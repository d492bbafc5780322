// Stands in for the app's servers, which can't be had here: the REST server (norsanix.server),
// its media files (norsanix.resource), the Baidu weather API and the Juhe lunar-calendar API.
// One HTTP server on 127.0.0.1 and a free port, state in memory seeded from stubs/data/server.
package stubs.server;

import com.eltevex.constant.ServerAddress;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes each request by its raw path: norsanix.server paths go to the first registered GET or
 * POST template of equal segment count whose fixed segments match, with {name} segments passed on
 * decoded and any JSON-object body parsed; norsanix.resource paths are read from the resource
 * folder after a canonical-path check keeps them inside it; three fixed paths are answered by
 * ThirdPartyApi from query parameters. Anything else gets 404, and a thrown exception gets 500
 * with its text. The constructor starts the server on a free port and points the address and VOD
 * properties at it, and stop puts back their earlier values.
 */
public final class StandInServer {
	static final String API = "/norsanix.server/";
	static final String MEDIA = "/norsanix.resource/";

	/** A handler gets the path parameters and the JSON body (empty for GET) and returns a
	 * JsonElement or plain text. */
	interface Handler {
		Object handle(Map<String, String> path, JsonObject body) throws Exception;
	}

	private static final class Route {
		final String method;
		final String[] template;
		final Handler handler;

		Route(String method, String template, Handler handler) {
			this.method = method;
			this.template = template.split("/", -1);
			this.handler = handler;
		}
	}

	private final List<Route> routes = new ArrayList<Route>();
	private final File dataDir;
	private final HttpServer http;
	private final String previousSetting;
	/** The set-top box SDK's setting for its VOD authorisation server (MotoVodSetting). */
	static final String VOD_PROPERTY = "stb.vod.server";
	private final String previousVodSetting;
	private final String baseUrl;
	private final ThirdPartyApi thirdParty;
	private final Store store;

	private StandInServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		store = new Store(new File(dataDir, "server"));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		new NorsanixApi(store, this).register();
		thirdParty = new ThirdPartyApi(store, baseUrl);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "server-stand-in");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		previousSetting = System.getProperty(ServerAddress.PROPERTY);
		System.setProperty(ServerAddress.PROPERTY, baseUrl);
		previousVodSetting = System.getProperty(VOD_PROPERTY);
		System.setProperty(VOD_PROPERTY, "127.0.0.1:" + http.getAddress().getPort());
	}

	/** Starts a fresh stand-in seeded from stubs/data (or the folder in system property
	 * "stubs.data") and points the app's address setting at it. */
	public static StandInServer start() throws IOException {
		return start(new File(System.getProperty("stubs.data", "stubs/data")));
	}

	public static StandInServer start(File dataDir) throws IOException {
		return new StandInServer(dataDir);
	}

	/** "http://127.0.0.1:PORT", without a trailing slash. */
	public String baseUrl() {
		return baseUrl;
	}

	/** The folder of the media files served under norsanix.resource/. */
	public File mediaDir() {
		return new File(dataDir, "server/resource");
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** Stops the server and gives the address setting back its earlier value. */
	public void stop() {
		http.stop(0);
		if (baseUrl.equals(System.getProperty(ServerAddress.PROPERTY))) {
			if (previousSetting == null) {
				System.clearProperty(ServerAddress.PROPERTY);
			} else {
				System.setProperty(ServerAddress.PROPERTY, previousSetting);
			}
		}
		if (previousVodSetting == null) {
			System.clearProperty(VOD_PROPERTY);
		} else {
			System.setProperty(VOD_PROPERTY, previousVodSetting);
		}
	}

	/** A copy of one table of the stand-in's state, e.g. "replies" (for checking what the app saved). */
	public JsonArray table(String name) {
		return store.list(name).deepCopy();
	}

	void get(String template, Handler h) {
		routes.add(new Route("GET", template, h));
	}

	void post(String template, Handler h) {
		routes.add(new Route("POST", template, h));
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String rawPath = ex.getRequestURI().getRawPath();
			if (rawPath.startsWith(API)) {
				serveApi(ex, rawPath.substring(API.length()));
			} else if (rawPath.startsWith(MEDIA)) {
				serveMedia(ex, decode(rawPath.substring(MEDIA.length())));
			} else if (rawPath.equals("/telematics/v3/weather")) {
				reply(ex, 200, "application/json", thirdParty.weather(query(ex, "location")));
			} else if (rawPath.equals("/calendar/day")) {
				reply(ex, 200, "application/json", thirdParty.lunar(query(ex, "date")));
			} else if (rawPath.equals("/cpg/shiftAuthForProgram.action")) {
				reply(ex, 200, "application/json", thirdParty.shiftAuth(query(ex, "clientid"),
						query(ex, "channel"), query(ex, "offertype")));
			} else {
				reply(ex, 404, "text/plain", "not found");
			}
		} catch (Exception e) {
			reply(ex, 500, "text/plain", String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	private void serveApi(HttpExchange ex, String rawPath) throws Exception {
		String[] segments = rawPath.split("/", -1);
		for (Route r : routes) {
			Map<String, String> params = match(r, ex.getRequestMethod(), segments);
			if (params == null) {
				continue;
			}
			JsonObject body = new JsonObject();
			String text = read(ex.getRequestBody());
			if (text.trim().length() > 0) {
				JsonElement parsed = JsonParser.parseString(text);
				if (parsed.isJsonObject()) {
					body = parsed.getAsJsonObject();
				}
			}
			Object result = r.handler.handle(params, body);
			if (result instanceof String) {
				reply(ex, 200, "text/plain;charset=UTF-8", (String) result);
			} else {
				reply(ex, 200, "application/json;charset=UTF-8", new Gson().toJson((JsonElement) result));
			}
			return;
		}
		reply(ex, 404, "text/plain", "no such endpoint: " + rawPath);
	}

	private static Map<String, String> match(Route r, String method, String[] segments) {
		if (!r.method.equals(method) || r.template.length != segments.length) {
			return null;
		}
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < segments.length; i++) {
			String t = r.template[i];
			String value = decode(segments[i]);
			if (t.startsWith("{") && t.endsWith("}")) {
				params.put(t.substring(1, t.length() - 1), value);
			} else if (!t.equals(value)) {
				return null;
			}
		}
		return params;
	}

	private void serveMedia(HttpExchange ex, String path) throws IOException {
		File root = new File(dataDir, "server/resource").getCanonicalFile();
		File f = new File(root, path).getCanonicalFile();
		if (!f.getPath().startsWith(root.getPath() + File.separator) || !f.isFile()) {
			reply(ex, 404, "text/plain", "no such resource: " + path);
			return;
		}
		String name = f.getName();
		String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
				: name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
		byte[] bytes = Files.readAllBytes(f.toPath());
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Percent-decodes a path segment ('+' stays '+'). */
	private static String decode(String s) {
		try {
			return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static String query(HttpExchange ex, String name) throws IOException {
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) {
			for (String pair : q.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && pair.substring(0, eq).equals(name)) {
					return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				}
			}
		}
		return "";
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0; ) {
			buf.write(b, 0, n);
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
