package cn.garmevio.pococard.api.net;

/**
 * A response whose code is not NetWarnMsg.SUCCESS: the server's code and message.
 */
public class Fault extends RuntimeException {

    private int errorCode;

    public Fault(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
