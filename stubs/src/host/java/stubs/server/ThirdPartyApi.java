// Stands in for the two outside web APIs the main menu calls: Baidu's weather API
// (telematics/v3/weather, read by util/MapUtil) and Juhe's lunar calendar (calendar/day, read by
// util/HoroscopeUtil), and the set-top box's VOD authorisation (cpg/shiftAuthForProgram.action,
// asked by com.zennetra.stb.MotoVodSetting). Weather comes from the seed data per city; the lunar date is computed
// with ICU4J's Chinese calendar.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

final class ThirdPartyApi {
	private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
	private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
	private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
	private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
	private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	private final Store store;
	private final String baseUrl;

	ThirdPartyApi(Store store, String baseUrl) {
		this.store = store;
		this.baseUrl = baseUrl;
	}

	/** Baidu weather reply for the city: today and the next three days. */
	String weather(String city) {
		JsonObject cities = store.object("weather");
		String key = cities.has(city) ? city : city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
		JsonObject reply = new JsonObject();
		reply.addProperty("date", Store.format(new Date(), "yyyy-MM-dd"));
		if (city.length() == 0 || !cities.has(key)) {
			reply.addProperty("error", -3);
			reply.addProperty("status", "No result available");
			return reply.toString();
		}
		JsonObject seed = cities.getAsJsonObject(key);
		JsonArray days = seed.getAsJsonArray("days");
		reply.addProperty("error", 0);
		reply.addProperty("status", "success");
		JsonObject result = new JsonObject();
		result.addProperty("currentCity", key);
		result.addProperty("pm25", str(seed, "pm25"));
		JsonArray data = new JsonArray();
		Calendar c = Calendar.getInstance();
		for (int i = 0; i < 4; i++) {
			// Unlike a live weather service, which reports observed and forecast weather, the days
			// here are taken from the seed list in a cycle keyed by day of year. With five seed
			// days, 1 February (day 32) starts at index 32 % 5 = 2, so a city's weather repeats
			// every five days. The "now" value shown as the current reading is also a fixed seed
			// number.
			JsonObject d = days.get((c.get(Calendar.DAY_OF_YEAR) + i) % days.size()).getAsJsonObject();
			JsonObject out = new JsonObject();
			String week = "周" + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
			out.addProperty("date", i == 0 ? week + " " + Store.format(c.getTime(), "MM月dd日")
					+ " (实时：" + (int) num(d, "now") + "℃)" : week);
			out.addProperty("dayPictureUrl", baseUrl + StandInServer.MEDIA + str(d, "dayPicture"));
			out.addProperty("nightPictureUrl", baseUrl + StandInServer.MEDIA + str(d, "nightPicture"));
			out.addProperty("weather", str(d, "weather"));
			out.addProperty("wind", str(d, "wind"));
			out.addProperty("temperature", (int) num(d, "high") + " ~ " + (int) num(d, "low") + "℃");
			data.add(out);
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
		result.add("weather_data", data);
		JsonArray results = new JsonArray();
		results.add(result);
		reply.add("results", results);
		return reply.toString();
	}

	/** Juhe calendar/day reply for "yyyy-M-d". */
	String lunar(String date) {
		JsonObject reply = new JsonObject();
		String[] parts = date.split("-");
		GregorianCalendar day;
		try {
			day = new GregorianCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
					Integer.parseInt(parts[2]));
			day.setLenient(false);
			day.getTime();
		} catch (RuntimeException e) {
			reply.addProperty("reason", "日期格式错误");
			reply.add("result", null);
			reply.addProperty("error_code", 217701);
			return reply.toString();
		}
		ChineseCalendar cc = new ChineseCalendar(day.getTime());
		int cycleYear = cc.get(ChineseCalendar.YEAR) - 1;
		int month = cc.get(ChineseCalendar.MONTH);
		int dayOfMonth = cc.get(ChineseCalendar.DAY_OF_MONTH);
		String lunar = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month] + "月" + dayName(dayOfMonth);
		// Day of the sixty-day cycle: days since 1900-01-31, a 甲辰 day (index 40).
		long epochDays = (day.getTimeInMillis() + day.get(Calendar.ZONE_OFFSET) + day.get(Calendar.DST_OFFSET))
				/ 86400000L;
		int cycleDay = (int) (((epochDays + 25567 - 30 + 40) % 60 + 60) % 60);
		JsonObject data = new JsonObject();
		data.addProperty("date", date);
		data.addProperty("year-month", parts[0] + "-" + Integer.parseInt(parts[1]));
		data.addProperty("weekday", "星期" + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
		data.addProperty("animalsYear", ANIMALS[cycleYear % 12]);
		data.addProperty("lunarYear", STEMS[cycleYear % 10] + BRANCHES[cycleYear % 12] + "年");
		data.addProperty("lunar", lunar);
		data.addProperty("suit", almanac("suit", cycleDay));
		data.addProperty("avoid", almanac("avoid", cycleDay + 7));
		data.addProperty("holiday", "");
		data.addProperty("desc", "");
		JsonObject result = new JsonObject();
		result.add("data", data);
		reply.addProperty("reason", "Success");
		reply.add("result", result);
		reply.addProperty("error_code", 0);
		return reply.toString();
	}

	private static String dayName(int d) {
		if (d == 10) {
			return "初十";
		} else if (d == 20) {
			return "二十";
		} else if (d == 30) {
			return "三十";
		}
		String[] tens = {"初", "十", "廿"};
		return tens[(d - 1) / 10] + DIGITS[(d - 1) % 10];
	}

	/** Four activities from the seed almanac list, chosen by the day of the sixty-day cycle. */
	private String almanac(String kind, int cycleDay) {
		JsonArray words = store.object("almanac").getAsJsonArray(kind);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; words != null && i < Math.min(4, words.size()); i++) {
			JsonElement w = words.get((cycleDay * 3 + i) % words.size());
			sb.append(i == 0 ? "" : ".").append(w.getAsString());
		}
		return sb.toString();
	}

	/** VOD time-shift authorisation: granted when the box (its id's first 17 characters) holds
	 * the offer for the channel ("svid:freq:qam:symbol"). */
	String shiftAuth(String clientId, String channel, String offerType) {
		boolean granted = store.first("vodAuth", "clientid", clientId, "channel", channel, "offertype", offerType) != null;
		JsonObject map = new JsonObject();
		map.addProperty("isauth", String.valueOf(granted));
		JsonObject reply = new JsonObject();
		reply.add("jsonMap", map);
		return reply.toString();
	}
}
