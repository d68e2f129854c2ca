/*
 * When the flag is set, queues a kind-4 app.camera.capture.TaskCallable for the handler and event
 * on the handler's background executor, wrapped in a TaskRunner with a fresh TaskCompletionSource.
 * Either way call() returns null.
 */
package tasks2;

import app.crash.data.CrashEvent;

import app.tasks.TaskRunner;

import app.crash.CrashHandler;
import background.TaskAwaiter;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskCallable implements Callable {
   public final boolean useFlag;
   public final CrashHandler executor;
   public final CrashEvent callback;

   public TaskCallable(boolean useFlag, CrashHandler controller, CrashEvent crashContext) {
      super();
      this.useFlag = useFlag;
      this.executor = controller;
      this.callback = crashContext;
   }

   @Override
   public final Object call() {
      if (this.useFlag) {
         CrashHandler controller = this.executor;
         CrashEvent crashContext = this.callback;
         app.camera.capture.TaskCallable controllerTask = new app.camera.capture.TaskCallable(4, controller, crashContext);
         ExecutorService sharedExecutor = TaskAwaiter.EXECUTOR;
         TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
         Executor backgroundExecutor = controller.backgroundExecutor;
         backgroundExecutor.execute(new TaskRunner(11, controllerTask, backgroundExecutor, taskCompletionSource));
         // getTask() only returns the task: its result is ignored, and call() does not wait for
         // the queued work.
         taskCompletionSource.getTask();
      }

      return null;
   }
}
