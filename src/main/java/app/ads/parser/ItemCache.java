/*
 * Item list whose count is its current size, beside a static LruCache limited to 10 entries.
 */
package app.ads.parser;

import android.util.LruCache;

import java.util.ArrayList;

public final class ItemCache extends AdRequest2 {
  public static final LruCache sharedCache = new LruCache<>(10);
  public final ArrayList items = new ArrayList();

  @Override
  public final int count() {
    return this.items.size();
  }
}
