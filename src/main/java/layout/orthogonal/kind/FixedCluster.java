package layout.orthogonal.kind;

import layout.orthogonal.NodeKind;

/**
 * Groups of nodes keep their size.
 */
public class FixedCluster implements NodeKind
{
}
