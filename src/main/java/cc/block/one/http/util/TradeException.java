/*
 * Unchecked exception carrying a market error code, the account credentials involved and the
 * request parameters. Each constructor builds the exception message from the code and account
 * alone. params defaults to an empty JSONObject, and a TreeMap argument is wrapped in a
 * JSONObject.
 */
package cc.block.one.http.util;

import cc.block.one.entity.AccessSecret;
import cc.block.one.entity.MarketErrorCode;

import com.alibaba.fastjson.JSONObject;

import java.util.TreeMap;

public class TradeException extends RuntimeException {


    private MarketErrorCode code;

    private AccessSecret accessSecret;
    private JSONObject params;


    public TradeException(MarketErrorCode code) {
        // Leaves the account null, so the message reads appAccount=null.
        this(code, (AccessSecret)null);
    }

    public TradeException(MarketErrorCode code, AccessSecret accessSecret) {
        this(code, accessSecret, new JSONObject());
    }

    public TradeException(MarketErrorCode code, AccessSecret accessSecret, JSONObject params) {

        super(buildToString(code, accessSecret));
        this.code = code;
        this.accessSecret = accessSecret;
        this.params = params;
    }

    public TradeException(MarketErrorCode code, AccessSecret accessSecret, TreeMap params) {
        super(buildToString(code, accessSecret));

        this.code = code;
        this.accessSecret = accessSecret;
        this.params = new JSONObject(params);
    }

    public MarketErrorCode getCode() {
        return code;
    }

    public void setCode(MarketErrorCode code) {
        this.code = code;
    }

    public AccessSecret getAccessSecret() {
        return accessSecret;
    }

    public void setAccessSecret(AccessSecret accessSecret) {
        this.accessSecret = accessSecret;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Rebuilt from the current fields, so after setCode or setAccessSecret this text changes,
        // while getMessage keeps the text fixed at construction.
        return TradeException.buildToString(this.code, this.accessSecret);
    }

    private static String buildToString(MarketErrorCode code, AccessSecret accessSecret) {
        return "TradeException{" +
                "code=" + code +
                ", appAccount=" + accessSecret +
                '}';
    }
}
