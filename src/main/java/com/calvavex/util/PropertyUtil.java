/*
 * Loads resource.properties from the classpath into a new Properties object, trying this class's
 * loader first and then the thread context loader; getPropertyValue calls getProperties on every
 * lookup, so the file is reread each time.
 */
package com.calvavex.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取配置文件工具类
 */
public class PropertyUtil {
    public static Properties getProperties(){
        InputStream in = PropertyUtil.class.getClassLoader().getResourceAsStream("resource.properties");
        // Falls back to the thread context class loader when this class's own loader cannot find
        // the file.
        if (in == null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream("resource.properties");
            if (in == null) {
                System.out.println("没有配置");
            }
        }
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return properties;
    }
    public static String getPropertyValue(String key){
        Properties pros = getProperties();
        return pros.getProperty(key);
    }
}
