// Stand-in for the Realtime Database's QueryParams; only the default (whole value) exists here.
package c.g.d.n.x.a1;

public final class j {
    public static final j i = new j();

    private j() {
    }
}
