/*
 * Runs an eight-cell prize draw screen. On start it fetches the draw's settings and prizes, lays
 * the prizes out in shuffled cells and loads today's winners into a scrolling ticker. Pressing
 * ENTER first asks the server for the draw result. Only then does a background thread blink random
 * cells with shrinking delays and, on its fortieth step, land on the won prize's cell or send -1
 * for no prize. Each cell index reaches the main-thread Handler as Message.what; the Handler
 * animates that cell and, on the last step, resets the shared spin fields and shows the outcome.
 * The isOk flag lets only one draw run at a time.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LuckDrawPrizeEntity;
import com.norsanix.entity.LuckDrawRecordEntity;
import com.norsanix.entity.LuckDrawResultEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.Sentence;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import qmw.lib.http.RequestParams;

/**
 * 抽奖活动
 */
@SuppressLint({ "ResourceAsColor", "HandlerLeak" }) public class LuckyActivity extends BaseActivity {
		
	// Shared with the spin thread, which uses it to pick the next cell to blink.
	private Random random = new Random();

	// temp holds the cell the Handler last touched; after the reset loop it points at ids[7] until
	// a cell index replaces it.
	private RelativeLayout bg,temp = null; //temp 过度使用变量，默认值为空
	// The eight prize cells, indexed 0 to 7 in the same order as tvIds and imageViewIds; a cell
	// index in prizeInt or Message.what refers to all three arrays.
	private RelativeLayout[] ids = new RelativeLayout[8]; 
	private TextView[] tvIds = new TextView[8]; 
	private ImageView[] imageViewIds = new ImageView[8]; 
	private VerticalScrollTextView lucky_users;
	// Set true by the spin thread on its final step and cleared by the Handler once the result is
	// shown, so it is written off the main thread and read on it.
	private boolean isSuccess = false ; //判断是否成功转到
	// ENTER starts a draw only while this is true; it is cleared on the press and set back when
	// the request fails, the draw is refused or the result dialog appears.
	private boolean isOk = true ; //判断是否从0开始转圈
	// Sleep before each spin step; the Handler resets it to 1000 after every draw so the next spin
	// starts slow again.
	private int milliseconds = 1000 ; //延迟速度
	// The speed-up in start stops once the delay is below this value.
	private int min = 100 ; //最快旋转速度
	private int max = 1500 ; //最慢旋转速度
	private int count = 0 ; //计数
	// Last cell picked, used to avoid blinking the same cell twice in a row.
	private int top = 0 ; //之前未随转之前中奖元素的位置值
	private TextView luck_remindcount , textView ,luck_score ; 
	private SPUtil sputil ;
	private String luckDrawId ; //抽奖id 
	private OlderEntity olderEntity ;
	// Maps a server prizeId to the cell index that prize landed in after the shuffle; initPrize
	// fills it and the spin thread reads it.
	private Map<String , Integer> prizeInt ;
	private CommonService commonSevice ; //调接口
	// resultEntity holds the draw info from initData; getPrizeResultEntity holds the latest
	// response to an ENTER press.
	private LuckDrawResultEntity resultEntity , getPrizeResultEntity ;
	// Prize won in the current draw, or null for no prize; this decides whether the spin ends on a
	// cell or on -1.
	private LuckDrawPrizeEntity prizeEntity ;
	private MessageDialog errorDialog ;

