package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder. Nothing is set on the request, and the
// stand-in loads nothing for it.
public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
