// Stand-in for the image picker's camera-only config: the picker takes one photo with the camera app.
package c.e.a.h.v;

public class a_2 extends c.e.a.h.w.a_2 {
}
