/*
 * Unlike ExoPlayer's Player, it declares none of Player's methods.
 */
package unnamed;

/** ExoPlayer's Player (stand-in); a is its EventListener. */
public interface fu {
    interface a {
        void f(boolean play, int state);
        void m(pt error);
        void h(int reason);
        void u(e50 groups, da0 selections);
        void C(boolean loading);
        void d();
        void e(int reason);
        void g(boolean playing);
        void l(int mode);
        void q(mu timeline, int reason);
        void x(boolean shuffle);
        void z(cu params);
    }
}
