/*
 * Shows a paged grid of shared posts, six per page, fetched through LovePushService. The left and
 * right controls step currentPage and reload. A failed load rolls currentPage back to loadedPage,
 * the last page that loaded successfully. Tapping a post opens ShareDetailActivity and passes
 * along the page, position and home-screen state, so the detail screen can rebuild this one. Back
 * saves a menu record and returns to HomeListActivity or HomeDetailActivity, depending on the
 * "shareIntentUrl" extra.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.norsanix.entity.NorsanixShareEntity;
import com.norsanix.entity.LovePushEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.ShareInfoEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.ShareInfoAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LovePushService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 分享信息列表
 */

public class ShareActivity extends BaseActivity {
    
    private RelativeLayout home_content;
    private RelativeLayout layout;
    private GridView  share_list_gv;
    private List<ShareInfoEntity> shareInfoEntityList;
    private ShareInfoAdapter adapter;
    /**
     * The page number is 1-based and is replaced by the "currentPage" extra in init.
     */
    private int currentPage = 1;
    /**
     * A value of 0 means no page has loaded yet. While it is 0, both left() and right() refuse to
     * page.
     */
    private int totalPage = 0;
    /**
     * The page number of the last successful load, used to undo a page change whose request
     * failed.
     */
    private int loadedPage;
    /**
     * The grid item to select after a load. It starts from the "position" extra and is reset to 0
     * on every page change.
     */
    private int position;
    /**
     * The time this screen opened, as a string. It is sent to CommonUtil.saveMenu when the user
     * leaves by either route.
     */
    private String startTime;
    private LovePushService lovePushService;
    private OlderEntity olderEntity;
    private NorsanixShareEntity result;
    private List<ShareInfoEntity> allList;
    /**
     * Chooses the back destination and is passed on to the detail screen, which can then return
     * here with the same value.
     */
    private boolean isList;
    private LovePushEntity entity;
    /**
     * homeCurrentPage and homePosition are not used here. They are only passed along so that the
     * home list or home detail screen can restore its place.
     */
    private int homeCurrentPage;
    private int homePosition;
    private MessageDialog dialog;
    
    public int getPageTitleContent() {
        return R.string.title_home;
    }

    public int getContentViewLayoutResId() {
        return R.layout.share_list;
    }

    public void init() {
        initController();
        BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
        layout.setBackgroundDrawable(drawable);
        BitmapDrawable home_content_bg = CommonUtil
                .setBackgroundId(getApplicationContext(),
                        R.drawable.grid_bg);
        home_content.setBackgroundDrawable(home_content_bg);
        startTime = StringUtil.dateToStr(new Date());
        homeCurrentPage = getIntent().getIntExtra("homecurrentPage", 1);
        homePosition = getIntent().getIntExtra("homeposition", 0);
        // Defaults to true when the extra is missing, which makes back go to HomeListActivity.
        isList = getIntent().getBooleanExtra("shareIntentUrl", true);
        Serializable object = getIntent().getSerializableExtra(
                "homedetailObj");
        entity = (LovePushEntity) object;
        lovePushService = new LovePushService(this);
        currentPage = getIntent().getIntExtra("currentPage", 1);
        position = getIntent().getIntExtra("position", 0);
        SPUtil sputil = new SPUtil(this);
        olderEntity = sputil.getObject("OLDER", OlderEntity.class);
        initData();
    }
    
    private void initController() {
        layout = (RelativeLayout) findViewById(R.id.bg);
        home_content = (RelativeLayout) findViewById(R.id.home_content);
        share_list_gv = (GridView) findViewById(R.id.share_list_gv);
    }
    
    private void clear() {
        home_content = null;
        layout = null;
        share_list_gv = null;
        shareInfoEntityList = null;
        lovePushService = null;
        startTime = null;
        olderEntity = null;
        adapter = null;
        entity = null;
        result = null;
        allList = null;
        dialog = null;
        System.gc();
    }
    
    @OnClick(R.id.share_list_left)
    public void left() {
        // For example, going from page 3 moves to page 2, resets the selection to 0 and reloads.
        // On page 1, or before any successful load, the "already first page" dialog is shown.
        if (totalPage != 0 && currentPage > 1) {
            currentPage--;
            position = 0;
            initData();
        } else {
            dialog = new MessageDialog(this, true);
            dialog.setTitleText("已经是第一页");
            dialog.setSureVisible(View.GONE);
            dialog.setCancleVisible(View.GONE);
            dialog.show();
        }
    }

