/*
 * Collects the line-by-line output of an OkHttp logging interceptor into one buffer and logs it as
 * a single block when the response-end line arrives. A new request line clears the buffer, and
 * JSON bodies are first unescaped and pretty-printed through JsonUtil.
 */
package cn.garmevio.pococard.api.net;

import cn.garmevio.pococard.utils.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * <p>文件描述：获取log日志<p>
 */

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
// 请求开始
        if (message.startsWith("--> ") && !message.startsWith("--> END")) {
            // "--> END" closes the request part, so it must not clear what has been collected.
            mMessage.setLength(0);
        }
// 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
        }
        mMessage.append(message.concat("\n"));
// 响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            LogUtil.d(mMessage.toString());
        }

    }
}
