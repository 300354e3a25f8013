package cc.block.one.blockcc_interface;

/**
 * Marker interface with no methods; implementing it adds no behaviour.
 */
public interface UpdateLanguageListener {
}
