/*
 * Holds one font choice: a display name, an asset typeface path and a scale.
 */
package c.a.a.a.model;

public class FontStyle {
    public String name;
    public String typeFaceName;
    public int scale;

    public FontStyle(String name, String typeFaceName, int scale) {
        this.name = name;
        this.typeFaceName = typeFaceName;
        this.scale = scale;
    }
}
