package cn.garmevio.pococard.utils;

import android.text.TextUtils;

/***
 * Log日志管理帮助类（日志输出已关闭，各方法均为空实现）
 */
public class QLog {
	
	private static final boolean DEBUG = false;

	/**
	 * unicode的String转encoding的String
	 * @param utfString	(unicode)
	 * @return			(UTF-8)
	 */
	public static String unicodeToUTF_8(String utfString){

		// Null or empty input returns an empty string.
		if(TextUtils.isEmpty(utfString)){
			return "";
		}

		StringBuilder sb = new StringBuilder();

		int i = 0;

		while(i < utfString.length()){

			char current = utfString.charAt(i);

			int end = i + 6;

			if(end <= utfString.length() && current == '\\' && utfString.charAt(i + 1) == 'u'){

				i += 2;

				String hex = utfString.substring(i, end);

				try{
					sb.append((char)Integer.parseInt(hex, 16));
				}catch(NumberFormatException e){
					e.fillInStackTrace();
				}

				i = end;

				continue;
			}

			sb.append(utfString.charAt(i));

			i++;
		}

		return sb.toString();
	}

	public static void d(String tag, String msg){
	}

	public static void d(String tag, String msg, Throwable thr){
	}

	public static void e(String tag, String msg){
	}

	public static void e(String tag, String msg, Throwable thr){
	}

	public static void i(String tag, String msg){
	}

	public static void i(String tag, String msg, Throwable thr){
	}

	public static void v(String tag, String msg){
	}

	public static void v(String tag, String msg, Throwable thr){
	}

	public static void w(String tag, String msg){
	}

	public static void w(String tag, String msg, Throwable tr){
	}

	public static void w(String tag, Throwable tr){
	}
}
