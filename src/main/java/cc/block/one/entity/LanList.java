/*
 * Pairs a name_zh string with num, which is also kept as a string; getters only.
 */
package cc.block.one.entity;

public class LanList {
    private String name_zh;
    private String num;

    public String getName_zh() {
        return name_zh;
    }

    public String getNum() {
        return num;
    }
}
