package f3;

// Stand-in for the Google Mobile Ads SDK's AdRequest (minified f3.d_2) and its Builder (a_2). Nothing is set on
// the request, and the stand-in loads nothing for it.
public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
