package m2;

// Stand-in for Play Billing's BillingResult (minified m2.c_2): a the response code (0 OK), b the debug message.
public final class c_2 {
    public final int a;
    public final String b;

    public c_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
