/*
 * Stateless class with only an empty package-private constructor.
 */
package app.graphview;

class PortMarker
{
    PortMarker()
    {
    }
}
