/*
 * Declares four String accessor pairs, name, percent, desc and score, with setters in the same
 * order; every value is text and may be null.
 */
package io.realm;

public interface SubRatingBeanRealmProxyInterface {
    public String realmGet$name();
    public String realmGet$percent();
    public String realmGet$desc();
    public String realmGet$score();
    public void realmSet$name(String value);
    public void realmSet$percent(String value);
    public void realmSet$desc(String value);
    public void realmSet$score(String value);
}
