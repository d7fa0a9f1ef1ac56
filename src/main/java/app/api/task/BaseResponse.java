/*
 * Parent of the response beans that Gson parses; each subclass declares its own data field.
 */
package app.api.task;

/**
 * 所有接口返回的公共外层：{"respCode":"0000","respDesc":"...","data":...}，data 由各子类自己声明
 */
public class BaseResponse {
    /**
     * 字符串，"0000" 表示成功
     */
    private String respCode;
    private String respDesc;

    public boolean isSuc() {
        // Constant-first equals means a missing respCode (null) counts as failure instead of
        // throwing.
        return "0000".equals(respCode);
    }

    public String getError() {
        return respDesc;
    }

    public String getMessage() {
        return respDesc;
    }
}
