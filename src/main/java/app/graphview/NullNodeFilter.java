/*
 * Object filter whose accept method returns false for every input.
 */
package app.graphview;

import app.util.ObjectFilter;

class NullNodeFilter implements ObjectFilter {
    private final SelectionMode owner;


    NullNodeFilter(SelectionMode owner) {
        this.owner = owner;
    }


    public boolean accept(Object dataHolder) {
        return false;
    }
}
