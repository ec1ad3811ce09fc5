/*
 * Holds an edge record with its ordering context and two flags, saying whether the edge is
 * directed and whether it is reversed.
 */
package app.graphview;

final class EdgeOrderEntry {
    OrderContext owner;
    EdgeRecord info;

    boolean directed;
    boolean reversed;


    EdgeOrderEntry(OrderContext owner, EdgeRecord info, boolean directed, boolean reversed) {
        this.owner = owner;

        this.info = info;

        this.directed = directed;
        this.reversed = reversed;
    }
}
