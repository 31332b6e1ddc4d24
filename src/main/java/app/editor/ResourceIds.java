/*
 * Holds two fixed integer ID tables: one with ten entries and one with a single entry.
 */
package app.editor;

public final class ResourceIds {
    public static final int[] styleIds = {2130968705, 2130968985, 2130968987, 2130968988, 2130969097, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969428};

    public static final int[] singleStyleId = {2130968954};
}
