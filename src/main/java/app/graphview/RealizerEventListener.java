/*
 * A listener interface for realizer events, with before, during and after callbacks plus reset.
 */
package app.graphview;

public interface RealizerEventListener {
   void beforeEvent(RealizerEvent event);

   void onEvent(RealizerEvent event);

   void afterEvent(RealizerEvent event);

   void reset();
}
