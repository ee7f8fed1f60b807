// Stand-in for Glide's disk-cache strategy; a is the one strategy the code names.
package c.c.a.l.l;

public final class k {
    public static final k a = new k();

    private k() {
    }
}
