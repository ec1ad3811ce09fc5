/*
 * Carries one change notification from a GraphOwner view. The view is the event source, a byte
 * kind picks one of the constants below, and a subject plus a payload give the details. getGraph
 * narrows the subject to a GraphBuilder, so an event built with the Object constructor may report
 * no graph even when its subject is set.
 */
package app.graph.view;

import app.lookup.GraphBuilder;
import java.util.EventObject;

public class GraphEvent extends EventObject
{

    private byte kind;
    private Object payload;

    private Object subject;

    public static final byte NODE_CREATED = 0;
    public static final byte NODE_REMOVED = 1;
    public static final byte NODE_CHANGED = 2;
    public static final byte VALUE_THREE = 3;
    public static final byte GROUP_STATE_CHANGED = 4;
    public static final byte VALUE_FIVE = 5;
    public static final byte COLLAPSE_STATE_CHANGED = 6;
    public static final byte VALUE_SEVEN = 7;
    public static final byte VALUE_EIGHT = 8;
    public static final byte PRE_EVENT = 10;
    public static final byte POST_EVENT = 11;

    public GraphEvent(GraphOwner view, byte kind, GraphBuilder graph, Object payload)
    {
        super(view);
        this.kind = kind;
        this.subject = graph;
        this.payload = payload;
    }

    public GraphEvent(GraphOwner view, byte kind, Object subject, Object payload)
    {
        super(view);
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
    }

    public GraphOwner getView()
    {
        return (GraphOwner) getSource();
    }

    public byte getKind()
    {
        return kind;
    }

    public GraphBuilder getGraph()
    {
        // A subject that is null or not a GraphBuilder yields null here rather than a
        // ClassCastException.
        return (subject instanceof GraphBuilder) ? (GraphBuilder) subject : null;
    }

    public Object getSubject()
    {
        return subject;
    }

    public Object getPayload()
    {
        return payload;
    }
}
