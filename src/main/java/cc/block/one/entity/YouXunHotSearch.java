/*
 * Read-only reply holding a numeric code and a list of plain strings.
 */
package cc.block.one.entity;

import java.util.List;

public class YouXunHotSearch {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
