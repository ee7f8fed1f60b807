/*
 * Carries four public strings, time, date, s and nodata, set together by the constructor.
 */
package c.a.a.a.stamp;

import c.g.d.n.i;

@i
public class PropertyMap {
    public String time;
    public String date;
    public String s;
    public String nodata;

    public PropertyMap(String time, String date, String s, String nodata) {
        this.time = time;
        this.date = date;
        this.s = s;
        this.nodata = nodata;
    }

}
