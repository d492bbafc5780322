// Stands in for the database behind the app's REST server (norsanix.server): the state the
// stand-in server keeps in memory, seeded from the JSON files in stubs/data/server.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Merges every .json file in the seed folder, in file-name order, into one in-memory JSON object,
 * so a key in a later file replaces the same key from an earlier one. It fills {day} and {time}
 * placeholders in seed strings with dates counted from the moment of loading. Handlers then read
 * and change named collections through synchronized lookups, and take string ids from a counter
 * that starts at 1001.
 */
final class Store {
	/** "{day}" or "{day-3}" in a seed string becomes that day's date, counted from the start. */
	private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)?\\}");
	/** "{time}" or "{time+1}" becomes the date and minute of the start, or that many minutes later. */
	private static final Pattern TIME = Pattern.compile("\\{time([+-]\\d+)?\\}");

	private final JsonObject db = new JsonObject();
	private long nextId = 1000;

	Store(File dir) throws IOException {
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		if (files == null || files.length == 0) {
			throw new IOException("no seed files in " + dir);
		}
		Arrays.sort(files);
		for (File f : files) {
			JsonObject part = JsonParser.parseString(
					new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : part.entrySet()) {
				db.add(e.getKey(), resolveDays(e.getValue()));
			}
		}
	}

	private static JsonElement resolveDays(JsonElement e) {
		if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			for (Map.Entry<String, JsonElement> f : o.entrySet()) {
				f.setValue(resolveDays(f.getValue()));
			}
		} else if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) {
				a.set(i, resolveDays(a.get(i)));
			}
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			Matcher m = DAY.matcher(e.getAsString());
			if (m.find()) {
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
				return new JsonPrimitive(m.replaceAll(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
			}
			m = TIME.matcher(e.getAsString());
			if (m.find()) {
				Calendar c = Calendar.getInstance();
				c.add(Calendar.MINUTE, m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
				return new JsonPrimitive(m.replaceAll(new SimpleDateFormat("yyyy-MM-dd HH:mm:00").format(c.getTime())));
			}
		}
		return e;
	}

	/** The stored collection of that name, created empty when the seed has none. */
	synchronized JsonArray list(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonArray());
		}
		return db.getAsJsonArray(name);
	}

	synchronized JsonObject object(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonObject());
		}
		return db.getAsJsonObject(name);
	}

	/** The stored rows whose fields equal the given name/value pairs. */
	synchronized List<JsonObject> where(String name, String... fieldValues) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : list(name)) {
			JsonObject o = e.getAsJsonObject();
			boolean match = true;
			for (int i = 0; i < fieldValues.length; i += 2) {
				match &= fieldValues[i + 1].equals(str(o, fieldValues[i]));
			}
			if (match) {
				rows.add(o);
			}
		}
		return rows;
	}

	synchronized JsonObject first(String name, String... fieldValues) {
		List<JsonObject> rows = where(name, fieldValues);
		return rows.isEmpty() ? null : rows.get(0);
	}

	synchronized void add(String name, JsonObject row) {
		list(name).add(row);
	}

	synchronized void remove(String name, JsonObject row) {
		list(name).remove(row);
	}

	synchronized String newId() {
		return String.valueOf(++nextId);
	}

	// ----- helpers shared by the handlers -----

	static String str(JsonObject o, String field) {
		if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(field);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static double num(JsonObject o, String field) {
		String s = str(o, field);
		return s.length() == 0 ? 0 : Double.parseDouble(s);
	}

	static String now() {
		return format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}

	static String format(Date d, String pattern) {
		return new SimpleDateFormat(pattern).format(d);
	}

	static String money(double v) {
		return String.format(java.util.Locale.ROOT, "%.2f", v);
	}
}
