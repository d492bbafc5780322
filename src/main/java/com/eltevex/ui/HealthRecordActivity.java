/*
 * Displays one elder's health record as nine pages in a ViewFlipper, paged with left and right key
 * presses. On start the stored elder entity is read. If there is none, the screen goes to login
 * instead. Otherwise the nine empty pages are inflated in a fixed order and the tab at selectIndex
 * is highlighted. A single "searchHealthInfoResult" request then runs, and its success callback
 * fills every page from the parsed result. Row clicks open dialogs or detail activities, and two
 * of them make their own follow-up requests. selectIndex must always match the flipper's displayed
 * child, because initView and onKeyUp both depend on that pairing.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norsanix.entity.DoctorSoundEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.AssRecordDetailEntity;
import com.norsanix.entity.newp.AssessmentRecordEntity;
import com.norsanix.entity.newp.CareInfoEntity;
import com.norsanix.entity.newp.DoctorTellEntity;
import com.norsanix.entity.newp.ElecDiseaseHistoryEntity;
import com.norsanix.entity.newp.HealthInfoResultEntity;
import com.norsanix.entity.newp.HealthUserInfoEntity;
import com.norsanix.entity.newp.PrescriptionEntity;
import com.norsanix.entity.newp.StanderEntity;
import com.norsanix.entity.newp.TreatmentInfoEntity;
import com.norsanix.entity.newp.UserDiseasePastHistory;
import com.norsanix.entity.newp.UserTestInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.RecordAssesDetailAdapter;
import com.eltevex.adapter.RecordCareDetailAdapter;
import com.eltevex.adapter.RecordDoctorTellAdapter;
import com.eltevex.adapter.RecordElecHistoryAdapter;
import com.eltevex.adapter.RecordPreAdapter;
import com.eltevex.adapter.RecordSoundAdapter;
import com.eltevex.adapter.RecordTestDetailAdapter;
import com.eltevex.adapter.RecordTreamentDetailAdapter;
import com.eltevex.dialog.RecordDialog;
import com.eltevex.dialog.RecordDoctorTellDialog;
import com.eltevex.dialog.RecordElecHistoryDialog;
import com.eltevex.dialog.RecordPreDialog;
import com.eltevex.dialog.RecordTestDialog;
import com.eltevex.dialog.RecordTreamentDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every page and list view here is inflated with a null parent, so the lint warning for that
 * pattern is suppressed for the whole class.
 */
@SuppressLint("InflateParams")
public class HealthRecordActivity extends BaseActivity {

	/**
	 * Root layout that receives the common background in init.
	 */
	private LinearLayout layout;
	private LinearLayout health_record_content_bg;
	/**
	 * Nine tab labels follow. initView restyles them all, and the one at selectIndex gets the star
	 * and red text.
	 */
	private TextView jiben;
	private TextView pinggu;
	private TextView tijian;
	private TextView zhenliao;
	private TextView huli;
	private TextView doctortell;
	private TextView prescription;
	private TextView elehistory;
	/**
	 * Holds the nine pages. Child order is set by the addView calls in init, and it must match the
	 * case numbers in initView.
	 */
	private ViewFlipper linearLayout_content;

	private SPUtil sputil;
	private CommonService commonService;
	/**
	 * Parsed full record. It stays null until the first request succeeds, and the value-filling
	 * methods skip their work while it is null.
	 */
	private HealthInfoResultEntity resultEntity;
	/**
	 * Elder loaded from SPUtil under "OLDER". Its hospital id is the account for every request
	 * made here.
	 */
	private OlderEntity olderEntity;

	/**
	 * Inflated page roots, kept so the fill methods can find their child views once data arrives.
	 */
	private View basiceView;
	private View assesView;
	private View testView;
	private View treatView;
	private View careView;
	private TextView sound;
	private View doctortellView;
	private View preView;
	private View elehistoryView;
	private View soundView;
	private LayoutInflater parentInflater;

	/**
	 * Assessment summary text built by searchRecordDetail before its request. The request's
	 * callback reads it back to fill the dialog.
	 */
	private String content = null;

	private RecordTestDetailAdapter adapter;
	private RecordCareDetailAdapter careDetailAdapter;
	private RecordTreamentDetailAdapter treamentAdapter;
	private RecordAssesDetailAdapter assesDetailAdapter;
	private RecordDoctorTellAdapter doctorTellAdapter;
	private RecordPreAdapter preAdapter;
	private RecordElecHistoryAdapter elecHistoryAdapter;
	private RecordSoundAdapter soundAdapter;

	/**
	 * Each dialog field holds only the most recently created dialog of its kind. A new instance
	 * replaces it on every row click.
	 */
	private RecordTestDialog recordDialog = null;
	private RecordTreamentDialog treamtDialog = null;
	private RecordDialog recDialog = null;
	private RecordDoctorTellDialog recordTellDialog = null;
	private RecordPreDialog recordPreDialog = null;
	private RecordElecHistoryDialog elecHistoryDialog = null;

	/**
	 * Found as soon as the page is inflated, because onKeyUp focuses it at index 7 even when no
	 * data has loaded.
	 */
	private ListView voiceListView;

	private MediaPlayer mediaPlayer;

