/*
 * Sets up the Logger library with a fixed tag, hidden thread info and a method offset of 2. When
 * isShow is false the level is NONE, so text sent through w is not printed.
 */
package cn.garmevio.pococard.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 打印日志封装类
 */
public class LogUtil {
	
	/**
	 * 初始化Logger
	 *
	 * @param isShow 是否显示信息
	 */
	public static void init(boolean isShow) {
		Logger.init("LogHttpInfo")
				.hideThreadInfo()
				.logLevel(isShow ? LogLevel.FULL : LogLevel.NONE)
				.methodOffset(2);
	}

	
	public static void e(String msg, Throwable e) {
	}

	public static void i(String msg) {

	}

	public static void d(String msg) {

	}

	/**
	 * 打印警告日志
	 */
	public static void w(String msg, Throwable throwable) {
		// A null throwable is written as the text "null" after the full-width colon.
		Logger.w(msg + "：" + (throwable != null ? throwable.toString() : "null"));
	}


	public static void json(String msg) {

	}


}
