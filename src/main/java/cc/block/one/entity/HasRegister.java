/*
 * Reply holding an int code and a boolean data flag, exposed through getters only.
 */
package cc.block.one.entity;

public class HasRegister {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
