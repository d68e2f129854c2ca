/*
 * Interface for a banner's lifecycle, which covers starting, pausing, stopping, reloading and
 * destroying it, plus its listeners, volume and ad id.
 */
package app.ads.parser;

import app.bridge.AdLoadCallback;

import sizing.SizeListener;

public interface BannerController {
    float getVolume();

    void pause();

    void resetState();

    void setListener(AdLoadCallback listener);

    void setSizeListener(SizeListener listener);

    void start();

    void stop();

    void destroy();

    String getAdId();

    void reload();
}
