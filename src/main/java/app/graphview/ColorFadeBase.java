/*
 * Captures the animator's colour at construction; begin swaps in the same red, green and blue at
 * zero alpha and marks the animator as animating, leaving the ending to subclasses.
 */
package app.graphview;

import java.awt.Color;

abstract class ColorFadeBase implements AnimationTarget
{
    final Color startColor;
    private final GraphContext owner;
    private final ColorAnimator animator;

    ColorFadeBase(GraphContext owner, ColorAnimator animator)
    {
        this.owner = owner;
        this.animator = animator;
        this.startColor = animator.getColor();
    }

    public void begin()
    {
        animator.setColor(new Color(startColor.getRed(), startColor.getGreen(), startColor.getBlue(), 0));
        animator.setAnimating(true);
    }
}
