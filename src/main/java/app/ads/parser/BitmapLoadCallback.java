/*
 * Handles the result of one image download in a batch whose loads share a counter. A loaded bitmap
 * goes either into the static memory cache under the resource key or directly onto the
 * ImageResource. Its size is checked against the size given in the JSON, and a mismatch is logged
 * and sent as an error report. Success, a null bitmap and an error each decrement the counter
 * exactly once. Whichever load brings the counter to zero calls the callback with true.
 */
package app.ads.parser;

import encoding.DebugLog;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.LruCache;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import images.ImageResource;

public final class BitmapLoadCallback implements AdData {

    public final OmImpressionEvents owner;
    public final ImageResource bitmapData;
    public final String url;
    public final Context context;
    /**
     * The counter is shared by all loads of a batch and must start at their number, so only the
     * last one to finish fires the callback.
     */
    public final AtomicInteger counter;
    public final ResultCallback callback;

    public BitmapLoadCallback(OmImpressionEvents owner, ImageResource bitmapData, String url, Context context,
                       AtomicInteger counter, ResultCallback callback) {
        this.owner = owner;
        this.bitmapData = bitmapData;
        this.url = url;
        this.context = context;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void onImageLoaded(Object value) {
        Bitmap bitmap = (Bitmap) value;

        // Save bitmap to corresponding object
        if (this.bitmapData.cached) {
            LruCache lruCache = ImageResource.memoryCache;
            String cacheKey = this.bitmapData.key;
            // LruCache rejects null values, so a failed load removes any stale entry for the key
            // instead of storing null.
            if (bitmap == null) {
                lruCache.remove(cacheKey);
            } else {
                lruCache.put(cacheKey, bitmap);
            }
        } else {
            this.bitmapData.bitmap = bitmap;
        }

        // A null bitmap skips size validation but still counts as finished, so the batch never
        // waits on it.
        if (bitmap == null) {
            if (this.counter.decrementAndGet() == 0) {
                this.callback.onResult(true);
            }
            return;
        }

        // Validate downloaded bitmap
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // If either JSON dimension is zero, both are taken from the bitmap so the check below
        // passes; for example, JSON 0 x 250 with a 300 x 250 bitmap becomes 300 x 250.
        if (this.bitmapData.height == 0 || this.bitmapData.width == 0) {
            this.bitmapData.height = bitmapHeight;
            this.bitmapData.width = bitmapWidth;
        }

        int expectedWidth = this.bitmapData.width;
        int expectedHeight = this.bitmapData.height;
        if (expectedWidth != bitmapWidth || expectedHeight != bitmapHeight) {
            String expectedSize =
                    String.format(Locale.getDefault(),
                            "JSON image params (%d x %d) differ than loaded bitmap params (%d x %d)", expectedWidth, expectedHeight,
                            bitmapWidth, bitmapHeight);
            String logMessage =
                    DebugLog.enabled ?
                            DebugLog.buildMessage(null, expectedSize) :
                            null;
            if (DebugLog.enabled) {
                Log.w("[myTarget]", logMessage);
            }

            OmImpressionEvents banner = this.owner;
            // A negative priority is clamped to 0 for the report code.
            int masterCode = Math.max(banner.priority, 0);
            ErrorReport errorReport = new ErrorReport("Bad value");
            errorReport.details = expectedSize;
            errorReport.code = masterCode;
            errorReport.url = this.url;
            errorReport.adData = banner.fallbackDetails;
            errorReport.report(this.context);
        }

        // The counter is decremented after reporting, so a size mismatch still counts as a
        // completed load.
        if (this.counter.decrementAndGet() == 0) {
            this.callback.onResult(true);
        }
    }

    @Override
    public void onImageError() {
        // A load error also counts as completion, and the callback still receives true.
        if (this.counter.decrementAndGet() == 0) {
            this.callback.onResult(true);
        }
    }

}
