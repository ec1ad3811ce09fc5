/*
 * Receives the start and end events of a DragHandler's animation.
 */
package app.drag;

public interface DragListener
{
    void onEvent(DragEvent event);
}
