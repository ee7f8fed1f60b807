// Stand-in for the image picker's return mode.
package c.e.a.h;

public enum t {
    NONE, ALL, GALLERY_ONLY, CAMERA_ONLY
}
