package tasks2;

import app.ads.lambda.CrashContext;

import app.camera.capture.ControllerTask;

import app.tasks.TaskRunner;

import background.BackgroundController;
import background.TaskAwaiter;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Starts a background job when useFlag is set; with useFlag false nothing is scheduled.
 */
public final class TaskCallable implements Callable {
   public final boolean useFlag;
   public final BackgroundController executor;
   public final CrashContext callback;

   public TaskCallable(boolean useFlag, BackgroundController controller, CrashContext crashContext) {
      super();
      this.useFlag = useFlag;
      this.executor = controller;
      this.callback = crashContext;
   }

   /**
    * Always returns null. The job is handed to the controller's background executor, and call()
    * returns without waiting for it.
    */
   @Override
   public final Object call() {
      if (this.useFlag) {
         BackgroundController controller = this.executor;
         CrashContext crashContext = this.callback;
         ControllerTask controllerTask = new ControllerTask(4, controller, crashContext);
         ExecutorService sharedExecutor = TaskAwaiter.EXECUTOR;
         TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
         Executor backgroundExecutor = controller.backgroundExecutor;
         backgroundExecutor.execute(new TaskRunner(11, controllerTask, backgroundExecutor, taskCompletionSource));
         // getTask() does not block, and its result is dropped, so completion is never observed
         // here.
         taskCompletionSource.getTask();
      }

      return null;
   }
}
