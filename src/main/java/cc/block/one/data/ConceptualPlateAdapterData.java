package cc.block.one.data;

/**
 * A flat, fully mutable row for concept-sector lists, where every field has a getter and a setter.
 * All fields but the background are Strings, so numeric-looking values such as rank, value and
 * change1d are kept as text, and any parsing or formatting is left to callers.
 */
public class ConceptualPlateAdapterData {

    private String id;
    private String rank;
    private String name;
    private String value;
    private String benefit_coin;
    private String loss_coin;
    private String change1d;
    /**
     * This is the only non-String field and reads as 0 until set. Nothing here keeps it in step
     * with change1d, so setting one leaves the other unchanged.
     */
    private int change1dBackground;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBenefit_coin() {
        return benefit_coin;
    }

    public void setBenefit_coin(String benefit_coin) {
        this.benefit_coin = benefit_coin;
    }

    public String getLoss_coin() {
        return loss_coin;
    }

    public void setLoss_coin(String loss_coin) {
        this.loss_coin = loss_coin;
    }

    public String getChange1d() {
        return change1d;
    }

    public void setChange1d(String change1d) {
        this.change1d = change1d;
    }

    public int getChange1dBackground() {
        return change1dBackground;
    }

    public void setChange1dBackground(int change1dBackground) {
        this.change1dBackground = change1dBackground;
    }
}
