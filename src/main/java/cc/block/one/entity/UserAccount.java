/*
 * Realm-stored asset snapshot of one exchange account, keyed by a userId built from the account's
 * market or exchange name and its own name. Summary figures are strings set from outside. Per-coin
 * rows sit in assetsDatas, and the getTarget methods walk that list, convert each row into a
 * chosen currency through Utils.currencyRateAmount and sum the results. On a Realm-managed object,
 * the setters and addBalance must run inside a write transaction.
 */
package cc.block.one.entity;

import cc.block.one.tool.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserAccount extends RealmObject {

    /**
     * Summary amounts are strings and are never recomputed from assetsDatas, so they can disagree
     * with the getTarget sums until a caller updates them.
     */
    private String totalAssets; /*总资产*/
    private String netAssets; /*净资产*/
    private String totalAssets_BTC; /*总资产*/
    private String netAssets_BTC; /*净资产*/
    private String totalAssets_USD; /*总资产*/
    private String netAssets_USD; /*净资产*/
    private String frozenAssets;  /*冻结资产*/
    private String frozenAssets_BTC;  /*冻结资产折合BTC*/
    private String frozenAssets_USD;  /*冻结资产折合USD*/
    /**
     * As the Realm primary key, it makes any two accounts that yield the same generated id map to
     * one stored record.
     */
    @PrimaryKey
    private String userId;

    private RealmList<AssetsBalance> assetsDatas;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserId(BitMarketAccount account) {
        this.userId = genUserId(account);
    }

    /**
     * Joins market and name with an underscore, so market m1 and name acct give m1_acct. A null
     * account gives the fixed id undefine, which every null account shares.
     */
    public static String genUserId(BitMarketAccount account) {
        return (account != null) ? account.getMarket() + "_" + account.getName() : "undefine";
    }

    /**
     * Uses the same scheme with exchange name and auth name, so an AccessSecret and a
     * BitMarketAccount with matching parts produce the same id.
     */
    public static String genUserId(AccessSecret account) {
        return (account != null) ? account.getExchangeName() + "_" + account.getAuthName() : "undefine";
    }

    public void setUserId(AccessSecret account) {
        this.userId = genUserId(account);
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }

    public String getNetAssets() {
        return netAssets;
    }

    public void setNetAssets(String netAssets) {
        this.netAssets = netAssets;
    }

    public String getTotalAssets_BTC() {
        return totalAssets_BTC;
    }

    public void setTotalAssets_BTC(String totalAssets_BTC) {
        this.totalAssets_BTC = totalAssets_BTC;
    }

    public String getNetAssets_BTC() {
        return netAssets_BTC;
    }

    public void setNetAssets_BTC(String netAssets_BTC) {
        this.netAssets_BTC = netAssets_BTC;
    }

    public String getTotalAssets_USD() {
        return totalAssets_USD;
    }

    public void setTotalAssets_USD(String totalAssets_USD) {
        this.totalAssets_USD = totalAssets_USD;
    }

    public String getNetAssets_USD() {
        return netAssets_USD;
    }

    public void setNetAssets_USD(String netAssets_USD) {
        this.netAssets_USD = netAssets_USD;
    }

    public RealmList<AssetsBalance> getAssetsDatas() {
        return assetsDatas;
    }

    public String getFrozenAssets() {
        return frozenAssets;
    }

    public void setFrozenAssets(String frozenAssets) {
        this.frozenAssets = frozenAssets;
    }

    public String getFrozenAssets_BTC() {
        return frozenAssets_BTC;
    }

    public void setFrozenAssets_BTC(String frozenAssets_BTC) {
        this.frozenAssets_BTC = frozenAssets_BTC;
    }

    public String getFrozenAssets_USD() {
        return frozenAssets_USD;
    }

    public void setFrozenAssets_USD(String frozenAssets_USD) {
        this.frozenAssets_USD = frozenAssets_USD;
    }

    public void setAssetsDatas(RealmList<AssetsBalance> assetsDatas) {
        this.assetsDatas = assetsDatas;
    }

    public void addBalance(AssetsBalance balance) {
        // Creates an unmanaged list when none exists, so the first call on a fresh object works
        // without a prior setAssetsDatas.
        if (assetsDatas == null) assetsDatas = new RealmList<>();
        for (int i = 0; i < assetsDatas.size(); i++) {
            AssetsBalance balance1 = assetsDatas.get(i);
            // Rows whose id equals the incoming balance's id are removed before it is appended. A
            // stored row whose getId() returns null throws a NullPointerException here.
            if (balance1.getId().equals(balance.getId())) assetsDatas.remove(balance1);
        }
        // The new balance always goes to the end, so replacing a row moves it from its old
        // position to the last slot.
        assetsDatas.add(balance);
    }

    public Double getTargetTotal(String targetCurrencyType) {
        // Starts at zero, so a null or empty list yields 0.0. Each row's total is converted from
        // its own currency to the target before adding, so rows convertible to 2.0 and 3.5 give
        // 5.5.
        Double targetTotal = 0D;
        if (assetsDatas != null) {
            for (AssetsBalance asset :
                   assetsDatas) {
                targetTotal = targetTotal + Utils.currencyRateAmount(targetCurrencyType, asset.getCurrencyType(), Double.valueOf(asset.getTotal()));
            }
        }
        return targetTotal;
    }

    public Double getTargetFrozen(String targetCurrencyType) {
        // Same walk as getTargetTotal, but it sums frozen amounts.
        Double targetTotal = 0D;
        if (assetsDatas != null) {
            for (AssetsBalance asset :
                    assetsDatas) {
                targetTotal = targetTotal + Utils.currencyRateAmount(targetCurrencyType, asset.getCurrencyType(), Double.valueOf(asset.getFrozen()));
            }
        }
        return targetTotal;
    }

    public Double getTargetAvailable(String targetCurrencyType) {
        // Same walk again, summing available amounts.
        Double targetTotal = 0D;
        if (assetsDatas != null) {
            for (AssetsBalance asset :
                    assetsDatas) {
                targetTotal = targetTotal + Utils.currencyRateAmount(targetCurrencyType, asset.getCurrencyType(), Double.valueOf(asset.getAvailable()));
            }
        }
        return targetTotal;
    }

    public int getAssetsDatasSize(){
        return (assetsDatas!=null)?assetsDatas.size():0;
    }

    public int getCoinCount() {
        if (assetsDatas == null) return 0;
        return assetsDatas.size();
    }

    @Override
    public String toString() {
        // Frozen amounts are left out of this text.
        return "userId=" + getUserId() +
                " totalAssets=" + getTotalAssets() +
                " netAssets=" + getNetAssets() +
                " totalAssets_BTC=" + getTotalAssets_BTC() +
                " netAssets_BTC=" + getNetAssets_BTC() +
                " totalAssets_USD=" + getTotalAssets_USD() +
                " netAssets_USD=" + getNetAssets_USD() +
                " assetsDatas=" + getAssetsDatas() + " | ";
    }
}
