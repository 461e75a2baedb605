/*
 * Wraps one StsTokenBean as the file service configuration; no other fields.
 */
package com.obnevio.general_framework.bean

data class FileServiceConfigBean(
    var fileServiceConfig: StsTokenBean,
)
