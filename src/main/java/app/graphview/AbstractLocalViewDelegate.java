/*
 * Keeps the ordered sets of focus nodes and edges of a local view, and turns selection and hover
 * events into new focus elements. Both triggers hand their element to trigger. It first cancels
 * any timer still waiting, even for null or an element of the wrong type. It then ignores elements
 * that do not match the delegate's element type, and otherwise adds the element to its focus set
 * and updates the view graph, either at once or after the delay. In single-focus mode, each
 * addition through focus empties both sets first.
 */
package app.graphview;

import app.lookup.GraphEdge;
import app.lookup.GraphNode;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.swing.Timer;
import javax.swing.event.ChangeListener;

/**
 * A local view around focus nodes or edges, as its element type says. Its triggers make the model
 * element selected or under the pointer the focus after the trigger delay, and update the view.
 */
public abstract class AbstractLocalViewDelegate extends LocalViewDelegate
{
    /**
     * Element type codes: with NODES the triggers focus nodes, with EDGES they focus edges.
     */
    public static final byte NODES = 0;
    public static final byte EDGES = 1;

    private final byte elementType;
    /**
     * Linked sets keep insertion order for the iterators and ignore a duplicate add.
     */
    final Set<GraphNode> focusNodes = new LinkedHashSet<>();
    final Set<GraphEdge> focusEdges = new LinkedHashSet<>();
    private boolean singleFocus;
    private int triggerDelay;
    private ChangeListener selectionTrigger;
    /**
     * One-shot timer of the latest delayed trigger; null when none is waiting.
     */
    private Timer pending;

    protected AbstractLocalViewDelegate(GraphContext model, byte elementType)
    {
        super(model);
        this.elementType = elementType;
    }

    public byte getElementType()
    {
        return elementType;
    }

    public boolean isSingleFocus()
    {
        return singleFocus;
    }

    public void setSingleFocus(boolean singleFocus)
    {
        this.singleFocus = singleFocus;
    }

    public int getTriggerDelay()
    {
        return triggerDelay;
    }

    public void setTriggerDelay(int delay)
    {
        triggerDelay = delay;
    }

    /**
     * With single focus, both sets are cleared, so adding an edge also drops every focus node.
     */
    private void focus(Set focus, Object element)
    {
        if (singleFocus)
        {
            focusNodes.clear();
            focusEdges.clear();
        }

        focus.add(element);
    }

    public void addFocusEdge(GraphEdge edge)
    {
        focus(focusEdges, edge);
    }

    public void removeFocusEdge(GraphEdge edge)
    {
        focusEdges.remove(edge);
    }

    public boolean isFocusEdge(GraphEdge edge)
    {
        return focusEdges.contains(edge);
    }

    public void clearFocusEdges()
    {
        focusEdges.clear();
    }

    public Iterator focusEdges()
    {
        return focusEdges.iterator();
    }

    public void addFocusNode(GraphNode node)
    {
        focus(focusNodes, node);
    }

    public void removeFocusNode(GraphNode node)
    {
        focusNodes.remove(node);
    }

    public boolean isFocusNode(GraphNode node)
    {
        return focusNodes.contains(node);
    }

    public void clearFocusNodes()
    {
        focusNodes.clear();
    }

    public Iterator focusNodes()
    {
        return focusNodes.iterator();
    }

    /**
     * A new call, also with null, drops the one still waiting.
     */
    private void trigger(Object element)
    {
        if (pending != null)
        {
            pending.stop();
            pending = null;
        }

        // && binds tighter than ||, so an element passes only if its class agrees with the element
        // type; null passes neither test.
        if (element instanceof GraphNode && elementType == NODES || element instanceof GraphEdge && elementType == EDGES)
        {
            Runnable focus = () -> {
                focus(element instanceof GraphNode ? focusNodes : focusEdges, element);
                updateViewGraph();
            };

            // A delay of zero or less focuses at once; a delay of 300 waits 300 ms on the Swing
            // event thread, unless another trigger comes first.
            if (triggerDelay <= 0)
            {
                focus.run();
            }
            else
            {
                pending = new Timer(triggerDelay, event -> focus.run());
                // Without this the timer would focus the element again every delay period.
                pending.setRepeats(false);
                pending.start();
            }
        }
    }

    public void addSelectionTrigger()
    {
        // The guard keeps a second call from registering a second listener.
        if (selectionTrigger == null)
        {
            selectionTrigger = event -> {
                Object element = event.getSource();

                // Only events whose source is now selected trigger a focus; a deselection leaves
                // the focus as it is.
                if (element instanceof GraphNode && getModel().isSelected((GraphNode) element) || element instanceof GraphEdge && getModel().isSelected((GraphEdge) element))
                {
                    trigger(element);
                }
            };
            getModel().addGraph2DSelectionListener(selectionTrigger);
        }
    }

    public void removeSelectionTrigger()
    {
        getModel().removeGraph2DSelectionListener(selectionTrigger);
        selectionTrigger = null;
    }

    public ViewModeDelegate createHoverTrigger()
    {
        // The returned mode takes the pointer coordinates on each call.
        return (x, y) -> {
            HitInfoDelegate hit = getModel().getHitInfo(x, y, false);
            // Only the hit of the delegate's element type is taken; anything that is not such an
            // element just cancels a waiting focus.
            trigger(elementType == NODES ? hit.getHitNode() : hit.getHitEdge());
        };
    }
}
