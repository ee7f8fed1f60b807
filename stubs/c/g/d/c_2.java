// Stand-in for FirebaseApp: the default app, its options (read from the app's string resources)
// and its component container, which holds the Realtime Database component.
package c.g.d;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static c_2 dflt;

    public final Options c_4;
    public final Components d = new Components();
    private final Context ctx;
    private boolean deleted;

    private c_2(Context context) {
        ctx = context;
        c_4 = new Options(res(context, "firebase_database_url"), res(context, "project_id"));
        d.put(c.g.d.n.h_2.class, new c.g.d.n.h_2());
    }

    /**
     * Initialises the default app for this context. A new application context (e.g. a new test's)
     * replaces the old app, whose databases then go with it.
     */
    public static synchronized c_2 init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (dflt == null || dflt.ctx != app) {
            if (dflt != null) {
                dflt.deleted = true;
            }
            dflt = new c_2(app);
        }
        return dflt;
    }

    /** The default app; made for the running application if the start-up provider has not run for it. */
    public static synchronized c_2 b() {
        Application now = ActivityThread.currentApplication();
        if (now != null && (dflt == null || dflt.ctx != now)) {
            init(now);
        }
        if (dflt == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return dflt;
    }

    /** Checks that the app has not been deleted (replaced). */
    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    private static String res(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** The app's options: c_4 the database URL, g the project id (null when the resource is missing). */
    public static final class Options {
        public final String c_4;
        public final String g;

        Options(String databaseUrl, String projectId) {
            c_4 = databaseUrl;
            g = projectId;
        }
    }

    /** The app's components, looked up by class. */
    public static final class Components {
        private final Map<Class<?>, Object> all = new HashMap<>();

        void put(Class<?> type, Object component) {
            all.put(type, component);
        }

        public <T> T a(Class<T> type) {
            return type.cast(all.get(type));
        }
    }
}
