/*
 * A node map type that PlanarSimpleInfo.createFaceMap returns empty.
 */
package graphcore.layout.planar;

import graphlib.base.NodeMap;

public class PlanarFaceMap extends NodeMap {
}
