/*
 * Implements Logger by funnelling every level method into one log method, which defaults the tag
 * to SDK. Each call goes first to any registered sinks without filtering, then through isLoggable.
 * Only messages that pass reach LogPrinter and the optional callback. Debug mode, the level
 * threshold and the white and black tag lists are read from BizOptions on every call, so option
 * changes apply from the next message.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.List;

public final class SDKLogger implements Logger {
	private final BizOptions options;
	/**
	 * Created on the first addSink; while it is null, no sink dispatch happens.
	 */
	List<LogSink> sinks;
	private final LogPrinter printer;
	private final Options.LogCallback callback;
	
	public SDKLogger(BizOptions options, LogPrinter printer, Options.LogCallback callback) {
		this.options = options;
		this.printer = printer;
		this.callback = callback;
	}

	/**
	 * Example with threshold 3: in debug mode, any tag that is not black-listed passes. Otherwise
	 * VERBOSE (2) is rejected outright, while DEBUG (3) and above pass only for white-listed tags,
	 * and the black list is not consulted.
	 */
	public final boolean isLoggable(int level, LogTags tag) {
		if(isEnabled()){
			return !isInBlackList(tag);
		} else if(isLevelEnabled(level)){
			return false;
		}
		return isInWhiteList(tag);
	}
	
	/**
	 * Checks the tag alone: debug mode allows everything; otherwise the tag must be white-listed
	 * and not black-listed.
	 */
	public final boolean isTagLoggable(LogTags tag) {
		if(isEnabled()){// 调试模式下不屏蔽任何打印
			return true;
		}else if(!isInWhiteList(tag)){
			return false;
		}else{
			return !isInBlackList(tag);
		}
	}

	/**
	 * Each overload only supplies the Android level; a null tag is replaced by SDK inside log.
	 */
	@Override
	public final void e(String message, Throwable exception, LogTags... tags) {
		log(Log.ERROR, null, message, exception, tags);
	}

	@Override
	public final void e(LogTags tag, String message, Throwable exception, LogTags... tags) {
		log(Log.ERROR, tag, message, exception, tags);
	}

	@Override
	public final void w(String message, Throwable exception, LogTags... tags) {
		log(Log.WARN, null, message, exception, tags);
	}
	
	@Override
	public final void w(LogTags tag, String message, Throwable exception, LogTags... tags) {
		log(Log.WARN, tag, message, exception, tags);
	}

	@Override
	public final void i(String message, Throwable exception, LogTags... tags) {
		log(Log.INFO, null, message, exception, tags);
	}

	@Override
	public final void i(LogTags tag, String message, Throwable exception, LogTags... tags) {
		log(Log.INFO, tag, message, exception, tags);
	}

	@Override
	public final void d(String message, Throwable exception, LogTags... tags) {
		log(Log.DEBUG, null, message, exception, tags);
	}

	@Override
	public final void d(LogTags tag, String message, Throwable exception, LogTags... tags) {
		log(Log.DEBUG, tag, message, exception, tags);
	}

	@Override
	public final void v(String message, Throwable exception, LogTags... tags) {
		log(Log.VERBOSE, null, message, exception, tags);
	}

	@Override
	public final void v(LogTags tag, String message, Throwable exception, LogTags... tags) {
		log(Log.VERBOSE, tag, message, exception, tags);
	}
	
	/**
	 * Overloads without a throwable pass null for it through the shorter log method.
	 */
	@Override
	public final void e(String message, LogTags... tags) {
		log(Log.ERROR, null, message, tags);
	}

	@Override
	public final void e(LogTags tag, String message, LogTags... tags) {
		log(Log.ERROR, tag, message, tags);
	}

	@Override
	public final void w(String message, LogTags... tags) {
		log(Log.WARN, null, message, tags);
	}
	
	@Override
	public final void w(LogTags tag, String message, LogTags... tags) {
		log(Log.WARN, tag, message, tags);
	}

	@Override
	public final void i(String message, LogTags... tags) {
		log(Log.INFO, null, message, tags);
	}

	@Override
	public final void i(LogTags tag, String message, LogTags... tags) {
		log(Log.INFO, tag, message, tags);
	}

	@Override
	public final void d(String message, LogTags... tags) {
		log(Log.DEBUG, null, message, tags);
	}

	@Override
	public final void d(LogTags tag, String message, LogTags... tags) {
		log(Log.DEBUG, tag, message, tags);
	}

	@Override
	public final void v(String message, LogTags... tags) {
		log(Log.VERBOSE, null, message, tags);
	}

	@Override
	public final void v(LogTags tag, String message, LogTags... tags) {
		log(Log.VERBOSE, tag, message, tags);
	}
	
	private void log(int level, LogTags tag, String msg, LogTags... tags) {
		log(level, tag, msg, null, tags);
	}
	
	private void log(
			int level, 
			LogTags tag, 
			String msg, 
			Throwable exception, 
			LogTags... tags) {
		// Defaulting the tag here lets every later step call tag.name() without a null check.
		if(tag == null){
			tag = LogTags.SDK; // 使用默认的WHILD TAG
		}
		
		// Sinks receive every message, before and regardless of the loggable check.
		if(sinks != null){
			dispatchToSinks(level, tag, msg, exception);
		}

		if(isLoggable(level, tag)){
			printer.print(level, tag.name(), msg, exception, tags);
			if(callback != null){
				// The callback receives a formatted record only for messages that also went to the
				// printer.
				SimpleLogRecord record = new SimpleLogRecord(level, tag.name(), msg, exception);
				callback.onLog(record.format());
			}
		}
	}


	private void dispatchToSinks(
			int level,
			LogTags tag,
			String msg,
			Throwable exception) {
		// Locks on this, as addSink does, so iterating over the sinks and adding one cannot
		// interleave.
		synchronized (this){
			for(LogSink sink : sinks){
				sink.write(level, tag.name(), msg, exception);
			}
		}
	}

	private void addSink(LogSink sink){
		if(sinks == null){
			sinks = new ArrayList<LogSink>();
		}
		synchronized (this){
			sinks.add(sink);
		}
	}

	private boolean isEnabled(){
		// Debug mode is on if ENABLE is set or if the SDK mode is MODE_DEBUG or later in the enum;
		// release mode is assumed when the mode is unset.
		return options.getBoolValue(Options.Attribute.ENABLE) ||
				options.getValue(SDKOptions.GlobalOptions.Attribute.SDK_MODE, SDKOptions.SDKMode.class,
						SDKOptions.SDKMode.MODE_RELEASE).ordinal() >=
						SDKOptions.SDKMode.MODE_DEBUG.ordinal();
	}

	private boolean isLevelEnabled(int level){
		// True means the level is below the threshold, which isLoggable treats as a rejection.
		return getLevel() > level;
	}

	private int getLevel(){
		return options.getIntValue(Options.Attribute.LEVEL);
	}

	private boolean isInWhiteList(LogTags tag){
		// An unset list matches no tag.
		if(getWhiteTags() == null) return false;
		return Streams.contains(Streams.asList(getWhiteTags()),
				tag.name());
	}

	private boolean isInBlackList(LogTags tag){
		if(getBlackTags() == null) return false;
		return Streams.contains(Streams.asList(getBlackTags()),
				tag.name());
	}

	private String[] getWhiteTags(){
		return options.getValue(Options.Attribute.WHITE_TAGS, String[].class);
	}

	private String[] getBlackTags(){
		return options.getValue(Options.Attribute.BLACK_TAGS, String[].class);
	}

	private void clearSinks(){
		if(sinks != null)
			sinks.clear();
	}
}
