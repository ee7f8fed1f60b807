// Stand-in for the permission library's string resources: the default rationale text's id, which
// the app's merged resources carry.
package g.a.a;

public final class e_2 {
    public static final int rationale_ask = com.RalvaLin.io.ShotOnPhotoStamp.R.string.rationale_ask;
}
