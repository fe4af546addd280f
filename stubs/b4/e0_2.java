package b4;

// Stand-in for the Google Mobile Ads SDK's client singleton (minified b4.e0_2); c reads flag values.
public final class e0_2 {
    public static final e0_2 d = new e0_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Boolean a(a3_2 flag) {
            return flag.defaultValue;
        }
    }
}
