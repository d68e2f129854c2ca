/*
 * Holds a worker, a list and a helper. The provider constructor fills all three and registers a
 * parser with the provider, while the config constructor sets only list.
 */
package tasks2;

import app.dispatch.DeferredProvider;

import config.ConfigSource;

import helpers.TaskHelper;

import java.util.ArrayList;

public final class TaskHolder {
   public volatile Object worker;
   public final Object list;
   public volatile Object helper;

   public TaskHolder(DeferredProvider provider) {
      worker = new TaskHelper();
      list = new ArrayList();
      helper = new WorkerPool(18);
      provider.whenAvailable(new CommonAdParser(this));
   }

   public TaskHolder(ConfigSource config) {
      this.list = config;
   }
}
