package cn.garmevio.pococard.bean.eventbus;

/**
 * The permission answer; result is 1 for a denial and 2 for a denial with "never ask again".
 */
public class NotifyPermissionsResult {
    private boolean success;
    private int result;

    public NotifyPermissionsResult(boolean success) {
        this.success = success;
    }

    public NotifyPermissionsResult(boolean success, int result) {
        this.success = success;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResult() {
        return result;
    }
}
