package com.prilania.vtbwallpaper.utils;

public class VTBTimeUtils {

    /**
     * 获取当前时间 (毫秒)
     */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
