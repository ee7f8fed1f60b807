/*
 * Holds a named size preset: a text size and a logo size.
 */
package c.a.a.a.model;

public class SizePreset {
    public String name;
    public int textSize;
    public int logoSize;

    public SizePreset(String name, int textSize, int logoSize) {
        this.name = name;
        this.textSize = textSize;
        this.logoSize = logoSize;
    }
}
