// Stands in for the app's REST server (norsanix.server): the endpoints the app calls, each
// answering from the in-memory Store and the request (see ../shared/survey/api.md).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubs.server.Store.money;
import static stubs.server.Store.now;
import static stubs.server.Store.num;
import static stubs.server.Store.str;

final class NorsanixApi {
	private final Store store;
	private final StandInServer server;
	private final Random random = new SecureRandom();

	NorsanixApi(Store store, StandInServer server) {
		this.store = store;
		this.server = server;
	}

	void register() {
		registerAccount();
		registerHome();
		registerCalendarAndHealth();
		registerMedia();
		registerMeals();
		registerServices();
		registerPersonCentre();
	}

	// ------------------------------------------------------------------ account

	private void registerAccount() {
		server.get("login/{userName}/{userPwd}", (p, b) -> {
			// The app may append "_<lat>_<lon>" to the account.
			String account = p.get("userName").split("_")[0];
			JsonObject older = store.first("olders", "hospitalId", account);
			if (older == null) {
				// The number shown at registration (the junciCode) logs in too.
				older = store.first("olders", "junciCode", account);
			}
			if (older == null) {
				return error("8");
			}
			account = str(older, "hospitalId");
			if (!str(older, "password").equals(p.get("userPwd"))) {
				return error("9");
			}
			JsonObject reply = older.deepCopy();
			reply.addProperty("score", String.valueOf(points(account)));
			reply.addProperty("errorCode", "0");
			return reply;
		});
		server.post("saveNewMember", (p, b) -> {
			String password = str(b, "password").length() > 0 ? str(b, "password") : "123456";
			String account;
			do {
				account = String.valueOf(10000000 + random.nextInt(90000000));
			} while (store.first("olders", "hospitalId", account) != null);
			JsonObject older = new JsonObject();
			older.addProperty("hospitalId", account);
			older.addProperty("password", password);
			older.addProperty("junciCode", "9" + account.substring(1));
			older.addProperty("name", str(older, "junciCode"));
			older.addProperty("realName", "");
			older.addProperty("idCardNo", "");
			older.addProperty("mobile", "");
			older.addProperty("user_type", str(b, "user_type"));
			older.addProperty("latitude", str(b, "latitude"));
			older.addProperty("longitude", str(b, "longitude"));
			older.addProperty("balance", "0.00");
			store.add("olders", older);
			JsonObject member = new JsonObject();
			member.addProperty("account", account);
			member.addProperty("password", password);
			member.addProperty("junciCode", str(older, "junciCode"));
			member.addProperty("user_type", str(b, "user_type"));
			return member;
		});
		server.get("searchProvincesAndCitys", (p, b) -> {
			JsonObject reply = new JsonObject();
			reply.add("provinces", store.list("provinces").deepCopy());
			reply.add("citys", store.list("citys").deepCopy());
			reply.add("countys", store.list("countys").deepCopy());
			return reply;
		});
		server.post("regOlder", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", str(b, "hospitalId"));
			if (older == null) {
				return error("11");
			}
			for (JsonObject other : store.where("olders")) {
				if (other != older && str(b, "mobile").equals(str(other, "mobile"))) {
					return error("12");
				}
				if (other != older && str(b, "idCardNo").equals(str(other, "idCardNo"))) {
					return error("13");
				}
			}
			for (String f : new String[] {"mobile", "idCardNo", "sex", "sex_name", "province_code",
					"province_name", "city_code", "city_name", "user_type"}) {
				older.addProperty(f, str(b, f));
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("errorCode", "10");
			reply.addProperty("account", str(older, "hospitalId"));
			reply.addProperty("mobile", str(older, "mobile"));
			reply.addProperty("id_card_no", str(older, "idCardNo"));
			reply.addProperty("city_name", str(older, "city_name"));
			reply.addProperty("city", str(older, "city_code"));
			reply.addProperty("province", str(older, "province_code"));
			reply.addProperty("province_name", str(older, "province_name"));
			reply.addProperty("sex", str(older, "sex"));
			reply.addProperty("sex_name", str(older, "sex_name"));
			return reply;
		});
		server.post("saveGuangdianInfo", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", str(b, "account"));
			if (older == null) {
				return error("11");
			}
			for (Map.Entry<String, JsonElement> e : b.entrySet()) {
				if (!e.getKey().equals("account") && !e.getKey().equals("password")) {
					older.add(e.getKey(), e.getValue());
				}
			}
			JsonObject reply = older.deepCopy();
			reply.addProperty("errorCode", "13");
			return reply;
		});
		server.get("getPersonByAccount/{account}", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", p.get("account"));
			JsonObject reply = new JsonObject();
			if (older != null) {
				for (String f : new String[] {"sex_name", "mobile", "county_name", "user_type",
						"organization_name", "realName", "name"}) {
					reply.addProperty(f, str(older, f));
				}
				reply.addProperty("address", str(older, "user_home_address"));
				reply.addProperty("id_card_no", str(older, "idCardNo"));
			}
			return reply;
		});
		server.post("loginInfo/save", (p, b) -> saveLog("loginLogs", "do_id", b));
		server.post("watchMenu/save", (p, b) -> saveLog("watchMenuLogs", "watch_menu_id", b));
		server.post("watchContent/save", (p, b) -> saveLog("watchContentLogs", "watch_content_id", b));
	}

	// ------------------------------------------------------------------ home, family, shares

	private void registerHome() {
		server.post("searchMainMenuInfo", (p, b) -> {
			String account = str(b, "schHospitalId");
			JsonObject reply = new JsonObject();
			String from = str(b, "schDateTime");
			List<JsonObject> acts = new ArrayList<JsonObject>();
			for (JsonObject a : store.where("activities", "activities_type", str(b, "schActivityType"),
					"cityName", str(b, "schCityName"))) {
				if (str(a, "activities_date").compareTo(from) >= 0) {
					acts.add(a);
				}
			}
			sort(acts, "activities_date", false);
			reply.add("listActivity", array(acts));
			boolean unread = !store.where("lovePushes", "push_touser", account, "status", "0",
					"del_status", "0").isEmpty();
			reply.addProperty("hasNewInfo", String.valueOf(unread));
			reply.add("list", store.list("adverts").deepCopy());
			List<JsonObject> pushes = store.where("lovePushes", "push_touser", account, "del_status", "0");
			sort(pushes, "push_time", true);
			reply.add("lovePushList", array(pushes.subList(0, Math.min(4, pushes.size()))));
			List<JsonObject> tasks = new ArrayList<JsonObject>();
			String today = from.length() >= 10 ? from.substring(0, 10) : "";
			for (JsonObject t : store.where("liveDays", "user_account", account, "finish_status", "0")) {
				if (str(t, "push_time").startsWith(today) && str(t, "push_time").compareTo(from) >= 0) {
					tasks.add(t);
				}
			}
			sort(tasks, "push_time", false);
			reply.add("liveDayList", array(tasks));
			JsonObject score = new JsonObject();
			score.addProperty("userScore", String.valueOf(points(account)));
			reply.add("scoreConfigEntity", score);
			return reply;
		});
		server.get("searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}", (p, b) -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject push : store.where("lovePushes", "push_touser", p.get("idcardno"), "del_status", "0")) {
				if ("all".equals(p.get("date")) || str(push, "push_time").startsWith(p.get("date"))) {
					rows.add(push);
				}
			}
			sort(rows, "push_time", true);
			return page(rows, p.get("currentPage"), p.get("pageSize"));
		});
		server.get("modifyLovePush/{push_id}", (p, b) -> {
			JsonObject push = store.first("lovePushes", "push_id", p.get("push_id"));
			if (push == null) {
				return error("10");
			}
			push.addProperty("status", "1");
			return push.deepCopy();
		});
		server.get("deleteLovePush/{push_id}", (p, b) -> {
			JsonObject push = store.first("lovePushes", "push_id", p.get("push_id"), "del_status", "0");
			if (push == null) {
				return error("10");
			}
			push.addProperty("del_status", "1");
			return error("11");
		});
		server.get("searchReplay", (p, b) -> store.list("replyTexts").deepCopy());
		server.post("saveReplay", (p, b) -> {
			JsonObject push = store.first("lovePushes", "push_id", str(b, "push_id"), "del_status", "0");
			if (push == null || str(b, "reply_content").trim().length() == 0) {
				return error("10");
			}
			JsonObject reply = b.deepCopy();
			reply.addProperty("reply_id", store.newId());
			reply.addProperty("insert_user", str(b, "reply_fromid"));
			reply.addProperty("insert_time", now());
			reply.addProperty("del_status", "0");
			store.add("replies", reply);
			JsonObject out = reply.deepCopy();
			out.addProperty("errorCode", "9");
			return out;
		});
		server.post("saveShare", (p, b) -> {
			JsonObject push = store.first("lovePushes", "push_id", str(b, "info_id"));
			JsonObject older = store.first("olders", "hospitalId", str(b, "share_info_user"));
			JsonObject reply = new JsonObject();
			if (push == null || older == null) {
				reply.addProperty("success", "false");
				return reply;
			}
			JsonObject share = new JsonObject();
			share.addProperty("share_info_id", store.newId());
			share.addProperty("share_info_type", str(b, "share_info_type"));
			share.addProperty("info_id", str(push, "push_id"));
			share.addProperty("share_info_user", str(older, "realName"));
			share.addProperty("share_info_userAccount", str(older, "hospitalId"));
			share.addProperty("junciCode", str(older, "junciCode"));
			share.addProperty("share_info_time", now());
			share.addProperty("share_content", str(push, "push_content"));
			share.addProperty("share_contentType", str(push, "push_type"));
			share.addProperty("share_videourl", str(push, "push_url"));
			share.addProperty("share_imgurl", str(push, "push_img"));
			share.addProperty("share_contentUser", str(push, "push_from"));
			share.addProperty("share_contentSendTime", str(push, "push_time"));
			share.addProperty("share_good_count", "0");
			store.add("shares", share);
			reply = share.deepCopy();
			reply.addProperty("success", "true");
			return reply;
		});
		server.get("sendConfirmCode/{inputOlderPhone}", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", p.get("inputOlderPhone"));
			JsonObject reply = new JsonObject();
			if (older == null) {
				reply.addProperty("errorCode", "8");
				reply.addProperty("success", false);
				reply.addProperty("msg", "no such account");
				return reply;
			}
			// The account's code stays in force, with the time left that the box last saved
			// (modifyCodeTimer), until that runs out; then a new code is issued.
			List<JsonObject> codes = store.where("confirmCodes", "account", p.get("inputOlderPhone"));
			JsonObject code = codes.isEmpty() ? null : codes.get(codes.size() - 1);
			if (code == null || "00:00:00".equals(str(code, "timer"))) {
				code = new JsonObject();
				code.addProperty("codeId", store.newId());
				code.addProperty("code", String.valueOf(10000 + random.nextInt(90000)));
				code.addProperty("account", p.get("inputOlderPhone"));
				code.addProperty("timer", "00:10:00");
				store.add("confirmCodes", code);
			}
			reply.addProperty("errorCode", "24");
			reply.addProperty("success", true);
			reply.addProperty("obj", str(code, "code") + "," + str(code, "account") + ","
					+ str(code, "timer") + "," + str(code, "codeId"));
			return reply;
		});
		server.get("modifyCodeTimer/{codeId}/{timer}", (p, b) -> {
			JsonObject code = store.first("confirmCodes", "codeId", p.get("codeId"));
			if (code == null) {
				return error("10");
			}
			code.addProperty("timer", p.get("timer"));
			return code.deepCopy();
		});
		server.get("getFamilyMemberInfoByUserAccount/{account}/{currentPage}/{pageSize}", (p, b) -> {
			List<JsonObject> rows = store.where("families", "older_account", p.get("account"));
			sort(rows, "update_time", true);
			return page(rows, p.get("currentPage"), p.get("pageSize"));
		});
		server.post("searchShareInfoAndAll", (p, b) -> {
			List<JsonObject> rows = "all".equals(str(b, "schUserId")) || str(b, "schUserId").length() == 0
					? store.where("shares") : store.where("shares", "share_info_userAccount", str(b, "schUserId"));
			sort(rows, "share_info_time", true);
			JsonArray pageRows = page(rows, str(b, "currentPage"), str(b, "pageSize"));
			JsonObject reply = new JsonObject();
			reply.add("shareList", pageRows);
			reply.add("allList", array(rows));
			reply.addProperty("totalPages", totalPages(rows.size(), str(b, "pageSize")));
			reply.addProperty("currentPage", str(b, "currentPage"));
			reply.addProperty("pageSize", str(b, "pageSize"));
			return reply;
		});
		server.post("saveResourceAssts", (p, b) -> {
			String id = str(b, "resource_content_id");
			String type = str(b, "resource_content_type");
			JsonObject good = store.first("goods", "resource_content_id", id, "user_account",
					str(b, "user_account"), "resource_content_type", type);
			if (good == null) {
				good = b.deepCopy();
				good.addProperty("resource_good_id", store.newId());
				good.addProperty("process_time", now());
				store.add("goods", good);
				if (type.endsWith("_SHARE")) {
					JsonObject share = store.first("shares", "share_info_id", id);
					if (share != null) {
						share.addProperty("share_good_count", String.valueOf((int) num(share, "share_good_count") + 1));
					}
				}
			}
			JsonObject reply = good.deepCopy();
			reply.addProperty("errorCode", "9");
			return reply;
		});
		server.post("delResourceAssts", (p, b) -> {
			JsonObject good = store.first("goods", "resource_good_id", str(b, "resource_good_id"));
			if (good == null) {
				return error("10");
			}
			store.remove("goods", good);
			if (str(good, "resource_content_type").endsWith("_SHARE")) {
				JsonObject share = store.first("shares", "share_info_id", str(good, "resource_content_id"));
				if (share != null) {
					share.addProperty("share_good_count", String.valueOf(Math.max(0, (int) num(share, "share_good_count") - 1)));
				}
			}
			JsonObject reply = good.deepCopy();
			reply.addProperty("errorCode", "11");
			return reply;
		});
		server.get("searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}", (p, b) -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject m : store.where("messages", "msg_type", p.get("type"))) {
				if ("all".equals(str(m, "msg_to_user")) || p.get("userId").equals(str(m, "msg_to_user"))) {
					rows.add(m);
				}
			}
			sort(rows, "msg_time", true);
			return page(rows, p.get("currentPage"), p.get("pageSize"));
		});
		server.get("searchActivities/{idcardNo}/{type}/{account}/{cityName}", (p, b) -> {
			JsonArray reply = new JsonArray();
			List<JsonObject> rows = store.where("activities", "activities_type", p.get("type"),
					"cityName", p.get("cityName"));
			sort(rows, "activities_date", false);
			for (JsonObject a : rows) {
				JsonObject out = a.deepCopy();
				String id = str(a, "activities_id");
				out.addProperty("userCount", String.valueOf(store.where("joins", "a_id", id).size()));
				out.addProperty("status", store.first("joins", "a_id", id, "u_id", p.get("account")) == null ? "0" : "1");
				reply.add(out);
			}
			return reply;
		});
		server.post("saveJoin", (p, b) -> {
			if (store.first("activities", "activities_id", str(b, "a_id")) == null) {
				return error("10");
			}
			JsonObject join = store.first("joins", "a_id", str(b, "a_id"), "u_id", str(b, "u_id"));
			if (join == null) {
				join = b.deepCopy();
				join.addProperty("au_id", store.newId());
				join.addProperty("insert_time", now());
				store.add("joins", join);
			}
			return join.deepCopy();
		});
	}

	// ------------------------------------------------------------------ calendar and health

	private void registerCalendarAndHealth() {
		server.post("searchByMonthAndUserId", (p, b) -> {
			Map<String, int[]> days = new LinkedHashMap<String, int[]>();
			List<JsonObject> tasks = store.where("liveDays", "user_account", str(b, "userAccount"));
			sort(tasks, "push_time", false);
			for (JsonObject t : tasks) {
				if (str(t, "push_time").startsWith(str(b, "date"))) {
					String day = str(t, "push_time").substring(0, 10);
					if (!days.containsKey(day)) {
						days.put(day, new int[2]);
					}
					days.get(day)[0]++;
					if (!"1".equals(str(t, "finish_status"))) {
						days.get(day)[1]++;
					}
				}
			}
			JsonArray reply = new JsonArray();
			for (Map.Entry<String, int[]> d : days.entrySet()) {
				JsonObject o = new JsonObject();
				o.addProperty("push_time", d.getKey() + " 00:00:00");
				o.addProperty("user_account", str(b, "userAccount"));
				o.addProperty("finish_status", d.getValue()[1] == 0 ? "1" : "0");
				o.addProperty("finish_count", String.valueOf(d.getValue()[1]));
				reply.add(o);
			}
			return reply;
		});
		server.post("searchListByMonthAndUserId", (p, b) -> {
			List<JsonObject> tasks = new ArrayList<JsonObject>();
			for (JsonObject t : store.where("liveDays", "user_account", str(b, "userAccount"))) {
				if (str(t, "push_time").startsWith(str(b, "date"))) {
					tasks.add(t);
				}
			}
			sort(tasks, "push_time", false);
			JsonArray reply = new JsonArray();
			for (JsonObject t : tasks) {
				JsonObject o = t.deepCopy();
				o.addProperty("finish_count", String.valueOf(openTasks(t)));
				reply.add(o);
			}
			return reply;
		});
		server.post("modifyStatusById", (p, b) -> {
			JsonObject task = store.first("liveDays", "live_day_id", str(b, "live_day_id"));
			if (task == null) {
				return new JsonObject();
			}
			String gained = "0";
			if (!"1".equals(str(task, "finish_status")) && "1".equals(str(b, "finish_status"))) {
				task.addProperty("finish_status", "1");
				gained = str(task, "score").length() > 0 ? str(task, "score") : "0";
				if (!"0".equals(gained)) {
					addPoints(str(task, "user_account"), "TASK_FINISH", "完成任务：" + str(task, "title"),
							Integer.parseInt(gained));
				}
			}
			JsonObject reply = task.deepCopy();
			reply.addProperty("finish_count", String.valueOf(openTasks(task)));
			reply.addProperty("userTaskScore", gained);
			return reply;
		});
		server.post("searchPushInfo", (p, b) -> {
			String from = str(b, "date");
			String day = from.length() >= 10 ? from.substring(0, 10) : from;
			List<JsonObject> tasks = new ArrayList<JsonObject>();
			for (JsonObject t : store.where("liveDays", "user_account", str(b, "userAccount"), "finish_status", "0")) {
				String at = str(t, "push_time");
				if (at.startsWith(day) && at.compareTo(from) >= 0 && !"1".equals(str(t, "pop_flag"))) {
					tasks.add(t);
				}
			}
			sort(tasks, "push_time", false);
			return array(tasks);
		});
		server.post("modifyFlagById", (p, b) -> {
			JsonObject task = store.first("liveDays", "live_day_id", str(b, "live_day_id"));
			if (task == null) {
				return new JsonObject();
			}
			task.addProperty("pop_flag", str(b, "pop_flag").length() > 0 ? str(b, "pop_flag") : "1");
			return task.deepCopy();
		});
		server.post("searchHealthInfoResult", (p, b) -> {
			String account = str(b, "account");
			JsonObject health = store.object("health");
			JsonObject reply = health.has(account) ? health.getAsJsonObject(account).deepCopy() : new JsonObject();
			// Doctor's voice notes carry absolute URLs on this server.
			if (reply.has("doctorSoundList")) {
				for (JsonElement e : reply.getAsJsonArray("doctorSoundList")) {
					JsonObject s = e.getAsJsonObject();
					s.addProperty("sound_url", server.baseUrl() + StandInServer.MEDIA + str(s, "sound_url"));
				}
			}
			List<JsonObject> tests = store.where("tests", "user_account", account);
			sort(tests, "test_time", true);
			reply.add("physicalList", array(tests));
			JsonObject map = new JsonObject();
			for (JsonObject s : store.where("standers")) {
				map.add(str(s, "standard_code"), s.deepCopy());
			}
			reply.add("standerEntityMap", map);
			reply.addProperty("account", account);
			return reply;
		});
		server.post("searchTestNorsanixByAccountAndDate", (p, b) -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject t : store.where("tests", "user_account", str(b, "account"))) {
				if (str(t, "test_time").startsWith(str(b, "schTestDate"))) {
					rows.add(t);
				}
			}
			sort(rows, "test_time", true);
			return array(rows);
		});
		server.post("searchAssesByAccount", (p, b) -> {
			List<JsonObject> rows = store.where("assessmentDetails", "recordId", str(b, "recordId"));
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonObject r : rows) {
				if (str(r, "account").equals(str(b, "account"))) {
					mine.add(r);
				}
			}
			return array(mine);
		});
		server.post("searchLocusByAccount", (p, b) -> {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, "2".equals(str(b, "timerType")) ? -30 : -7);
			String since = Store.format(c.getTime(), "yyyy-MM-dd HH:mm:ss");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject r : store.where("vitalSigns", "user_account", str(b, "account"), "type", str(b, "type"))) {
				if (str(r, "input_time").compareTo(since) >= 0) {
					rows.add(r);
				}
			}
			sort(rows, "input_time", false);
			JsonObject reply = new JsonObject();
			reply.addProperty("account", str(b, "account"));
			reply.addProperty("type", str(b, "type"));
			reply.addProperty("timerType", str(b, "timerType"));
			reply.add("userCareInfoList", array(rows));
			JsonObject stander = store.first("standers", "type", str(b, "type"));
			reply.add("standerEntity", stander == null ? new JsonObject() : stander.deepCopy());
			return reply;
		});
	}

	// ------------------------------------------------------------------ music, opera, videos

	private void registerMedia() {
		server.post("searchResourceByTypeAndMusic", (p, b) -> {
			JsonObject reply = new JsonObject();
			List<JsonObject> codes = store.where("dicts", "type_code", "MUSIC_TYPE");
			reply.add("musiceCodeList", array(codes));
			JsonObject map = new JsonObject();
			for (JsonObject code : codes) {
				map.add(str(code, "dict_code"), withReads(store.where("resources", "resource_type", str(code, "dict_code"))));
			}
			reply.add("musicMap", map);
			return reply;
		});
		server.post("saveMusicHoistory", (p, b) -> saveRead(b));
		server.post("saveHoistory", (p, b) -> saveRead(b));
		server.post("searchResourceAndResourceReadByType", (p, b) -> {
			List<JsonObject> rows = store.where("resources", "resource_type", str(b, "type"), "online_status", "1");
			sort(rows, "resource_sort", false);
			JsonArray all = withReads(rows);
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement e : all) {
				list.add(e.getAsJsonObject());
			}
			return page(list, str(b, "currentPage"), str(b, "pageSize"));
		});
		server.get("searchDictByTypeCode/{typeCode}", (p, b) -> {
			List<JsonObject> rows = store.where("dicts", "type_code", p.get("typeCode"));
			sort(rows, "dict_sort", false);
			return array(rows);
		});
		server.get("searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}", (p, b) -> {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject v : store.where("videos", "video_type", p.get("picType"), "video_tag", p.get("tagType"))) {
				JsonObject out = v.deepCopy();
				String id = str(v, "video_id");
				out.addProperty("peoplecount", String.valueOf(store.where("videoReads", "video_id", id).size()));
				out.addProperty("flagVideoNew",
						store.first("videoReads", "video_id", id, "read_user_account", p.get("account")) == null ? 0 : 1);
				rows.add(out);
			}
			sort(rows, "video_time", true);
			return page(rows, p.get("currentPage"), p.get("pageSize"));
		});
		server.post("modifyCount", (p, b) -> {
			if (store.first("videos", "video_id", str(b, "video_id")) == null) {
				return error("10");
			}
			JsonObject read = b.deepCopy();
			read.addProperty("video_read_id", store.newId());
			read.addProperty("read_time", now());
			store.add("videoReads", read);
			return read.deepCopy();
		});
	}

	// ------------------------------------------------------------------ meals

	private void registerMeals() {
		server.get("searchAllRes/{cityName}", (p, b) -> {
			JsonObject reply = new JsonObject();
			reply.add("restrList", array(store.where("restaurants", "city_name", p.get("cityName"))));
			reply.add("dictEntityList", array(store.where("dicts", "type_code", "MEAL_POSITION")));
			return reply;
		});
		server.get("searchResFoodOrder/{userId}/{orgId}/{position}", (p, b) -> {
			String today = Store.format(new Date(), "yyyy-MM-dd");
			JsonArray reply = new JsonArray();
			for (JsonObject o : store.where("mealOrders", "order_user_account", p.get("userId"),
					"organiza_no", p.get("orgId"), "position", p.get("position"))) {
				if (!str(o, "order_time").startsWith(today) || "CANCEL".equals(str(o, "status"))) {
					continue;
				}
				for (JsonElement e : o.getAsJsonArray("orderItems")) {
					JsonObject item = e.getAsJsonObject().deepCopy();
					item.addProperty("order_id", str(o, "order_id"));
					item.addProperty("order_no", str(o, "order_no"));
					item.addProperty("order_time", str(o, "order_time"));
					item.addProperty("allPrice", str(o, "sum"));
					item.addProperty("status", str(o, "status"));
					reply.add(item);
				}
			}
			return reply;
		});
		server.get("orderCook_findByEveryDayCook/{userId}/{org}/{nutype}/{type}/{position}", (p, b) -> {
			JsonArray reply = new JsonArray();
			for (JsonObject d : store.where("dishes", "organization_code", p.get("org"))) {
				if (!str(d, "positions").contains(p.get("position"))
						|| !("all".equals(p.get("nutype")) || p.get("nutype").equals(str(d, "nutype")))
						|| !("all".equals(p.get("type")) || p.get("type").equals(str(d, "type")))) {
					continue;
				}
				JsonObject out = d.deepCopy();
				out.addProperty("dishe_postion", p.get("position"));
				reply.add(out);
			}
			return reply;
		});
		server.post("saveResOrder", (p, b) -> {
			JsonObject reply = new JsonObject();
			JsonArray items = b.has("orderItems") && b.get("orderItems").isJsonArray()
					? b.getAsJsonArray("orderItems") : new JsonArray();
			if (items.size() == 0) {
				reply.addProperty("errorCode", 9);
				return reply;
			}
			JsonObject slot = store.first("dicts", "type_code", "MEAL_POSITION", "dict_code", str(b, "position"));
			if (slot != null && Store.format(new Date(), "HH:mm").compareTo(str(slot, "deadline")) > 0) {
				reply.addProperty("errorCode", 8);
				reply.addProperty("errorMessage", str(slot, "deadline") + ":00");
				return reply;
			}
			double sum = 0;
			JsonArray saved = new JsonArray();
			for (JsonElement e : items) {
				JsonObject item = e.getAsJsonObject();
				JsonObject dish = store.first("dishes", "dishe_id", str(item, "item_product_id"),
						"organization_code", str(b, "organiza_no"));
				int count = (int) num(item, "item_product_count");
				if (dish == null || count <= 0) {
					reply.addProperty("errorCode", 10);
					return reply;
				}
				double price = num(dish, "dishe_price");
				sum += price * count;
				JsonObject row = item.deepCopy();
				row.addProperty("order_item_id", store.newId());
				row.addProperty("item_product_name", str(dish, "dishe_name"));
				row.addProperty("item_product_price", money(price));
				row.addProperty("item_product_payprice", money(price * count));
				saved.add(row);
			}
			JsonObject order = b.deepCopy();
			order.addProperty("order_id", store.newId());
			order.addProperty("order_no", "R" + Store.format(new Date(), "yyyyMMddHHmmss") + str(order, "order_id"));
			order.addProperty("order_time", now());
			order.addProperty("sum", money(sum));
			order.addProperty("payOrder", "0");
			order.addProperty("status", "NEW");
			order.add("orderItems", saved);
			store.add("mealOrders", order);
			reply.addProperty("errorCode", 0);
			reply.addProperty("order_id", str(order, "order_id"));
			reply.addProperty("order_no", str(order, "order_no"));
			reply.addProperty("sum", str(order, "sum"));
			reply.addProperty("payOrder", "0");
			return reply;
		});
		server.get("searchOlderMoney/{account}", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", p.get("account"));
			JsonObject reply = new JsonObject();
			reply.addProperty("account", p.get("account"));
			reply.addProperty("money", money(older == null ? 0 : num(older, "balance")));
			return reply;
		});
		server.post("payOrder", (p, b) -> {
			JsonObject reply = new JsonObject();
			JsonObject order = store.first("mealOrders", "order_id", str(b, "orderId"),
					"order_user_account", str(b, "account"));
			JsonObject older = store.first("olders", "hospitalId", str(b, "account"));
			if (order == null || older == null || !"NEW".equals(str(order, "status"))) {
				reply.addProperty("errorCode", "9");
				return reply;
			}
			JsonObject slot = store.first("dicts", "type_code", "MEAL_POSITION", "dict_code", str(order, "position"));
			if (slot != null && Store.format(new Date(), "HH:mm").compareTo(str(slot, "deadline")) > 0) {
				reply.addProperty("errorCode", "8");
				reply.addProperty("orderTime", str(slot, "deadline") + ":00");
				return reply;
			}
			if ("1".equals(str(b, "payType"))) {
				if (store.where("families", "older_account", str(b, "account")).isEmpty()) {
					reply.addProperty("errorCode", "18");
					return reply;
				}
				order.addProperty("status", "FAMILY_PAYING");
				reply.addProperty("errorCode", "17");
				return reply;
			}
			if (!pay(older, num(order, "sum"), "订餐：" + str(order, "organiza_name"), str(order, "order_no"))) {
				reply.addProperty("errorCode", "10");
				return reply;
			}
			order.addProperty("status", "PAID");
			order.addProperty("payOrder", "1");
			reply.addProperty("errorCode", "13");
			reply.addProperty("money", money(num(older, "balance")));
			return reply;
		});
	}

	// ------------------------------------------------------------------ home services (O2O)

	private void registerServices() {
		server.post("dailyService/getServiceTypeAndItem", (p, b) -> {
			JsonArray types = new JsonArray();
			for (JsonObject type : store.where("serviceTypes")) {
				JsonArray items = new JsonArray();
				for (JsonElement e : type.getAsJsonArray("dailyServiceList")) {
					JsonObject item = e.getAsJsonObject();
					String code = str(item, "service_code");
					// A row with a service_code is offered only where some supplier reaches.
					if (code.length() == 0 || !suppliers(b, code, null).isEmpty()) {
						items.add(item.deepCopy());
					}
				}
				if (items.size() > 0) {
					JsonObject out = new JsonObject();
					out.addProperty("service_type_name", str(type, "service_type_name"));
					out.add("dailyServiceList", items);
					types.add(out);
				}
			}
			JsonObject reply = new JsonObject();
			reply.addProperty("success", true);
			reply.add("obj", types);
			return reply;
		});
		server.post("dailyService/getSupplierAndPrice", (p, b) -> {
			JsonArray rows = new JsonArray();
			for (JsonObject s : suppliers(b, str(b, "service_code"), str(b, "appointment_time"))) {
				rows.add(s);
			}
			JsonObject reply = new JsonObject();
			reply.add("dailyServiceList", rows);
			reply.addProperty("totalRows", rows.size());
			reply.addProperty("service_code", str(b, "service_code"));
			return reply;
		});
		server.post("olderOrder/addOlderOrder", (p, b) -> {
			JsonObject reply = new JsonObject();
			JsonObject older = store.first("olders", "hospitalId", str(b, "order_user_account"));
			JsonObject supplier = store.first("suppliers", "supplier_id", str(b, "rev_organiza_code"));
			JsonObject price = supplier == null ? null : priceOf(supplier, str(b, "service_code"));
			if (older == null || price == null) {
				reply.addProperty("success", false);
				reply.addProperty("msg", "下单失败");
				return reply;
			}
			JsonObject order = b.deepCopy();
			order.addProperty("order_id", store.newId());
			order.addProperty("order_no", "O" + Store.format(new Date(), "yyyyMMddHHmmss") + str(order, "order_id"));
			order.addProperty("order_time", now());
			order.addProperty("order_status", "ORDER_O2O_STATUS_NEW");
			order.addProperty("order_type", "O2O");
			order.addProperty("sumMoney", num(price, "sale_price"));
			order.addProperty("eva_status", 0);
			order.addProperty("rev_organiza_name", str(supplier, "supplier_name"));
			order.addProperty("user_name", str(older, "realName"));
			store.add("serviceOrders", order);
			reply.addProperty("success", true);
			reply.add("obj", orderPayInfo(order));
			return reply;
		});
		server.get("searchNewBalanceFmailyById/{account}", (p, b) -> {
			JsonObject older = store.first("olders", "hospitalId", p.get("account"));
			boolean family = !store.where("families", "older_account", p.get("account")).isEmpty();
			return money(older == null ? 0 : num(older, "balance")) + "," + family;
		});
		server.post("famliyPayOrderForO2O", (p, b) -> {
			JsonObject order = store.first("serviceOrders", "order_id", str(b, "orderId"));
			if (order == null || !"ORDER_O2O_STATUS_NEW".equals(str(order, "order_status"))) {
				return ajax(false, "订单状态已改变");
			}
			if (store.where("families", "older_account", str(order, "order_user_account")).isEmpty()) {
				return ajax(false, "没有可代付的家属");
			}
			order.addProperty("order_status", "ORDER_O2O_STATUS_PAYING");
			return ajax(true, "已通知家属代付");
		});
		server.post("payOrderForO2O", (p, b) -> {
			JsonObject order = store.first("serviceOrders", "order_id", str(b, "orderId"));
			if (order == null || !"ORDER_O2O_STATUS_NEW".equals(str(order, "order_status"))) {
				return ajax(false, "订单状态已改变");
			}
			JsonObject older = store.first("olders", "hospitalId", str(order, "order_user_account"));
			if (older == null || !pay(older, num(order, "sumMoney"), str(order, "order_title"), str(order, "order_no"))) {
				return ajax(false, "余额不足");
			}
			order.addProperty("order_status", "ORDER_O2O_STATUS_PAY");
			order.addProperty("isPay", "1");
			return ajax(true, "支付成功");
		});
		server.get("seacherorderByAccount/{account}/{currentPage}/{pageSize}", (p, b) -> {
			List<JsonObject> rows = store.where("serviceOrders", "order_user_account", p.get("account"));
			sort(rows, "order_time", true);
			return page(rows, p.get("currentPage"), p.get("pageSize"));
		});
		server.get("orderPay/{orderId}", (p, b) -> {
			JsonObject order = store.first("serviceOrders", "order_id", p.get("orderId"));
			JsonObject reply = new JsonObject();
			boolean payable = order != null && "ORDER_O2O_STATUS_NEW".equals(str(order, "order_status"));
			reply.addProperty("success", payable);
			if (payable) {
				reply.add("obj", orderPayInfo(order));
			}
			return reply;
		});
		server.get("insertorderEve/{order_id}/{order_no}/{user_account}/{total_score}/{base_comment}/{attitude_score}/{speciality_score}/{speed_score}/{punctual_score}/{finished_score}", (p, b) -> {
			JsonObject order = store.first("serviceOrders", "order_id", p.get("order_id"),
					"order_no", p.get("order_no"), "order_user_account", p.get("user_account"));
			if (order == null || !"ORDER_O2O_STATUS_CONFIRM_FINISH".equals(str(order, "order_status"))
					|| num(order, "eva_status") != 0) {
				return "false";
			}
			JsonObject eva = new JsonObject();
			for (Map.Entry<String, String> e : p.entrySet()) {
				eva.addProperty(e.getKey(), e.getValue());
			}
			eva.addProperty("insert_time", now());
			store.add("evaluations", eva);
			order.addProperty("eva_status", 1);
			return "true";
		});
		server.get("searchEvaByOrderNo/{order_no}", (p, b) -> {
			JsonObject eva = store.first("evaluations", "order_no", p.get("order_no"));
			return eva == null ? new JsonObject() : eva.deepCopy();
		});
	}

	// ------------------------------------------------------------------ person centre, points, lucky draw

	private void registerPersonCentre() {
		server.get("getUserScoreByUserAccount/{account}", (p, b) -> {
			List<JsonObject> rows = store.where("scoreLogs", "user_account", p.get("account"));
			sort(rows, "insert_time", true);
			String total = String.valueOf(points(p.get("account")));
			JsonArray reply = new JsonArray();
			for (JsonObject r : rows) {
				JsonObject out = r.deepCopy();
				out.addProperty("user_score", total);
				reply.add(out);
			}
			return reply;
		});
		server.get("getRechargeLogByUserAccount/{account}", (p, b) -> balanceLogs(p.get("account"), "RECHARGE"));
		server.get("getPayLogByUserAccount/{account}", (p, b) -> balanceLogs(p.get("account"), "PAY"));
		server.get("searchScoreConfig", (p, b) -> store.list("scoreConfigs").deepCopy());
		server.get("saveUserScoreByCode/{userAccount}/{functionCode}", (p, b) -> {
			String account = p.get("userAccount");
			JsonObject config = store.first("scoreConfigs", "score_key", p.get("functionCode"));
			JsonObject reply = new JsonObject();
			if (config == null || store.first("olders", "hospitalId", account) == null) {
				reply.addProperty("errorCode", "10");
				return reply;
			}
			String since = "LOGIN_HALFHOUR".equals(str(config, "score_key"))
					? Store.format(new Date(System.currentTimeMillis() - 30 * 60 * 1000L), "yyyy-MM-dd HH:mm:ss")
					: Store.format(new Date(), "yyyy-MM-dd");
			int today = 0;
			for (JsonObject log : store.where("scoreLogs", "user_account", account, "score_key", str(config, "score_key"))) {
				if (str(log, "insert_time").compareTo(since) >= 0) {
					today++;
				}
			}
			boolean granted = today < (int) num(config, "day_limit");
			if (granted) {
				addPoints(account, str(config, "score_key"), str(config, "score_desc"), (int) num(config, "score_value"));
			}
			reply = config.deepCopy();
			reply.addProperty("errorCode", granted ? "9" : "12");
			reply.addProperty("userScore", String.valueOf(points(account)));
			reply.addProperty("score", String.valueOf(points(account)));
			return reply;
		});
		server.get("searchUserScore/{member_info_id}", (p, b) -> {
			JsonObject reply = new JsonObject();
			reply.addProperty("hospitalId", p.get("member_info_id"));
			reply.addProperty("score", String.valueOf(points(p.get("member_info_id"))));
			return reply;
		});
		server.get("searchTodayAllLuckDraw", (p, b) -> {
			String today = Store.format(new Date(), "yyyy-MM-dd");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject draw : store.where("luckDraws")) {
				if (today.compareTo(str(draw, "start_date")) >= 0 && today.compareTo(str(draw, "end_date")) <= 0) {
					rows.add(draw);
				}
			}
			return array(rows);
		});
		server.get("searchTaskHandByAccount/{userAccount}", (p, b) -> {
			// A novice task is done ("1") once the elder has earned the points of its score key.
			JsonArray reply = new JsonArray();
			for (JsonObject task : store.where("noviceTasks")) {
				JsonObject out = task.deepCopy();
				boolean done = store.first("scoreLogs", "user_account", p.get("userAccount"),
						"score_key", str(task, "score_key")) != null;
				out.addProperty("status", done ? "1" : "0");
				reply.add(out);
			}
			return reply;
		});
		server.get("searchAllLuckDraw/{luckDrawNumber}/{userAccount}", (p, b) -> {
			JsonObject draw = store.first("luckDraws", "luckdrawId", p.get("luckDrawNumber"));
			JsonObject reply = new JsonObject();
			if (draw == null) {
				return reply;
			}
			reply.add("luckDrawEntity", draw.deepCopy());
			reply.add("prizeList", array(store.where("prizes", "luckdrawId", str(draw, "luckdrawId"))));
			int remain = remainDraws(draw, p.get("userAccount"));
			reply.addProperty("remainCount", String.valueOf(remain));
			String check = drawRefusal(draw, p.get("userAccount"), remain);
			if (check != null) {
				reply.addProperty("errorCode", check);
			}
			return reply;
		});
		server.get("searchTodayLuckDrawRecord/{luckDrawNumber}", (p, b) -> {
			String today = Store.format(new Date(), "yyyy-MM-dd");
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject r : store.where("luckDrawRecords", "luckdrawId", p.get("luckDrawNumber"), "luckFlag", "1")) {
				if (str(r, "handTime").startsWith(today)) {
					rows.add(r);
				}
			}
			sort(rows, "handTime", true);
			JsonObject reply = new JsonObject();
			reply.add("recordList", array(rows));
			return reply;
		});
		server.get("searchLuckDrawResult/{luckDrawNumber}/{userAccount}/{liveDayId}", (p, b) -> {
			JsonObject draw = store.first("luckDraws", "luckdrawId", p.get("luckDrawNumber"));
			JsonObject older = store.first("olders", "hospitalId", p.get("userAccount"));
			JsonObject reply = new JsonObject();
			if (draw == null || older == null) {
				reply.addProperty("errorCode", "10");
				return reply;
			}
			String account = p.get("userAccount");
			int remain = remainDraws(draw, account);
			String check = drawRefusal(draw, account, remain);
			if (check != null) {
				reply.addProperty("errorCode", check);
				reply.addProperty("remainCount", String.valueOf(remain));
				return reply;
			}
			addPoints(account, "LUCK_DRAW", "抽奖：" + str(draw, "luckdrawName"), -(int) num(draw, "score"));
			JsonObject prize = pickPrize(str(draw, "luckdrawId"));
			JsonObject record = new JsonObject();
			record.addProperty("recordId", store.newId());
			record.addProperty("luckdrawId", str(draw, "luckdrawId"));
			record.addProperty("luckdrawName", str(draw, "luckdrawName"));
			record.addProperty("user_account", account);
			record.addProperty("username", str(older, "realName"));
			record.addProperty("junci_code", str(older, "junciCode"));
			record.addProperty("handTime", now());
			record.addProperty("liveDayId", p.get("liveDayId"));
			record.addProperty("luckFlag", prize == null ? "0" : "1");
			if (prize != null) {
				prize.addProperty("stock", String.valueOf((int) num(prize, "stock") - 1));
				for (String f : new String[] {"prizeId", "prizeName", "prizeLevel", "prizeImgUrl", "prizeVal"}) {
					record.addProperty(f, str(prize, f));
				}
			}
			store.add("luckDrawRecords", record);
			reply.addProperty("errorCode", prize == null ? "14" : "16");
			if (prize != null) {
				reply.add("prizeEntity", prize.deepCopy());
			}
			reply.addProperty("remainCount", String.valueOf(remain - 1));
			return reply;
		});
	}

	// ------------------------------------------------------------------ helpers

	private static JsonObject error(String code) {
		JsonObject o = new JsonObject();
		o.addProperty("errorCode", code);
		return o;
	}

	private static JsonObject ajax(boolean success, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", success);
		o.addProperty("msg", msg);
		return o;
	}

	private static JsonArray array(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject o : rows) {
			a.add(o.deepCopy());
		}
		return a;
	}

	private static void sort(List<JsonObject> rows, final String field, boolean descending) {
		Comparator<JsonObject> c = (x, y) -> str(x, field).compareTo(str(y, field));
		Collections.sort(rows, descending ? c.reversed() : c);
	}

	private static int totalPages(int rows, String pageSize) {
		int size = toInt(pageSize);
		return size <= 0 ? 1 : Math.max(1, (rows + size - 1) / size);
	}

	/** The page asked for (1-based; page size 0 means all rows), each row carrying the paging. */
	private static JsonArray page(List<JsonObject> rows, String currentPage, String pageSize) {
		int size = toInt(pageSize);
		int pageNo = Math.max(1, toInt(currentPage));
		int from = size <= 0 ? 0 : (pageNo - 1) * size;
		int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
		JsonArray a = new JsonArray();
		for (int i = from; i < to; i++) {
			JsonObject o = rows.get(i).deepCopy();
			o.addProperty("totalPages", totalPages(rows.size(), pageSize));
			o.addProperty("totalRows", rows.size());
			o.addProperty("currentPage", pageNo);
			o.addProperty("pageSize", size);
			a.add(o);
		}
		return a;
	}

	private static int toInt(String s) {
		try {
			return (int) Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	private JsonObject saveLog(String collection, String idField, JsonObject body) {
		JsonObject log = body.deepCopy();
		log.addProperty(idField, Integer.parseInt(store.newId()));
		store.add(collection, log);
		return log.deepCopy();
	}

	private JsonObject saveRead(JsonObject body) {
		if (store.first("resources", "resource_content_id", str(body, "resource_content_id")) == null) {
			return error("10");
		}
		JsonObject read = body.deepCopy();
		read.addProperty("resource_read_id", store.newId());
		read.addProperty("read_time", now());
		store.add("resourceReads", read);
		return read.deepCopy();
	}

	private JsonArray withReads(List<JsonObject> resources) {
		JsonArray a = new JsonArray();
		for (JsonObject r : resources) {
			JsonObject out = r.deepCopy();
			List<JsonObject> reads = store.where("resourceReads", "resource_content_id", str(r, "resource_content_id"));
			out.add("readList", array(reads));
			out.addProperty("peoplecount", String.valueOf(reads.size()));
			a.add(out);
		}
		return a;
	}

	private int openTasks(JsonObject task) {
		int open = 0;
		String day = str(task, "push_time").length() >= 10 ? str(task, "push_time").substring(0, 10) : "";
		for (JsonObject t : store.where("liveDays", "user_account", str(task, "user_account"))) {
			if (str(t, "push_time").startsWith(day) && !"1".equals(str(t, "finish_status"))) {
				open++;
			}
		}
		return open;
	}

	private int points(String account) {
		int sum = 0;
		for (JsonObject log : store.where("scoreLogs", "user_account", account)) {
			sum += (int) num(log, "score_value");
		}
		return sum;
	}

	private void addPoints(String account, String key, String desc, int value) {
		JsonObject log = new JsonObject();
		log.addProperty("user_account", account);
		log.addProperty("score_key", key);
		log.addProperty("score_desc", desc);
		log.addProperty("score_value", String.valueOf(value));
		log.addProperty("insert_time", now());
		store.add("scoreLogs", log);
	}

	/** Takes the amount from the stored balance and logs it; false when the balance is short. */
	private boolean pay(JsonObject older, double amount, String title, String orderNo) {
		synchronized (store) {
			double balance = num(older, "balance");
			if (balance + 1e-9 < amount) {
				return false;
			}
			older.addProperty("balance", money(balance - amount));
		}
		JsonObject log = new JsonObject();
		log.addProperty("user_account", str(older, "hospitalId"));
		log.addProperty("cost_type", "PAY");
		log.addProperty("order_title", title);
		log.addProperty("order_no", orderNo);
		log.addProperty("money", money(amount));
		log.addProperty("insert_time", now());
		log.addProperty("name", str(older, "realName"));
		log.addProperty("junci_card_no", str(older, "junciCode"));
		store.add("balanceLogs", log);
		return true;
	}

	private JsonObject balanceLogs(String account, String type) {
		double recharge = 0, paid = 0;
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject log : store.where("balanceLogs", "user_account", account)) {
			if ("RECHARGE".equals(str(log, "cost_type"))) {
				recharge += num(log, "money");
			} else {
				paid += num(log, "money");
			}
			if (type.equals(str(log, "cost_type"))) {
				rows.add(log);
			}
		}
		sort(rows, "insert_time", true);
		JsonObject older = store.first("olders", "hospitalId", account);
		JsonObject reply = new JsonObject();
		reply.addProperty("sumRechargeMoney", money(recharge));
		reply.addProperty("sumPayMoney", money(paid));
		reply.addProperty("sumMoney", money(older == null ? 0 : num(older, "balance")));
		reply.addProperty("sumDepositMoney", money(older == null ? 0 : num(older, "deposit")));
		reply.add("balancelogList", array(rows));
		return reply;
	}

	private JsonObject orderPayInfo(JsonObject order) {
		JsonObject older = store.first("olders", "hospitalId", str(order, "order_user_account"));
		JsonObject obj = new JsonObject();
		obj.addProperty("order_id", str(order, "order_id"));
		obj.addProperty("order_no", str(order, "order_no"));
		obj.addProperty("sumMoney", money(num(order, "sumMoney")));
		obj.addProperty("balanceEnough", String.valueOf(older != null && num(older, "balance") + 1e-9 >= num(order, "sumMoney")));
		return obj;
	}

	private static JsonObject priceOf(JsonObject supplier, String serviceCode) {
		for (JsonElement e : supplier.getAsJsonArray("prices")) {
			if (serviceCode.equals(str(e.getAsJsonObject(), "service_code"))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** Suppliers of the service whose reach covers the request's lat/lon and, when given, whose
	 * hours hold the appointment ("yyyy-MM-dd HH:00"); nearest first. */
	private List<JsonObject> suppliers(JsonObject request, String serviceCode, String appointment) {
		double lat = num(request, "lat"), lon = num(request, "lon");
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject s : store.where("suppliers")) {
			JsonObject price = priceOf(s, serviceCode);
			double km = distanceKm(lat, lon, num(s, "lat"), num(s, "lon"));
			if (price == null || km > num(s, "radius_km")) {
				continue;
			}
			if (appointment != null && appointment.length() >= 13) {
				int hour = toInt(appointment.substring(11, 13));
				if (hour < num(s, "open_hour") || hour >= num(s, "close_hour")) {
					continue;
				}
			}
			JsonObject out = new JsonObject();
			out.addProperty("supplier_id", str(s, "supplier_id"));
			out.addProperty("supplier_name", str(s, "supplier_name"));
			out.addProperty("service_code", serviceCode);
			out.addProperty("service_name", str(price, "service_name"));
			out.addProperty("cost_price", str(price, "cost_price"));
			out.addProperty("sale_price", str(price, "sale_price"));
			out.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", km));
			rows.add(out);
		}
		Collections.sort(rows, (x, y) -> Double.compare(num(x, "distance"), num(y, "distance")));
		return rows;
	}

	private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private int remainDraws(JsonObject draw, String account) {
		String today = Store.format(new Date(), "yyyy-MM-dd");
		int used = 0;
		for (JsonObject r : store.where("luckDrawRecords", "luckdrawId", str(draw, "luckdrawId"), "user_account", account)) {
			if (str(r, "handTime").startsWith(today)) {
				used++;
			}
		}
		return Math.max(0, (int) num(draw, "times_per_day") - used);
	}

	/** "10" expired, "11" not enough points, "12" no draws left; null when the draw may go on. */
	private String drawRefusal(JsonObject draw, String account, int remain) {
		String today = Store.format(new Date(), "yyyy-MM-dd");
		if (today.compareTo(str(draw, "start_date")) < 0 || today.compareTo(str(draw, "end_date")) > 0) {
			return "10";
		}
		if (points(account) < num(draw, "score")) {
			return "11";
		}
		if (remain <= 0) {
			return "12";
		}
		return null;
	}

	/** Each prize in stock wins with its own rate (0..1); the rest of the range wins nothing. */
	private JsonObject pickPrize(String drawId) {
		double roll = random.nextDouble();
		double edge = 0;
		for (JsonObject prize : store.where("prizes", "luckdrawId", drawId)) {
			if (num(prize, "stock") <= 0) {
				continue;
			}
			edge += num(prize, "rate");
			if (roll < edge) {
				return prize;
			}
		}
		return null;
	}
}
