/*
 * Static helpers used across the app. The bitmap and avatar methods load images into views.
 * saveSore and searchScore call the score service and, on success, copy the new score into the
 * stored current older. The log methods post login, menu and content records and ignore the
 * outcome. The older methods keep two SPUtil entries in step: "OLDER", the current older, and
 * "olderList", a ShareOlderEntity holding a map and an ordered list of olders keyed by hospital
 * id.
 */
package com.eltevex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.eltevex.constant.QMWDeitCommonConstant;
import com.eltevex.dialog.ScoreDialog;
import com.eltevex.entity.ShareOlderEntity;
import com.eltevex.health.api.constant.common.CommonConstant;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.service.ScoreConfigService;
import com.eltevex.service.UrlManager;
import com.eltevex.service.WatchService;
import com.eltevex.ui.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norsanix.entity.LoginInfoEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.WatchContentEntity;
import com.norsanix.entity.WatchMenuEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import qmw.lib.http.RequestParams;

/**
 * 公共方法：背景图片、头像、积分、登录和浏览日志、老人信息的保存，以及日期和文字的小工具
 */
public class CommonUtil {

	private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final String[] WEEKS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/**
	 * One character class of ASCII punctuation plus full-width Chinese punctuation; find() makes a
	 * single such character anywhere enough.
	 */
	private static final Pattern SPECIAL = Pattern
			.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？]");

	/**
	 * 默认背景图片
	 */
	public static BitmapDrawable setBackground(Context context) {
		return setBackgroundId(context, R.drawable.background);
	}

	/**
	 * 以RGB_565读取图片资源作为背景，减少大图占用的内存
	 */
	public static BitmapDrawable setBackgroundId(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses two bytes per pixel instead of four and drops alpha, so a 1920x1080 image
		// takes about 4 MB instead of about 8 MB.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * 显示用户头像：有头像地址时加载网络图片，否则按性别显示默认头像（"2"为女）。
	 * isSrc为true时设为图片内容（圆形头像），否则设为控件背景。
	 */
	public static void showUserIcon(String sex, String icon, ImageView imageView, Context context, boolean isSrc) {
		if (imageView == null) {
			return;
		}
		// Any sex other than "2", including null, gets the male default.
		int defIcon = "2".equals(sex) ? R.drawable.avator_f : R.drawable.avator_m;
		if (icon == null || "".equals(icon)) {
			if (isSrc) {
				imageView.setImageResource(defIcon);
			} else {
				imageView.setBackgroundResource(defIcon);
			}
			return;
		}
		// A value that does not start with "http" is taken as a path and prefixed with the image
		// host constant.
		String url = icon.startsWith("http") ? icon : QMWDeitCommonConstant.Url.DEFAULTIMAGELOCATION_YY1 + icon;
		if (isSrc) {
			Glide.with(context.getApplicationContext()).load(url).error(defIcon).into(imageView);
		} else {
			Glide.with(context.getApplicationContext()).load(url).error(defIcon)
					.into(new ViewGroupTargetFactory().buildTargetView(imageView, GlideDrawable.class));
		}
	}

	/**
	 * 按功能编码给用户加积分（saveUserScoreByCode）。加分成功时同步sp中老人的积分，isShow时弹出获得积分提示
	 */
	public static void saveSore(final String account, String code, final Context context, final boolean isShow) {
		if (account == null || "".equals(account)) {
			return;
		}
		RequestParams params = new RequestParams();
		params.put("userAccount", account);
		params.put("functionCode", code);
		new ScoreConfigService(context).saveScore(params, new HttpListener() {
			@Override
			public void onSuccess(String result) {
				JsonObject reply = parse(result);
				// Only a JSON object whose errorCode is the string "9" goes on; a malformed reply,
				// a non-object or any other code is dropped silently.
				if (reply == null || !"9".equals(text(reply, "errorCode"))) {
					return;
				}
				String userScore = text(reply, "userScore");
				if (userScore != null) {
					saveScoreToOlder(context, account, userScore);
				}
				// The dialog needs a live activity window, so a plain context or a finishing
				// activity gets the score saved but no dialog.
				if (isShow && context instanceof Activity && !((Activity) context).isFinishing()) {
					new ScoreDialog(context, "获得积分" + text(reply, "score_value")).show();
				}
			}

			@Override
			public void onFail(int errorcode, String result) {
			}
		});
	}

	/**
	 * 查询用户积分（searchUserScore），结果写入older后以what=1、obj=older发给handler；失败时what=0
	 */
	public static void searchScore(final OlderEntity older, final Context context, final Handler handler) {
		if (older == null) {
			// Callers get what 0 for a null older, a failed request or a reply without a score.
			handler.sendEmptyMessage(0);
			return;
		}
		RequestParams params = new RequestParams();
		params.put("member_info_id", older.getHospitalId());
		new ScoreConfigService(context).searchUserScore(params, new HttpListener() {
			@Override
			public void onSuccess(String result) {
				JsonObject reply = parse(result);
				String score = reply == null ? null : text(reply, "score");
				if (score == null) {
					handler.sendEmptyMessage(0);
					return;
				}
				// The older passed in is updated in place as well as in storage, so the object
				// sent as msg.obj is the one the caller holds.
				older.setScore(score);
				saveScoreToOlder(context, older.getHospitalId(), score);
				Message msg = handler.obtainMessage(1, older);
				handler.sendMessage(msg);
			}

			@Override
			public void onFail(int errorcode, String result) {
				handler.sendEmptyMessage(0);
			}
		});
	}

	/**
	 * 登录日志（loginInfo/save），type为"login"时记为登录，否则为注销
	 */
	public static void savelogin(String account, String time, String type, Context context) {
		LoginInfoEntity login = new LoginInfoEntity();
		login.setU_id(account);
		login.setDo_time(time);
		login.setDo_way(CommonConstant.OrderClientType.NORSANIX);
		// The log type is a flag string: "1" for login, and "0" for any other type, including
		// null.
		login.setDo_type("login".equals(type) ? "1" : "0");
		new LoginService(context).saveLogin(UrlManager.LOGINSAVE, login, new EmptyListener());
	}

	/**
	 * 菜单浏览日志（watchMenu/save）：从startTime到现在停留在className菜单
	 */
	public static void saveMenu(String account, String startTime, String className, Context context) {
		WatchMenuEntity menu = new WatchMenuEntity();
		menu.setU_id(account);
		menu.setStart_time(startTime);
		menu.setStop_time(DateUtil.getCurretDay(TIME_FORMAT));
		menu.setWatch_menu(className);
		menu.setWatch_client(CommonConstant.OrderClientType.NORSANIX);
		new WatchService(context).saveMenu(UrlManager.SAVEMENU, menu, new EmptyListener());
	}

	/**
	 * 内容浏览日志（watchContent/save）：className菜单下的contentId内容
	 */
	public static void saveMenuContent(String account, String className, String contentId, Context context) {
		WatchContentEntity content = new WatchContentEntity();
		content.setU_id(account);
		content.setMenu_id(className);
		content.setContent_id(contentId);
		content.setStart_time(DateUtil.getCurretDay(TIME_FORMAT));
		content.setWatch_client(CommonConstant.OrderClientType.NORSANIX);
		new WatchService(context).saveMenuContent(UrlManager.SAVECONTENT, content, new EmptyListener());
	}

	/**
	 * 登录后保存当前老人（OLDER），并更新已登录老人列表（olderList）中的同一老人
	 */
	public static void updateOlderInfo(Context context, OlderEntity older) {
		saveOlder(context, older, false);
	}

	/**
	 * 新老人首次登录：保存为当前老人，并放到已登录老人列表的最前面
	 */
	public static void updateNewUser(Context context, OlderEntity older) {
		saveOlder(context, older, true);
	}

	/**
	 * 账号不存在或密码错误时，从已登录老人列表和当前老人中删除该账号
	 */
	public static void deleteUserInfoError(Context context, String account) {
		SPUtil sputil = new SPUtil(context);
		// The account is removed from both the map and the list so the two stay in step.
		ShareOlderEntity share = sputil.getObject("olderList", ShareOlderEntity.class);
		if (share != null) {
			if (share.getOlderEntityMap() != null) {
				share.getOlderEntityMap().remove(account);
			}
			if (share.getOlderEntityList() != null) {
				removeFromList(share.getOlderEntityList(), account);
			}
			sputil.setObjct("olderList", share);
		}
		OlderEntity current = sputil.getObject("OLDER", OlderEntity.class);
		// The current older is removed only when it is this same account; a null account leaves it
		// alone.
		if (current != null && account != null && account.equals(current.getHospitalId())) {
			sputil.remove("OLDER");
		}
	}

	/**
	 * 是否有摄像头（视频通话前检查）
	 */
	public static boolean hasCamera() {
		return Camera.getNumberOfCameras() > 0;
	}

	/**
	 * 今天是星期几，如"星期一"
	 */
	public static String getWeek() {
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes WEEKS;
		// e.g. Monday is 2 and gives "星期一".
		return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static boolean isNumber(String str) {
		// The whole string must be ASCII digits; an empty string is false, and signs or decimal
		// points are rejected.
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * 含有特殊字符时返回true
	 */
	public static boolean validateSpecail(String str) {
		return str != null && SPECIAL.matcher(str).find();
	}

	/**
	 * 去掉空白字符（含不换行空格、全角空格和&nbsp;）
	 */
	public static String delS(String str) {
		if (str == null) {
			return null;
		}
		// "&nbsp;" entities go first, then any run of whitespace, non-breaking or full-width
		// spaces, so "a&nbsp; b" becomes "ab".
		return str.replaceAll("&nbsp;", "").replaceAll("[\\s\\u00A0\\u3000]+", "");
	}

	/**
	 * 去掉script、style和其他html标签
	 */
	public static String delHTMLTag(String html) {
		if (html == null) {
			return null;
		}
		// (?is) makes matching case-insensitive and lets . cross lines, and the lazy .*? stops at
		// the first closing tag. Script and style blocks are removed with their contents before
		// the general tag rule, which would otherwise strip only the tags and leave their code as
		// text.
		String str = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
		str = str.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
		str = str.replaceAll("<[^>]+>", "");
		return str.trim();
	}

	/**
	 * 赞按钮状态：assestId为空表示未赞
	 */
	public static void validate(String assestId, Context context, Button button) {
		if (button == null) {
			return;
		}
		if (assestId == null || "".equals(assestId)) {
			button.setBackgroundResource(R.drawable.video_assest_unselector);
		} else {
			button.setBackgroundResource(R.drawable.video_assest_selector);
		}
	}

	/**
	 * Shared by updateOlderInfo and updateNewUser: writes the older as current, then upserts it in
	 * the map and the list. An existing entry keeps its list place unless first is set. For
	 * example, with [A, B, C], updating B gives [A, B', C], first gives [B', A, C], and a new D
	 * gives [D, A, B, C]. A missing share, map or list starts empty.
	 */
	private static void saveOlder(Context context, OlderEntity older, boolean first) {
		if (older == null) {
			return;
		}
		SPUtil sputil = new SPUtil(context);
		sputil.setObjct("OLDER", older);
		ShareOlderEntity share = sputil.getObject("olderList", ShareOlderEntity.class);
		if (share == null) {
			share = new ShareOlderEntity();
		}
		HashMap<String, OlderEntity> map = share.getOlderEntityMap();
		if (map == null) {
			map = new HashMap<String, OlderEntity>();
		}
		List<OlderEntity> list = share.getOlderEntityList();
		if (list == null) {
			list = new ArrayList<OlderEntity>();
		}
		map.put(older.getHospitalId(), older);
		int index = removeFromList(list, older.getHospitalId());
		if (first || index < 0) {
			list.add(0, older);
		} else {
			list.add(index, older);
		}
		share.setOlderEntityMap(map);
		share.setOlderEntityList(list);
		sputil.setObjct("olderList", share);
	}

	private static void saveScoreToOlder(Context context, String account, String score) {
		SPUtil sputil = new SPUtil(context);
		OlderEntity current = sputil.getObject("OLDER", OlderEntity.class);
		// Only the current older's score is changed; a score for another account is not written to
		// its olderList entry.
		if (current != null && account.equals(current.getHospitalId())) {
			current.setScore(score);
			saveOlder(context, current, false);
		}
	}

	/**
	 * Removes only the first entry with that hospital id and returns its former index, or -1 when
	 * none matches or the account is null.
	 */
	private static int removeFromList(List<OlderEntity> list, String account) {
		for (int i = 0; i < list.size(); i++) {
			if (account != null && account.equals(list.get(i).getHospitalId())) {
				list.remove(i);
				return i;
			}
		}
		return -1;
	}

	/**
	 * Gson throws an unchecked exception on malformed text, which is mapped to null like a
	 * non-object reply, so callers check one value.
	 */
	private static JsonObject parse(String json) {
		try {
			JsonElement element = new JsonParser().parse(json);
			return element.isJsonObject() ? element.getAsJsonObject() : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String text(JsonObject obj, String name) {
		JsonElement e = obj.get(name);
		// A missing member and a JSON null both give null; a number such as 120 comes back as
		// "120".
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	private static class EmptyListener implements HttpListener {
		@Override
		public void onSuccess(String result) {
		}

		@Override
		public void onFail(int errorcode, String result) {
		}
	}
}
