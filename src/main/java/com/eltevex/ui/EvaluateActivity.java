/*
 * Lets a user rate an order on six aspects and tick quick-comment boxes, then submits everything
 * in one GET request. init reads the order and return-position extras and binds the views. Each of
 * the six buttons opens a star dialog through showDialogVidger, whose callback redraws the
 * matching image and sets one of six score fields. btn_confirm collects the ticked box labels
 * through IsCheck and sends them with the scores. Success, refusal, a bad reply and a network
 * failure each show a message, and dismissing it reopens MyOrderActivity with the MY_INDEX and
 * myposition this screen was given, which is also what the back button does.
 */
package com.eltevex.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.widget.DialogVidget;

import java.util.ArrayList;

import qmw.lib.http.RequestParams;

/**
 * 评论页面
 * */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_text;
    private ImageView room_ratingbar;//总评
    private ImageView room_ratingbar1;//态度
    private ImageView room_ratingbar2;//专业
    private ImageView room_ratingbar3;//速度
    private ImageView room_ratingbar4;//按时
    private ImageView room_ratingbar5;//完工

    private Button btn_room_ratingbar_1;
    private Button btn_room_ratingbar_2;
    private Button btn_room_ratingbar_3;
    private Button btn_room_ratingbar_4;
    private Button btn_room_ratingbar_5;
    private Button btn_room_ratingbar_6;

    /**
     * Holds the label last returned by the star dialog; only the five star labels matched in
     * dialogdo change the image.
     */
    private String currentDate;//当前选中的星级
    /**
     * Holds the most recently opened star dialog; the rating callback reads the selection through
     * this field.
     */
    private DialogVidget dialog;//评论
    private String user_account;//用户账号
    private CheckBox cb_total;
    private CheckBox cb_speciality;
    private CheckBox cb_speed;
    private CheckBox cb_punctual;
    private CheckBox cb_finished;
    /**
     * Result of IsCheck, rebuilt on each call.
     */
    private String commentText;

    /**
     * Both come from the launching intent and are sent as path values; order_no is also shown in
     * tv_text.
     */
    private String order_id;
    private String order_no;

    /**
     * Used only to be carried through and handed back to MyOrderActivity on every exit path.
     */
    private int MY_INDEX;
    private int myposition;

    /**
     * Activity reference used to build the return intents inside the anonymous callbacks.
     */
    private Context ctx;
    @Override
    public int getPageTitleContent() {
        return 0;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.evaluate_layout;
    }

    @Override
    public void init() {
        ctx=this;
         // Views must be bound before the extras are read, because tv_text is set from order_no at
         // the end of init.
         initView();
        Intent  intent=getIntent();
        // getExtras() must return a bundle, so the caller has to supply these extras; a missing
        // string reads as null and a missing int as 0.
        order_id = intent.getExtras().getString("order_id");
        order_no  = intent.getExtras().getString("order_no");
        user_account  = intent.getExtras().getString("user_account");
        MY_INDEX=intent.getExtras().getInt("MY_INDEX");
        myposition=intent.getExtras().getInt("myposition");
        tv_text.setText("订单编号：" + order_no);
    }

    private void initView() {
        tv_text = (TextView) findViewById(R.id.tv_text);
        room_ratingbar = (ImageView) findViewById(R.id.room_ratingbar);
        room_ratingbar1 = (ImageView) findViewById(R.id.room_ratingbar1);
        room_ratingbar2 = (ImageView) findViewById(R.id.room_ratingbar2);
        room_ratingbar3 = (ImageView) findViewById(R.id.room_ratingbar3);
        room_ratingbar4 = (ImageView) findViewById(R.id.room_ratingbar4);
        room_ratingbar5 = (ImageView) findViewById(R.id.room_ratingbar5);
        btn_room_ratingbar_1 = (Button) findViewById(R.id.btn_df_1);
        btn_room_ratingbar_2 = (Button) findViewById(R.id.btn_df_2);
        btn_room_ratingbar_3 = (Button) findViewById(R.id.btn_df_3);
        btn_room_ratingbar_4 = (Button) findViewById(R.id.btn_df_4);
        btn_room_ratingbar_5 = (Button) findViewById(R.id.btn_df_5);
        btn_room_ratingbar_6 = (Button) findViewById(R.id.btn_df_6);
        cb_total = (CheckBox) findViewById(R.id.cb_total);
        cb_speciality = (CheckBox) findViewById(R.id.cb_speciality);
        cb_speed = (CheckBox) findViewById(R.id.cb_speed);
        cb_punctual = (CheckBox) findViewById(R.id.cb_punctual);
        cb_finished = (CheckBox) findViewById(R.id.cb_finished);

        initDate();
    }
    /**
     * Makes this activity the single click handler for all six rating buttons; onClick tells them
     * apart by view id.
     */
    private void initDate() {
        btn_room_ratingbar_1.setOnClickListener(this);
        btn_room_ratingbar_2.setOnClickListener(this);
        btn_room_ratingbar_3.setOnClickListener(this);
        btn_room_ratingbar_4.setOnClickListener(this);
        btn_room_ratingbar_5.setOnClickListener(this);
        btn_room_ratingbar_6.setOnClickListener(this);
    }
    /**
     * Joins the labels of the ticked boxes with commas in a fixed order: total, speciality, speed,
     * punctual, finished. For example, ticking speciality and punctual gives those two labels
     * separated by one comma, with no trailing comma, and ticking none gives an empty string.
     */
    public String IsCheck() {
        ArrayList<String> commentList= new ArrayList<>();
        if(cb_total.isChecked()){
            commentList.add(cb_total.getText().toString());
        }
        if(cb_speciality.isChecked()){
            commentList.add(cb_speciality.getText().toString());
        }
        if(cb_speed.isChecked()){
            commentList.add(cb_speed.getText().toString());
        }
        if(cb_punctual.isChecked()){
            commentList.add(cb_punctual.getText().toString());
        }
        if(cb_finished.isChecked()){
            commentList.add(cb_finished.getText().toString());
        }
        // The size checks return an empty string for no labels and the bare label for one; the
        // loop handles two or more by prefixing a comma to every label after the first.
        if(commentList.size()==0){
            commentText="";
        }
        else if(commentList.size()==1){
            commentText=commentList.get(0);
        }
        else {
            for (int i=0;i<commentList.size();i++){
                if(i==0){
                    commentText=commentList.get(i);
                }
                else {
                    commentText=commentText+","+commentList.get(i);
                }
            }
        }
        return commentText;
    }

    /**
     * Back navigation starts MyOrderActivity with the saved position values rather than just
     * finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ctx, MyOrderActivity.class);
        intent.putExtra("MY_INDEX", MY_INDEX);
        intent.putExtra("myposition", myposition);
        startActivity(intent);
        finish();
        clear();
    }

    @Override
    public void onClick(View v) {
        // Button k opens the star dialog for rating image k and score slot k, with k from 1 to 6:
        // overall, attitude, speciality, speed, punctual and finished.
        switch (v.getId()) {
            case R.id.btn_df_1:
                showDialogVidger(room_ratingbar,1);
                break;
            case R.id.btn_df_2:
                showDialogVidger(room_ratingbar1,2);
                break;
            case R.id.btn_df_3:
                showDialogVidger(room_ratingbar2,3);
                break;
            case R.id.btn_df_4:
                showDialogVidger(room_ratingbar3,4);
                break;
            case R.id.btn_df_5:
                showDialogVidger(room_ratingbar4,5);
                break;
            case R.id.btn_df_6:
                showDialogVidger(room_ratingbar5,6);
                break;

        }
    }

    /**
     * Every aspect starts at 5, so an aspect the user never rates is submitted as 5.
     */
    private int total_score = 5;
    private int attitude_score = 5;
    private int speciality_score = 5;
    private int speed_score = 5;
    private int punctual_score = 5;
    private int finished_score = 5;
    /**
     * Creates a new dialog on each tap; index selects which score field the confirmed choice
     * updates, and the image passed in is the one redrawn.
     */
    private void showDialogVidger(final ImageView room_ratingbar, final int index) {
        dialog = new DialogVidget(this);
        dialog.setDialogCallback(new DialogVidget.Dialogcallback() {

            @Override
            public void dialogdo() {
                // Starts at 5, so a selection outside the five known labels leaves the image
                // unchanged and records 5. For example, choosing the third label shows
                // start_three, and with index 4 it stores 3 in speed_score.
                int score = 5;
                currentDate = dialog.getSelectDate();
                if ("一星".equals(currentDate)) {
                    score = 1;
                    room_ratingbar.setImageResource(R.drawable.start_one);
                } else if ("二星".equals(currentDate)) {
                    score = 2;
                    room_ratingbar.setImageResource(R.drawable.start_two);
                } else if ("三星".equals(currentDate)) {
                    score = 3;
                    room_ratingbar.setImageResource(R.drawable.start_three);
                } else if ("四星".equals(currentDate)) {
                    score = 4;
                    room_ratingbar.setImageResource(R.drawable.start_four);
                } else if ("五星".equals(currentDate)) {
                    score = 5;
                    room_ratingbar.setImageResource(R.drawable.start_five);
                }

                switch (index) {
                    case 1:
                        total_score = score;
                        break;
                    case 2:
                        attitude_score = score;
                        break;
                    case 3:
                        speciality_score = score;
                        break;
                    case 4:
                        speed_score = score;
                        break;
                    case 5:
                        punctual_score = score;
                        break;
                    case 6:
                        finished_score = score;
                        break;
                }
            }
        });
        dialog.show();

    }
    /**
     * Releases view and string references and requests garbage collection; it runs after finish()
     * on every exit path, so these fields must not be used afterwards.
     */
    private void clear(){
        tv_text=null;
        room_ratingbar=null;
        room_ratingbar1=null;
        room_ratingbar2=null;
        room_ratingbar3=null;
        room_ratingbar4=null;
        room_ratingbar5=null;
        btn_room_ratingbar_1=null;
        btn_room_ratingbar_2=null;
        btn_room_ratingbar_3=null;
        btn_room_ratingbar_4=null;
        btn_room_ratingbar_5=null;
        btn_room_ratingbar_6=null;
        dialog=null;
        user_account=null;
        cb_total=null;
        cb_speciality=null;
        cb_speed=null;
        cb_punctual=null;
        cb_finished=null;
        commentText=null;
        System.gc();
    }
    /**
     * 评论提交
     */
    public void btn_confirm(View view) {
        // The comment text is taken from the boxes ticked at the moment of the tap, before the
        // request is built.
        String isCheck = IsCheck();
        RequestParams params=new RequestParams();
        params.put("order_id", order_id);
        params.put("order_no", order_no);
        params.put("user_account", user_account);
        params.put("total_score", total_score);
        params.put("base_comment", isCheck);
        params.put("attitude_score",attitude_score);
        params.put("speciality_score", speciality_score);
        params.put("speed_score",speed_score);
        params.put("punctual_score", punctual_score);
        params.put("finished_score", finished_score);
        CommonService commonService=new CommonService(this);
        // Each of the ten placeholders in this path matches a key put into params above, so
        // renaming either side requires changing the other.
        commonService.searchByGet("insertorderEve/{order_id}/{order_no}/{user_account}/{total_score}/{base_comment}/{attitude_score}/{speciality_score}/{speed_score}/{punctual_score}/{finished_score}",
                params, new HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e("tag",json);
                        try {
                            // Boolean.parseBoolean returns true only for the text "true" in any
                            // letter case, so any other reply, such as "false" or an error page,
                            // leads to the failure message.
                            boolean b= Boolean.parseBoolean(json);
                            if(b){
                                MessageDialog errorDialog = new MessageDialog(EvaluateActivity.this);
                                errorDialog.setTitleText("评论成功");
                                errorDialog.setCelText(getString(R.string.init_ok));
                                errorDialog.setSureVisible(View.GONE);
                                errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Returns to the order list with the position values
                                        // received at launch, then closes this screen.
                                        Intent intent = new Intent(ctx, MyOrderActivity.class);
                                        intent.putExtra("MY_INDEX", MY_INDEX);
                                        intent.putExtra("myposition", myposition);
                                        startActivity(intent);
                                        finish();
                                        clear();
                                    }
                                });
                                errorDialog.show();
                            }
                            else {
                                // A reply other than true is shown as a retry-later failure, and
                                // dismissing it takes the same return route as success.
                                MessageDialog errorDialog = new MessageDialog(EvaluateActivity.this);
                                errorDialog.setTitleText("评论失败，请稍后重试");
                                errorDialog.setCelText(getString(R.string.init_ok));
                                errorDialog.setSureVisible(View.GONE);
                                errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        Intent intent = new Intent(ctx, MyOrderActivity.class);
                                        intent.putExtra("MY_INDEX", MY_INDEX);
                                        intent.putExtra("myposition", myposition);
                                        startActivity(intent);
                                        finish();
                                        clear();
                                    }
                                });
                                errorDialog.show();
                            }
                        }
                        catch (Exception e){
                            MessageDialog errorDialog = new MessageDialog(EvaluateActivity.this);
                            errorDialog.setTitleText("评论失败，请联系客服解决！");
                            errorDialog.setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                            errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    Intent intent = new Intent(ctx, MyOrderActivity.class);
                                    intent.putExtra("MY_INDEX", MY_INDEX);
                                    intent.putExtra("myposition", myposition);
                                    startActivity(intent);
                                    finish();
                                    clear();
                                }
                            });
                            errorDialog.show();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // Network failures show their own message but leave by the same route, so
                        // after dismissal the user is back in MyOrderActivity.
                        MessageDialog errorDialog = new MessageDialog(EvaluateActivity.this);
                        errorDialog.setTitleText("请求联网失败，请稍后从试！");
                        errorDialog.setCelText(getString(R.string.init_ok));
                        errorDialog.setSureVisible(View.GONE);
                        errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent(ctx, MyOrderActivity.class);
                                intent.putExtra("MY_INDEX", MY_INDEX);
                                intent.putExtra("myposition", myposition);
                                startActivity(intent);
                                finish();
                                clear();
                            }
                        });
                        errorDialog.show();
                    }
                });

    }
}
