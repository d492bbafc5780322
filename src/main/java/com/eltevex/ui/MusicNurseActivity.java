/*
 * Presents music categories in a list and plays a looped track for the category the list selection
 * lands on. init sets the backgrounds and reads the "typeId" extra, then initData fetches a
 * SearchResourceEntity holding a map from type key to content items plus the list of code entries
 * for the adapter. loadDate fills the list and preselects a row; each selection change calls
 * loadSongs, which prepares the first content item of that type asynchronously, spins the disk,
 * shows the texts and records the read. isPrepared and isPaused let the prepare callback and
 * onPause/onResume agree on when playback may start. Back stops and releases the player, saves
 * menu usage with the entry time and finishes.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanix.entity.DictEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.ResourceContentEntity;
import com.norsanix.entity.newp.ResourceReadEntity;
import com.norsanix.entity.newp.SearchResourceEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.MusicNurseNeiZangAdapter;
import com.eltevex.animation.RouteAnimation;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.IMusicNurseService;
import com.eltevex.service.MusicNurseService;
import com.eltevex.service.ResourceContentService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description:内脏调理
 */
public class MusicNurseActivity extends BaseActivity {

	private LinearLayout layout; // 背景
	private LinearLayout music_nurse_book; // 内脏调理书本
	private TextView music_paramkey;
	private TextView introductionTitle; // 今日内容标题
	private TextView introductionContent; // 今日内容
	private ImageView musicDisk; // CD
	private ImageView diskLimb; // CD把手
	private ListView music_nurse_neizang; // 今日内容列表
	private ImageView diskAlarm; // CD底坐

	/**
	 * Keyed by the type tag stored on each list row; only the first item of each list is ever
	 * used.
	 */
	private Map<String, List<ResourceContentEntity>> musicMap = null;
	/**
	 * Rows of the category list; each row's paramKey becomes desc when the row is selected.
	 */
	private List<DictEntity> musiceCodeList;
	/**
	 * paramKey of the selected row, rendered as HTML in music_paramkey; it is set before loadSongs
	 * runs.
	 */
	private String desc;
	private String typeId;
	private Animation animation; // 动画
	private MediaPlayer mplayer; // 播放器
	private boolean isPrepared = false; // 播放器已准备好
	private boolean isPaused = false; // 页面已暂停

	private OlderEntity olderEntity;
	/**
	 * Time of entry, formatted by StringUtil.dateToStr in initData and passed to saveMenu on back.
	 */
	private String startTime; //用户进入时间
	private MessageDialog errorDialog;
	
