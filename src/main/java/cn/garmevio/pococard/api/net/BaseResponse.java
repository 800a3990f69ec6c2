/*
 * Gson-mapped envelope of a server reply. The fixed fields (code, pass, app and API versions,
 * runtime, message, base) sit beside a generic payload, and the caller chooses its type when
 * parsing. Getters and setters only copy values and nothing is validated, so missing JSON keys
 * leave the ints at 0 and the strings and data null.
 */
package cn.garmevio.pococard.api.net;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T>
{
    /**
     * JSON keys come from the SerializedName annotations, so renaming a Java field does not change
     * which key it reads.
     */
    @SerializedName("code")
    private int code;
    /**
     * Gson fills this with a real T only when the reply is parsed with a type token that carries
     * T; otherwise it holds Gson's generic map or list form.
     */
    @SerializedName("data")
    private T data;
    @SerializedName("pass")
    private int pass;
    @SerializedName("appver")
    private String appver;
    @SerializedName("apiver")
    private String apiver;
    @SerializedName("runtime")
    private String runtime;
    @SerializedName("message")
    private String message;
    @SerializedName("base")
    private String base;

    public void setCode(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    public T getData()
    {
        return data;
    }

    public void setPass(int pass)
    {
        this.pass = pass;
    }

    public int getPass()
    {
        return pass;
    }

    public void setAppver(String appver)
    {
        this.appver = appver;
    }

    public String getAppver()
    {
        return appver;
    }

    public void setApiver(String apiver)
    {
        this.apiver = apiver;
    }

    public String getApiver()
    {
        return apiver;
    }

    public void setRuntime(String runtime)
    {
        this.runtime = runtime;
    }

    public String getRuntime()
    {
        return runtime;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }

    public void setBase(String base)
    {
        this.base = base;
    }

    public String getBase()
    {
        return base;
    }

    @Override
    public String toString()
    {
        // Every field is wrapped in single quotes, and data is printed through its own toString.
        return "BaseDataListSet{" +
                "code = '" + code + '\'' +
                ",data = '" + data + '\'' +
                ",pass = '" + pass + '\'' +
                ",appver = '" + appver + '\'' +
                ",apiver = '" + apiver + '\'' +
                ",runtime = '" + runtime + '\'' +
                ",message = '" + message + '\'' +
                ",base = '" + base + '\'' +
                "}";
    }
}
