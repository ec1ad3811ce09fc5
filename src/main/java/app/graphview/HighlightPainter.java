/*
 * Paints and measures the snap highlight for one winning snap entry: each node of the entry, then
 * the context node. Every node is drawn or bounded through SnapIndicator in the orientation fixed
 * at construction. The owner supplies the graph of its view and the drawing color.
 */
package app.graphview;

import app.geom.RectUtil;
import app.lookup.GraphNode;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

class HighlightPainter implements Paintable {
   private final SnapEntry winningEntry;
   private final boolean horizontalSnap;
   private final GraphNode contextNode;
   private final SnapIndicator owner;

   HighlightPainter(SnapIndicator owner, SnapEntry winningEntry, boolean horizontalSnap, GraphNode contextNode) {
      this.owner = owner;
      this.winningEntry = winningEntry;
      this.horizontalSnap = horizontalSnap;
      this.contextNode = contextNode;
   }

   public void paint(Graphics2D graphics) {
      // The halt flag is read once per call. When it is set, the loop returns after the first
      // entry node and the context node is not painted.
      boolean halted = ConfigurablePainter.haltFlag;
      GraphContext graph = this.owner.getView().getGraph();
      // The color is set once, before the loop, so all snap marks share the color of the owner.
      graphics.setColor(this.owner.getColor());
      Iterator nodes = this.winningEntry.nodes.iterator();

      while(nodes.hasNext()) {
         GraphNode node = (GraphNode)nodes.next();
         SnapIndicator.paintSnap(this.owner, graphics, graph, node, this.horizontalSnap);
         if (halted) {
            return;
         }

         if (halted) {
            break;
         }
      }

      SnapIndicator.paintSnap(this.owner, graphics, graph, this.contextNode, this.horizontalSnap);
   }

   public Rectangle getBounds() {
      boolean halted = ConfigurablePainter.haltFlag;
      GraphContext graph = this.owner.getView().getGraph();
      // A width and height of -1 mark the starting rectangle as empty before any snap bounds are
      // merged in.
      Rectangle2D bounds = new Rectangle2D.Double(0.0D, 0.0D, -1.0D, -1.0D);
      Iterator nodes = this.winningEntry.nodes.iterator();

      while(nodes.hasNext()) {
         GraphNode node = (GraphNode)nodes.next();
         // bounds is passed both as the first rectangle and as the destination, so it grows with
         // each node.
         RectUtil.union(bounds, SnapIndicator.snapBounds(this.owner, graph, node, this.horizontalSnap), bounds);
         if (halted) {
            return bounds.getBounds();
         }

         if (!halted) {
            continue;
         }
      }

      RectUtil.union(bounds, SnapIndicator.snapBounds(this.owner, graph, this.contextNode, this.horizontalSnap), bounds);
      // getBounds returns the smallest integer Rectangle enclosing the double-precision bounds.
      return bounds.getBounds();
   }
}
