package app.layout;

/**
 * Where an edge may end at its node. A layering only hands it on, in its edge data.
 */
public class PortConstraintDelegate
{
}
