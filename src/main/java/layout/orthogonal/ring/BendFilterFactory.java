package layout.orthogonal.ring;

/**
 * Owner of BendedEdgeFilter instances.
 */
class BendFilterFactory
{
}
