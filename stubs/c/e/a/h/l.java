// Stand-in for the image picker's gallery config. k mode (1 single, else multiple), l limit, e images
// ticked at start, r thumbnail loader, m theme style; q, n and j are kept but not used here.
package c.e.a.h;

import java.util.ArrayList;

import c.e.a.k.b_2;

public class l extends c.e.a.h.w.a_2 {
    public int k, l, m, j;
    public boolean q, n;
    public ArrayList<b_2> e;
    public c.e.a.h.x.a_2 r;
}
