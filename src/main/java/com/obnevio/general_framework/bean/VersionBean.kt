/*
 * Pairs AppVersionInfo and QueryNewClauseDto in one read-only value declared Java Serializable.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class VersionBean(val appVersionInfo: AppVersionInfo, val queryNewClauseDto: QueryNewClauseDto):Serializable
