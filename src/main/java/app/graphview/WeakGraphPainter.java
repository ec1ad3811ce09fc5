/*
 * Paints and measures the realizer of one edge, shifted by an offset, through the owning
 * EdgeHighlighter. It holds the graph and edge only through weak references. setTarget chooses
 * what to draw. When either reference is unset or its referent has been collected, paint draws
 * nothing and getBounds returns an empty rectangle.
 */
package app.graphview;

import app.geom.PortPlacement;
import app.lookup.GraphEdge;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.lang.ref.WeakReference;

final class WeakGraphPainter implements Paintable {
   /**
    * Weak references, so this painter alone does not keep the graph or edge reachable.
    */
   private WeakReference graphRef;
   private WeakReference edgeRef;
   private PortPlacement offset;
   private final EdgeHighlighter owner;

   private WeakGraphPainter(EdgeHighlighter owner) {
      this.owner = owner;
   }

   public void paint(Graphics2D graphics) {
      // Both referents are fetched once per call, so the null check and the drawing use the same
      // objects.
      this.paintEdge(graphics, this.graphOrNull(), this.edgeOrNull());
   }

   private void paintEdge(Graphics2D g2d, GraphContext graph, GraphEdge edge) {
      if (graph != null && edge != null) {
         // The realizer is looked up from the graph on each paint, not stored.
         this.owner.paintRealizer(g2d, graph.getRealizer(edge), this.offset);
      }
   }

   public Rectangle getBounds() {
      return this.boundsOf(this.graphOrNull(), this.edgeOrNull());
   }

   private Rectangle boundsOf(GraphContext graph, GraphEdge edge) {
      // A width and height of -1 form an empty rectangle when there is nothing to measure.
      return graph != null && edge != null ? this.owner.getRealizerBounds(graph.getRealizer(edge), this.offset) : new Rectangle(0, 0, -1, -1);
   }

   /**
    * A null graph or edge clears that reference. The offset is held strongly.
    */
   void setTarget(GraphContext graph, GraphEdge edge, PortPlacement offset) {
      this.graphRef = graph == null ? null : new WeakReference(graph);
      this.edgeRef = edge == null ? null : new WeakReference(edge);
      this.offset = offset;
   }

   private GraphContext graphOrNull() {
      WeakReference ref = this.graphRef;
      // The field is read once into a local, so the null check and get act on the same reference.
      return ref == null ? null : (GraphContext)ref.get();
   }

   private GraphEdge edgeOrNull() {
      WeakReference ref = this.edgeRef;
      return ref == null ? null : (GraphEdge)ref.get();
   }

   WeakGraphPainter(EdgeHighlighter owner, Placeholder access) {
      this(owner);
   }
}
