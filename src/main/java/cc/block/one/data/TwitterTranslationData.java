/*
 * Carries a single translated text string from a translation reply.
 */
package cc.block.one.data;

public class TwitterTranslationData {

    private String translation;

    public String getTranslation() {
        return translation;
    }
}
