package cc.block.one.http;

/**
 * Envelope of every API answer: code 0 means success, msg explains a refusal, data holds the payload.
 */
public class HttpResponse<T> {
    private Integer code;
    private String msg;
    private T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
