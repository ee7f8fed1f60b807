// Stand-in for the Realtime Database's ParsedUrl: a the repo info (scheme and host), b the path.
package c.g.d.n.x.z0;

import c.g.d.n.x.l;

public final class g_2 {
    public final String a;
    public final l b;

    g_2(String repoInfo, l path) {
        a = repoInfo;
        b = path;
    }
}
