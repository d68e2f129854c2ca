/*
 * Exposes a URI-only image to the Google Mobile Ads native image API. The URI is fixed at
 * construction and the scale is always 1.0. No drawable is supplied, so callers must load the
 * image from getUri().
 */
package app.ads.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImage extends NativeAd.Image {
    public final Uri uri;
    public final double scale;

    public NativeImage(Uri uri) {
        this.uri = uri;
        this.scale = 1.0d;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Drawable getDrawable() {
        return null;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final double getScale() {
        return this.scale;
    }

    @Override // com.google.android.gms.ads.formats.NativeAd.Image
    public final Uri getUri() {
        return this.uri;
    }
}