	private MusicNurseNeiZangAdapter adapter;
	/**
	 * typeId must be read before initData, because loadDate uses it to choose the first selected
	 * row.
	 */
	@Override
	public void init() {
		initController();//绑定组建
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable bookDrawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.music_nurse_book);
		music_nurse_book.setBackgroundDrawable(bookDrawable);
		BitmapDrawable musicDiskBg = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.music_nurse_disk);
		musicDisk.setBackgroundDrawable(musicDiskBg);
		BitmapDrawable diskLimbBG = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.music_nurse_disklimb);
		diskLimb.setBackgroundDrawable(diskLimbBG);
		BitmapDrawable diskAlarmBG = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.music_nurse_alarm_on);
		diskAlarm.setBackgroundDrawable(diskAlarmBG);
		typeId = getIntent().getStringExtra("typeId");
		initData();
	}
	
	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		music_nurse_book = (LinearLayout) findViewById(R.id.music_nurse_book);
		music_paramkey = (TextView) findViewById(R.id.music_paramkey);
		introductionTitle = (TextView) findViewById(R.id.introductionTitle);
		introductionContent = (TextView) findViewById(R.id.introductionContent);
		musicDisk = (ImageView) findViewById(R.id.musicDisk);
		diskLimb = (ImageView) findViewById(R.id.diskLimb);
		diskAlarm = (ImageView) findViewById(R.id.diskAlarm);
		music_nurse_neizang = (ListView) findViewById(R.id.music_nurse_neizang);
	}
	
	/**
	 * Drops references and asks for a GC; callers finish() right after, and onBackPressed releases
	 * the player before calling it.
	 */
	private void clear() {
		layout = null; // 背景
		music_nurse_book = null; // 内脏调理书本
		music_paramkey = null;
		introductionTitle = null; // 今日内容标题
		introductionContent = null; // 今日内容
		musicDisk = null; // CD
		music_nurse_neizang = null; // 今日内容列表
		diskLimb = null; // CD把手
		desc = null;
		diskAlarm = null; // CD底坐
		musicMap = null;
		musiceCodeList = null;
		mplayer = null; // 播放器
		animation = null; // 动画
		olderEntity = null;
		startTime = null;
		errorDialog = null;
		adapter = null;
		System.gc();
	}

	/**
	 * 加载数据
	 */
	public void initData() {
		// The entry time and the stored "OLDER" user are set before the request, since the success
		// path uses the user's hospital id.
		startTime = StringUtil.dateToStr(new Date());
		SPUtil sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		startLoading(getString(R.string.default_load));
		IMusicNurseService musicNurseServices = new MusicNurseService(this);
		musicNurseServices.searchResourceByType(new SearchResourceEntity(),
				new HttpListener() {
					@Override
					public void onSuccess(String result) {
						Gson buider = new Gson();
						SearchResourceEntity resourceContentEntity = buider
								.fromJson(result, SearchResourceEntity.class);
						musicMap = resourceContentEntity.getMusicMap();
						musiceCodeList = resourceContentEntity
								.getMusiceCodeList();
						if (musiceCodeList != null && musiceCodeList.size() > 0) {
							// A non-empty code list records a "LIVE_DAY_TYPE_MUSICE" flag for this
							// user.
							CommonUtil.saveSore(olderEntity.getHospitalId(), "LIVE_DAY_TYPE_MUSICE", MusicNurseActivity.this, true);
						}
						loadDate();
						stopLoading();
						
					}

					@Override
					public void onFail(int errorNo, String strMsg) {
						stopLoading();
					}

				});
	}

	/**
	 * 填充XML数据
	 */
	public void loadDate() {
		// position is the index of typeId among musicMap's keys in iteration order. With keys A,
		// B, C and typeId B it is 1; with no match or no typeId it stays 0.
		int position = 0;
		int count = 0;
		for (String key : musicMap.keySet()) {
			if (typeId != null && !"".equals(typeId)) {
				if (typeId.equals(key)) {
					position = count;
					break;
				}
			}
			count++;
		}

		// With no codes, a no-data dialog is shown, and cancelling it clears and finishes the
		// page.
		if (musiceCodeList == null || musiceCodeList.size() == 0) {
			errorDialog = new MessageDialog(this);
			errorDialog.setTitleText(getString(R.string.nodata));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
			errorDialog.setCancleDialogCallback(new MessageDialog.Dialogcallback() {
				@Override
				public void dialogdo() {
					clear();
					finish();
				}
			});
		}else {
			// Songs load on selection changes, such as moving focus with the D-pad, not on clicks;
			// setSelection picks the initial row.
			adapter = new MusicNurseNeiZangAdapter(
					MusicNurseActivity.this,
					musiceCodeList);
			music_nurse_neizang.setAdapter(adapter);
			music_nurse_neizang.setSelection(position);
			// 列表选中事件
			music_nurse_neizang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							TextView tv = (TextView) view
									.findViewById(R.id.buttonName);
							// The row's tag on buttonName gives the type key used to look up
							// musicMap.
							String type = tv.getTag().toString();
							desc = musiceCodeList.get(position).getParamKey();
							loadSongs(type);
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});
		}

	}

	/**
	 * 保存阅读量
	 */
	public void saveRead(String type) {
		// Sends the first content id of the type with the user's hospital id; both callbacks
		// ignore the outcome.
		ResourceContentService csService = new ResourceContentService(this);
		String id = musicMap.get(type).get(0).getResource_content_id();
		ResourceReadEntity save = new ResourceReadEntity();
		save.setResource_content_id(id); // 资源内容ID
		save.setUser_account(olderEntity.getHospitalId()); // 用户ID
		csService.saveHoistory("saveMusicHoistory", save,
				new HttpListener() {
					@Override
					public void onSuccess(String result) {
					}

					@Override
					public void onFail(int errorNo, String strMsg) {
					}

				});

	}

	/**
	 * 歌曲播放
	 */
	public void loadSongs(String type) {
		// One player is reused across selections; it is reset before each new song.
		if (mplayer == null) {
			mplayer = new MediaPlayer();
		}

		// reset() returns the reused player to idle so setDataSource is allowed again; clearing
		// isPrepared keeps onResume from starting a player that is not yet prepared.
		mplayer.reset();
		isPrepared = false;
		try {
			// The URL is the ServerAddress base joined with the resource_url of the first content
			// item of the type.
			mplayer.setDataSource(this,Uri.parse(ServerAddress.of("http://203.0.113.14:89/norsanix.resource/")
							+ musicMap.get(type).get(0).getResource_url()));
			mplayer.setLooping(true); // 不断循环播放音乐
			mplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isPrepared = true;
					// A page paused meanwhile starts the song in onResume.
					if (!isPaused) {
						mp.start(); // 开始播放音乐
					}
				}
			});
			// prepareAsync returns at once; playback starts once the player is prepared.
			mplayer.prepareAsync();
		} catch (Exception e) {
			// On failure the method returns before the animation, texts and read records, so the
			// page keeps showing the previous song's details.
			e.printStackTrace();
			return;
		}
		animation = RouteAnimation.routeAnimation(this);
		musicDisk.startAnimation(animation);
		introductionTitle.setText(musicMap.get(type).get(0).getContent_name());
		introductionContent.setText("\r"
				+ musicMap.get(type).get(0).getResource_desc());
		music_paramkey.setText(Html.fromHtml(desc));
		// Records a read and the menu content for this type each time a song loads.
		saveRead(type);
		CommonUtil.saveMenuContent(olderEntity.getHospitalId(), null, type, MusicNurseActivity.this);
	}

	@Override
	protected void onPause() {
		// isPaused is set first, so a prepare that completes while the page is hidden does not
		// start playback.
		isPaused = true;
		if (mplayer != null && mplayer.isPlaying()) {
			mplayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes playback only after a song has been prepared; a preparing player starts itself.
		isPaused = false;
		if (mplayer != null && isPrepared && !mplayer.isPlaying()) {
			mplayer.start();
		}
		super.onResume();
	}

	@Override
	public void startLoading(String title) {
		super.startLoading(title);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// Nulling the player after release() makes any later loadSongs create a new one; saveMenu
		// then logs the visit from startTime.
		if (mplayer != null) {
			mplayer.stop();
			mplayer.release();
			mplayer = null;
		}
		CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.HealthcarehospitalActivity", this);
		clear();
		finish();
	}
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_musicnurse;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.music_nurse;
	}

}
