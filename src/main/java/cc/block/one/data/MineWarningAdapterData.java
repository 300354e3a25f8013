/*
 * View data for one price-alert row: the coin's title, price figures and alert thresholds are held
 * as display-ready strings, alongside a color and an integer warningRate. Six label prefixes are
 * resolved once from the app's string resources in the constructor. A caller builds it with a
 * Context, then fills the value fields through setters. Each label getter then pairs with its
 * value getter, for example getPriceUpLable() with getPriceUp(). Nothing here formats, parses or
 * validates values.
 */
package cc.block.one.data;

import android.content.Context;

import cc.block.one.R;

public class MineWarningAdapterData {
    /**
     * Value fields start as null and only change through their setters; the only constructor takes
     * a Context, so every instance gets its labels at creation.
     */
    String title;
    String synopsis;
    String subhead;
    String price;
    String ratePrice;
    String rise;
    String priceUp;
    String priceDown;
    String min5Up;
    String min5Down;
    String frequency;
    /**
     * Plain ints defaulting to 0; nothing in this class interprets them.
     */
    int color;
    int warningRate;
    String coinId;
    String _id;
    String tvswitch;
    String NUMBER_RATE;

    /**
     * Label prefixes filled by the constructor, each a localized resource string followed by a
     * colon and a space; their setters can replace them afterwards.
     */
    String priceUpLable;
    String priceDownLable;
    String min5UpLable;
    String min5DownLable;
    String frequencyLable;
    String switchLable;

    public String getNUMBER_RATE() {
        return NUMBER_RATE;
    }

    public void setNUMBER_RATE(String NUMBER_RATE) {
        this.NUMBER_RATE = NUMBER_RATE;
    }

    public String getTvswitch() {
        return tvswitch;
    }

    public void setTvswitch(String tvswitch) {
        this.tvswitch = tvswitch;
    }

    public String getSwitchLable() {
        return switchLable;
    }

    public void setSwitchLable(String switchLable) {
        this.switchLable = switchLable;
    }

    public String getCoinId() {
        return coinId;
    }

    public void setCoinId(String coinId) {
        this.coinId = coinId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPriceDownLable() {
        return priceDownLable;
    }

    public void setPriceDownLable(String priceDownLable) {
        this.priceDownLable = priceDownLable;
    }

    public String getMin5UpLable() {
        return min5UpLable;
    }

    public void setMin5UpLable(String min5UpLable) {
        this.min5UpLable = min5UpLable;
    }

    public String getMin5DownLable() {
        return min5DownLable;
    }

    public void setMin5DownLable(String min5DownLable) {
        this.min5DownLable = min5DownLable;
    }

    public String getFrequencyLable() {
        return frequencyLable;
    }

    public void setFrequencyLable(String frequencyLable) {
        this.frequencyLable = frequencyLable;
    }

    public String getPriceUpLable() {
        return priceUpLable;
    }

    public void setPriceUpLable(String priceUpLable) {
        this.priceUpLable = priceUpLable;
    }

    public int getWarningRate() {
        return warningRate;
    }

    public void setWarningRate(int warningRate) {
        this.warningRate = warningRate;
    }

    /**
     * Looks up six strings through context.getResources(), so context must be non-null and every
     * resource ID must exist, or the lookup throws. Each result gets ": " appended: a resource
     * text T becomes "T: ", ready to sit before its value, as in priceUpLable followed by priceUp.
     */
    public MineWarningAdapterData(Context context) {
        priceUpLable=context.getResources().getString(R.string.coin_waring_high)+": ";
        priceDownLable=context.getResources().getString(R.string.coin_waring_low)+": ";
        min5UpLable=context.getResources().getString(R.string.minute_5_overshoot)+": ";
        min5DownLable=context.getResources().getString(R.string.minute_5_decline_exceeded)+": ";
        frequencyLable=context.getResources().getString(R.string.Reminder_frequency)+": ";
        switchLable=context.getResources().getString(R.string.Warning_switch)+": ";
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRatePrice() {
        return ratePrice;
    }

    public void setRatePrice(String ratePrice) {
        this.ratePrice = ratePrice;
    }

    public String getRise() {
        return rise;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }

    public String getPriceUp() {
        return priceUp;
    }

    public void setPriceUp(String priceUp) {
        this.priceUp = priceUp;
    }

    public String getPriceDown() {
        return priceDown;
    }

    public void setPriceDown(String priceDown) {
        this.priceDown = priceDown;
    }

    public String getMin5Up() {
        return min5Up;
    }

    public void setMin5Up(String min5Up) {
        this.min5Up = min5Up;
    }

    public String getMin5Down() {
        return min5Down;
    }

    public void setMin5Down(String min5Down) {
        this.min5Down = min5Down;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }


}
