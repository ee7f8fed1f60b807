// Stand-in for the Realtime Database's Node: an immutable plain value (a Map for an object, null for none).
package c.g.d.n.z;

public final class n {
    private final Object value;

    public n(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
