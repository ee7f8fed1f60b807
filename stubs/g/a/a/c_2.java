// Stand-in for the permission library's callbacks: k gets the granted permissions, m the denied ones.
package g.a.a;

import java.util.List;

public interface c_2 {
    void k(int requestCode, List<String> perms);

    void m(int requestCode, List<String> perms);
}
