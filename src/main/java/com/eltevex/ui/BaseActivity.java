/*
 * Supplies the shared frame for the app's screens. onCreate hides the title bar and keeps the
 * screen on. When the subclass gives a layout id other than -1, it also sets that layout, injects
 * views, wires the validator and calls the subclass's init(). The OlderEntity cached under "OLDER"
 * is read after init() and read again in each onStart, which also records the running class name
 * under "className". The menu key uses that cached entity to open OneKeySharedActivity, logging in
 * through the server first when the entity has no ID card number. startLoading and stopLoading
 * share one loading dialog, which onDestroy hides if it is still open.
 */
package com.eltevex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;
import qmw.lib.validate.saripaar.Rule;
import qmw.lib.validate.saripaar.ValidationError;
import qmw.lib.validate.saripaar.Validator;
import qmw.lib.view.LoadingDialog;
import qmw.lib.view.QMWEditText;

public abstract class BaseActivity extends Activity implements Validator.ValidationListener {

    /**
     * Created in frameInit, so it stays null for a subclass whose layout id is -1.
     */
    protected Validator validator = null;

    protected LoadingDialog loadingDialog;

    /**
     * Cached user record, read again in every onStart so the menu-key check sees the latest stored
     * value.
     */
    private OlderEntity olderEntity;
    
    /**
     * Assigned only in onStart; login reads it, and login is reachable only from the menu key once
     * the activity has started.
     */
    private SPUtil spUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Returning -1 lets a subclass skip the layout and the whole frame setup, which leaves
        // validator null and init() uncalled.
        if (-1 != getContentViewLayoutResId()) {
            this.setContentView(getContentViewLayoutResId());
            frameInit();
            SPUtil sputil = new SPUtil(this);
            olderEntity = sputil.getObject("OLDER", OlderEntity.class);
        }
    }

    /**
     * 框架初始化
     */
    private void frameInit() {
        // Injection comes before init() so injected fields are already set when the subclass
        // initialises.
        ButterKnife.inject(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        init();
    }

    /** 获取页面标题显示内容 */
    public abstract int getPageTitleContent();

    /** 页面资源ID获取 */
    public abstract int getContentViewLayoutResId();

    /** 页面初始化 */
    public abstract void init();

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first failed view and its first failed rule are reported, so the list must not
        // be empty; the focus, toast and shake happen only when that view is a QMWEditText.
        ValidationError error = errors.get(0);

        String message = ((Rule) error.getFailedRules().get(0)).getMessage(this);
        if (error.getView() instanceof QMWEditText) {
            error.getView().requestFocus();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            ((QMWEditText) error.getView()).setShakeAnimationNoColor();
        }

    }

    /**
     * 提示框
     * 
     * @param content
     */
    public void startLoading(String content) {
        // The dialog is created lazily and reused while it stays open; null content falls back to
        // the default_load string.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this);
        }
        if (content == null) {
            content = getApplicationContext().getString(R.string.default_load);
        }
        loadingDialog.setLoadingText(content);
        loadingDialog.showLoading();
    }

    /**
     * 取消dialog
     * 
     */
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
            // Dropping the reference makes the next startLoading build a fresh dialog.
            loadingDialog = null;
        }
    }

    public LoadingDialog getDialog() {
        return this.loadingDialog;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        spUtil = new SPUtil(this);
        olderEntity = spUtil.getObject("OLDER", OlderEntity.class);
        // Stores the running class's full name under "className" each time a screen starts.
        spUtil.setValue("className", getClass().getName());
    }
    
    private void login(OlderEntity entity){
        startLoading("登录中，请稍等...");
        String latitude = spUtil.getValue("latitude", null);
        String longitude = spUtil.getValue("longitude", null);
        String pwd = entity.getPassword();
        // The login name is the hospital id, with the cached coordinates appended only when both
        // are non-empty: hospital id "H1", latitude "30.5" and longitude "114.3" give
        // "H1_30.5_114.3".
        String loginName = entity.getHospitalId();
        if(latitude!=null && !"".equals(latitude)){
            if(longitude!=null && !"".equals(longitude)){
                loginName = loginName+"_"+latitude+"_"+longitude;
            }
        }
        RequestParams params = new RequestParams();
        params.put("userName", loginName);
        params.put("userPwd", pwd);
        startLoading(getString(R.string.load));
        LoginService service = new LoginService(this);
        service.login("login/{userName}/{userPwd}", params, new HttpListener() {

            @Override
            public void onSuccess(String responseMsg) {
                Gson gson = new Gson();
                OlderEntity entity = gson.fromJson(responseMsg, OlderEntity.class);
                // A returned entity with an ID card number opens the shared page; a missing entity
                // or empty number shows a message dialog with only its cancel button. The loading
                // dialog is hidden in both branches and on failure.
                if(entity!=null && (entity.getIdCardNo()!=null && !"".equals(entity.getIdCardNo()))){
                    intentActivity();
                } else{
                    MessageDialog errorDialog = new MessageDialog(BaseActivity.this);
                    errorDialog.setTitleTextHtml("您的信息还不完整，您可以通过家属关注颐安养老服务的亲情关爱进行修改。<br/><br/>修改信息具体：手机号、身份证号、地址");
                    errorDialog.setTitleTextStyle();;
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.show();
                }
                stopLoading();
            }

            @Override
            public void onFail(int statusCode, String responseMsg) {
                stopLoading();
            }
        });
    }
    
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_MENU:
            // The menu key opens the shared page straight away when the cached entity already has
            // an ID card number, and otherwise logs in first when an entity is cached.
            if(olderEntity!=null && (olderEntity.getIdCardNo()!=null && !"".equals(olderEntity.getIdCardNo()))){
                intentActivity();
            } else if(olderEntity!=null){
                login(olderEntity);   
            }
            break;
        }
        return super.onKeyUp(keyCode, event);
    }
    
    private void intentActivity(){
        String className = this.getClass().getName();//获取activity的名称
        // The full class name is checked so the shared page does not open over itself or over the
        // listed screens; any class whose name contains QuickServiceActivity is also skipped.
        if((className.indexOf("QuickServiceActivity")<0) && (!className.equals("com.eltevex.ui.MusicActivity")) && (!className.equals("com.eltevex.ui.OrderAddrActivity"))
                && (!className.equals("com.eltevex.ui.OrderActivity")) && (!className.equals("com.eltevex.ui.QuickServiceActivity"))
                && (!className.equals("com.eltevex.ui.QuickServiceSupplierListActivity")) && (!className.equals("com.eltevex.ui.ServicePayActivity"))
                && (!className.equals("com.eltevex.ui.OneKeySharedActivity")) && (!className.equals("com.eltevex.ui.KinshipVisionActivity")) && (!className.equals("com.eltevex.ui.VideoCallActivity"))){
            Intent intent = new Intent(this, OneKeySharedActivity.class);
            startActivity(intent);
        }
    }
    
    @Override
    public void finish() {
    	super.finish();
    	// Applied after every finish so each screen leaves with a fade.
    	overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    /**
     * Redeclared abstract so every subclass must define its own back behaviour.
     */
    @Override
    public abstract void onBackPressed();

    @Override
    protected void onDestroy() {
        // Hides an open loading dialog before the window is torn down.
        stopLoading();
        super.onDestroy();
    }

}
