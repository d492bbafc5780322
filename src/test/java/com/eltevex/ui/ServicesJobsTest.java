package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.host.Box;

/** Home services, service orders, payment, evaluation and meal ordering, driven from the start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    private Box box;

    @Before
    public void powerOn() throws Exception {
        box = new Box().start();
    }

    @After
    public void powerOff() {
        box.stop();
    }

    private void assertFront(Class<?> type) {
        assertEquals(box.screenText() + " focus " + Box.describe(box.focusedView()), type, box.front().getClass());
    }

    /** First-run screen: account, password, log in; the daily points notice goes by itself; MENU. */
    private void logInAndOpenServices(String account, String password) {
        box.press("text:" + account, "DOWN", "text:" + password, "DOWN", "OK");
        assertFront(MainMenuActivity.class);
        box.press("wait:4", "MENU");
        assertFront(OneKeySharedActivity.class);
    }

    /** On the date dialog: the second date offered (a whole day of hours), 10时, then OK. */
    private void chooseDateAndTen() {
        box.press("OK", "DOWN", "OK", "DOWN", "OK", "DOWN", "OK", "DOWN", "OK");
    }

    private String server(String path) throws IOException {
        try (InputStream in = new URL(box.server().baseUrl() + "/norsanix.server/" + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void serviceOrderPlacedAndPaidFromTheBalance() throws Exception {
        logInAndOpenServices("10000001", "123456");
        box.press("RIGHT", "OK");                      // 医疗护理
        assertFront(QuickServiceActivity.class);
        box.press("OK");                               // 上门护理
        assertFront(QuickServiceSupplierListActivity.class);
        chooseDateAndTen();
        assertTrue(box.screenText(), box.screenText().contains("安心护理中心 | ￥100.00"));
        box.press("OK", "wait:4", "OK");               // order; the points notice goes; the success dialog
        assertFront(ServicePayActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("100.00 | 账户余额（元）： | 120.00"));
        box.press("RIGHT", "OK");                      // 余额支付
        assertTrue(box.screenText(), box.screenText().contains("服务订单支付成功"));
        box.press("OK");
        assertFront(OneKeySharedActivity.class);
        assertTrue(server("searchOlderMoney/10000001").contains("\"20.00\""));
        String orders = server("seacherorderByAccount/10000001/1/3");
        assertTrue(orders, orders.matches("(?s).*\"order_title\":\"上门护理\".*\"order_status\":\"ORDER_O2O_STATUS_PAY\".*"));
    }

    @Test
    public void servicesLeftBeforeTheirListComesGoBack() throws Exception {
        logInAndOpenServices("10000001", "123456");
        // The service list is asked for and BACK leaves at once, before it comes.
        Activity services = box.front();
        ReflectionHelpers.callInstanceMethod(services, "inNet");
        services.onBackPressed();
        box.press("wait:3");
        assertFalse(box.front() instanceof OneKeySharedActivity);
    }

    @Test
    public void shortBalanceIsRefused() throws Exception {
        // 10000002 has 5.00 and no family: paying from the balance is not offered, nor by family.
        logInAndOpenServices("10000002", "654321");
        box.press("OK", "OK");                         // 家政服务, 上门保洁
        chooseDateAndTen();
        box.press("OK", "wait:4", "OK");
        assertFront(ServicePayActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("账户余额（元）： | 5.00"));
        assertEquals(View.GONE, box.front().findViewById(R.id.service_pay_money_relative).getVisibility());
        box.press("OK");                               // 家属代付
        assertTrue(box.screenText(), box.screenText().contains("暂无家属绑定信息"));
        assertTrue(server("searchOlderMoney/10000002").contains("\"5.00\""));
    }

    @Test
    public void mealOrderTotalIsTheDishesSumAndIsPaid() throws Exception {
        logInAndOpenServices("10000001", "123456");
        box.press("RIGHT", "RIGHT", "OK", "OK");       // 助餐服务, 社区助餐 (service_tag)
        assertFront(OrderAddrActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("和平里社区食堂 | 东城老年餐桌"));
        // No script runs in the host's WebView: the page's side of the bridge is played here.
        WebView page = box.front().findViewById(R.id.order_addr_map_near);
        assertEquals("javascript:moveMap(116.4190, 39.9570,'和平里社区食堂','和平里街道3号')",
                shadowOf(page).getLastLoadedUrl());
        assertEquals("{pointX:116.4190,pointY:39.9570}",
                ((OrderAddrActivity.ActivityMapJsTool) shadowOf(page).getJavascriptInterface("mapNative")).getPoint());
        box.press("OK", "DOWN", "OK");                 // 和平里社区食堂, 午餐
        assertFront(OrderActivity.class);
        box.press("RIGHT", "OK", "RIGHT", "OK", "DOWN", "LEFT", "OK");   // 清蒸鲈鱼 x2
        box.press("RIGHT", "OK", "DOWN", "OK");                          // 西红柿炒蛋 x1
        assertTrue(box.screenText(), box.screenText().contains("清蒸鲈鱼 | x2 | 36.00 | 西红柿炒蛋 | x1 | 8.00 | 合计（元）： | 44.00"));
        box.press("LEFT", "LEFT", "OK");               // 下单
        assertTrue(box.screenText(), box.screenText().contains("订单支付"));
        box.press("OK");                               // 余额支付
        assertTrue(box.screenText(), box.screenText().contains("支付成功"));
        assertTrue(server("searchOlderMoney/10000001").contains("\"76.00\""));
    }

    /** Logs in and opens My Orders from the personal centre (key 5) by its tile. */
    private void openMyOrders() {
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4", "5", "DOWN", "RIGHT", "OK");
        assertFront(MyOrderActivity.class);
    }

    @Test
    public void myOrdersArePagedAndAnUnpaidOnePaidFromTheBalance() throws Exception {
        openMyOrders();
        assertTrue(box.screenText(), box.screenText().contains("O20240101000903"));
        box.press("DOWN", "RIGHT", "OK");              // 下一页: the oldest order alone
        assertTrue(box.screenText(), box.screenText().contains("O20240101000904"));
        assertFalse(box.screenText(), box.screenText().contains("O20240101000903"));
        box.press("RIGHT", "OK", "LEFT", "OK");        // 上一页; 上门护理, 待付款
        assertFront(ServicePayActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("100.0 | 账户余额（元）： | 120.00"));
        box.press("RIGHT", "OK");                      // 余额支付
        assertTrue(box.screenText(), box.screenText().contains("服务订单支付成功"));
        box.press("OK");
        assertFront(MyOrderActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("O20240101000903 | 服务商:安心护理中心"));
        assertTrue(box.screenText(), box.screenText().contains("订单状态：已支付"));
        assertTrue(server("searchOlderMoney/10000001").contains("\"20.00\""));
    }

    // Under a minute of the box's clock each: at the first minute's tick the elder's seeded
    // reminder would pop up over the screen.

    @Test
    public void anEvaluationSavedIsShownByLookEvaluate() {
        openMyOrders();
        box.press("RIGHT", "OK");                      // 上门保洁, 去评价
        assertFront(EvaluateActivity.class);
        box.press("OK", "OK", "DOWN", "OK", "DOWN", "OK");                // 总体评价: 四星
        box.press("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK");  // 服务态度好
        box.press("DOWN", "OK");                       // 提交评价
        assertTrue(box.screenText(), box.screenText().contains("评论成功"));
        box.press("OK");
        assertFront(MyOrderActivity.class);
        box.press("OK");                               // the same row, now 查看评价
        assertFront(LookEvaluateActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("订单编号：O20240101000901"));
        ImageView total = box.front().findViewById(R.id.room_ratingbar);
        assertEquals(R.drawable.start_four, shadowOf(total.getDrawable()).getCreatedFromResId());
        assertTrue(((CheckBox) box.front().findViewById(R.id.cb_total)).isChecked());
        assertFalse(((CheckBox) box.front().findViewById(R.id.cb_speed)).isChecked());
    }

    @Test
    public void aSecondEvaluationOfTheSameOrderIsRefused() throws Exception {
        openMyOrders();
        box.press("RIGHT", "OK");
        // Meanwhile the order is rated elsewhere: five stars, 服务速度快.
        String label = URLEncoder.encode("服务速度快", "UTF-8");
        assertEquals("true", server("insertorderEve/901/O20240101000901/10000001/5/" + label + "/5/5/5/5/5"));
        box.press("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK", "DOWN", "OK");   // 服务态度好, 提交评价
        assertTrue(box.screenText(), box.screenText().contains("评论失败，请稍后重试"));
        box.press("OK", "OK");                         // back in the list; 查看评价: the first one
        assertFront(LookEvaluateActivity.class);
        assertTrue(((CheckBox) box.front().findViewById(R.id.cb_speed)).isChecked());
        assertFalse(((CheckBox) box.front().findViewById(R.id.cb_total)).isChecked());
    }
}
