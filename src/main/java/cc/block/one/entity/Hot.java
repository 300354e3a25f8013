/*
 * Holds a single word_zh string with a getter and a setter.
 */
package cc.block.one.entity;

public class Hot {
    private String word_zh;

    public String getWord_zh() {
        return word_zh;
    }

    public void setWord_zh(String word_zh) {
        this.word_zh = word_zh;
    }
}
