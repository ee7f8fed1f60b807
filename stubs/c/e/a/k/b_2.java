// Stand-in for the image picker's picked image: the file's path (e) and name (d).
package c.e.a.k;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.Serializable;

/**
 * Parcels only the path, and createFromParcel recomputes the file name from it.
 */
public class b_2 implements Parcelable, Serializable {
    public final String e;
    public final String d;

    public b_2(String path) {
        e = path;
        d = new File(path).getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(e);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in.readString());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
