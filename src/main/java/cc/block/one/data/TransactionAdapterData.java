/*
 * Mutable row for a trade list view, holding formatted time, price and volume strings plus int
 * values for price color, progress and progress drawable that the caller sets.
 */
package cc.block.one.data;

public class TransactionAdapterData {

    private String time;
    private String price;
    /**
     * An int returned exactly as set; this class doesn't say whether it holds a color value or a
     * resource id.
     */
    private int priceColor;
    private String volume;
    /**
     * No range is checked here, so whatever the caller sets is returned unchanged.
     */
    private int progress;
    private int progressDrawable;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceColor() {
        return priceColor;
    }

    public void setPriceColor(int priceColor) {
        this.priceColor = priceColor;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgressDrawable() {
        return progressDrawable;
    }

    public void setProgressDrawable(int progressDrawable) {
        this.progressDrawable = progressDrawable;
    }
}