	/**
	 * Index of the highlighted tab and the displayed flipper child, kept between 0 and 8 by
	 * onKeyUp.
	 */
	private int selectIndex = 0;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	/**
	 * Supplies the layout id that this activity's content view is built from.
	 */
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.health_record;
	}

	/**
	 * Returns 0 as this screen's page title content value.
	 */
	@Override
	public void init() {
		initController();
		// 布局背景添加
		BitmapDrawable drawable = CommonUtil
				.setBackground(getApplicationContext());

		layout.setBackgroundDrawable(drawable);
		BitmapDrawable contentDrawable = CommonUtil.setBackgroundId(
				getApplicationContext(), R.drawable.health_record_bg);
		health_record_content_bg.setBackgroundDrawable(contentDrawable);

		sputil = new SPUtil(this);
		commonService = new CommonService(getApplicationContext());

		parentInflater = LayoutInflater.from(this);

		// A missing stored elder means no signed-in user. The else branch clears the fields and
		// opens the login screen.
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		if (olderEntity != null) {

			// The order of these adds fixes each page's index: 0 through 8, matching the cases in
			// initView.
			linearLayout_content.addView(initJiBen());
			linearLayout_content.addView(initPinggu());
			linearLayout_content.addView(initTijian());
			linearLayout_content.addView(initZhenLiao());
			linearLayout_content.addView(initHuLi());
			linearLayout_content.addView(initDoctorTell());
			linearLayout_content.addView(initPre());
			linearLayout_content.addView(initSound());
			linearLayout_content.addView(initEleDis());

			// Highlights tab 0 on first entry, because selectIndex starts at 0.
			initView();

			// Each outcome of the request below calls stopLoading, so the indicator is closed on
			// both success and failure.
			startLoading(null);

			HealthInfoResultEntity infoResultEntity = new HealthInfoResultEntity();
			infoResultEntity.setAccount(olderEntity.getHospitalId());
			commonService.search("searchHealthInfoResult", infoResultEntity,
					new HttpListener() {

						@Override
						public void onSuccess(String json) {

							Gson gson = new Gson();
							// The pages already exist at this point. Each fill call finds its list
							// inside the page inflated earlier, and a list missing from the
							// response leaves that page empty.
							resultEntity = gson.fromJson(json,
									HealthInfoResultEntity.class);

							initBasic();
							initAsses();
							initTest();
							initTreat();
							initCare();
							initDoctorTellValue();
							initPreValue();
							initSoundValue();
							initEleDisValue();

							stopLoading();
						}

						@Override
						public void onFail(int code, String message) {
							stopLoading();
						}
					});
		} else {
			// Fields are nulled before finishing, so this activity instance must not be used after
			// this branch.
			clear();
			Intent intent = new Intent(HealthRecordActivity.this,
					Login2Activity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Binds the fixed controls from the content layout. It has to run before anything touches
	 * these fields.
	 */
	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		health_record_content_bg = (LinearLayout) findViewById(R.id.health_record_content_bg);
		jiben = (TextView) findViewById(R.id.jiben);
		pinggu = (TextView) findViewById(R.id.pinggu);
		tijian = (TextView) findViewById(R.id.tijian);
		zhenliao = (TextView) findViewById(R.id.zhenliao);
		huli = (TextView) findViewById(R.id.huli);
		doctortell = (TextView) findViewById(R.id.doctortell);

		prescription = (TextView) findViewById(R.id.prescription);
		elehistory = (TextView) findViewById(R.id.elehistory);
		sound = (TextView) findViewById(R.id.sound);

		linearLayout_content = (ViewFlipper) findViewById(R.id.content);
	}

	/**
	 * Sets every field to null and requests garbage collection. Any later call that uses a field
	 * will find it null, so each caller finishes the activity right after.
	 */
	private void clear() {

		layout = null;
		health_record_content_bg = null;
		jiben = null;
		pinggu = null;
		tijian = null;
		zhenliao = null;
		huli = null;
		doctortell = null;
		prescription = null;
		elehistory = null;
		linearLayout_content = null;
		sputil = null;
		commonService = null;
		resultEntity = null;
		olderEntity = null;
		basiceView = null;
		assesView = null;
		testView = null;
		treatView = null;
		careView = null;
		sound = null;
		doctortellView = null;
		preView = null;
		elehistoryView = null;
		soundView = null;
		parentInflater = null;
		content = null;
		adapter = null;
		careDetailAdapter = null;
		treamentAdapter = null;
		assesDetailAdapter = null;
		doctorTellAdapter = null;
		preAdapter = null;
		elecHistoryAdapter = null;
		soundAdapter = null;
		recordDialog = null;
		treamtDialog = null;
		recDialog = null;
		recordTellDialog = null;
		recordPreDialog = null;
		elecHistoryDialog = null;
		mediaPlayer = null;

		System.gc();
	}

	/**
	 * Resets all nine tabs, then highlights the one at selectIndex. Each call rebuilds the whole
	 * tab state, so it suits any jump, including the wrap from 8 back to 0.
	 */
	private void initView() {
		jiben.setCompoundDrawables(null, null, null, null);
		jiben.setTextColor(Color.BLACK);
		// The x40 dimension is the left inset for unselected tabs. The selected tab drops it to 0
		// and shows the star drawable instead.
		int dime = (int) getResources().getDimension(R.dimen.x40);
		jiben.setPadding(dime, 0, 0, 0);

		pinggu.setCompoundDrawables(null, null, null, null);
		pinggu.setTextColor(Color.BLACK);
		pinggu.setPadding(dime, 0, 0, 0);

		tijian.setCompoundDrawables(null, null, null, null);
		tijian.setTextColor(Color.BLACK);
		tijian.setPadding(dime, 0, 0, 0);

		zhenliao.setCompoundDrawables(null, null, null, null);
		zhenliao.setTextColor(Color.BLACK);
		zhenliao.setPadding(dime, 0, 0, 0);

		huli.setCompoundDrawables(null, null, null, null);
		huli.setTextColor(Color.BLACK);
		huli.setPadding(dime, 0, 0, 0);

		doctortell.setCompoundDrawables(null, null, null, null);
		doctortell.setTextColor(Color.BLACK);
		doctortell.setPadding(dime, 0, 0, 0);

		prescription.setCompoundDrawables(null, null, null, null);
		prescription.setTextColor(Color.BLACK);
		prescription.setPadding(dime, 0, 0, 0);

		sound.setCompoundDrawables(null, null, null, null);
		sound.setTextColor(Color.BLACK);
		sound.setPadding(dime, 0, 0, 0);

		elehistory.setCompoundDrawables(null, null, null, null);
		elehistory.setTextColor(Color.BLACK);
		elehistory.setPadding(dime, 0, 0, 0);

		Drawable drawable = getResources().getDrawable(R.drawable.star);
		// setCompoundDrawables uses the drawable's own bounds and not its intrinsic size, so the
		// bounds must be set before the drawable is attached.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());

		// Case numbers follow the flipper child order from init. An index outside 0 to 8 leaves
		// every tab in the unselected style.
		switch (selectIndex) {
		case 0:
			jiben.setPadding(0, 0, 0, 0);
			jiben.setCompoundDrawables(drawable, null, null, null);
			jiben.setTextColor(Color.RED);
			break;
		case 1:
			pinggu.setPadding(0, 0, 0, 0);
			pinggu.setCompoundDrawables(drawable, null, null, null);
			pinggu.setTextColor(Color.RED);
			break;
		case 2:
			tijian.setPadding(0, 0, 0, 0);
			tijian.setCompoundDrawables(drawable, null, null, null);
			tijian.setTextColor(Color.RED);
			break;
		case 3:
			zhenliao.setPadding(0, 0, 0, 0);
			zhenliao.setCompoundDrawables(drawable, null, null, null);
			zhenliao.setTextColor(Color.RED);
			break;
		case 4:
			huli.setPadding(0, 0, 0, 0);
			huli.setCompoundDrawables(drawable, null, null, null);
			huli.setTextColor(Color.RED);
			break;
		case 5:
			doctortell.setPadding(0, 0, 0, 0);
			doctortell.setCompoundDrawables(drawable, null, null, null);
			doctortell.setTextColor(Color.RED);
			break;
		case 6:
			prescription.setPadding(0, 0, 0, 0);
			prescription.setCompoundDrawables(drawable, null, null, null);
			prescription.setTextColor(Color.RED);
			break;
		case 7:
			sound.setPadding(0, 0, 0, 0);
			sound.setCompoundDrawables(drawable, null, null, null);
			sound.setTextColor(Color.RED);
			break;
		case 8:
			elehistory.setPadding(0, 0, 0, 0);
			elehistory.setCompoundDrawables(drawable, null, null, null);
			elehistory.setTextColor(Color.RED);
			break;
		}
	}

	/**
	 * Inflates the page at index 2. Its list is filled later by initTest.
	 */
	private View initTijian() {
		testView = parentInflater.inflate(R.layout.record_tijian, null);

		return testView;
	}

	/**
	 * Binds the test list. Each row click queries the full set of test items taken at that row's
	 * test time.
	 */
	private void initTest() {
		if (resultEntity != null) {
			final List<UserTestInfoEntity> list = resultEntity
					.getPhysicalList();
			if (list != null && list.size() > 0) {
				ListView listView = (ListView) testView
						.findViewById(R.id.record_test_detail_list);
				adapter = new RecordTestDetailAdapter(this, list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						seachTestByDate(list.get(position).getTest_time());
					}
				});
			}
		}
	}

	/**
	 * Formats one test item's value. The item code must be non-null because equals is called on
	 * it. Blood pressure joins two values: 130 and 85 give "130/85". Glucose and temperature begin
	 * with a line break and a label, and add a second labeled value only when values_2 is
	 * non-empty. Other items append the unit unless it is empty or "无", and an empty values_1
	 * gives the "暂未填写" placeholder.
	 */
	private String getDetailValue(UserTestInfoEntity entity) {
		String result = "";
		String code = entity.getTest_item_code();
		if (code.equals("TEST_ITEM_BLOODPRESSURE")) {
			result = entity.getValues_1() + "/" + entity.getValues_2();
		} else if (code.equals("TEST_ITEM_BLOODGLUCOSE")) {
			if (entity.getValues_2() != null
					&& !"".equals(entity.getValues_2())) {
				result = "<br/>空腹血糖：" + entity.getValues_1()
						+ entity.getTest_units_name() + "，餐后血糖："
						+ entity.getValues_2() + entity.getTest_units_name();
			} else {
				result = "<br/>空腹血糖：" + entity.getValues_1()
						+ entity.getTest_units_name();
			}
		} else if (code.equals("TEST_ITEM_TEMPERATURE")) {
			if (entity.getValues_2() != null
					&& !"".equals(entity.getValues_2())) {
				result = "<br/>腋下温度：" + entity.getValues_1()
						+ entity.getTest_units_name() + "，口腔温度："
						+ entity.getValues_2() + entity.getTest_units_name();
			} else {
				result = "<br/>腋下温度：" + entity.getValues_1()
						+ entity.getTest_units_name();
			}
		} else {
			if (entity.getValues_1() != null
					&& !"".equals(entity.getValues_1())) {
				if (entity.getTest_units_name() != null
						&& !"".equals(entity.getTest_units_name())
						&& !"无".equals(entity.getTest_units_name())) {
					result = entity.getValues_1() + entity.getTest_units_name();
				} else {
					result = entity.getValues_1();
				}
			} else {
				result = "暂未填写";
			}
		}

		// Final guard so the caller never puts an empty value after the item name.
		if (result == null || "".equals(result)) {
			result = "暂未填写";
		}

		return result;
	}

	/**
	 * Formats the normal range as a parenthesized suffix. The three known codes use values_1 to
	 * values_2 and values_3 to values_4 as two ranges. For example, 90, 140, 60, 90 with mmHg give
	 * "（高压正常值为90~140mmHg，低压正常值为60~90mmHg）". Any other code uses only the first pair.
	 */
	private String getStanderDetailValue(StanderEntity entity) {
		String result = "";
		String code = entity.getStandard_code();
		if (code.equals("TEST_ITEM_BLOODPRESSURE")) {
			result = "（高压正常值为" + entity.getValues_1() + "~"
					+ entity.getValues_2() + entity.getStandard_unit_name();

			result = result + "，低压正常值为" + entity.getValues_3() + "~"
					+ entity.getValues_4() + entity.getStandard_unit_name()
					+ "）";
		} else if (code.equals("TEST_ITEM_BLOODGLUCOSE")) {
			result = "（空腹血糖正常值为" + entity.getValues_1() + "~"
					+ entity.getValues_2() + entity.getStandard_unit_name();

			result = result + "，餐后2小时血糖正常值为" + entity.getValues_3() + "~"
					+ entity.getValues_4() + entity.getStandard_unit_name()
					+ "）";
		} else if (code.equals("TEST_ITEM_TEMPERATURE")) {
			result = "（腋下温度正常值为" + entity.getValues_1() + "~"
					+ entity.getValues_2() + entity.getStandard_unit_name();

			result = result + "，口腔温度正常值为" + entity.getValues_3() + "~"
					+ entity.getValues_4() + entity.getStandard_unit_name()
					+ "）";
		} else {
			result = "（正常值为" + entity.getValues_1() + "~"
					+ entity.getValues_2() + entity.getStandard_unit_name()
					+ "）";
		}

		return result;
	}

	/**
	 * Requests all test items for one date and shows them as one HTML-style text in a test dialog.
	 * It reads resultEntity's standard map, so it relies on the first request having succeeded.
	 * That holds here, because rows only exist after a successful load.
	 */
	private void seachTestByDate(String dateValue) {
		startLoading(null);

		HealthInfoResultEntity infoResultEntity = new HealthInfoResultEntity();
		infoResultEntity.setAccount(olderEntity.getHospitalId());
		infoResultEntity.setSchTestDate(dateValue);

		commonService.search("searchTestNorsanixByAccountAndDate",
				infoResultEntity, new HttpListener() {

					@Override
					public void onSuccess(String json) {
						Gson gson = new Gson();
						List<UserTestInfoEntity> list = gson.fromJson(
								new String(json),
								new TypeToken<List<UserTestInfoEntity>>() {
								}.getType());
						// An empty or null list closes the loader and shows no dialog.
						if (list != null && list.size() > 0) {
							Map<String, StanderEntity> standerMap = resultEntity
									.getStanderEntityMap();

							String finalContent = "";
							// The date header and the first group heading both come from the first
							// item.
							String dateValue = DateUtil.changeTime(list.get(0)
									.getTest_time(), "yyyy-MM-dd");

							// code tracks the test type of the current group. A heading is written
							// only when an item's type differs from it, so items of the same type
							// must arrive next to each other. For example, types A, A, B give
							// heading A, two items, heading B, one item.
							String code = list.get(0).getTest_item_type();
							String codeName = list.get(0)
									.getTest_item_typeName();
							if (codeName == null || "".equals(codeName)) {
								codeName = "";
							}
							for (int i = 0; i < list.size(); i++) {
								final UserTestInfoEntity entity = list.get(i);
								String testTypeCode = entity.getTest_item_type();
								String testTypeCodeName = entity
										.getTest_item_typeName();
								if (testTypeCodeName == null
										|| "".equals(testTypeCodeName)) {
									testTypeCodeName = "";
								} else {
									testTypeCodeName = "<font color='#4d6a93'><b>"
											+ testTypeCodeName + "</b></font>";
								}
								String contentValue = getDetailValue(entity);

								contentValue = entity.getTest_item_name()
										+ "：" + contentValue;

								// Normal ranges are looked up by item code. Items with no matching
								// standard are shown without a range.
								StanderEntity standerEntity = standerMap
										.get(entity.getTest_item_code());
								if (standerEntity != null) {

									String detailValue = getStanderDetailValue(standerEntity);

									if (detailValue != null
											&& !"".equals(detailValue)) {
										contentValue = contentValue
												+ detailValue;
									}
								}

								// The first item writes the date line and the first heading from
								// codeName, which is wrapped in the heading style even when it is
								// empty.
								if (i == 0) {
									finalContent = "体检日期: "
											+ dateValue
											+ "<br/><br/><font color='#4d6a93'><b>"
											+ codeName + "</b></font>" + "<br/>"
											+ contentValue;
								} else {
									if (code.equals(testTypeCode)) {

										finalContent = finalContent
												+ "<br/><br/>" + contentValue;
									} else {
										finalContent = finalContent
												+ "<br/><br/>"
												+ testTypeCodeName + "<br/>"
												+ contentValue;

										// Starts a new group, so later items of this type are
										// appended without repeating the heading.
										code = testTypeCode;
									}
								}
							}
							stopLoading();
							recordDialog = new RecordTestDialog(
									HealthRecordActivity.this);
							recordDialog.setTitleText(finalContent);
							recordDialog.show();
						} else {
							stopLoading();
						}
					}

					@Override
					public void onFail(int code, String message) {
						stopLoading();
					}
				});
	}

	/**
	 * Inflates the page at index 4. Its list is filled later by initCare.
	 */
	private View initHuLi() {
		careView = parentInflater.inflate(R.layout.record_huli, null);

		return careView;
	}

	/**
	 * Binds the care list. A row click opens HealthCareDetailActivity with no extras, so every row
	 * opens the same screen.
	 */
	private void initCare() {
		if (resultEntity != null) {
			final List<CareInfoEntity> list = resultEntity.getCareInfoList();
			if (list != null && list.size() > 0) {
				ListView listView = (ListView) careView
						.findViewById(R.id.record_care_list);
				careDetailAdapter = new RecordCareDetailAdapter(this, list);
				listView.setAdapter(careDetailAdapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(HealthRecordActivity.this,
								HealthCareDetailActivity.class);
						startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * Inflates the page at index 3. Its list is filled by initTreat.
	 */
	private View initZhenLiao() {
		treatView = parentInflater.inflate(R.layout.record_zhenliao, null);

		return treatView;
	}

	/**
	 * Binds the treatment list. A click shows the row's description and attachment URL in a new
	 * treatment dialog.
	 */
	private void initTreat() {
		if (resultEntity != null) {
			final List<TreatmentInfoEntity> list = resultEntity
					.getTreatmentEntity();
			if (list != null && list.size() > 0) {
				ListView listView = (ListView) treatView
						.findViewById(R.id.record_treament_detail_list);
				treamentAdapter = new RecordTreamentDetailAdapter(this, list);
				listView.setAdapter(treamentAdapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						treamtDialog = new RecordTreamentDialog(
								HealthRecordActivity.this);
						treamtDialog.setTitleText(list.get(position)
								.getTreatment_desc());
						treamtDialog.setImageView(list.get(position)
								.getAttachment_file_url());
						treamtDialog.show();
					}
				});
			}
		}
	}

	/**
	 * Inflates the page at index 1. Its list is filled by initAsses.
	 */
	private View initPinggu() {
		assesView = parentInflater.inflate(R.layout.record_pinggu, null);

		return assesView;
	}

	/**
	 * Binds the assessment list. A click passes the row entity to searchRecordDetail.
	 */
	private void initAsses() {
		if (resultEntity != null) {
			final List<AssessmentRecordEntity> list = resultEntity
					.getRecordList();
			if (list != null && list.size() > 0) {
				ListView listView = (ListView) assesView
						.findViewById(R.id.record_detail_list);
				assesDetailAdapter = new RecordAssesDetailAdapter(this, list);
				listView.setAdapter(assesDetailAdapter);
				listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						searchRecordDetail(list.get(position));
					}
				});
			}
		}
	}

	/**
	 * 查询并显示评估结果详细
	 * 
	 * @param entity
	 */
	private void searchRecordDetail(final AssessmentRecordEntity entity) {

		// Builds the summary into the content field, then fetches the question and answer detail.
		// A risk level other than "0" wraps the level name in red markup. Each of the four
		// sub-levels is added only when its name is non-empty.
		String levelName = entity.getRisk_levelName();
		if (!"0".equals(entity.getRisk_level())) {
			levelName = "<font color='red'>" + levelName + "</font>";
		}
		content = "最终等级：" + levelName + "<br/>" + "结果详细：";
		String liveName = entity.getLiveActivityRisk_levelName();
		String spirt = entity.getSpiritStatusRisk_levelName();
		String sensor = entity.getSensoryCommunicationRisk_levelName();
		String soci = entity.getSocietyParticipationRisk_levelName();
		if (liveName != null && !"".equals(liveName)) {
			if (!"0".equals(entity.getLiveActivityRisk_level())) {
				liveName = "<font color='red'>" + liveName + "</font>";
			}
			content += "日常生活等级（" + liveName + "） ";
		}
		if (spirt != null && !"".equals(spirt)) {
			if (!"0".equals(entity.getSpiritStatusRisk_level())) {
				spirt = "<font color='red'>" + spirt + "</font>";
			}
			content += "精神状态等级（" + spirt + "） ";
		}
		if (sensor != null && !"".equals(sensor)) {
			if (!"0".equals(entity.getSensoryCommunicationRisk_level())) {
				sensor = "<font color='red'>" + sensor + "</font>";
			}
			content += "感知觉与沟通等级（" + sensor + "）  ";
		}

		if (soci != null && !"".equals(soci)) {
			if (!"0".equals(entity.getSocietyParticipationRisk_level())) {
				soci = "<font color='red'>" + soci + "</font>";
			}
			content += "社会参与等级（" + soci + "）  ";
		}
		// The summary stays in the shared content field until the callback below reads it, so it
		// must be built before this request starts.
		startLoading(null);

		AssRecordDetailEntity infoResultEntity = new AssRecordDetailEntity();
		infoResultEntity.setAccount(olderEntity.getHospitalId());
		infoResultEntity.setRecordId(entity.getAssessment_record_id());

		commonService.search("searchAssesByAccount", infoResultEntity,
				new HttpListener() {

					@Override
					public void onSuccess(String json) {
						Gson gson = new Gson();
						// The dialog is shown even when the list is empty. In that case only the
						// summary appears, with an empty detail text.
						List<AssRecordDetailEntity> list = gson.fromJson(
								new String(json),
								new TypeToken<List<AssRecordDetailEntity>>() {
								}.getType());

						String result = "";
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								AssRecordDetailEntity entity = list.get(i);
								String question = entity.getQuestion_content();
								// Answer content must be non-null. The text carries <br/> markup,
								// so < and > in answers are replaced with the words "小于" and "大于".
								String answer = entity.getAnswer_content()
										.replaceAll("<", "小于").replaceAll(">",
												"大于");

								// Numbering is 1-based. The second answer, for example, starts
								// with "2.".
								result = result + (i + 1) + "." + question
										+ "<br/>您的回答：" + answer + "。<br/><br/>";
							}
						}
						stopLoading();

						recDialog = new RecordDialog(HealthRecordActivity.this);
						recDialog.setTitleText(result);
						recDialog.setContentText(content);
						recDialog.show();

					}

					@Override
					public void onFail(int code, String message) {
						stopLoading();
					}
				});

	}

	/**
	 * 基本信息
	 */
	private View initJiBen() {
		// Inflates the page at index 0. Its fields are filled by initBasic.
		basiceView = parentInflater.inflate(R.layout.record_userinfo, null);

		return basiceView;

	}

	/**
	 * Fills the user info fields, using "暂无" for any value that is null or empty. Nothing happens
	 * unless both the result and its user info are present.
	 */
	private void initBasic() {
		if (resultEntity != null && resultEntity.getUserInfoEntity() != null) {
			HealthUserInfoEntity userInfoEntity = resultEntity
					.getUserInfoEntity();

			TextView record_userinfo_namesex = (TextView) basiceView
					.findViewById(R.id.record_userinfo_namesex);
			String name = userInfoEntity.getUser_name();
			if (name == null || "".equals(name)) {
				name = "暂无";
			}
			String sex = userInfoEntity.getSex();
			if (sex == null || "".equals(sex)) {
				sex = "暂无";
			} else {
				// Only "1" maps to 男. Any other non-empty sex value is shown as 女.
				if ("1".equals(sex)) {
					sex = "男";
				} else {
					sex = "女";
				}
			}
			record_userinfo_namesex.setText("姓名：" + name + "   性别：" + sex);

			TextView record_userinfo_birthday = (TextView) basiceView
					.findViewById(R.id.record_userinfo_birthday);
			String birthday = userInfoEntity.getBirthday();
			if (birthday == null || "".equals(birthday)) {
				birthday = "暂无";
			}

			String nation = userInfoEntity.getNation_name();
			if (nation == null || "".equals(nation)) {
				nation = "暂无";
			}
			record_userinfo_birthday.setText("出生日期：" + birthday + "  " + "民族："
					+ nation);

			String house = userInfoEntity.getHousehold_type();
			if (house == null || "".equals(house)) {
				house = "暂无";
			}
			String mari = userInfoEntity.getMarital_status();
			if (mari == null || "".equals(mari)) {
				mari = "暂无";
			}

			TextView record_userinfo_merial = (TextView) basiceView
					.findViewById(R.id.record_userinfo_merial);
			record_userinfo_merial.setText("常住类型：" + house + "    " + "婚姻状况："
					+ mari);

			String idcard = userInfoEntity.getId_card_no();
			if (idcard == null || "".equals(idcard)) {
				idcard = "暂无";
			}
			TextView record_userinfo_idcardno = (TextView) basiceView
					.findViewById(R.id.record_userinfo_idcardno);
			record_userinfo_idcardno.setText("身份证号：" + idcard);

			String mobile = userInfoEntity.getMobile();
			if (mobile == null || "".equals(mobile)) {
				mobile = "暂无";
			}
			TextView record_userinfo_olderphone = (TextView) basiceView
					.findViewById(R.id.record_userinfo_olderphone);
			record_userinfo_olderphone.setText("本人电话：" + mobile);

			String firstContract = userInfoEntity.getFirst_contract();
			if (firstContract == null || "".equals(firstContract)) {
				firstContract = "暂无";
			}
			TextView record_userinfo_concat = (TextView) basiceView
					.findViewById(R.id.record_userinfo_concat);
			record_userinfo_concat.setText("联系人姓名：" + firstContract);

			String tel = userInfoEntity.getContrat_tel();
			if (tel == null || "".equals(tel)) {
				tel = "暂无";
			}
			TextView record_userinfo_concatphone = (TextView) basiceView
					.findViewById(R.id.record_userinfo_concatphone);
			record_userinfo_concatphone.setText("联系人电话：" + tel);

			// The three history helpers below read resultEntity directly. They are safe here
			// because of the null check at the top of this method.
			String history = getDisHistory();
			TextView record_userinfo_history_name = (TextView) basiceView
					.findViewById(R.id.record_userinfo_history_name);
			record_userinfo_history_name.setText(history);

			String homehistory = getHomeDis();

			TextView record_userinfo_homehistory_name = (TextView) basiceView
					.findViewById(R.id.record_userinfo_homehistory_name);
			record_userinfo_homehistory_name.setText(homehistory);

			String yichuanhistory = getDis(resultEntity.getInhertDisList());
			TextView record_userinfo_yichuanhistory_name = (TextView) basiceView
					.findViewById(R.id.record_userinfo_yichuanhistory_name);
			record_userinfo_yichuanhistory_name.setText(yichuanhistory);

			String yaowuhistory = getDis(resultEntity.getAllergyDisList());
			TextView record_userinfo_yaowuhistory_name = (TextView) basiceView
					.findViewById(R.id.record_userinfo_yaowuhistory_name);
			record_userinfo_yaowuhistory_name.setText(yaowuhistory);

			String canjihistory = getDis(resultEntity.getDeformDisList());
			TextView record_userinfo_canjihistory_name = (TextView) basiceView
					.findViewById(R.id.record_userinfo_canjihistory_name);
			record_userinfo_canjihistory_name.setText(canjihistory);

			LinearLayout record_userinfo = (LinearLayout) basiceView
					.findViewById(R.id.record_userinfo);
			BitmapDrawable userinfoDrawable = CommonUtil.setBackgroundId(
					getApplicationContext(), R.drawable.jibing);
			record_userinfo.setBackgroundDrawable(userinfoDrawable);
		}
	}

	/**
	 * Groups family disease entries by relation and joins them. For example, father A, father B,
	 * mother C give "father：A，B，mother：C". The entries come from a HashMap, so the order of
	 * relations is not fixed. An empty or null list returns "暂无".
	 */
	private String getHomeDis() {
		String homehistory = "";
		if (resultEntity.getHomeDisList() != null
				&& resultEntity.getHomeDisList().size() > 0) {
			Map<String, String> homeMap = new HashMap<String, String>();
			for (int i = 0; i < resultEntity.getHomeDisList().size(); i++) {
				UserDiseasePastHistory hitoryEntity = resultEntity
						.getHomeDisList().get(i);
				String name = hitoryEntity.getDisease_name();
				String relation = hitoryEntity.getUser_relation();
				// An existing non-empty entry for the relation is extended with the next name.
				// Otherwise the name starts a new entry.
				if (homeMap.get(relation) != null
						&& !"".equals(homeMap.get(relation))) {
					String homeName = homeMap.get(relation);
					homeName = homeName + "，" + name;

					homeMap.put(relation, homeName);
				} else {
					homeMap.put(relation, name);
				}
			}

			Iterator iter = homeMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				String val = (String) entry.getValue();

				homehistory = homehistory + "，" + key + "：" + val;
			}
			if (homehistory != null && !"".equals(homehistory)) {
				// Each piece was prefixed with a one-character separator, so substring(1) removes
				// only the leading one.
				homehistory = homehistory.substring(1);
			}

			return homehistory;

		} else {
			return "暂无";
		}
	}

	/**
	 * Joins disease names with "，". For example, X and Y give "X，Y", and an empty or null list
	 * gives "暂无".
	 */
	private String getDis(List<UserDiseasePastHistory> list) {
		String homehistory = "";
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				UserDiseasePastHistory hitoryEntity = list.get(i);
				String name = hitoryEntity.getDisease_name();

				homehistory = homehistory + "，" + name;
			}
			if (homehistory != null && !"".equals(homehistory)) {
				homehistory = homehistory.substring(1);
			}

			return homehistory;

		} else {
			return "暂无";
		}
	}

	/**
	 * Lists each personal disease with its diagnosis time. For example, name X and time T give
	 * "X：T确诊", and entries are joined with "，". An empty or null list returns "暂无".
	 */
	private String getDisHistory() {
		String homehistory = "";
		if (resultEntity.getUserDisList() != null
				&& resultEntity.getUserDisList().size() > 0) {
			for (int i = 0; i < resultEntity.getUserDisList().size(); i++) {
				UserDiseasePastHistory hitoryEntity = resultEntity
						.getUserDisList().get(i);
				String name = hitoryEntity.getDisease_name();
				String date = hitoryEntity.getDiagnosis_time();

				homehistory = homehistory + "，" + name + "：" + date + "确诊";
			}
			if (homehistory != null && !"".equals(homehistory)) {
				homehistory = homehistory.substring(1);
			}

			return homehistory;

		} else {
			return "暂无";
		}
	}

	/**
	 * 医生嘱托
	 */
	public View initDoctorTell() {
		// Inflates the page at index 5. Its list is filled by initDoctorTellValue.
		doctortellView = parentInflater.inflate(R.layout.record_doctortell,
				null);

		return doctortellView;
	}

	/**
	 * Binds the doctor's instruction list. A click shows that row's text and attachment URL in a
	 * new dialog.
	 */
	public void initDoctorTellValue() {
		if (resultEntity == null) return;
		final List<DoctorTellEntity> list = resultEntity.getDoctorTellList();
		if (list != null && list.size() > 0) {
			ListView listView = (ListView) doctortellView
					.findViewById(R.id.record_doctortell_detail_list);
			doctorTellAdapter = new RecordDoctorTellAdapter(this, list);
			listView.setAdapter(doctorTellAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					recordTellDialog = new RecordDoctorTellDialog(
							HealthRecordActivity.this);
					recordTellDialog.setTitleText(list.get(position)
							.getTell_desc());
					recordTellDialog.setImageView(list.get(position)
							.getAttachment_file_url());
					recordTellDialog.show();
				}
			});
		}
	}

	/**
	 * 处方
	 */
	public View initPre() {
		// Inflates the page at index 6. Its list is filled by initPreValue.
		preView = parentInflater.inflate(R.layout.record_pre, null);

		return preView;

	}

	/**
	 * Binds the prescription list. A click shows that row's description and attachment URL in a
	 * new dialog.
	 */
	public void initPreValue() {
		if (resultEntity == null) return;
		final List<PrescriptionEntity> list = resultEntity.getPrescriptionList();
		if (list != null && list.size() > 0) {
			ListView listView = (ListView) preView
					.findViewById(R.id.record_pre_detail_list);
			preAdapter = new RecordPreAdapter(this, list);
			listView.setAdapter(preAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					recordPreDialog = new RecordPreDialog(
							HealthRecordActivity.this);
					recordPreDialog.setTitleText(list.get(position)
							.getPerscription_desc());
					recordPreDialog.setImageView(list.get(position)
							.getAttachment_file_url());
					recordPreDialog.show();
				}
			});
		}
	}

	/**
	 * 电子病历
	 */
	public View initEleDis() {
		// Inflates the page at index 8. Its list is filled by initEleDisValue.
		elehistoryView = parentInflater.inflate(R.layout.record_elechistory,
				null);

		return elehistoryView;
	}

	/**
	 * Binds the electronic history list. A click shows that row's description and attachment URL
	 * in a new dialog.
	 */
	public void initEleDisValue() {
		if (resultEntity == null) return;
		final List<ElecDiseaseHistoryEntity> list = resultEntity.getElecList();
		if (list != null && list.size() > 0) {
			ListView listView = (ListView) elehistoryView
					.findViewById(R.id.record_elechistory_detail_list);
			elecHistoryAdapter = new RecordElecHistoryAdapter(this, list);
			listView.setAdapter(elecHistoryAdapter);
			listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					elecHistoryDialog = new RecordElecHistoryDialog(
							HealthRecordActivity.this);
					elecHistoryDialog.setTitleText(list.get(position)
							.getDisease_history_desc());
					elecHistoryDialog.setImageView(list.get(position)
							.getAttachment_file_url());
					elecHistoryDialog.show();
				}
			});
		}
	}

	/**
	 * Inflates the page at index 7 and keeps its list view in a field, so key handling can focus
	 * it before any data loads.
	 */
	public View initSound() {
		soundView = parentInflater.inflate(R.layout.record_sound, null);

		voiceListView = (ListView) soundView
				.findViewById(R.id.record_sound_detail_list);

		return soundView;
	}

	/**
	 * Binds the sound list. A click starts HealthSoundVideoDetailActivity with the row entity
	 * passed as the "soundObj" extra.
	 */
	public void initSoundValue() {
		if (resultEntity == null) return;
		final List<DoctorSoundEntity> list = resultEntity.getDoctorSoundList();
		if (list != null && list.size() > 0) {
			soundAdapter = new RecordSoundAdapter(this, list);
			voiceListView.setAdapter(soundAdapter);
			voiceListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					DoctorSoundEntity entity = list.get(position);
					Intent intent = new Intent(HealthRecordActivity.this,
							HealthSoundVideoDetailActivity.class);
					intent.putExtra("soundObj", entity);
					startActivity(intent);

				}
			});
		}
	}

	/**
	 * Releases the media player first, because clear only nulls the field and does not stop
	 * playback.
	 */
	@Override
	public void onBackPressed() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		clear();
		finish();
	}

	/**
	 * 解决遥控器的上下左右问题
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Left and right keys move selectIndex and the flipper together, and initView redraws the
		// tabs on each move.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			clear();
			finish();
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// Left stops at the first page: from index 0 the index drops to -1 and is reset to 0,
			// and the flipper stays where it is.
			selectIndex--;
			if (selectIndex >= 0) {
				initView();

				linearLayout_content.setInAnimation(AnimationUtils
						.loadAnimation(this, R.anim.right_in));
				linearLayout_content.setOutAnimation(AnimationUtils
						.loadAnimation(this, R.anim.right_out));
				linearLayout_content.showPrevious();
			} else {
				selectIndex = 0;
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// Right on the last page wraps to index 0. ViewFlipper's showNext also wraps from the
			// last child to the first, so the tab highlight and the page stay matched.
			if (selectIndex >= 8) {
				selectIndex = 0;
				initView();

				linearLayout_content.setInAnimation(AnimationUtils
						.loadAnimation(this, R.anim.left_in));
				linearLayout_content.setOutAnimation(AnimationUtils
						.loadAnimation(this, R.anim.left_out));
				linearLayout_content.showNext();
			} else {
				selectIndex++;
				// Index 7 is the sound page. Focusing its list lets the up and down keys move
				// through its rows.
				if (selectIndex == 7) {
					voiceListView.requestFocus();
				}
				if (selectIndex < 9) {
					initView();

					linearLayout_content.setInAnimation(AnimationUtils
							.loadAnimation(this, R.anim.left_in));
					linearLayout_content.setOutAnimation(AnimationUtils
							.loadAnimation(this, R.anim.left_out));
					linearLayout_content.showNext();
				} else {
					selectIndex = 8;
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			break;
		// Enter acts only on index 4, opening the same detail screen that a care row click opens.
		case KeyEvent.KEYCODE_ENTER:
			if (selectIndex == 4) {
				Intent intent = new Intent(this, HealthCareDetailActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
		// The superclass still receives every key, including the back key after clear and finish
		// have run.
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Only defers to the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
