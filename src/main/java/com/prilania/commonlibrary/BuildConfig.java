package com.prilania.commonlibrary;

public final class BuildConfig {
    /**
     * 开发环境开关：为 true 时打开数据库的 SQL 日志。
     */
    public static final boolean ENVIRONMENT = false;
}
