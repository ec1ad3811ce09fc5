/*
 * A handle that exposes a Worker to callers. stop is forwarded to the owner, and the failure,
 * thread and monitor are read from it. isActive is the negation of Worker.isFinished.
 */
package app.graphview;

import app.util.ProgressMonitor;

class WorkerCallback implements WorkerHandle {
   private final Worker owner;

   WorkerCallback(Worker owner) {
      this.owner = owner;
   }

   public void stop() {
      this.owner.stop();
   }

   public Throwable getFailure() {
      return this.owner.failure;
   }

   public Thread getThread() {
      return Worker.threadOf(this.owner);
   }

   public boolean isActive() {
      return !Worker.isFinished(this.owner);
   }

   public ProgressMonitor getMonitor() {
      return this.owner.monitor;
   }
}
