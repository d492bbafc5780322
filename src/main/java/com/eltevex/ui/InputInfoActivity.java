/*
 * Collects a phone number, ID card number, sex, province and city for the cached OLDER record and
 * submits them to the server. init binds the views and fetches the province and city lists
 * asynchronously. When the lists arrive, initProvinceData builds the lookup structures and selects
 * the first entries, and the two picker dialogs then track the choice through proPosition and
 * cityPosition. The finish button runs validateLogin, which checks the inputs in order, copies
 * them onto the cached record and shows a confirmation dialog that leads to updateUser, which
 * rewrites the cache on success and leaves through onBackPressed.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norsanix.entity.CityEntity;
import com.norsanix.entity.MemberInfoEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.ProvinceEntity;
import com.norsanix.entity.ProvincesAndCitysEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.ListDialog;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.ItemEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputInfoActivity extends BaseActivity {
	private LinearLayout input_info_bg;// 背景
	private Button reg_province, reg_city, userinfo_man, userinfo_woman,
			gotoSys;// 省，城市，男，女，完成
	/**
	 * Maps a province code to that province's cities in server order; it is built in
	 * initProvinceData and stays null until then or after clear.
	 */
	private Map<String, List<ItemEntity>> cityMap = null;
	/**
	 * Provinces in server order; proPosition indexes into this list.
	 */
	private List<ItemEntity> provinceList;

	private EditText mobilephone, personalCard;

	private ProvincesAndCitysEntity provincesAndCitysEntity;
	private CommonService commonService;
	private MessageDialog errorDialog, infoDialog;
	private SPUtil sputil;
	/**
	 * Read from the launching intent's isFirst extra, and forced to true by onKeyUp when the back
	 * key is released.
	 */
	private boolean isFirst = false;// 返回时是否跳转到主菜单
	/**
	 * Only the two button click handlers change it; the focus handlers read it to choose the
	 * checked or unchecked drawable.
	 */
	int isSex = 0;// 性别：0未选，1男，2女
	/**
	 * Both positions are reset to 0 when a province is picked or the lists load, so cityPosition
	 * always indexes the current province's city list.
	 */
	int proPosition = 0;// 选择的省份的position
	int cityPosition = 0;// 选择的城市的position

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.input_info;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Opens the main menu only when isFirst is set, then releases references and finishes.
	 */
	@Override
	public void onBackPressed() {
		if (isFirst) {
			Intent intent = new Intent(this, MainMenuActivity.class);
			startActivity(intent);
		}
		clear();
		finish();
	}

	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil.setBackgroundId(
				getApplicationContext(), R.drawable.background);
		input_info_bg.setBackgroundDrawable(drawable);
		// The loading indicator stays up until either callback of the province request stops it.
		startLoading(null);
		sputil = new SPUtil(InputInfoActivity.this);
		isFirst = getIntent().getBooleanExtra("isFirst", false);
		commonService = new CommonService(this);
		// The pickers and the location part of validateLogin depend on the lists this request
		// produces.
		commonService.searchByGet("searchProvincesAndCitys", null,
				new HttpListener() {

					@Override
					public void onSuccess(String contents) {
						Gson gson = new Gson();
						provincesAndCitysEntity = gson.fromJson(contents,
								ProvincesAndCitysEntity.class);
						// A null parse leaves provinceList unset, so validateLogin keeps the
						// location already stored on the record.
						if (provincesAndCitysEntity != null) {
							initProvinceData();
							stopLoading();
						} else {
							stopLoading();
						}
					}

					@Override
					public void onFail(int statusCode, String contents) {
						stopLoading();

					}
				});

		// Picking a province also resets the city button to that province's first city, so the
		// shown province and city names stay a matching pair.
		reg_province.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ListDialog dialog = new ListDialog(InputInfoActivity.this,
						provinceList);
				dialog.setTitleText("\u9009\u62e9\u7701\u4efd");
				dialog.setDialogCallback(new ListDialog.Dialogcallback() {
					@Override
					public void dialogdo(int position) {
						reg_province.setText(provinceList.get(position)
								.getName());
						proPosition = position;
						// Reads the first entry of the chosen province's city list, so that
						// province needs at least one city in cityMap.
						reg_city.setText(cityMap
								.get(provinceList.get(position).getCode()).get(
										0).getName());
						cityPosition = 0;
					}
				});
				dialog.show();
			}
		});
		reg_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 城市列表取当前所选省份下的城市
				final List<ItemEntity> cityList = cityMap != null
						&& provinceList != null ? cityMap.get(provinceList
						.get(proPosition).getCode()) : null;
				ListDialog dialog = new ListDialog(InputInfoActivity.this,
						cityList);
				dialog.setTitleText("\u9009\u62e9\u57ce\u5e02");
				dialog.setDialogCallback(new ListDialog.Dialogcallback() {
					@Override
					public void dialogdo(int position) {
						reg_city.setText(cityList.get(position).getName());
						cityPosition = position;
					}
				});
				dialog.show();

			}
		});

		gotoSys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				validateLogin();
			}
		});

		// Four drawables combine focus with checked state: check_on_* when this sex is chosen,
		// checkbox_* otherwise, with *_select when focused and *_unselect when not.
		userinfo_man.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (isSex == 1) {
						userinfo_man
								.setBackgroundResource(R.drawable.check_on_select);
					} else {
						userinfo_man
								.setBackgroundResource(R.drawable.checkbox_select);
					}
				} else {
					if (isSex == 1) {
						userinfo_man
								.setBackgroundResource(R.drawable.check_on_unselect);
					} else {
						userinfo_man
								.setBackgroundResource(R.drawable.checkbox_unselect);
					}
				}
			}
		});

		userinfo_woman.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (isSex == 2) {
						userinfo_woman
								.setBackgroundResource(R.drawable.check_on_select);
					} else {
						userinfo_woman
								.setBackgroundResource(R.drawable.checkbox_select);
					}
				} else {
					if (isSex == 2) {
						userinfo_woman
								.setBackgroundResource(R.drawable.check_on_unselect);
					} else {
						userinfo_woman
								.setBackgroundResource(R.drawable.checkbox_unselect);
					}
				}
			}
		});

		// Clicking an already chosen man button keeps isSex at 1 and only redraws it as checked
		// but unfocused; the woman button mirrors this for 2.
		userinfo_man.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSex == 0 || isSex == 2) {
					isSex = 1;
					userinfo_man
							.setBackgroundResource(R.drawable.check_on_select);
					userinfo_woman
							.setBackgroundResource(R.drawable.checkbox_unselect);
				} else {
					userinfo_man
							.setBackgroundResource(R.drawable.check_on_unselect);
					userinfo_woman
							.setBackgroundResource(R.drawable.checkbox_unselect);
				}
			}
		});

		userinfo_woman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSex == 0 || isSex == 1) {
					isSex = 2;
					userinfo_woman
							.setBackgroundResource(R.drawable.check_on_select);
					userinfo_man
							.setBackgroundResource(R.drawable.checkbox_unselect);
				} else {
					userinfo_woman
							.setBackgroundResource(R.drawable.check_on_unselect);
					userinfo_man
							.setBackgroundResource(R.drawable.checkbox_unselect);
				}
			}
		});
	}

	private void initController() {
		input_info_bg = (LinearLayout) findViewById(R.id.input_info_bg);
		reg_province = (Button) findViewById(R.id.reg_province);
		reg_city = (Button) findViewById(R.id.reg_city);
		userinfo_man = (Button) findViewById(R.id.userinfo_man);
		userinfo_woman = (Button) findViewById(R.id.userinfo_woman);
		mobilephone = (EditText) findViewById(R.id.mobilephone);
		personalCard = (EditText) findViewById(R.id.personalCard);
		gotoSys = (Button) findViewById(R.id.gotoSys);
	}

	/**
	 * Releases the views, lists, service and dialogs held by the activity before it finishes, then
	 * requests a garbage collection; errorDialog is not nulled.
	 */
	private void clear() {
		input_info_bg = null;
		reg_province = null;
		reg_city = null;
		userinfo_man = null;
		userinfo_woman = null;
		mobilephone = null;
		personalCard = null;
		gotoSys = null;
		provinceList = null;
		cityMap = null;
		provincesAndCitysEntity = null;
		commonService = null;
		sputil = null;
		infoDialog = null;
		System.gc();

	}

	// 判断提交信息的合法性
	public void validateLogin() {
		String phone = mobilephone.getText().toString();
		String card = personalCard.getText().toString();

		// Checks run in a fixed order and stop at the first failure, which focuses the offending
		// field where there is one and shows a single-button error dialog.
		if (phone == null || "".equals(phone)) {
			mobilephone.requestFocus();
			errorDialog = new MessageDialog(InputInfoActivity.this);
			errorDialog.setTitleText(getString(R.string.reg_aphoneError));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
			return;
		} else if (phone.length() < 11 || phone.length() > 12) {
			mobilephone.requestFocus();
			errorDialog = new MessageDialog(InputInfoActivity.this);
			errorDialog.setTitleText(getString(R.string.reg_aphoneLengthError));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
			return;
		} else if (CommonUtil.validateSpecail(phone)) {
			mobilephone.requestFocus();
			errorDialog = new MessageDialog(InputInfoActivity.this);
			errorDialog.setTitleText(getString(R.string.phone_special_error));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
			return;
		} else if (card == null || "".equals(card)) {
			personalCard.requestFocus();
			errorDialog = new MessageDialog(InputInfoActivity.this);
			errorDialog.setTitleText(getString(R.string.reg_codeError));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
			return;
		} else {
			// ID numbers must be exactly 15 or 18 characters; for example, 16 or 17 are rejected.
			if (card.length() != 15 && card.length() != 18) {
				personalCard.requestFocus();
				errorDialog = new MessageDialog(InputInfoActivity.this);
				errorDialog.setTitleText(getString(R.string.reg_lengthError));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				return;
			} else if (CommonUtil.validateSpecail(card)) {
				personalCard.requestFocus();
				errorDialog = new MessageDialog(InputInfoActivity.this);
				errorDialog.setTitleText(getString(R.string.card_special_error));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				return;
			} else if (isSex == 0) {
				errorDialog = new MessageDialog(InputInfoActivity.this);
				errorDialog.setTitleText("\u6027\u522b\u60a8\u8fd8\u6ca1\u9009");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				return;
			} else {
				// Starting from the cached OLDER record means fields not edited on this screen are
				// sent to the server unchanged.
				final OlderEntity older = sputil.getObject("OLDER",
						OlderEntity.class);
				if (isSex == 1) {
					older.setSex("1");
					older.setSex_name("\u7537");
				} else if (isSex == 2) {
					older.setSex("2");
					older.setSex_name("\u5973");
				}
				older.setMobile(phone);
				older.setIdCardNo(card);
				// Codes and names come from the current selection indices, so they match the text
				// on the two buttons. Without a loaded list the stored values are kept.
				if (provinceList != null) {
					older.setProvince_code(provinceList.get(proPosition).getCode());
					older.setProvince_name(provinceList.get(proPosition).getName());
					older.setCity_code(cityMap
							.get(provinceList.get(proPosition).getCode()).get(
									cityPosition).getCode());
					older.setCity_name(cityMap
							.get(provinceList.get(proPosition).getCode()).get(
									cityPosition).getName());
				}
				// The text is built with HTML br tags, and Html.fromHtml turns them into line
				// breaks in the plain string used as the dialog title.
				String info = "\u4fe1\u606f\u786e\u8ba4\uff1a<br/>";
				info += "\u8054\u7cfb\u624b\u673a\uff1a" + phone + "<br/>";
				info += "\u8eab\u4efd\u8bc1\u53f7\uff1a" + card + "<br/>";
				info += "\u60a8\u7684\u6027\u522b\uff1a" + older.getSex_name() + "<br/>";
				info += "\u6240\u5728\u57ce\u5e02\uff1a" + older.getCity_name();
				infoDialog = new MessageDialog(InputInfoActivity.this);
				infoDialog.setTitleText(Html.fromHtml(info)
						.toString());
				infoDialog.setCelText(getString(R.string.init_cancle));
				infoDialog.setSureText(getString(R.string.init_ok));
				infoDialog.setTitleTextStyle();
				// The callback closes the confirmation before submitting the record built above.
				infoDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
					@Override
					public void dialogdo() {
						infoDialog.dismiss();
						updateUser(older);
					}
				});
				infoDialog.show();
			}
		}
	}

	/**
	 * Groups cities by their province field, appending in server order, then copies the provinces
	 * in order and selects the first province and its first city. For example, cities A(p1),
	 * B(p2), C(p1) give p1 -> [A, C] and p2 -> [B].
	 */
	private void initProvinceData() {
		cityMap = new HashMap<String, List<ItemEntity>>();
		List<CityEntity> cityList = provincesAndCitysEntity.getCitys();
		if (cityList != null && cityList.size() > 0) {
			for (int i = 0; i < cityList.size(); i++) {
				CityEntity cityEntity = cityList.get(i);
				ItemEntity temp = new ItemEntity();
				temp.setCode(cityEntity.getCode());
				temp.setName(cityEntity.getName());
				String provinceId = cityEntity.getProvince();
				List<ItemEntity> cityEntityList = (List<ItemEntity>) cityMap
						.get(provinceId);
				if (cityEntityList == null) {
					cityEntityList = new ArrayList<ItemEntity>();
				}
				cityEntityList.add(temp);
				// The put stores a newly created list; for an existing list it rewrites the same
				// entry.
				cityMap.put(provinceId, cityEntityList);
			}
		}

		provinceList = new ArrayList<ItemEntity>();
		for (int i = 0; i < provincesAndCitysEntity.getProvinces().size(); i++) {
			ItemEntity item = new ItemEntity();
			item.setCode(((ProvinceEntity) provincesAndCitysEntity
					.getProvinces().get(i)).getCode());
			item.setName(((ProvinceEntity) provincesAndCitysEntity
					.getProvinces().get(i)).getName());
			provinceList.add(item);
		}

		// Needs at least one province and at least one city under the first province.
		reg_province.setText(provinceList.get(0).getName());
		List<ItemEntity> temps = cityMap.get(provinceList.get(0).getCode());
		proPosition = 0;
		cityPosition = 0;
		reg_city.setText(temps.get(0).getName());
	}

	// 修改用户信息
	private void updateUser(OlderEntity older) {
		// Shows a loading message, tags the record as user type 2 and sends it to regOlder; the
		// reply's errorCode picks the outcome.
		startLoading("\u5b8c\u5584\u4e2d\uff0c\u8bf7\u7a0d\u7b49...");
		older.setUser_type("2");
		commonService.search("regOlder", older, new HttpListener() {
			@Override
			public void onSuccess(String contents) {
				Gson gson = new Gson();
				MemberInfoEntity info = gson.fromJson(contents,
						MemberInfoEntity.class);
				stopLoading();
				String code = info.getErrorCode();
				// On code 10, the cached record is reloaded rather than reusing older, overwritten
				// with the server's phone, ID, sex and location, saved back, and two other cached
				// keys are removed before leaving.
				if ("10".equals(code)) {
					OlderEntity olderEntity = sputil.getObject("OLDER",
							OlderEntity.class);
					olderEntity.setMobile(info.getMobile());
					olderEntity.setIdCardNo(info.getId_card_no());
					olderEntity.setCity_name(info.getCity_name());
					olderEntity.setSex(info.getSex());
					olderEntity.setSex_name(info.getSex_name());
					olderEntity.setCity_code(info.getCity());
					olderEntity.setCity_name(info.getCity_name());
					olderEntity.setProvince_code(info.getProvince());
					olderEntity.setProvince_name(info.getProvince_name());
					sputil.setObjct("OLDER", olderEntity);
					sputil.remove("liveDayKey");
					sputil.remove("olderWarningTimer");
					onBackPressed();
				} else if ("12".equals(code)) {
					mobilephone.requestFocus();
					errorDialog = new MessageDialog(InputInfoActivity.this);
					errorDialog.setTitleText("\u624b\u673a\u53f7\u5df2\u7ecf\u5b58\u5728");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				} else if ("11".equals(code)) {
					mobilephone.requestFocus();
					errorDialog = new MessageDialog(InputInfoActivity.this);
					errorDialog.setTitleText("\u8001\u4eba\u4e0d\u5b58\u5728");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				} else {
					personalCard.requestFocus();
					errorDialog = new MessageDialog(InputInfoActivity.this);
					errorDialog.setTitleText("\u8eab\u4efd\u8bc1\u5df2\u7ecf\u5b58\u5728");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}
			}

			@Override
			public void onFail(int statusCode, String contents) {
				stopLoading();
			}
		});
	}

	/**
	 * Only a back-key up event acts: it sets isFirst so that onBackPressed also opens the main
	 * menu. Every key-up returns false.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP: {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				isFirst = true;
				onBackPressed();
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
}
