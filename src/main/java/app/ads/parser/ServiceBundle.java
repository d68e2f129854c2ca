/*
 * Groups seven collaborators passed to one constructor: config, extra params, items list,
 * shoppable item settings, preferences holder, app context and loader holder. The fields are
 * final, but the items list is the caller's ArrayList and can still change.
 */
package app.ads.parser;

import android.content.Context;

import java.util.ArrayList;

public final class ServiceBundle {
  public final AdConfig config;
  public final ExtraParams store;
  public final ArrayList items;
  public final ShoppableAdItem settings;
  public final TaggedHolder2 provider;
  public final Context appContext;
  public final AdLoaderHolder handler;

  public ServiceBundle(
      AdConfig config,
      ExtraParams store,
      ArrayList items,
      ShoppableAdItem settings,
      TaggedHolder2 provider,
      Context appContext,
      AdLoaderHolder handler
  ) {
    this.config = config;
    this.store = store;
    this.items = items;
    this.settings = settings;
    this.provider = provider;
    this.appContext = appContext;
    this.handler = handler;
  }
}
