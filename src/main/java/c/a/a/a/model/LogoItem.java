/*
 * Holds a logo's image resource id; the name argument is not stored.
 */
package c.a.a.a.model;

public class LogoItem {
    public Integer imageRes;

    public LogoItem(String name, Integer imageRes) {
        this.imageRes = imageRes;
    }
}
