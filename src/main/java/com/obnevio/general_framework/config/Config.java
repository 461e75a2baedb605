package com.obnevio.general_framework.config;

/**
 * 用户项目指定的一些配置
 */

public class Config {

    // 手动替换为自己的AppId
    public static final String WEICHAT_APP_ID = "YOUR_WECHAT_APP_ID";


}
