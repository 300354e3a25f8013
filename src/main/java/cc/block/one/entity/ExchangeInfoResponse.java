/*
 * Read-only record of one exchange, holding its name, display name, symbol pairs and base
 * currencies. It has only getters, and the two arrays are returned as they are stored.
 */
package cc.block.one.entity;

public class ExchangeInfoResponse {
    private String name;
    private String display_name;
    private String[] symbol_pairs;
    private String[] base_currencies;

    public String getName() {
        return name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String[] getSymbol_pairs() {
        return symbol_pairs;
    }

    public String[] getBase_currencies() {
        return base_currencies;
    }
}
