package layout.orthogonal.kind;

import layout.orthogonal.NodeKind;

/**
 * Nodes keep their size.
 */
public class FixedNode implements NodeKind
{
}
