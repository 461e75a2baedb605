/*
 * Holds logger settings as typed entries in a key-value map that the logger reads back. The
 * constructor seeds the defaults: debugging off, level 3, console off and file caching off. Each
 * setter overwrites its key and returns this, so calls can be chained.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.tools.KVMap;

public final class LoggerOptions implements Logger.Options {

	final KVMap.KeyValues values = new KVMap.KeyValues();
	
	public LoggerOptions() {
		values.addValue(Attribute.ENABLE, boolean.class, false);
		// 3 equals Log.DEBUG. Outside debug mode, SDKLogger rejects levels below this value, so
		// VERBOSE (2) is dropped by default.
		values.addValue(Attribute.LEVEL, int.class, 3);
		values.addValue(Attribute.CONSOLE_ENABLE, boolean.class, false);
		values.addValue(Attribute.CACHE_ENABLE, boolean.class, false);
	}
	
	@Override
	public KVMap.KeyValues data() {
		return values;
	}

	@Override
	public Logger.Options debuggable(boolean enable) {
		values.addValue(Attribute.ENABLE, boolean.class, enable);
		return this;
	}

	@Override
	public Logger.Options whiteTags(int level, String... tags) {
		// The level threshold can only be changed together with the white list.
		values.addValue(Attribute.LEVEL, int.class, level);
		values.addValue(Attribute.WHITE_TAGS, String[].class, tags);
		return this;
	}

	@Override
	public Logger.Options blackTags(String... tags) {
		values.addValue(Attribute.BLACK_TAGS, String[].class, tags);
		return this;
	}

	@Override
	public Logger.Options console(boolean enable) {
		values.addValue(Attribute.CONSOLE_ENABLE, boolean.class, enable);
		return this;
	}
	
	@Override
	public Logger.Options cache2file(boolean enable, String cacheDir, String... tags) {
		values.addValue(Attribute.CACHE_ENABLE, boolean.class, enable);
		values.addValue(Attribute.CACHE_DIRNAME, String.class, cacheDir);
		// Passing no tags leaves any earlier CACHE_TAGS in place rather than clearing them.
		if(tags.length != 0){
			values.addValue(Attribute.CACHE_TAGS, String[].class, tags);
		}
		return this;
	}

	@Override
	public Logger.Options logCallback(LogCallback logCallback) {
		return this;
	}

	@Override
	public Logger.Options headInfo(String headInfo) {
		values.addValue(Attribute.HEAD_INFO, String.class, headInfo);
		return this;
	}

}
