package app.graphview;

import app.base.Filter;

class NodeFilter implements Filter {
   private final GraphContext graph;
   private final NodeSelector owner;

   NodeFilter(NodeSelector owner, GraphContext graph) {
      this.owner = owner;
      this.graph = graph;
   }

   /**
    * Inverts the owner's test, so only candidates that NodeSelector.matches rejects are accepted.
    */
   public boolean accept(Object candidate) {
      return !NodeSelector.matches(this.owner, candidate, this.graph);
   }
}
