package d2;

public class g_2 {
    public static final g_2 b = new g_2();
    public final p.f_2<String, y1.g_2> a = new p.f_2<>(20);

    public void a(String key, y1.g_2 value) {
        // A null key is dropped silently: nothing is stored and no error is raised.
        if (key == null) return;
        a.c(key, value);
    }
}
