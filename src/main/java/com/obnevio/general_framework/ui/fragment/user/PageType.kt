/*
 * Marks whether a list loads all rows at once or page by page.
 */
package com.obnevio.general_framework.ui.fragment.user

import java.io.Serializable

/**
 * 分页，不分页
 */
enum class PageType :Serializable{
    MAX_LIMIT,//不分页
    PAGING//分页
}
