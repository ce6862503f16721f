package unnamed;

/** The default bodies of ExoPlayer's Player.EventListener (stand-in): empty, as there. */
public final class eu {
    public static void a(fu.a l, boolean b) {}
    public static void b(fu.a l, boolean b) {}
    public static void c(fu.a l, cu p) {}
    public static void d(fu.a l, int i) {}
    public static void g(fu.a l, int i) {}
    public static void h(fu.a l) {}
    public static void i(fu.a l, boolean b) {}
    public static void j(fu.a l, mu t, int i) {}
    public static void k(fu.a l, e50 g, da0 s) {}
}
