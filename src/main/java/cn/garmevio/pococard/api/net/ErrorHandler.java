/*
 * Turns a request failure into an error code and shows a message on the given view. A Fault passes
 * through its own message and code. No connectivity, an unknown host or a timeout maps to
 * NO_NET_CODE with the poor-network text. Everything else becomes UNKOWN_ERROR_CODE after logging.
 */
package cn.garmevio.pococard.api.net;

import android.app.Activity;
import android.app.Fragment;
import android.util.Log;

import cn.garmevio.pococard.base.BaseView;
import cn.garmevio.pococard.utils.LogUtil;

import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {

    public static final int NO_NET_CODE = 10;
    public static final int UNKOWN_ERROR_CODE = 11;
    /** 成员作品集里存在作品被删除的情况 */
    public static final int WORKS_DELETED_CODE = 43002;
    public static final int NO_BIND_PHONE_COCE = 47005;

    public static int e(Throwable e, BaseView view){
        if (e instanceof Fault) {
            Fault fault = (Fault) e;
            view.showError(e.getMessage());
            return fault.getErrorCode();
        } else {
            // The connectivity check runs only for views that are an Activity or an
            // android.app.Fragment; other views go straight to the exception-type checks.
            if (view instanceof Activity){
                if (!NetWorkHelper.checkNetState((Activity)view)){
                    view.showError("网络不给力");
                    return NO_NET_CODE;
                }
            }else if (view instanceof Fragment){
                if (!NetWorkHelper.checkNetState(((Fragment)view).getActivity())){
                    view.showError("网络不给力");
                    return NO_NET_CODE;
                }
            }
            if (e instanceof UnknownHostException ||e instanceof SocketTimeoutException ){
                view.showError("网络不给力");
                return NO_NET_CODE;
            }else if (e instanceof JsonSyntaxException) {
                // Parse errors are only logged, with no message shown, and then fall through to
                // UNKOWN_ERROR_CODE.
                Log.i("网络请求错误","数据解析错误");
            }else {
                view.showError(e.getMessage());
            }
            LogUtil.e("错误",e);
        }
        return UNKOWN_ERROR_CODE;
    }

}
