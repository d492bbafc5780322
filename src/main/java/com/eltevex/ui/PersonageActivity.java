/*
 * Shows the logged-in user's profile. Name, card number and avatar come from the cached "OLDER"
 * record. The remaining fields come from a request keyed by that record's hospital id. init must
 * look up the views first, then run initDate, which sets entity, before initOtherData reads it. A
 * failed request shows a one-button dialog, and dismissing that dialog in any way clears the
 * fields and closes the screen.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.PersonageEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.CircleImageView;

import qmw.lib.http.RequestParams;

/**
 * 个人信息
 *
 */
public class PersonageActivity extends BaseActivity {

    private TextView junciCode;
    private TextView tv_name;
    private TextView tv_gender;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_area;
    private TextView tv_idnumber;
    private TextView tv_state;
    private TextView tv_organization;
    private OlderEntity entity;
    private CircleImageView iv_photos;
    private MessageDialog errorDialog;
    private PersonageEntity fromJson;

    @Override
    public int getPageTitleContent() {
        return 0;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.personage_layout;
    }

    @Override
    public void init() {
        // The views must exist before initDate and initValue write text into them.
        initView();
        initDate();
        initOtherData();
    }

    /**
     * 其它信息
     */
    private void initOtherData() {
        startLoading("正在加载中。。，");
        CommonService commonService = new CommonService(PersonageActivity.this);
        RequestParams params = new RequestParams();
        // The account sent is the hospital id taken from the cached record that initDate loaded.
        params.put("account", entity.getHospitalId());
        commonService.searchByGet("getPersonByAccount/{account}", params, new HttpListener() {

            @Override
            public void onSuccess(String data) {
                stopLoading();
                // clear() sets tv_gender to null when the user leaves, so a reply that arrives
                // after going back returns here instead of writing to released views.
                if (tv_gender == null) {
                    return;
                }
                Gson gson = new Gson();
                // The parsed result may be null; initValue then shows placeholder text for every
                // field.
                fromJson = gson.fromJson(data, PersonageEntity.class);
                initValue(); //将获取的数据显示出来
            }

            @Override
            public void onFail(int errorCode, String msg) {
                stopLoading();
                errorDialog = new MessageDialog(PersonageActivity.this);
                errorDialog.setTitleText("网络连接失败，请稍后重试!");
                errorDialog.setCelText(getString(R.string.init_ok));
                errorDialog.setSureVisible(View.GONE);
                // The dismiss listener, rather than a button callback, ends the screen, so back or
                // an outside tap closes it the same way as the button.
                errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        clear();
                        finish();
                    }
                });
                errorDialog.show();
            }
        });
    }

    private void initView() {
        iv_photos = (CircleImageView) findViewById(R.id.iv_photos);
        junciCode = (TextView) findViewById(R.id.junciCode);
        tv_name = (TextView) findViewById(R.id.tv_name);//姓名
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_idnumber = (TextView) findViewById(R.id.tv_idnumber);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_organization = (TextView) findViewById(R.id.tv_organization);
    }

    private void initDate() {
        //得到缓存
        SPUtil sputls = new SPUtil(this);
        entity = sputls.getObject("OLDER", OlderEntity.class);
        String name = entity.getName();
        // A null or empty name shows a placeholder instead of a blank line.
        if (name != null && !"".equals(name)) {
            tv_name.setText(name);
        } else {
            tv_name.setText("姓名：待完善");
        }
        String junci = entity.getJunciCode();
        if (junci != null && !"".equals(junci)) {
            // The stored card code is shown after a label; a null or empty code shows a no-card
            // placeholder.
            junciCode.setText("君慈卡号：" + junci);
        } else {
            junciCode.setText("君慈卡号：暂无");
        }
        //设置头像
        CommonUtil.showUserIcon(entity.getSex(), entity.getIcon(), iv_photos, this, true);
    }

    @Override
    public void onBackPressed() {
        clear();
        finish();
    }

    private void clear() {
        tv_gender = null;
        tv_phone = null;
        tv_address = null;
        tv_area = null;
        tv_gender = null;
        tv_state = null;
        tv_organization = null;
        System.gc();
    }

    /**
     * 设置数据，判断数据的空值，并赋值
     */
    private void initValue() {
//		性别
        if (fromJson != null && fromJson.getSex_name() != null) {
            tv_gender.setText("性别：" + fromJson.getSex_name());
        } else {
            tv_gender.setText("性别：待完善");
        }
//		电话
        if (fromJson != null && fromJson.getMobile() != null) {
            tv_phone.setText("电话：" + fromJson.getMobile());
        } else {
            tv_phone.setText("电话：待完善");
        }
//		所属区域信息
        if (fromJson != null && fromJson.getCounty_name() != null) {
            tv_area.setText("区域信息：" + fromJson.getCounty_name());
        } else {
            tv_area.setText("区域信息：待完善");
        }
//		地址
        if (fromJson != null && fromJson.getAddress() != null) {
            tv_address.setText("地址：" + fromJson.getAddress());
        } else {
            tv_address.setText("地址：待完善");
        }
//		身份证号
        if (fromJson != null && fromJson.getId_card_no() != null) {
            tv_idnumber.setText("身份证号：" + fromJson.getId_card_no());
        } else {
            tv_idnumber.setText("身份证号：待完善");
        }
//		是否在家
        if (fromJson != null && "2".equals(fromJson.getUser_type())) {
            tv_state.setText("当前居住状态：在家");
        } else if (fromJson != null && "0".equals(fromJson.getUser_type())) {
            tv_state.setText("当前居住状态：在院");
        } else {
            tv_state.setText("当前居住状态：暂未获取到");
        }
//		所属机构
        if (fromJson != null && fromJson.getOrganization_name() != null) {
            tv_organization.setText("所属机构：" + fromJson.getOrganization_name());
        } else {
            tv_organization.setText("所属机构：暂未获取到");
        }
    }

}
