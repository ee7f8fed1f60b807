package c.a.a.a.stamp;

import c.g.d.n.i;

import java.util.HashMap;

@i
public class PropertyMap {
    public PropertyMap(String time, String date, String s, String nodata) {
        HashMap<String, String> propMap = new HashMap<>();


    }

}
