package com.calvavex.util;

import java.text.DecimalFormat;

/**
 * 数据（基本信息）处理工具类
 */
public class DataUtil{
	/**
	 * 计算比例
	 * @param x 分子
	 * @param total 分母
	 * @param digit 保留小数位数
	 * @return 百分比字符串，分母为0时返回 "0%"
	 */
	public static String getPercent(int x,int total,int digit){
        String result = "0%";
        if(total != 0) {
            double tempresult = x / (total * 1.0);
            // Builds the pattern: digit 2 gives "0.00%", so getPercent(1, 3, 2) returns "33.33%".
            // The % suffix makes DecimalFormat multiply by 100.
            String point = "0";
            for (int i = 0; i < digit; i++) {
                point += ("0".equals(point)) ? ".0" : "0";
            }
            point += "%";
            // 百分比格式，小数位不足 digit 位的用0补齐
            DecimalFormat df1 = new DecimalFormat(point);
            result = df1.format(tempresult);
        }
        return result;
    }
}