    @OnClick(R.id.share_list_right)
    public void right() {
        // For example, with totalPage 4, page 4 shows the "already last page" dialog instead of
        // requesting page 5.
        if (totalPage != 0 && currentPage < totalPage) {
            currentPage++;
            position = 0;
            initData();
        } else {
            dialog = new MessageDialog(this, true);
            dialog.setTitleText("已经是最后一页");
            dialog.setSureVisible(View.GONE);
            dialog.setCancleVisible(View.GONE);
            dialog.show();
        }
    }
    
    private void initData() {
        startLoading(getString(R.string.default_load));
        NorsanixShareEntity con = new NorsanixShareEntity();
        // Requests posts from all users, with page currentPage and page size 6.
        con.setSchUserId("all");
        con.setCurrentPage(currentPage);
        con.setPageSize(6);
        lovePushService.searchAllShareInfo(
                "searchShareInfoAndAll", con, new HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        result = gson.fromJson(json, NorsanixShareEntity.class);
                        shareInfoEntityList = result.getShareList();
                        allList = result.getAllList();
                        totalPage = result.getTotalPages();
                        // loadedPage changes only here, after a successful load.
                        loadedPage = currentPage;
                        initDataToView();
                        stopLoading();
                    }
                    @Override
                    public void onFail(int code, String message) {
                        stopLoading();
                        // Undoes a failed page change. For example, if page 2 is loaded and
                        // right() moves to page 3 but the request fails, currentPage goes back to
                        // 2. If the first load fails, totalPage is still 0 and the page number
                        // stays as requested.
                        if (totalPage != 0) {
                            currentPage = loadedPage;
                        }
                        dialog = new MessageDialog(ShareActivity.this, true);
                        dialog.setTitleText("加载失败");
                        dialog.setSureVisible(View.GONE);
                        dialog.setCancleVisible(View.GONE);
                        dialog.show();
                    }
                });
    }
    
    private void initDataToView() {
        // A new adapter is built for each page. Selecting position then restores the item the user
        // came back to.
        share_list_gv.setAdapter(null);
        adapter = new ShareInfoAdapter(this, shareInfoEntityList);
        share_list_gv.setAdapter(adapter);
        share_list_gv.setSelection(position);
        share_list_gv.requestFocus();
        share_list_gv.requestFocusFromTouch();
        share_list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Inside this listener, position means the tapped index, which hides the field of
                // the same name. That tapped index is what gets passed on.
                CommonUtil.saveMenu(
                        olderEntity.getHospitalId(), startTime,
                        "com.eltevex.ui.PublishActivity", ShareActivity.this);
                Intent intent = new Intent(ShareActivity.this, ShareDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("homeObj",
                        (Serializable) shareInfoEntityList.get(position));
                // putExtras merges its bundle into the intent's extras, so the item and the full
                // list travel together with the page and home state.
                intent.putExtras(bundle);
                intent.putExtra("currentPage", currentPage);
                intent.putExtra("position", position);
                intent.putExtra("homecurrentPage", homeCurrentPage);
                intent.putExtra("homeposition", homePosition);
                intent.putExtra("homedetailObj", entity);
                intent.putExtra("shareIntentUrl", isList);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("homeAllObj", (Serializable) allList);
                intent.putExtras(mBundle);
                startActivity(intent);
                // This screen is finished, not kept in the back stack. The detail screen has to
                // start it again with these extras.
                clear();
                finish();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // The menu record is saved with the PublishActivity class name and the time the screen
        // opened, as on the item-tap path.
        CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime,
                "com.eltevex.ui.PublishActivity", this);
        // When isList is true, back returns to the home list at its saved page and position.
        // Otherwise it returns to the home detail and passes back its entity.
        if (isList) {
            Intent intent = new Intent(this, HomeListActivity.class);
            intent.putExtra("currentPage", homeCurrentPage);
            intent.putExtra("position", homePosition);
            startActivity(intent);
            clear();
            finish();
        } else {
            Intent intent = new Intent(this, HomeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("homedetailObj", entity);
            intent.putExtras(bundle);

            intent.putExtra("currentPage", homeCurrentPage);
            intent.putExtra("position", homePosition);
            startActivity(intent);
            clear();
            finish();
        }
    }
    
}
