package m2;

// Stand-in for Play Billing's fixed results (minified m2.h_2).
public final class h_2 {
    public static final c_2 c = new c_2(3, "Billing service unavailable on device.");
    public static final c_2 d = new c_2(5, "Client is already in the process of connecting to billing service.");
    public static final c_2 h = new c_2(0, "");
    public static final c_2 i = new c_2(-1, "Client is already closed and can't be reused.");
}
