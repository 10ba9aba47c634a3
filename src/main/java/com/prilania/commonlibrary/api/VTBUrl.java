/*
 * Holds the single base address that ApiWrapper's Retrofit builder uses.
 */
package com.prilania.commonlibrary.api;

public class VTBUrl {

    /**
     * 壁纸数据的根地址，以 '/' 结尾，后面拼上 json 文件名
     */
    public static String getWallpaperUrl() {
        return "http://127.0.0.1:8089/wallpaper/";
    }
}
