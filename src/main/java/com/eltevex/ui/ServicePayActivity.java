/*
 * Shows the payment screen for a service order, with two ways to pay: notify a family member, or
 * pay from the user's own balance. init reads the order details from the launching Intent and
 * shows them. It also shows the stored user's header line and cached weather, and fetches the
 * balance. That balance response also sets canFamilyPay, which payMes checks later. Each pay
 * action posts the order id to the server, and a success dialog leaves the screen through
 * intentUrl when it is dismissed. Back press does the same. clear() is called just before finish
 * so that a late score message cannot reach views that have been released.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.entity.AjaxJson;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.PayEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.HashMap;

import qmw.lib.http.RequestParams;

public class ServicePayActivity extends BaseActivity {
    private String serviceName;
    private RelativeLayout layout;
    /**
     * Order map from the "orderobj" extra. Only two keys are read: "balanceEnough" controls
     * whether the balance-pay row is visible, and "order_id" is sent with both pay requests.
     */
    private HashMap<String, String> orderEntity;

    private RelativeLayout service_pay_content;
    
    /**
     * Starts as the profile stored under "OLDER". It is replaced when the score lookup delivers a
     * fresh OlderEntity, and its hospital id is the account used for the balance query.
     */
    private OlderEntity entity;
    private TextView main_menu_older;
    private TextView main_menu_weather;
    private TextView service_pay_date;
    private TextView service_pay_name;
    private TextView service_pay_business;
    private TextView service_pay_price;
    
    private Button service_pay_family;
    private Button service_pay_money;
    private RelativeLayout service_pay_money_relative;
    private TextView  service_pay_usermoney;
    
    private ImageView ivIcon;
    private CommonService commonService;
    private MessageDialog errorDialog;
    private SPUtil sputil = null;
    
    private String currentDate;
    /**
     * Holds the text "false" until the balance response sets it from its second comma-separated
     * field. payMes goes ahead only when the value is exactly "true".
     */
    private String canFamilyPay = "false";
    private String bussinessName;
    private String bussinessPrice;
    /**
     * MY_INDEX and myposition are not used on this screen. They are only handed back to
     * MyOrderActivity when returning there.
     */
    private int MY_INDEX;
    private int myposition;
    private boolean FINISH_ADDRESS; // 返回时是否回到我的订单
    
    @SuppressLint("HandlerLeak")
    private Handler scoreHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (1 == what) {
                if (msg.obj != null) {
                    entity = (OlderEntity) msg.obj;
                    // main_menu_older is nulled by clear(), so this check keeps a message that
                    // arrives after leaving from touching the view.
                    if (entity != null && main_menu_older != null) {
                        String name = entity.getName();
                        String score = entity.getScore();
                        String code = entity.getJunciCode();
                        // An empty or null Junci code falls back to the hospital id, so the header
                        // always shows some identifier.
                        if (code == null || "".equals(code)) {
                            code = entity.getHospitalId();
                        }
                        String userInfo;
                        // Newlines are stripped so the header stays on one line. For example, a
                        // name of "A\nB" is shown as "AB  |  …". Without a name, the header starts
                        // directly with the code.
                        if (name != null && !"".equals(name)) {
                            name = name.replaceAll("\n", "");
                            userInfo = name +"  |  君慈号：" + code
                                    + "   |  积分：" + score;
                        } else {
                            userInfo ="君慈号：" + code + "  |  积分：" + score;
                        }
                        main_menu_older.setText(userInfo);
                        CommonUtil.showUserIcon(entity.getSex(),
                                entity.getIcon(), ivIcon, ServicePayActivity.this, false);
                    }
                }
            }
        };
    };
    
    public int getPageTitleContent() {
        return 0;
    }

    public int getContentViewLayoutResId() {
        return R.layout.service_pay;
    }

    /**
     * The order of steps matters. initController must run first because every later step uses the
     * view fields. entity must be loaded before initMoney and searchScore, which both read it.
     */
    public void init() {
        initController();
        BitmapDrawable drawable = CommonUtil
                .setBackground(getApplicationContext());
        layout.setBackgroundDrawable(drawable);
        BitmapDrawable gvGb = CommonUtil.setBackgroundId(
                getApplicationContext(), R.drawable.grid_bg);
        service_pay_content.setBackgroundDrawable(gvGb);

        serviceName = this.getIntent().getStringExtra("serviceName");
        currentDate = this.getIntent().getStringExtra("chooseTimer");
        orderEntity = (HashMap<String, String>) this.getIntent().getSerializableExtra("orderobj");
        bussinessName = this.getIntent().getStringExtra("businessName");
        bussinessPrice = this.getIntent().getStringExtra("businessPrize");
        // Bundle.getInt returns 0 for a missing key, so both indexes default to 0.
        MY_INDEX = this.getIntent().getExtras().getInt("MY_INDEX");
        myposition = this.getIntent().getExtras().getInt("myposition");
        // Only the presence of "finish_address" counts. Any non-null value, even an empty string,
        // sends the user back to the order list.
        String stringExtra = this.getIntent().getStringExtra("finish_address");
        if(stringExtra != null){
            FINISH_ADDRESS = true;
        }else{
            FINISH_ADDRESS = false;
        }
        sputil = new SPUtil(this);
        entity = sputil.getObject("OLDER", OlderEntity.class);

        initOrder();
        initMoney();
        initWeater();
        CommonUtil.searchScore(entity, this, scoreHandler);
    }
    
    private void initOrder() {
        String canMoneyPay = orderEntity.get("balanceEnough");
        // The balance-pay row is shown only when the flag is exactly "true". A value that is null,
        // empty or anything else hides it.
        if (canMoneyPay != null && !"".equals(canMoneyPay) && canMoneyPay.equals("true")) {
          service_pay_money_relative.setVisibility(View.VISIBLE);
      } else {
          service_pay_money_relative.setVisibility(View.GONE);
      }
        service_pay_name.setText("服务项目名称：" + serviceName);
        service_pay_date.setText("服务项目日期：" + currentDate);
        service_pay_business.setText("服务商：" + bussinessName);
        // The price string is shown as received, with no label prefix.
        service_pay_price.setText(bussinessPrice);
    }
    
    /** 初始化余额 */
    private void initMoney() {
        // The loading indicator is started before the request, and both callbacks stop it.
        startLoading(null);
        commonService = new CommonService(this);
        RequestParams params = new RequestParams();
        // The hospital id fills the {account} placeholder in the path below.
        params.put("account", entity.getHospitalId());
        commonService.searchByGet("searchNewBalanceFmailyById/{account}",
                params, new HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        stopLoading();
                        String moneyDetail;
                        if (json != null && !"".equals(json)) {
                            // The response is expected as "balance,flag". For example,
                            // "12.50,true" shows 12.50 and sets canFamilyPay to "true".
                            moneyDetail = json.split(",")[0];
                            service_pay_usermoney.setText(moneyDetail);
                            canFamilyPay = json.split(",")[1];
                        } else {
                            // An empty response shows 0.00 and leaves canFamilyPay at its "false"
                            // default, so family pay is refused.
                            service_pay_usermoney.setText("0.00");
                        }
                    }
                    @Override
                    public void onFail(int code, String message) {
                        // A failed request only stops loading. The balance text stays unset and
                        // canFamilyPay keeps its earlier value.
                        stopLoading();
                    }
                });
    }
    
    // 展示天气
    private void initWeater() {
        // Weather comes from the cache stored under "cityWeater", not from the network. Only the
        // first entry of the array is shown.
        WeatherEntity weatherEntity = sputil.getObject("cityWeater",
                WeatherEntity.class);
        if (weatherEntity != null && weatherEntity.getWeatherInfs() != null
                && weatherEntity.getWeatherInfs().length > 0) {
            WeatherDetailEntity detailEntity = weatherEntity.getWeatherInfs()[0];
            if (detailEntity != null) {
                String weather = detailEntity.getWeather();
                String point = detailEntity.getPmTwoPointFiveDesc();
                main_menu_weather.setText("温度："
                        + detailEntity.getTempertureOfDay() + "   "
                        + "天气：" + weather + "   "
                        + "空气：" + point);
            } else {
                main_menu_weather.setText("未加载到天气数据");
            }
        } else {
            main_menu_weather.setText("未加载到天气数据");
        }
    }
    
    /**
     * Releases view and data references and drops pending scoreHandler messages, so the score
     * callback cannot run against a closed screen. It is called by intentUrl just before finish().
     */
    private void clear() {
        commonService = null;
        ivIcon = null;
        serviceName = null;
        layout = null;
        service_pay_content = null;
        main_menu_older = null;
        service_pay_name = null;
        service_pay_date = null;
        service_pay_business = null;
        service_pay_price = null;
        service_pay_family = null;
        service_pay_money = null;
        service_pay_money_relative = null;
        orderEntity = null;
        entity = null;
        errorDialog = null;
        // Passing null removes every pending callback and message on this handler.
        scoreHandler.removeCallbacksAndMessages(null);
        System.gc();
    }

    private void initController() {
        ivIcon = (ImageView) findViewById(R.id.main_menu_icon);
        layout = (RelativeLayout) findViewById(R.id.bg);
        service_pay_content = (RelativeLayout) findViewById(R.id.service_pay_content);
        service_pay_date = (TextView) findViewById(R.id.service_pay_date);
        main_menu_older = (TextView) findViewById(R.id.service_older);
        main_menu_weather = (TextView) findViewById(R.id.service_weather);
        service_pay_name = (TextView) findViewById(R.id.service_pay_name);
        service_pay_business = (TextView) findViewById(R.id.service_pay_business);
        service_pay_price = (TextView) findViewById(R.id.service_pay_price);
        service_pay_family = (Button) findViewById(R.id.service_pay_family);
        service_pay_money = (Button) findViewById(R.id.service_pay_money);
        service_pay_money_relative = (RelativeLayout) findViewById(R.id.service_pay_money_relative);
        service_pay_usermoney = (TextView) findViewById(R.id.service_pay_usermoney);

        // The family button goes through payMes. The balance button goes straight to payMoney.
        service_pay_family.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMes();
            }
        });
        
        service_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMoney();
            }
        });
    }
    
    
    /**
     * When canFamilyPay is not "true", a "no family binding" dialog is shown and no request is
     * sent. Otherwise the order id is posted to famliyPayOrderForO2O.
     */
    private void payMes() {
        if ("true".equals(canFamilyPay)) {
            startLoading(getString(R.string.pay_message_loadding));
            CommonService commonserice = new CommonService(this);
            PayEntity payEntity = new PayEntity();
            String orderId = orderEntity.get("order_id");
            payEntity.setOrderId(orderId);
            commonserice.search("famliyPayOrderForO2O", payEntity, new HttpListener() {
                        @Override
                        public void onSuccess(String json) {
                            stopLoading();
                            Gson gson = new Gson();
                            // The reply is parsed as AjaxJson, and its success flag decides which
                            // dialog is shown.
                            AjaxJson ajaxJson = gson.fromJson(json, AjaxJson.class);
                            boolean isSuccess = ajaxJson.isSuccess();
                            if (isSuccess) { // 判断返回值成功
                                // On success, the confirm button is hidden and a dismiss listener
                                // is attached. However the dialog is closed, intentUrl then runs
                                // and leaves this screen.
                                errorDialog = new MessageDialog(
                                        ServicePayActivity.this);
                                errorDialog.setTitleText("家属通知成功");
                                errorDialog.setCelText(getString(R.string.init_ok));
                                errorDialog.setSureVisible(View.GONE);
                                errorDialog.getDialog().setOnDismissListener(
                                        new DialogInterface.OnDismissListener() {
                                            public void onDismiss(
                                                    DialogInterface dialog) {
                                                intentUrl();
                                            }
                                        });
                                errorDialog.show();
                            } else {
                                errorDialog = new MessageDialog(
                                        ServicePayActivity.this, true);
                                // On failure, the server's message is appended to the title and
                                // both buttons are hidden. No dismiss listener is set, so the user
                                // stays here and can try again.
                                errorDialog
                                        .setTitleText("家属通知失败，"
                                                + ajaxJson.getMsg());
                                errorDialog
                                        .setCelText(getString(R.string.init_ok));
                                errorDialog.setSureVisible(View.GONE);
                                errorDialog.setCancleVisible(View.GONE);
                                errorDialog.show();
                            }
                        }
                        @Override
                        public void onFail(int code, String message) {
                            stopLoading();
                            // A network failure shows a fixed failure title without the server
                            // message and keeps the screen open.
                            errorDialog = new MessageDialog(
                                    ServicePayActivity.this, true);
                            errorDialog.setTitleText("家属通知失败");
                            errorDialog
                                    .setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                            errorDialog.setCancleVisible(View.GONE);
                            errorDialog.show();
                        }
                    });
        } else {
            errorDialog = new MessageDialog(ServicePayActivity.this, true);
            errorDialog.setTitleText("暂无家属绑定信息");
            errorDialog.setCelText(getString(R.string.init_ok));
            errorDialog.setSureVisible(View.GONE);
            errorDialog.setCancleVisible(View.GONE);
            errorDialog.show();
        }
    }
    
    /**
     * Follows the same flow as payMes but posts to payOrderForO2O. It does not check a flag
     * itself, so the button can be pressed only while the row that initOrder shows is visible.
     */
    private void payMoney() {
        startLoading(getString(R.string.pay_loadding));
        CommonService commonserice = new CommonService(this);
        PayEntity payEntity = new PayEntity();
        payEntity.setOrderId(orderEntity.get("order_id"));
        commonserice.search("payOrderForO2O", payEntity, new HttpListener() {
            @Override
            public void onSuccess(String json) {
                stopLoading();
                Gson gson = new Gson();
                AjaxJson ajaxJson = gson.fromJson(json, AjaxJson.class);
                boolean isSuccess = ajaxJson.isSuccess();
                if (isSuccess) { // 判断返回值成功
                    errorDialog = new MessageDialog(
                            ServicePayActivity.this);
                    errorDialog.setTitleText("服务订单支付成功");
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    // A successful payment leaves the screen when the dialog is dismissed, the
                    // same way a successful family notification does.
                    errorDialog.getDialog().setOnDismissListener(
                            new DialogInterface.OnDismissListener() {
                                public void onDismiss(
                                        DialogInterface dialog) {
                                    intentUrl();
                                }
                            });
                    errorDialog.show();
                } else {
                    // A payment that is refused, or that fails on the network, shows the same
                    // fixed title. The server's msg is not shown here.
                    errorDialog = new MessageDialog(
                            ServicePayActivity.this, true);
                    errorDialog.setTitleText("服务订单支付失败");
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                }
            }
            @Override
            public void onFail(int code, String message) {
                stopLoading();
                errorDialog = new MessageDialog(
                        ServicePayActivity.this, true);
                errorDialog.setTitleText("服务订单支付失败");
                errorDialog.setCelText(getString(R.string.init_ok));
                errorDialog.setSureVisible(View.GONE);
                errorDialog.setCancleVisible(View.GONE);
                errorDialog.show();
            }
        });
    }
    
    /**
     * The default back behaviour is replaced so that the user always lands on the screen chosen by
     * intentUrl.
     */
    @Override
    public void onBackPressed() {
        intentUrl();
    }

    /**
     * When FINISH_ADDRESS is true, this opens MyOrderActivity with the two saved indexes.
     * Otherwise it opens OneKeySharedActivity with no extras. Both paths call clear() and then
     * finish().
     */
    private void intentUrl() {
        if (FINISH_ADDRESS) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("MY_INDEX", MY_INDEX);
            intent.putExtra("myposition", myposition);
            this.startActivity(intent);
            clear();
            finish();
        } else {
            Intent intent = new Intent(this, OneKeySharedActivity.class);
            this.startActivity(intent);
            clear();
            finish();
        }
    }
    
}
