/*
 * Three int counters, notice, stared and staring, each 0 until filled and read-only through
 * getters.
 */
package cc.block.one.entity;

public class StareCount {
    private int notice;
    private int stared;
    private int staring;

    public int getNotice() {
        return notice;
    }

    public int getStared() {
        return stared;
    }

    public int getStaring() {
        return staring;
    }
}
