package app.graphview;

/**
 * A drag source of a view: the item it drags, or null.
 */
class DragHost
{
    private Object dragged;

    /**
     * The field starts null, so a new host drags nothing.
     */
    static Object getDragged(DragHost host)
    {
        return host.dragged;
    }

    static void setDragged(DragHost host, Object dragged)
    {
        host.dragged = dragged;
    }
}
