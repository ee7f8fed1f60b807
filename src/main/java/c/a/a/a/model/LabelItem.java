/*
 * Pairs a text label with an int value; both are public and mutable.
 */
package c.a.a.a.model;

public class LabelItem {
    public String label;
    public int value;

    public LabelItem(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
