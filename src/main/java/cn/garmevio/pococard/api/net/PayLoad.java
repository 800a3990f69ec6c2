package cn.garmevio.pococard.api.net;

import rx.functions.Func1;

/**
 * Reduces a BaseResponse to its data; any code other than NetWarnMsg.SUCCESS becomes a Fault.
 */
public class PayLoad<T> implements Func1<BaseResponse<T>, T> {

    @Override
    public T call(BaseResponse<T> response) {
        if (response.getCode() != NetWarnMsg.SUCCESS) {
            throw new Fault(response.getCode(), response.getMessage());
        }
        return response.getData();
    }
}
