// Stand-in for the Play services task of a database write: only tells whether the write is done.
package c.g.b.c.m;

public final class g_2 {
    /** True once the write has been applied. */
    public volatile boolean a;
}
