// Stand-in for the colour picker's listener: a colour was picked (w) or the picker closed without one (u).
package c.h.a.a;

public interface g_2 {
    void w(int dialogId, int colour);

    void u(int dialogId);
}
