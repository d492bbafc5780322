/*
 * Shows the logged-in user's account totals and recharge history. init binds the views, sets the
 * background, starts the request in initDate and draws the user's icon from the stored "OLDER"
 * profile while the request is still pending. initDate fetches the totals and log entries by
 * hospital id. A non-empty log fills the list through initValue, while an empty log or a failed
 * request shows a notice that closes the screen. clear() nulls the list and most view fields, and
 * the response handler checks one of them to tell whether the screen has already been left.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.RechargeEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.RechargeAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 充值记录
 */
public class RechargeActivity extends BaseActivity {

    /**
     * List of balance log entries; it gets its adapter in initValue.
     */
    private ListView lv_listview;
    private RelativeLayout bg_back;

    @Override
    public int getPageTitleContent() {
        return 0;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.recharge_layout;
    }

    private ImageView iv_photos;
    private TextView tv_summoney;//账户余额：元
    private TextView tv_sumpaymoney;//累计消费：元
    private TextView tv_sumrechargemoney;//累计充值：元
    private TextView tv_yajin;//保证金：元

    /**
     * Entries from the last response; initValue hands them to RechargeAdapter.
     */
    private List<RechargeEntity.BalancelogListBean> balancelogList;

    @Override
    public void init() {
        iv_photos = (ImageView) findViewById(R.id.iv_1);

        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_summoney = (TextView) findViewById(R.id.tv_summoney);//账户余额：元
        tv_sumpaymoney = (TextView) findViewById(R.id.tv_sumpaymoney);//累计消费：元
        tv_sumrechargemoney = (TextView) findViewById(R.id.tv_sumrechargemoney);//累计充值：元
        tv_yajin = (TextView) findViewById(R.id.tv_yajin);//保证金：元
        bg_back= (RelativeLayout) findViewById(R.id.bg);

        BitmapDrawable bd = CommonUtil.setBackgroundId(getApplicationContext(),R.drawable.background);
        //背景
        bg_back.setBackgroundDrawable(bd);

        initDate();

        SPUtil sputls=new SPUtil(RechargeActivity.this);
        OlderEntity GS= sputls.getObject("OLDER", OlderEntity.class);
        // Runs after initDate has only started the request, so the icon can appear before the
        // totals arrive.
        CommonUtil.showUserIcon(GS.getSex(),GS.getIcon(),iv_photos,this,false);
    }

    private void initDate() {
        SPUtil sputil = new SPUtil(this);
        OlderEntity olderEntity = sputil.getObject("OLDER", OlderEntity.class);
        RequestParams params = new RequestParams();
        // The parameter name matches the {account} placeholder in the request path.
        params.put("account", olderEntity.getHospitalId());
        CommonService commonService = new CommonService(this);
        commonService.searchByGet(
                "getRechargeLogByUserAccount/{account}", params,
                new HttpListener() {

                    @Override
                    public void onSuccess(String json) {
                        // clear() sets this field to null, so a response that arrives after back
                        // was pressed is dropped instead of writing to released views.
                        if (tv_sumrechargemoney == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        RechargeEntity fromJson = gson.fromJson(json, RechargeEntity.class);
                        balancelogList = fromJson.getBalancelogList();
                        // The four totals are shown as the text received, with no formatting.
                        tv_sumrechargemoney.setText(fromJson.getSumRechargeMoney());
                        tv_sumpaymoney.setText(fromJson.getSumPayMoney());
                        tv_summoney.setText(fromJson.getSumMoney());
                        tv_yajin.setText(fromJson.getSumDepositMoney());
                        if (balancelogList != null && balancelogList.size() > 0) {
                            initValue();
                        } else {
                            // An empty log counts as nothing to show: dismissing the notice
                            // releases references and finishes, the same as a failed request.
                            MessageDialog errorDialog = new MessageDialog(RechargeActivity.this);
                            errorDialog.setTitleText("暂无充值记录信息");
                            errorDialog.setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                            errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    clear();
                                    finish();
                                }
                            });
                            errorDialog.show();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failure shows the same "no records" notice as an empty log, with no
                        // code or message from the server.
                        MessageDialog errorDialog = new MessageDialog(RechargeActivity.this);
                        errorDialog.setTitleText("暂无充值记录信息");
                        errorDialog.setCelText(getString(R.string.init_ok));
                        errorDialog.setSureVisible(View.GONE);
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

    /**
     * Builds a new adapter on each call; it is called only when the list is non-empty.
     */
    private void initValue() {
        RechargeAdapter ra = new RechargeAdapter(balancelogList, this);
        lv_listview.setAdapter(ra);
    }

    /**
     * Back releases references before finishing, which the null check in onSuccess depends on.
     */
    @Override
    public void onBackPressed() {
        clear();
        finish();
    }

    /**
     * 内存优化
     */
    private void clear() {
        // Nulling tv_sumrechargemoney here is what the check in onSuccess relies on.
        balancelogList = null;
        lv_listview = null;
        bg_back=null;
        tv_summoney=null;
        tv_sumpaymoney=null;
        tv_sumrechargemoney=null;
    }

}
