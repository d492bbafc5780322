/*
 * Shows the user's system messages one at a time and reads the shown message aloud through a
 * speech synthesizer. init binds the views and loads the stored user before initData requests the
 * list. A successful response fills messageList and calls initDataToView, which displays
 * messageList[index] and creates the synthesizer the first time a message is shown. onKeyUp drives
 * everything else: left and right change index, enter starts, pauses or resumes speech, and back
 * releases the synthesizer and finishes. The fields index, isStart, isStop, count and list carry
 * the paging and speech state between key presses and synthesizer callbacks.
 */
package com.eltevex.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.norsanix.entity.MessageEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.SpeackUtil;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * Description: 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements SpeechSynthesizerListener{
	
	private TextView tvTitle; //标题
	private TextView tvContent; //内容
	private TextView message_detail_user; //发布人
	private TextView message_detail_date; //发布日期
	private RelativeLayout detail_content; //内容
	private RelativeLayout layout; //背景
	private RelativeLayout lay_adv; //广告
	private RelativeLayout messageData; //消息内容
	private TextView nullData; //无数据提示
	
	/**
	 * Stored user read from SPUtil under "OLDER"; its hospital id is both the userId path value
	 * and the key for saveSore.
	 */
	private OlderEntity olderEntity;
	
	/**
	 * Position in messageList of the message on screen; starts at 0 and is changed only by the
	 * left and right keys.
	 */
	private int index = 0;
	/**
	 * Set when enter pauses speech, so the next speak() resumes the paused batch instead of
	 * rebuilding it.
	 */
	private boolean isStop = false;
	/**
	 * True when the next enter should start or resume speech; false while a batch is playing, so
	 * enter pauses it.
	 */
	private boolean isStart = true;
	/**
	 * How many bags of the current batch have finished; onSpeechFinish compares it with
	 * list.size() - 1 to detect the end of the batch.
	 */
	private int count = 0;
	
	private MessageEntity entity;
	private List<MessageEntity> messageList;
	private SpeechSynthesizer mSpeechSynthesizer;
	private SpeackUtil speackUtil;
	/**
	 * Text chunks of the last batch passed to batchSpeak; rebuilt on every fresh speak().
	 */
	private List<SpeechSynthesizeBag> list;
	
	private MessageDialog errorDialog;
	private CommonService commonService;
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_home; 
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.message_list;
	}

	/**
	 * Views must be bound before their backgrounds are set, and olderEntity must be loaded before
	 * initData, because the request uses its hospital id.
	 */
	@Override
	public void init() {
		initController();//绑定组建
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable bookDrawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.grid_bg);
		detail_content.setBackgroundDrawable(bookDrawable);
		BitmapDrawable adverDrawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.adv_bg);
		lay_adv.setBackgroundDrawable(adverDrawable);
		
		SPUtil sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		initData();
	}
	
	  /**
	   * 重置数组&组建&片
	   */
	  private void clear() {
		  // Drops view, synthesizer and dialog references and asks for a GC; it is called only
		  // from intentDetail, right before finish().
		  lay_adv = null;
		  layout = null;
		  detail_content = null;
		  entity = null;
		  speackUtil = null;
		  mSpeechSynthesizer = null;
		  olderEntity = null;
		  errorDialog = null;
		  System.gc();
	  }
	  
	/**
	 * 绑定组建
	 */
	private void initController() {
		layout = (RelativeLayout) findViewById(R.id.bg);
		detail_content = (RelativeLayout) findViewById(R.id.detail_content);
		tvTitle = (TextView)findViewById(R.id.message_detail_title);
		message_detail_date = (TextView)findViewById(R.id.message_detail_date);
		message_detail_user = (TextView)findViewById(R.id.message_detail_user);
		tvContent = (TextView)findViewById(R.id.message_detail_content);
		lay_adv = (RelativeLayout) findViewById(R.id.lay_adv);
		messageData = (RelativeLayout) findViewById(R.id.messageData);
		nullData = (TextView) findViewById(R.id.nullData);
	}
	
	/**
	 * 加载数据方法
	 */
	private void initData() {
		commonService = new CommonService(this);
		startLoading(getString(R.string.default_load));
		// Fills the path template searchNewMessage/{userId}/{type}/{currentPage}/{pageSize},
		// passing "0" for both paging values; onFail only hides the loading indicator and leaves
		// the view untouched.
		RequestParams rp = new RequestParams();
		rp.put("userId",olderEntity.getHospitalId());
		rp.put("type", "SYSTEM_MESSAGE"); 
		rp.put("currentPage", "0");
		rp.put("pageSize", "0");
		commonService.searchByGet("searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}", rp, new HttpListener() {
			
			@Override
			public void onSuccess(String result) {
				Gson buider = new Gson();
				messageList = buider.fromJson(new String(result), new TypeToken<List<MessageEntity>>(){}.getType());
				if (messageList!=null && messageList.size()>0) {
					// A non-empty result records a "MESSAGE_LIST" flag for this user.
					CommonUtil.saveSore(olderEntity.getHospitalId(), "MESSAGE_LIST", MessageDetailActivity.this, true);
				}
				initDataToView();
				stopLoading();
			}
			
			@Override
			public void onFail(int errorNo, String strMsg) {
				stopLoading();
				
			}
		});
		
	}
	
	/**
	 * 填充根据DATA
	 */
	private void initDataToView() {
		// A null or empty list shows the nullData hint instead of the message area.
		if (messageList!=null && messageList.size()>0) {
			messageData.setVisibility(View.VISIBLE);
			nullData.setVisibility(View.GONE);
			
			entity = messageList.get(index);
			tvTitle.setText(entity.getMsg_title());
			// Keeps only the date part before the first space and rebuilds it from its three
			// dash-separated fields; a msg_time with fewer than two dashes in that part throws
			// ArrayIndexOutOfBoundsException.
			String date = entity.getMsg_time().split(" ")[0];
			String year = date.split("-")[0];
			String month = date.split("-")[1];
			String newDate = date.split("-")[2];
			String newDate1 = year+"-"+month+"-"+newDate;
			message_detail_date.setText("发布日期："+newDate1);
			String msg_user = entity.getMsg_from_user();
			message_detail_user.setText("发布人："+msg_user);
			String content = entity.getMsg_content();
			// Content is HTML; speak() later reads the rendered text back from tvContent, not the
			// raw markup.
			tvContent.setText(Html.fromHtml(content));
			tvContent.setFocusable(true);
			tvContent.requestFocus();
			// Focus plus a scrolling movement method let the remote keys scroll long content.
			tvContent.setMovementMethod(new ScrollingMovementMethod());
			// The synthesizer is built once, on the first non-empty display, and reused for later
			// messages; with an empty list it stays null.
			if (speackUtil == null) {
				speackUtil = new SpeackUtil(getApplicationContext(), this);
				speackUtil.initialEnv();
				speackUtil.initialTts();
				mSpeechSynthesizer = speackUtil.getmSpeechSynthesizer();
			}
		}else{
			messageData.setVisibility(View.GONE);
			nullData.setVisibility(View.VISIBLE);
		}
	}
	
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			intentDetail();
			break;
		// 向左键 显示上一篇公告
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Going back stops any speech and resets the speech state, so enter starts reading the
			// new message from its beginning; at index 0 a dialog without buttons is shown
			// instead.
			if (messageList!=null && messageList.size()>0) {
				if (index>0) {
					index = index - 1;
					mSpeechSynthesizer.stop();
					isStart = true;
					isStop = false;
					count = 0;
					initDataToView();
				} else if(index==0 || index < 0){
					errorDialog = new MessageDialog(this, true);
					errorDialog.setTitleText("当前第一篇公告");
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				}
			}
			break;
		// 向右键 显示下一篇公告
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (messageList!=null && messageList.size()>0) {
				// At the last message the index is clamped and a dialog is shown; otherwise the
				// index advances, and the view refresh and speech reset run only when a
				// synthesizer exists.
				if (index >= messageList.size()-1) {
					index = messageList.size()-1;
					errorDialog = new MessageDialog(this, true);
					errorDialog.setTitleText("当前最后一篇公告");
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				} else {
					index = index + 1;
					if (mSpeechSynthesizer != null) {
						mSpeechSynthesizer.stop();
						isStart = true;
						isStop = false;
						count = 0;
						initDataToView();
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_ENTER:
			startMusic();
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Toggle: enter starts speech; pressing it again pauses and sets isStop and isStart; a third
	 * press calls speak(), which resumes. Empty content shows a "播放失败" dialog instead.
	 */
	private void startMusic() {
		if (isStart) {
			if (entity!=null && entity.getMsg_content()!=null && !"".equals(entity.getMsg_content())) {
				isStart = false;
				speak();
			}else{
				errorDialog = new MessageDialog(this);
				errorDialog.setTitleText("播放失败");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}
		} else {
			mSpeechSynthesizer.pause();
			isStop = true;
			isStart = true;
		}
	}
	
	/**
	 * Left empty so the default back handling does nothing; leaving goes through KEYCODE_BACK in
	 * onKeyUp and intentDetail.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * If release() throws, the synthesizer is stopped instead; either way clear() and finish()
	 * follow.
	 */
	private void intentDetail() {
		if (mSpeechSynthesizer!=null) {
			try {
				mSpeechSynthesizer.release();
			} catch (Exception e) {
				mSpeechSynthesizer.stop();
			}
		}
		clear();
		finish();
	}
	
	@Override
	public void onError(String arg0, SpeechError arg1) {
		
	}

	/**
	 * Called once per finished bag. With 3 bags, the first two finishes raise count to 1 and 2,
	 * and the third sees count == 2 and resets count to 0 and isStart to true, so the next enter
	 * starts over.
	 */
	@Override
	public void onSpeechFinish(String arg0) {
		if (count  == list.size()-1) {
			count = 0;
			isStart = true;
		} else {
			count++;
		}
	}

	@Override
	public void onSpeechProgressChanged(String arg0, int arg1) {
		
	}

	@Override
	public void onSpeechStart(String arg0) {
		
	}

	@Override
	public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress) {
		
	}

	@Override
	public void onSynthesizeFinish(String arg0) {
		
	}

	@Override
	public void onSynthesizeStart(String arg0) {
		
	}

	  /**
	   * Builds the batch from the displayed text: all whitespace is removed (the "\\s*" pattern
	   * covers newlines too), then CommonUtil.delS and delHTMLTag are applied.
	   */
	  private void speak() {
	        if (isStop) {
	        	 mSpeechSynthesizer.resume();
				isStop = false;
			} else {
				String content = tvContent.getText().toString();
				content = content.trim().replaceAll("\n", "");
				content = content.replaceAll("\\s*", "");
				content = content.replaceAll("\n", "");
				content = CommonUtil.delS(content);
				content = CommonUtil.delHTMLTag(content);
				list = new ArrayList<SpeechSynthesizeBag>();
				SpeechSynthesizeBag bag;
				// The full-width comma takes precedence; ASCII commas are used only when no
				// full-width comma is present.
				if (content.contains("，")) {
					String[] cons= content.split("，");
					for (int j = 0; j < cons.length; j++) {
						bag = new SpeechSynthesizeBag();
						bag.setText(cons[j]);
						list.add(bag);
					}
				}else if (content.contains(",")) {
					String[] cons= content.split(",");
					for (int j = 0; j < cons.length; j++) {
						bag = new SpeechSynthesizeBag();
						bag.setText(cons[j]);
						list.add(bag);
					}
				} else {
					// 20个字符朗读一次
					for (int j = 0; j < content.length(); j++) {
						// Text without commas is cut into 20-character slices. For 45 characters:
						// j=0 gives [0,20), j=1 gives [20,40), j=2 gives [40,45) after clamping,
						// and j=3 starts at 60 ≥ 45 and breaks.
						int size = j * 20;
						int nextSize = (j + 1) * 20;
						String readTExt = "";
						if (size >= content.length()) {
							break;
						}
						// 判断是否越界
						if (nextSize > content.length()) {
							nextSize = content.length();
						}
						readTExt = content.substring(size, nextSize);
						bag = new SpeechSynthesizeBag();
						bag.setText(readTExt);
						list.add(bag);
					}
				}
				
				// The synthesizer speaks the bags in order, and onSpeechFinish counts each one.
				mSpeechSynthesizer.batchSpeak(list);
			}
	    }
	  
}
