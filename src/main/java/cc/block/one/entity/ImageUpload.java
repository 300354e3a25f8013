/*
 * Carries a single url string, read through its getter.
 */
package cc.block.one.entity;

public class ImageUpload {
    private String url;

    public String getUrl() {
        return url;
    }
}
