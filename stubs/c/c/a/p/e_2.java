// Stand-in for Glide's request options: built from a disk-cache strategy.
package c.c.a.p;

import c.c.a.l.l.k;

public class e_2 {
    private final k strategy;

    private e_2(k strategy) {
        this.strategy = strategy;
    }

    public static e_2 s(k strategy) {
        return new e_2(strategy);
    }
}
