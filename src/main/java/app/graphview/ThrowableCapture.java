/*
 * An error handler that stores the throwable it receives in slot 0 of an array the caller
 * supplies, so the caller can read it later. Each call overwrites the previous one.
 */
package app.graphview;

class ThrowableCapture implements ErrorHandler {
   private final Throwable[] holder;
   private final TaskRunner owner;

   ThrowableCapture(TaskRunner owner, Throwable[] holder) {
      this.owner = owner;
      this.holder = holder;
   }

   public void handle(Throwable throwable) {
      this.holder[0] = throwable;
   }
}
