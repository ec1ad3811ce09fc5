package app.graphview;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

/**
 * Holds the graph and edge only weakly, so this painter does not keep them alive. Once either is
 * collected, it paints nothing and reports empty bounds.
 */
final class WeakGraphPainter implements Paintable {
   private WeakReference graphRef;
   private WeakReference nodeRef;
   private PortPlacement style;
   private final EdgeHighlighter owner;

   private WeakGraphPainter(EdgeHighlighter owner) {
      this.owner = owner;
   }

   public void paint(Graphics2D graphics) {
      this.paintNode(graphics, this.graphOrNull(), this.nodeOrNull());
   }

   private void paintNode(Graphics2D g2d, GraphContext graph, GraphEdge node) {
      if (graph != null && node != null) {
         this.owner.paintRealizer(g2d, graph.getRealizer(node), this.style);
      }
   }

   public Rectangle getBounds() {
      return this.boundsOf(this.graphOrNull(), this.nodeOrNull());
   }

   private Rectangle boundsOf(GraphContext graph, GraphEdge node) {
      // (0, 0, -1, -1) is an empty rectangle, returned whenever the graph or the edge is
      // unavailable.
      return graph != null && node != null ? this.owner.getRealizerBounds(graph.getRealizer(node), this.style) : new Rectangle(0, 0, -1, -1);
   }

   /**
    * A null graph or edge clears that reference. The style is held strongly.
    */
   void setTarget(GraphContext graph, GraphEdge node, PortPlacement style) {
      this.graphRef = graph == null ? null : new WeakReference(graph);
      this.nodeRef = node == null ? null : new WeakReference(node);
      this.style = style;
   }

   private GraphContext graphOrNull() {
      WeakReference ref = this.graphRef;
      return ref == null ? null : (GraphContext)ref.get();
   }

   private GraphEdge nodeOrNull() {
      WeakReference ref = this.nodeRef;
      return ref == null ? null : (GraphEdge)ref.get();
   }

   WeakGraphPainter(EdgeHighlighter owner, Placeholder access) {
      this(owner);
   }
}
