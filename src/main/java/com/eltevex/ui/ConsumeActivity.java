/*
 * Shows the logged-in user's balance history: it loads a stored user profile, asks the server for
 * that account's payment logs, and fills four total fields and a list from the reply. init binds
 * the views, sets the background and avatar, then calls initDate, which makes one GET request. The
 * reply either feeds initValue, which attaches the list adapter, or opens a message dialog whose
 * dismissal closes the screen. clear nulls the view fields, and the success callback checks one of
 * them so that a reply arriving after the user has left is dropped.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.entity.ConsumeEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.ConsumeAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

public class ConsumeActivity extends BaseActivity {
    private ImageView iv_photos;// 頭像
    private ListView lv_listview;// 列表
    private TextView tv_summoney, tv_sumpaymoney, tv_sumrechargemoney, tv_yajin;
    private RelativeLayout bg_back;
    /**
     * Set by the success callback and read by initValue, so initValue can only run once the reply
     * has been parsed.
     */
    private List<ConsumeEntity.BalancelogListBean> balancelogList;

    @Override
    public int getPageTitleContent() {
        return 0;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.consume_layout;
    }

    @Override
    public void init() {
        iv_photos = (ImageView) findViewById(R.id.iv_1);
        lv_listview = (ListView) findViewById(R.id.lv_listview);
        tv_summoney = (TextView) findViewById(R.id.tv_summoney);
        tv_sumpaymoney = (TextView) findViewById(R.id.tv_sumpaymoney);
        tv_sumrechargemoney = (TextView) findViewById(R.id.tv_sumrechargemoney);
        tv_yajin = (TextView) findViewById(R.id.tv_yajin);
        bg_back = (RelativeLayout) findViewById(R.id.bg);
        BitmapDrawable drawableBg = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.background);
        bg_back.setBackgroundDrawable(drawableBg);
        SPUtil sputls = new SPUtil(this);
        // Requires a profile saved under the key OLDER; its sex and icon choose the avatar drawn
        // into iv_photos.
        OlderEntity entity   = sputls.getObject("OLDER", OlderEntity.class);
        String sex=entity.getSex();
        String url=entity.getIcon();
        CommonUtil.showUserIcon(sex,url,iv_photos,this, false);
        initDate();
    }
    /**
     * 初始化加载数据
     */
    private void initDate() {
        SPUtil sputil=new SPUtil(this);
        OlderEntity olderEntity=sputil.getObject("OLDER",OlderEntity.class);
        RequestParams params = new RequestParams();
        // The account sent is the profile's hospital id, and its key matches the {account}
        // placeholder in the path below.
        params.put("account", olderEntity.getHospitalId());
       final CommonService commonService=new CommonService(this);
        commonService.searchByGet("getPayLogByUserAccount/{account}", params, new HttpListener() {
            @Override
            public void onSuccess(String json) {
                // clear() nulls tv_summoney when the user backs out or a notice is dismissed, so a
                // reply that arrives afterwards is ignored instead of writing to released views.
                if (tv_summoney == null) {
                    return;
                }
                Gson gson=new Gson();
                ConsumeEntity  st=gson.fromJson(json,ConsumeEntity.class);
                balancelogList=st.getBalancelogList();
                tv_summoney.setText(st.getSumMoney());
                tv_sumpaymoney.setText(st.getSumPayMoney());
                tv_sumrechargemoney.setText(st.getSumRechargeMoney());
                tv_yajin.setText(st.getSumDepositMoney());

                // A null or empty log list is handled like a failure: the totals stay on screen, a
                // notice appears, and dismissing it clears the fields and closes the screen.
                if(balancelogList==null||balancelogList.size()<=0){
                    MessageDialog errorDialog = new MessageDialog(ConsumeActivity.this);
                    errorDialog.setTitleText("暂无消费记录信息");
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
                else {
                    initValue();
                }

            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failed request shows the same no-records notice as an empty reply, and the
                // screen closes once the notice is dismissed.
                MessageDialog errorDialog = new MessageDialog(ConsumeActivity.this);
                errorDialog.setTitleText("暂无消费记录信息");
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
     * Attaches an adapter over balancelogList; it is reached only after the list has been checked
     * as non-empty.
     */
    private void initValue() {

        ConsumeAdapter  adapter=new ConsumeAdapter(this,balancelogList);
        lv_listview.setAdapter(adapter);

    }
    /**
     * Drops view references so that late callbacks can tell the screen is gone; every finish() in
     * this class is preceded by a call to it.
     */
    public void clear(){
        lv_listview=null;
        tv_summoney=null;
        tv_sumpaymoney=null;
        tv_sumrechargemoney=null;
        bg_back=null;
    }
    @Override
    public void onBackPressed() {
        clear();
        finish();
    }
}
