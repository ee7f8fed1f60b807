// Stand-in for the Realtime Database's event registration (base of s0), the registrar's map type.
package c.g.d.n.x;

public abstract class j {
}
