/*
 * Writes messages to Android logcat when enabled, prefixing them with their extra tags. A
 * throwable is routed to the level-specific Log method so that its stack trace is included.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;

/**
 * 输出AP的日志。
 */
public final class LogPrinter{

	private final boolean enabled;
	private final boolean echoToStdout;
	
	public LogPrinter(boolean enabled){
		this.enabled = enabled;
		echoToStdout = false;
	}
	
	public final void print(
			int level, 
			String tag, 
			String message, 
			Throwable throwable,
			LogTags... tags){
		// A disabled printer drops every message before any formatting work.
		if(!enabled){
			return ;
		}
		String formattedMessage = formatTags(message, tags);
		if(throwable != null){
			printException(level, tag, formattedMessage, throwable);
		}else{
			Log.println(level, tag, formattedMessage);
		}
		if(echoToStdout){
			if(throwable != null){
				formattedMessage = formattedMessage + " [error]:" + throwable.getMessage();
			}
			System.out.println("[" + tag + "]:" + formattedMessage);
		}
	}

	private void printException(
			int level, 
			String tag, 
			String formattedMessage,
			Throwable t) {
		// When a throwable is present, levels outside VERBOSE through ASSERT print nothing.
		switch(level){
		case Log.VERBOSE:
			Log.v(tag, formattedMessage, t); break;
		case Log.DEBUG:
			Log.d(tag, formattedMessage, t); break;
		case Log.INFO:
			Log.i(tag, formattedMessage, t); break;
		case Log.WARN:
			Log.w(tag, formattedMessage, t); break;
		case Log.ERROR:
			Log.e(tag, formattedMessage, t); break;
		case Log.ASSERT:
			Log.wtf(tag, formattedMessage, t); break;
		default:
			break;
		}
	}
	
	/**
	 * Example: tags NET and IO with the message "hi" become "#NET #IO hi"; tags with an empty name
	 * are skipped.
	 */
	private static String formatTags(String msg, LogTags... tags){
		final StringBuilder message = new StringBuilder();
		for(LogTags tag : tags){
			if(!TextUtils.isEmpty(tag.name())){
				message.append("#" + tag.name() + " ");
			}
		}
		message.append(msg);
		return message.toString();
	}
}
