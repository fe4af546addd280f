package b4;

// Stand-in for the Google Mobile Ads SDK's initialization-complete listener of the settings manager (minified
// b4.a2_2). The stand-in service never completes initialization, so it only holds its manager.
public final class a2_2 {
    public final b2_2 manager;

    public a2_2(b2_2 manager) {
        this.manager = manager;
    }
}
