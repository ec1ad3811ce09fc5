package app.graph.view;

import app.graph.HandlerFactory;

/**
 * The handler of the shape, image, text and point-map contents, made by a HandlerFactory.
 */
class HandlerAdapter
{
    /**
     * Fixed at construction; one factory serves this adapter throughout.
     */
    private final HandlerFactory factory;

    HandlerAdapter(HandlerFactory factory)
    {
        this.factory = factory;
    }
}
