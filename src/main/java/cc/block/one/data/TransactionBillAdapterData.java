/*
 * Carries the values for one row of a transaction list: a price and a count as display strings, a
 * progress value, and an int drawable reference for the progress bar.
 */
package cc.block.one.data;

public class TransactionBillAdapterData {
    /**
     * The fields start with capital letters, and the setters assign them without this. because
     * their parameter names differ.
     */
    int Progress;
    String Price;
    String Count;
    int ProgressDrawable;

    public TransactionBillAdapterData() {
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }

    public int getProgressDrawable() {
        return ProgressDrawable;
    }

    public void setProgressDrawable(int progressDrawable) {
        ProgressDrawable = progressDrawable;
    }
}
