// Stand-in for the Realtime Database's registrar: the listed registrations, kept by the registering code.
package c.g.d.n.x;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class w0 {
    public static final w0 b = new w0();

    public final Map<j, List<j>> a = new HashMap<>();
}
