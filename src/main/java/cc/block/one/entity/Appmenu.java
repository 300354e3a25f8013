/*
 * An empty outer class that nests an empty row type with no fields.
 */
package cc.block.one.entity;

public class Appmenu {
    public static class ListBean {
    }
}