	// Created in a field initializer, so it is bound to the thread that builds the activity, and
	// handleMessage runs there.
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int index = msg.what;
			//重置状态
			for(int i=0;i<ids.length;i++){
				temp = ids[i];
				temp.clearAnimation(); 
			}
			// -1 arrives only as the last step of a no-prize draw.
			if (index == -1) {
				// Resetting the counters and delays lets the next ENTER spin from the start; isOk
				// true re-enables the key.
				if (isSuccess) {
					temp.clearAnimation();//清除动画 
					isSuccess = false ;
					count = 0 ; //计数 
					isOk = true ; //判断是否从0开始转圈
					milliseconds = 1000 ; //延迟速度
					min = 100 ; //最快旋转速度
					max = 1500 ; //最慢旋转速度
					count = 0 ; //计数
					top = 0 ;  //之前未随转之前中奖元素的位置值
					textView.setText("按OK键抽奖");
					initRecord() ; //刷新抽奖记录
					errorDialog = new MessageDialog(LuckyActivity.this);
					errorDialog.setTitleText(
							"很遗憾，您没有中奖，下次再来吧");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				}

			}else{
				// Here the index is a cell from 0 to 7.
				temp = ids[msg.what] ;
				// With 150 ms and two reverse repeats the cell fades out, in and out again, about
				// 450 ms, unless the next step clears it first.
				Animation alphaAnimation = new AlphaAnimation(1,0); 
				alphaAnimation.setDuration(150); 
				alphaAnimation.setInterpolator( new LinearInterpolator()); 
				alphaAnimation.setRepeatCount(2); //重复 2 次
				alphaAnimation.setRepeatMode(Animation.REVERSE); 
				temp.startAnimation(alphaAnimation);
			// Final step of a winning draw: the animation just started is cleared, so the landing
			// cell stays fully visible.
			if (isSuccess) {
					temp.clearAnimation();//清除动画 
					isSuccess = false ;
					isOk = true ; //判断是否从0开始转圈
					milliseconds = 1000 ; //延迟速度
					min = 100 ; //最快旋转速度
					max = 1500 ; //最慢旋转速度
					count = 0 ; //计数
					top = 0 ;  //之前未随转之前中奖元素的位置值
					textView.setText("按OK键抽奖");
					initRecord() ; //刷新抽奖记录
					errorDialog = new MessageDialog(LuckyActivity.this);
					// The text comes from the server's prize entity, not from the cell the spin
					// landed on.
					errorDialog.setTitleText("恭喜您，获得了" + prizeEntity.getPrizeLevel() + " " + prizeEntity.getPrizeName());
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				}

			}
			super.handleMessage(msg);
		}

	};

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.lucky;
	}

	@Override
	public void init() {
		// luckDrawId must be read before initData and initRecord send requests with it, and views
		// are bound before the async callbacks fill them.
		sputil = new SPUtil(getApplicationContext());//定义本地存储工具类对象
		// The stored OlderEntity supplies getHospitalId, which is sent as userAccount.
		olderEntity = sputil.getObject("OLDER" , OlderEntity.class);
		prizeInt = new HashMap<String, Integer>();
		luckDrawId = getIntent().getStringExtra("luckDrawId");
		initController();
		initData();
		initRecord() ;
	}

	/**
	 * 初始化布局
	 */
	private void initController() {
		bg = (RelativeLayout) findViewById(R.id.bg);
		// The background bitmap is built through CommonUtil and set on the root layout.
		BitmapDrawable drawable=CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.luay_background);
		bg.setBackgroundDrawable(drawable); 
		textView = (TextView) findViewById(R.id.start);
		luck_remindcount = (TextView) findViewById(R.id.luck_remindcount);
		luck_score = (TextView) findViewById(R.id.luck_score);
		// The binding order here fixes which cell each index means everywhere else.
		ids[0] = (RelativeLayout) findViewById(R.id.relat_luay1);
		ids[1] = (RelativeLayout) findViewById(R.id.relat_luay2);
		ids[2] = (RelativeLayout) findViewById(R.id.relat_luay3);
		ids[3] = (RelativeLayout) findViewById(R.id.relat_luay4);
		ids[4] = (RelativeLayout) findViewById(R.id.relat_luay5);
		ids[5] = (RelativeLayout) findViewById(R.id.relat_luay6);
		ids[6] = (RelativeLayout) findViewById(R.id.relat_luay7);
		ids[7] = (RelativeLayout) findViewById(R.id.relat_luay8);
		tvIds[0] = (TextView) findViewById(R.id.luay1_name);
		tvIds[1] = (TextView) findViewById(R.id.luay2_name);
		tvIds[2] = (TextView) findViewById(R.id.luay3_name);
		tvIds[3] = (TextView) findViewById(R.id.luay4_name);
		tvIds[4] = (TextView) findViewById(R.id.luay5_name);
		tvIds[5] = (TextView) findViewById(R.id.luay6_name);
		tvIds[6] = (TextView) findViewById(R.id.luay7_name);
		tvIds[7] = (TextView) findViewById(R.id.luay8_name);
		imageViewIds[0] = (ImageView) findViewById(R.id.luay1_img);
		imageViewIds[1] = (ImageView) findViewById(R.id.luay2_img);
		imageViewIds[2] = (ImageView) findViewById(R.id.luay3_img);
		imageViewIds[3] = (ImageView) findViewById(R.id.luay4_img);
		imageViewIds[4] = (ImageView) findViewById(R.id.luay5_img);
		imageViewIds[5] = (ImageView) findViewById(R.id.luay6_img);
		imageViewIds[6] = (ImageView) findViewById(R.id.luay7_img);
		imageViewIds[7] = (ImageView) findViewById(R.id.luay8_img);
		lucky_users = (VerticalScrollTextView) findViewById(R.id.lucky_users);
	}

	// Shows the loading state and requests the draw and its prizes; on success it parses the JSON
	// and hands off to initView, and the loading state is hidden on both success and failure. On
	// failure no prizes and no dialog are shown.
	private void initData() {
		startLoading(null);
		RequestParams params = new RequestParams();
		// Parameter names match the placeholders in the path template.
		params.put("luckDrawNumber" , luckDrawId) ;
		params.put("userAccount" , olderEntity.getHospitalId()) ;
		// The service created here is the one searchPrize later reuses.
		commonSevice = new CommonService(this) ;
		commonSevice.searchByGet("searchAllLuckDraw/{luckDrawNumber}/{userAccount}",
				params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson() ;
				resultEntity = gson.fromJson(json, LuckDrawResultEntity.class) ;
				initView() ; 
				stopLoading();
			}
			@Override
			public void onFail(int code, String message) {
				stopLoading(); 
			}
		});
	}
	
	/**
	 * 显示抽奖信息
	 */
	private void initView(){
		// A missing result or draw entity is treated as the draw being offline; every refusal
		// dialog in this method closes the screen when dismissed.
		if (resultEntity != null && resultEntity.getLuckDrawEntity() != null) {
			// The server's id replaces the one from the intent, so searchPrize and later
			// initRecord calls use it.
			luckDrawId = resultEntity.getLuckDrawEntity().getLuckdrawId() ;
			 String errorCode = resultEntity.getErrorCode();
			 //抽奖日期已过 ，无法抽奖
			 if("10".equals(errorCode)){
				 errorDialog = new MessageDialog(this);
				 errorDialog.setTitleText("抽奖日期已过，无法抽奖");
				 errorDialog.setSureText(getString(R.string.init_ok));
				 errorDialog.setCancleVisible(View.GONE);
				 errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()  {
					
					@Override
					public void onDismiss(DialogInterface dialog) {
						onBackPressed() ;
					}
				});
				 errorDialog.show();
			 //积分不足，无法抽奖
			 }else if("11".equals(errorCode)){
				 errorDialog = new MessageDialog(this);
				 errorDialog.setTitleText("积分不足，无法抽奖");
				 errorDialog.setSureText(getString(R.string.init_ok));
				 errorDialog.setCancleVisible(View.GONE);
				 errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()  {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							onBackPressed() ;
						}
					});
				 errorDialog.show();
			//您的抽奖次数没有了，下次再来吧
			 }else if("12".equals(errorCode)){
				 errorDialog = new MessageDialog(this);
				 errorDialog.setTitleText("您的抽奖次数没有了，下次再来吧");
				 errorDialog.setSureText(getString(R.string.init_ok));
				 errorDialog.setCancleVisible(View.GONE);
				 errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()  {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							onBackPressed() ;
						}
					});
				 errorDialog.show();
				 
			//其他正常，进行抽奖
			 }else {
				 luck_remindcount.setText("剩下次数：" + resultEntity.getRemainCount());
				 String score = resultEntity.getLuckDrawEntity().getScore() ;
				 // A null or empty score is displayed as 0.
				 if (score == null || "".equals(score)) {
					 score = "0" ;
				}
				 luck_score.setText("每次消耗积分：" + score);
				 initPrize() ; //初始化中奖信息
			}
		}else {
			errorDialog = new MessageDialog(this);
			errorDialog.setTitleText("抽奖下线，无法抽奖");
			errorDialog.setSureText(getString(R.string.init_ok));
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()  {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					onBackPressed() ;
				}
			});
			errorDialog.show();
		}
	}
	
	/**
	 * 获取今日中奖记录
	 */
	private void initRecord(){
		// Loads today's winning records into the ticker. It is called at start and again after
		// each finished draw.
		commonSevice = new CommonService(this);
		RequestParams params = new RequestParams();
		params.put("luckDrawNumber" , luckDrawId) ;
		commonSevice.searchByGet("searchTodayLuckDrawRecord/{luckDrawNumber}", 
				params, new HttpListener() {
					@Override
					public void onSuccess(String json) {
						Gson gson = new Gson() ;
						LuckDrawResultEntity entity = gson.fromJson(json, LuckDrawResultEntity.class) ;
						List<Sentence> lst = new ArrayList<Sentence>();
						if (entity.getRecordList() != null && entity.getRecordList().size() > 0) {
							for(int i=0 ; i<entity.getRecordList().size() ; i++){
								LuckDrawRecordEntity temp = (LuckDrawRecordEntity) entity.getRecordList().get(i);
								String fromUser = temp.getUsername();
								// The name falls back from username to junci code to user_account,
								// and null, empty or the literal text "null" count as missing; for
								// example, username "null" with an empty junci code shows
								// user_account.
								if (fromUser == null || "".equals(fromUser) || "null".equals(fromUser)) {
									String junciCode = temp.getJunci_code();
									if (junciCode != null && !"".equals(junciCode) && !"null".equals(junciCode)) {
										fromUser = junciCode ;
									}else{
										fromUser = temp.getUser_account() ;
									} 
								} 
								// Each line reads as the user followed by "，获得", the prize level
								// and the prize name.
								Sentence sen = new Sentence(i, fromUser + "，获得" + temp.getPrizeLevel() + temp.getPrizeName());
								lst.add(i , sen);
							}
						} else {
							Sentence sen = new Sentence(0, "暂未中奖记录");
							lst.add(0 , sen);
						}
						lucky_users.setList(lst);
						lucky_users.updateUI();
					}
					// On failure the ticker keeps whatever list it already shows.
					@Override
					public void onFail(int code, String message) {
					}
				});
	}
	
	
	/**
	 * 初始化奖品信息，图片和显示
	 */
	private void initPrize(){
		// The list from resultEntity is padded and shuffled in place.
		List<LuckDrawPrizeEntity> prizeEntityList = resultEntity.getPrizeList() ;
		if(prizeEntityList != null && prizeEntityList.size() > 0){
			// Pads to eight cells; for example, 5 prizes get 3 entries with prizeId "0" at indexes
			// 5, 6 and 7.
			if(prizeEntityList.size() < 8){
				for(int i=prizeEntityList.size() ; i<8 ; i++){
					LuckDrawPrizeEntity entity = new LuckDrawPrizeEntity(); 
					entity.setPrizeId("0");
					prizeEntityList.add(i, entity) ; 
				}
			}
			// Shuffling moves the prizes between cells each time the screen opens, which is why
			// prizeInt is recorded after this point.
			Collections.shuffle(prizeEntityList);  
			String price , result , prizeId  , url , name ;
			for(int i=0 ; i< prizeEntityList.size() ; i++){
				LuckDrawPrizeEntity prizeEntity = prizeEntityList.get(i) ;
				prizeId = prizeEntity.getPrizeId() ;
				url = prizeEntity.getPrizeImgUrl() ;
				name =  prizeEntity.getPrizeName() ;
				price = prizeEntity.getPrizeVal() ;
				// Padding entries and entries with a null or empty id keep the layout's default
				// text and image and get no prizeInt entry, so a spin reaches them only at random.
				if(prizeId != null && !"".equals(prizeId) && !"0".equals(prizeId)){
					result = price + "元" + name ; 
					SpannableString msp = new SpannableString(result);
					int bigFontSize = getResources().getDimensionPixelSize(R.dimen.x35);
					int size = getResources().getDimensionPixelSize(R.dimen.x25);
					// Example: price "50" and name "Cup" give "50元Cup"; characters 0 to 2 use the
					// larger x35 size and the rest use x25.
					msp.setSpan(new AbsoluteSizeSpan(bigFontSize), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
					msp.setSpan(new AbsoluteSizeSpan(size), price.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvIds[i].setText(msp);
					if(url != null && !"".equals(url)){
						// The old image is cleared before the new load starts.
						imageViewIds[i].setImageDrawable(null);
						// The relative image path is prefixed with the resource server base from
						// ServerAddress.
						url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + url ;
						// The image is loaded through the application context, and home_pic is
						// shown if the load fails.
						Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(imageViewIds[i], GlideDrawable.class));
					}
					// If two prizes share an id, the later cell overwrites the earlier one in the
					// map.
					prizeInt.put(prizeId, i);
				}
			}
		}
	}
	
	// Only ENTER reacts, and only on key release; every key is still passed to the superclass.
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			if (isOk) {
				isOk = false;
				searchPrize() ;
			}
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * 开始转
	 */
	private void start() {
		// Each step sleeps, picks a cell and posts it. Trace: the delay drops by 40 per step while
		// it is at least 100, so 960, 920 and so on to 80 at step 23, then stays 80 until step 40
		// ends the spin.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!isSuccess) {
					count++;
					if (count < 40 && milliseconds >= min) {
						milliseconds -= 40 ;
					} else if (count >= 50 && count < 70 && milliseconds <= max) {
						milliseconds += 60 ;
					}
					try {
						Thread.sleep(milliseconds);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// A random cell from 0 to 7 is retried up to five times to differ from the
					// previous one, so it can still repeat after five misses.
					int s = random.nextInt(8);
					for (int i = 0; i < 5 && s == top ; i = i + 1) {
						s = random.nextInt(8);
					}
					top = s;
					// Step 40 is final. If the won prize's id is in prizeInt, its cell replaces
					// the random pick; otherwise the random cell stays and the draw still ends as
					// a win. With no prize, -1 is sent.
					if (count == 40) {
						if (prizeEntity != null) {
							String id = prizeEntity.getPrizeId() ;
							Integer cell = prizeInt.get(id);
							if (cell != null) {
								s = cell;
							}
							isSuccess = true;
						} else {
							s = -1;
							isSuccess = true;
						}
					}
					// isSuccess is copied before posting because the Handler may clear it first;
					// without the copy the loop would keep spinning after the final message.
					boolean last = isSuccess;
					Message message = new Message();
					message.what = s;
					mHandler.sendMessage(message);
					if (last) {
						break;
					}
				}
			}
		});
		thread.start();
	}
	
	/**
	 * 查询中奖情况
	 */
	private void searchPrize(){
		// liveDayId is always sent as "0".
		RequestParams params = new RequestParams();
		params.put("luckDrawNumber" , luckDrawId) ;
		params.put("userAccount" , olderEntity.getHospitalId()) ;
		params.put("liveDayId" , "0") ;
		// Relies on commonSevice having been created by initData or initRecord during init.
		commonSevice.searchByGet("searchLuckDrawResult/{luckDrawNumber}/{userAccount}/{liveDayId}", 
				params, new HttpListener() {
					@Override
					public void onSuccess(String json) {
						Gson gson = new Gson() ;
						getPrizeResultEntity = gson.fromJson(json, LuckDrawResultEntity.class) ;
						initResult() ;
					}
	 
					@Override
					public void onFail(int code, String message) {
						System.out.println(message);
						isOk = true;
					}
				});
	}
	
	
	// Acts on the server's draw response: refusals re-enable ENTER, while a result sets
	// prizeEntity and starts the spin.
	private void initResult() {
		if (getPrizeResultEntity != null) {
			String count = getPrizeResultEntity.getRemainCount() ;
			// Values below -1 display as "0"; for example "-3" shows 0, while "-1" is shown as is.
			if (Integer.valueOf(count) < -1) {
				count = "0" ;
			}
			luck_remindcount.setText("剩下次数：" + count);
			String errorCode = getPrizeResultEntity.getErrorCode(); 
			// 积分不足，无法抽奖
			if ("11".equals(errorCode)) {
				prizeEntity = null;
				isOk = true;
				errorDialog = new MessageDialog(LuckyActivity.this);
				errorDialog.setTitleText("积分不足，无法抽奖");
				errorDialog.setSureText(getString(R.string.init_ok));
				errorDialog.setCancleVisible(View.GONE);
				errorDialog.show();
			// 您的抽奖次数没有了，下次再来吧
			} else if ("12".equals(errorCode)) {
				prizeEntity = null;
				isOk = true;
				errorDialog = new MessageDialog(LuckyActivity.this);
				errorDialog.setTitleText("您的抽奖次数没有了，下次再来吧");
				errorDialog.setSureText(getString(R.string.init_ok));
				errorDialog.setCancleVisible(View.GONE);
				errorDialog.show();
			// 很遗憾，您没有中奖
			} else if ("14".equals(errorCode)) { 
				prizeEntity = null;
				textView.setText("抽奖中");
				start();
			// 中奖
			} else if ("16".equals(errorCode)) { 
				textView.setText("抽奖中");
				prizeEntity = getPrizeResultEntity.getPrizeEntity() ;
				start();
			}
		} else {
			isOk = true;
			errorDialog = new MessageDialog(LuckyActivity.this);
			errorDialog.setTitleText("抽奖下线，无法抽奖");
			errorDialog.setSureText(getString(R.string.init_ok));
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}
	}

	// Closes the screen directly; the refusal dialogs call this on dismiss.
	@Override
	public void onBackPressed() {
		finish() ;
	}
}
