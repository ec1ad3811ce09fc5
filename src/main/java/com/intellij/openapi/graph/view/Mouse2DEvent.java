/*
 * Abstract base for pointer events whose position is given in double-precision graph coordinates;
 * subclasses supply every value through the abstract getters.
 */
package com.intellij.openapi.graph.view;

import java.util.EventObject;

/**
 * A mouse event in graph coordinates.
 */
public abstract class Mouse2DEvent extends EventObject
{
    public Mouse2DEvent(Object source)
    {
        // EventObject keeps the source and throws IllegalArgumentException when it is null.
        super(source);
    }

    public abstract double getX();

    public abstract double getY();

    public abstract int getId();

    public abstract long getWhen();

    public abstract int getModifiers();

    public abstract int getButton();

    public abstract int getClickCount();

    public abstract boolean isPopupTrigger();

    public abstract Object getDispatcher();
}
