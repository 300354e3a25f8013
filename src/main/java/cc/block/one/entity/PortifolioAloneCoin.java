package cc.block.one.entity;

/**
 * Reply of getPortifolioTrade. No caller reads its fields.
 */
public class PortifolioAloneCoin {
}
