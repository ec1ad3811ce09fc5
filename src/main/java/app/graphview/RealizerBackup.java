/*
 * Saves realizers for the edges or nodes a cursor yields, within a graph context.
 */
package app.graphview;

import app.lookup.EdgeCursor2;
import app.lookup.NodeCursor2;

public interface RealizerBackup {
    void backupRealizers(GraphContext context, EdgeCursor2 cursor);

    void backupRealizers(GraphContext context, NodeCursor2 cursor);
}
