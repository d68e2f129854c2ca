/*
 * Receives a boolean outcome; the image loads here pass true once every load has finished.
 */
package app.ads.parser;

public interface ResultCallback {

    void onResult(boolean result);
}
