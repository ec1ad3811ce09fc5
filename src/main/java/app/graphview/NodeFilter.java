package app.graphview;

import app.util.ObjectFilter;

class NodeFilter implements ObjectFilter {
   private final GraphContext graph;
   private final FilterOwner owner;

   NodeFilter(FilterOwner owner, GraphContext graph) {
      this.owner = owner;
      this.graph = graph;
   }

   /**
    * Inverts the owner's test, so only candidates that FilterOwner.matches rejects are accepted.
    */
   public boolean accept(Object candidate) {
      return !FilterOwner.matches(this.owner, candidate, this.graph);
   }
}
