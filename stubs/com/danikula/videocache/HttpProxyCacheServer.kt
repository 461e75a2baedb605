// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by any registry): no local
// cache server runs here, so the player is handed the original address and streams it directly.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun getProxyUrl(url: String): String = url
}
