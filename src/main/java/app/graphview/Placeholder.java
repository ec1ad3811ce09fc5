/*
 * An empty class; WeakGraphPainter's second constructor takes one as its extra parameter.
 */
package app.graphview;

class Placeholder {
}
