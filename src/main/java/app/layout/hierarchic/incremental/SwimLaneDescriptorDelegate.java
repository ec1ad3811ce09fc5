package app.layout.hierarchic.incremental;

/**
 * A swim lane. The item factory only hands it on, in the data of the nodes it makes.
 */
public class SwimLaneDescriptorDelegate
{
}
