package com.eltevex.adapter;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LovePushEntity;
import com.eltevex.application.HealthApplication;
import com.eltevex.ui.R;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.widget.MyLinearLayout;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Feed of pushed items; each row's layout is switched by push type: image, video, sound, or
 * anything else as text.
 */
@SuppressLint("InflateParams")
public class HomeAndPersonItemAdapter extends BaseAdapter {
    // 布局填充器
    private LayoutInflater parentInflater;
    // 日显数据
    private List<LovePushEntity> listActivity;
    private Context mcontext;

    public HomeAndPersonItemAdapter(Context context,
                                    List<LovePushEntity> listActivity) {
        parentInflater = LayoutInflater.from(context);
        mcontext = context;
        this.listActivity = listActivity;
    }

    @Override
    public int getCount() {
        return listActivity.size();// 返回数组的长度
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // These drawables are built only when a new row is inflated. Recycled rows keep them, and
        // one unread drawable is shared by both unread icons.
        if (convertView == null) {
            // 未读标识
            BitmapDrawable new_draw_img_bg = CommonUtil.setBackgroundId(
                    mcontext, R.drawable.new_draw);
            // 视频动画标识
            BitmapDrawable home_person_list_video_bg = CommonUtil
                    .setBackgroundId(mcontext, R.drawable.video_icon);

            convertView = parentInflater.inflate(R.layout.home_person_item,
                    null);
            viewHolder = new ViewHolder();
            viewHolder.home_person_list_img_lineary = (MyLinearLayout) convertView
                    .findViewById(R.id.home_person_list_img_lineary);
            viewHolder.home_person_list_video = (ImageView) convertView
                    .findViewById(R.id.home_person_list_video);
            viewHolder.home_person_list_video
                    .setBackgroundDrawable(home_person_list_video_bg);
            viewHolder.home_person_list_name = (TextView) convertView
                    .findViewById(R.id.home_person_list_name);
            viewHolder.new_draw_img = (ImageView) convertView
                    .findViewById(R.id.new_draw_img);
            viewHolder.new_draw_img.setBackgroundDrawable(new_draw_img_bg);
            // 文本
            viewHolder.home_person_list_content_lineay = (LinearLayout) convertView
                    .findViewById(R.id.home_person_list_content_lineay);
            viewHolder.home_person_list_content_content = (TextView) convertView
                    .findViewById(R.id.home_person_list_content_content);
            viewHolder.home_person_list_content_date = (TextView) convertView
                    .findViewById(R.id.home_person_list_content_date);
            viewHolder.new_draw_txt = (ImageView) convertView
                    .findViewById(R.id.new_draw_txt);
            viewHolder.new_draw_txt.setBackgroundDrawable(new_draw_img_bg);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // 设备列表信息
        LovePushEntity entity = listActivity.get(position);
        // 类型推送内容
        String type = entity.getPush_type();
        // 设置时间
        String timer = DateUtil.changeTime(entity.getPush_time(),
                "yyyy-MM-dd HH:mm");
        // 设置设备来源 推送来源 产品型号
        String fromUser = entity.getPush_from();
        // A sender that is null, empty or the text "null" counts as missing. The junci code is
        // then used, and if that is also missing, the sender id is used.
        if (fromUser == null || "".equals(fromUser)
                || "null".equals(fromUser)) {
            // from来源如果是空的，那么就是本人的设备
            String junciCode = entity.getJunciCode();
            if (junciCode == null || "".equals(junciCode)
                    || "null".equals(junciCode))
                fromUser = entity.getPush_fromid();
            else
                fromUser = junciCode;
        }
        // 来源过长时按GBK字节截断为最多8个字节
        if (fromUser.length() >= 8)
            fromUser = substring(fromUser, 8, "GBK") + "...";
        // 添加时间
        fromUser += "(" + timer + ")";
        // 推送图片
        if (type.equals("PUSH_TYPE_IMAGE")) {
            // Image push: the video icon and text block are hidden. Status "0" marks the item
            // unread and shows the badge over the image.
            viewHolder.home_person_list_video.setVisibility(View.GONE);
            viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
            // 未读图标
            if ("0".equals(entity.getStatus()))
                viewHolder.new_draw_img.setVisibility(View.VISIBLE);
            else
                viewHolder.new_draw_img.setVisibility(View.GONE);
            // Image pushes load push_url; video pushes load push_img instead.
            String url = ServerAddress.of("http://203.0.113.20:8080/norsanix.resource/")
                    + entity.getPush_url();
            Glide.with(HealthApplication.getAppContext()).load(url)
                    .error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(viewHolder.home_person_list_img_lineary, GlideDrawable.class));
            viewHolder.home_person_list_name.setText(fromUser);
        } else if (type.equals("PUSH_TYPE_VIDEO")) {
            // Video push: the video icon is shown. A failed load falls back to the
            // library's video_bg drawable.
            viewHolder.home_person_list_video.setVisibility(View.VISIBLE);
            viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
            // 未读图标
            if ("0".equals(entity.getStatus()))
                viewHolder.new_draw_img.setVisibility(View.VISIBLE);
            else
                viewHolder.new_draw_img.setVisibility(View.GONE);
            String url = ServerAddress.of("http://203.0.113.20:8080/norsanix.resource/")
                    + entity.getPush_img();
            Glide.with(HealthApplication.getAppContext()).load(url)
                    .error(qmw.lib.R.drawable.video_bg).into(new ViewGroupTargetFactory().buildTargetView(viewHolder.home_person_list_img_lineary, GlideDrawable.class));
            viewHolder.home_person_list_name.setText(fromUser);
        } else if (type.equals("PUSH_TYPE_SOUND")) {
            // Sound push has no remote image. A fixed sound drawable fills the image area, and the
            // unread mark uses the text-area icon new_draw_txt.
            viewHolder.home_person_list_video.setVisibility(View.GONE);
            viewHolder.home_person_list_content_lineay.setVisibility(View.GONE);
            // 未读图标
            if ("0".equals(entity.getStatus()))
                viewHolder.new_draw_txt.setVisibility(View.VISIBLE);
            else
                viewHolder.new_draw_txt.setVisibility(View.GONE);
            // 图像背景设置
            viewHolder.home_person_list_img_lineary
                    .setBackgroundResource(R.drawable.home_sound);
            viewHolder.home_person_list_name.setText(fromUser);
        }
        // 推送消息显示为文本类型
        else {
            // Any other push type, including unknown ones, is shown as text. The image area and
            // name are hidden, and the sender with the time goes into the date line.
            viewHolder.home_person_list_img_lineary.setVisibility(View.GONE);
            viewHolder.home_person_list_name.setVisibility(View.GONE);
            // 未读图标
            if ("0".equals(entity.getStatus()))
                viewHolder.new_draw_txt.setVisibility(View.VISIBLE);
            else
                viewHolder.new_draw_txt.setVisibility(View.GONE);

            viewHolder.home_person_list_content_lineay
                    .setVisibility(View.VISIBLE);
            viewHolder.home_person_list_content_date.setVisibility(View.VISIBLE);
            viewHolder.home_person_list_content_content.setText(entity
                    .getPush_content());
            viewHolder.home_person_list_content_date.setText(fromUser);
        }
        return convertView;
    }

    // 按指定编码的字节长度截取字符串
    public static String substring(String text, int length, String encode) {
        // A null text returns null.
        if (text == null)
            return null;
        // The caller appends "..." to any sender of 8 or more chars, even when all 8 bytes fit and
        // nothing is cut.
        StringBuilder sb = new StringBuilder();
        try {
            int currentLength = 0;
            for (char c : text.toCharArray()) {
                // Each char is measured in the given encoding; in GBK an ASCII char counts 1 and a
                // Chinese char 2. With length 8, "abc中文字" keeps "abc中文" (3 + 2 + 2 = 7; the next
                // char would make 9).
                currentLength += String.valueOf(c).getBytes(encode).length;
                if (currentLength > length)
                    break;
                sb.append(c);
            }
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding throws on the first char, so the result is an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public final class ViewHolder {
        public MyLinearLayout home_person_list_img_lineary;
        public ImageView home_person_list_video;
        public TextView home_person_list_name;
        public ImageView new_draw_img;
        public LinearLayout home_person_list_content_lineay;
        public TextView home_person_list_content_content;
        public TextView home_person_list_content_date;
        public ImageView new_draw_txt;

    }
}
