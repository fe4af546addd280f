package b4;

// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (minified b4.i5_2). No adapters exist here.
public final class i5_2 {
}
