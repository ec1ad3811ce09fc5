package layout.orthogonal;

/**
 * How the nodes of an orthogonal layout are treated.
 */
public interface NodeKind
{
}
