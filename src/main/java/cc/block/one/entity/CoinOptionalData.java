/*
 * Describes one coin entry: its ids, names, type and status text, price and rate figures, and
 * display values such as color, two image ints, a position and a listing flag. Every field has a
 * public setter, so any holder can rewrite an entry in place. Every field also has a getter except
 * count.
 */
package cc.block.one.entity;

public class CoinOptionalData {
    private String _id;
    private String id;
    private String name;
    private String zhname;
    private String symbol;
    private String type;
    private String status;
    /**
     * A String rather than a boolean, so a check must compare text, and a null here is distinct
     * from any written value.
     */
    private String isAdd;
    private String count;
    private String color;
    private String price;
    /**
     * rate and rateprice are separate strings; nothing here derives one from the other or from
     * price.
     */
    private String rate;
    private String rateprice;
    private String volum;
    /**
     * img and rateImg are plain ints that default to 0 when never set.
     */
    private int img;
    private int rateImg;
    /**
     * Defaults to 0, so an entry never given a position reads as position 0.
     */
    private int position;
    /**
     * Defaults to false until setListing is called.
     */
    private boolean listing;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhname() {
        return zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRateprice() {
        return rateprice;
    }

    public void setRateprice(String rateprice) {
        this.rateprice = rateprice;
    }

    public String getVolum() {
        return volum;
    }

    public void setVolum(String volum) {
        this.volum = volum;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getRateImg() {
        return rateImg;
    }

    public void setRateImg(int rateImg) {
        this.rateImg = rateImg;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isListing() {
        return listing;
    }

    public void setListing(boolean listing) {
        this.listing = listing;
    }
}
