/*
 * Pairs a node with a coordinate and orders entries by that coordinate alone.
 */
package app.graphview;

import app.lookup.GraphNode;

final class SweepEntry implements Comparable {
    final double coordinate;
    final GraphNode node;


    private SweepEntry(double coordinate, GraphNode node) {
        this.coordinate = coordinate;
        this.node = node;
    }


    public int compareTo(Object o) {
        SweepEntry e = (SweepEntry) o;

        // Double.compare puts NaN last and -0.0 before 0.0. Entries with equal coordinates compare
        // as 0 whatever their nodes are.
        return Double.compare(this.coordinate, e.coordinate);
    }


    public String toString() {
        return new StringBuffer().append("SweepEntry{coordinate=").append(this.coordinate)
                .append(", node=").append(this.node).append('}').toString();
    }
}
