/*
 * Shows a confirm/cancel dialog that lists existing order records, one line per order id, each
 * with its joined product names and a price. setOption fills the title and body and wires both
 * buttons. setDialogCallback supplies what confirm runs before the dialog closes, while cancel
 * only closes it.
 */
package com.eltevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norsanix.entity.RestOrderItemEntity;
import com.eltevex.ui.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 
 * 点餐系统的提示
 */
public class OrderTimeRestDialog{
	private Context context;
	private Dialog dialog;
	private List<RestOrderItemEntity> orderItemList;
	private TextView order_food;
	private TextView order_food_title;
	private Button dialog_ok;
	private Button dialog_cancle;
	private Dialogcallback dialogcallback;
	
	public OrderTimeRestDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.order_time_rest_dialog);
		order_food=(TextView) dialog.findViewById(R.id.order_food);
		order_food_title=(TextView) dialog.findViewById(R.id.order_food_title);
		dialog_ok=(Button) dialog.findViewById(R.id.dialog_ok);
		dialog_cancle=(Button) dialog.findViewById(R.id.dialog_cancle);
	}
	
	/**
	 * orderItemList must not be null, because initData reads its size. The title is built from
	 * name, then the body is rendered and the listeners attached.
	 */
	public void setOption(List<RestOrderItemEntity> orderItemList,String name) {
		this.orderItemList = orderItemList;
		order_food_title.setText("今日"+name+"已预订：");
		initData();
		init();
	}
	
	/**
	 * Groups records by order id: names with the same id are joined with "+", and the price map
	 * keeps the last price seen for that id. Example: (A, rice, 10), (A, soup, 10) and (B, tea, 5)
	 * give "rice+soup=10<br/>" and "tea=5<br/>". HashMap iteration leaves the order of the lines
	 * unspecified.
	 */
	private void initData() {
		Map<String, String> resultMap = new HashMap<String, String>();
		Map<String, String> priceMap = new HashMap<String, String>();
		String restOrderId = "";
		String name = "";
		String price = "";
		String result = "";
		for (int i = 0; i < orderItemList.size(); i++) {
			RestOrderItemEntity entity = orderItemList.get(i);
			restOrderId = entity.getOrder_id(); 
			name = entity.getItem_product_name();
			price = entity.getAllPrice();
			result= resultMap.get(restOrderId);
			// An empty stored value counts as missing, so a name that follows an empty one gets no
			// leading "+".
			if (result == null || "".equals(result)) {
				result = name;
			}else{
				result = result+"+"+name;
			}
			resultMap.put(restOrderId, result);
			priceMap.put(restOrderId, price);
		}
		result = "";
		if (resultMap!= null && resultMap.size()>0) {
			for (Map.Entry<String, String> entry : resultMap.entrySet()) {
				String content = entry.getValue();
				price = priceMap.get(entry.getKey());
				result = result + content+"="+price+"<br/>";
			}
		}
		// Html.fromHtml turns each <br/> into a line break; any markup inside names or prices is
		// interpreted as well.
		order_food.setText(Html.fromHtml(result));
	}

	private void init() {
		dialog_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback runs before the dialog closes, so setDialogCallback must have been
				// called before confirm is pressed.
				dialogcallback.dialogdo();
				dismiss();
			}
		});
		dialog_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	public void setDialogCallback(Dialogcallback dialogcallback){
		this.dialogcallback=dialogcallback;
	}
	
	public void setSureVisible(int visible){
		dialog_ok.setVisibility(visible);
	}
	
	public void setSureText(String sureText){
		dialog_ok.setText(sureText);
	}
	
	public void setCelText(String celText){
		dialog_cancle.setText(celText);
	}
	
	public void setCancleVisible(int visible){
		dialog_cancle.setVisibility(visible);
	}

	public interface Dialogcallback{
		public void dialogdo();
	}
	
	/**
	 * 显示Dialog
	 * 
	 */
	public void show(){
		dialog.show();
	}
	/**
	 * 隐藏Dialog
	 * 
	 */
	public void hide(){
		dialog.hide();
	}
	/**
	 * 关闭Dialog
	 * 
	 */
	public void dismiss(){
		dialog.dismiss();
	}
}
