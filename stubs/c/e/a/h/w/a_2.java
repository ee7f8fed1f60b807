// Stand-in for the image picker's base config: where camera shots go (c_4) and the return mode (d).
package c.e.a.h.w;

import java.io.Serializable;

import c.e.a.h.r;
import c.e.a.h.t;

public class a_2 implements Serializable {
    public r c_4;
    public t d;
}
