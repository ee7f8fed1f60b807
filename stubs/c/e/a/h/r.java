// Stand-in for the image picker's save location: the folder, under the app's external pictures
// directory, that camera shots are written to; e is the default.
package c.e.a.h;

import java.io.Serializable;

public final class r implements Serializable {
    public static final r e = new r("Camera");

    public final String a;

    private r(String folder) {
        a = folder;
    }
}
