/*
 * Defines shared error outcomes for exchange requests, each a message plus isRepeat, isSuccess and
 * isTryGetInfo flags. Callers compare results against the static instances. Because equals is not
 * overridden, isNotEnough and isFinish match only these exact objects, never a new MarketErrorCode
 * with the same message.
 */
package cc.block.one.entity;

public class MarketErrorCode {
    /**
     * These fields are not final, so reassigning one changes what isNotEnough or isFinish compares
     * against.
     */
    public static MarketErrorCode success = new MarketErrorCode("success", false, true);
    public static MarketErrorCode jsonNull = new MarketErrorCode("JsonObject is NULL", false);
    /**
     * Only manyTimes, invalidTime and timeoutError have isRepeat set. noRepeatTimeoutError carries
     * the same text as timeoutError with isRepeat false, so only the flag tells the two apart.
     */
    public static MarketErrorCode manyTimes = new MarketErrorCode("请求次数过多", true);
    public static MarketErrorCode invalidTime = new MarketErrorCode("无效的提交时间", true);
    public static MarketErrorCode invalidSignature = new MarketErrorCode("无效的签名", false);
    public static MarketErrorCode internalError = new MarketErrorCode("交易平台异常", false);
    public static MarketErrorCode dataDelayError = new MarketErrorCode("数据延迟错误", false);
    public static MarketErrorCode bannedError = new MarketErrorCode("禁止调用", false);
    public static MarketErrorCode timeoutError = new MarketErrorCode("请求超时", true);
    public static MarketErrorCode noRepeatTimeoutError = new MarketErrorCode("请求超时", false);
    /**
     * One-argument codes leave all three flags false.
     */
    public static MarketErrorCode buyHigherCurrent = new MarketErrorCode("买入价格不能高于现价");
    public static MarketErrorCode conflictingOrder = new MarketErrorCode("conflictingOrder");
    public static MarketErrorCode sellLowerCurrent = new MarketErrorCode("卖出价格不能低于现价");
    public static MarketErrorCode makerOnlyError = new MarketErrorCode("maker only order error");
    /**
     * The three balance codes are the only ones with isTryGetInfo true, and isNotEnough matches
     * exactly these three.
     */
    public static MarketErrorCode notEnoughBtc = new MarketErrorCode("没有足够的比特币", false , false, true);
    public static MarketErrorCode notEnough = new MarketErrorCode("余额不足", false, false, true);
    public static MarketErrorCode notEnoughCash = new MarketErrorCode("没有足够的现金", false, false, true);
    public static MarketErrorCode invalidParam = new MarketErrorCode("无效的参数");
    public static MarketErrorCode tooSmall = new MarketErrorCode("小于最小买卖额度");
    public static MarketErrorCode alreadyCompleted = new MarketErrorCode("订单已完成");
    public static MarketErrorCode alreadyCancelled = new MarketErrorCode("订单已取消");
    public static MarketErrorCode notFindOrder = new MarketErrorCode("没有找到订单");
    public static MarketErrorCode addressNotAuth = new MarketErrorCode("提币地址未认证");

    private String msg;
    private boolean isRepeat; //是否重复请求
    /**
     * True only for success; every other shared instance has it false.
     */
    private boolean isSuccess;
    private boolean isTryGetInfo;


    public MarketErrorCode(String msg) {
        this.msg = msg;
    }

    public MarketErrorCode(String msg, boolean isRepeat) {
        this.msg = msg;
        this.isRepeat = isRepeat;
    }

    public MarketErrorCode(String msg, boolean isRepeat, boolean isSuccess) {
        this.msg = msg;
        this.isRepeat = isRepeat;
        this.isSuccess = isSuccess;
    }

    public MarketErrorCode(String msg, boolean isRepeat, boolean isSuccess, boolean isTryGetInfo){
        this.msg = msg;
        this.isRepeat = isRepeat;
        this.isSuccess = isSuccess;
        this.isTryGetInfo = isTryGetInfo;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isTryGetInfo() {
        return isTryGetInfo;
    }

    public boolean isNotEnough(){
        return this.equals(notEnough) || this.equals(notEnoughBtc) || this.equals(notEnoughCash);
    }

    public boolean isFinish(){
        return this.equals(alreadyCancelled) || this.equals(alreadyCompleted);
    }

    @Override
    public String toString() {
        return "MarketErrorCode{" +
                "msg='" + msg + '\'' +
                ", isRepeat=" + isRepeat +
                ", isSuccess=" + isSuccess +
                ", isTryGetInfo=" + isTryGetInfo +
                '}';
    }
}
