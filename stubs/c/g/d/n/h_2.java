// Stand-in for the Realtime Database component of an app: keeps one database per URL.
package c.g.d.n;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private final Map<String, g_2> dbs = new HashMap<>();

    /** The database for a repo info (scheme and host, as m.e parses it). */
    public synchronized g_2 a(String repoInfo) {
        return dbs.computeIfAbsent(repoInfo, k -> new g_2());
    }
}
