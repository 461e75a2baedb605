/*
 * Kinds of user operation item; each UserOperationsBean carries one as its itemType.
 */
package com.obnevio.general_framework.bean

enum class UserItemType {
    /**
     * 帮助
     */
    HELP,

    /**
     * 服务
     */
    SERVICE,

    POLICE,

    STUDY,

    WAIT_SIGN,

    /**
     * 我的车
     */
    CARS,


    /**
     * 疫苗
     */
    VIRUS,

    HEAT_MAP,

    /**
     * 设置
     */
    SETTING,

    CART,
}
