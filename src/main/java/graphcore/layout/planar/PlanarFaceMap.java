package graphcore.layout.planar;

import graphlib.base.NodeMap;

/** Map from faces to values. */
public class PlanarFaceMap extends NodeMap {
}
