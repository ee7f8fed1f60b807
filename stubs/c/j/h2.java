// Stand-in for OneSignal (push notifications): the init builder and init, which keeps what it is
// given; there is no push service here, so nothing is sent or received.
package c.j;

import android.content.Context;

public final class h2 {
    /** The current init builder. */
    public static g_2 M = new g_2();

    /** What the last w(...) was given. */
    public static Context context;
    public static String projectNumber;
    public static String appId;
    public static Object openedHandler;
    public static Object receivedHandler;

    private h2() {
    }

    /** A new init builder for the context. */
    public static g_2 J(Context context) {
        g_2 builder = new g_2();
        builder.a = context;
        return builder;
    }

    /** Init: keeps the context, the sender's project number, the app id and the two handlers. */
    public static void w(Context ctx, String number, String id, Object opened, Object received) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        projectNumber = number;
        appId = id;
        openedHandler = opened;
        receivedHandler = received;
    }

    /** How a push is shown while the app is in focus. */
    public enum s {
        Notification
    }

    /** Init builder: a context, b opened handler, c_4 received handler, g, i, j display option. */
    public static final class g_2 {
        public Context a;
        public Object b;
        public Object c_4;
        public boolean g;
        public boolean i;
        public s j;
    }
}
