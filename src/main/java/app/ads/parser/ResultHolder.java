/*
 * Holds a PromoCardData client and NativeAdLoader listener fixed at construction, plus a mutable
 * code field that starts at zero.
 */
package app.ads.parser;

import nativead.NativeAdLoader;

public final class ResultHolder implements ResultHandler {
  public final PromoCardData client;
  public int code;
  public final NativeAdLoader listener;

  public ResultHolder(PromoCardData client, NativeAdLoader listener) {
    this.client = client;
    this.listener = listener;
  }
}
