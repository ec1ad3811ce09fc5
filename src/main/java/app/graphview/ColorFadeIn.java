/*
 * Ends what begin started: finish puts back the colour captured at construction, with its original
 * alpha, and clears the animating flag.
 */
package app.graphview;

class ColorFadeIn extends ColorFadeBase
{
    private final GraphContext owner;
    private final ColorAnimator animator;

    ColorFadeIn(GraphContext owner, ColorAnimator animator)
    {
        super(owner, animator);
        this.owner = owner;
        this.animator = animator;
    }

    public void finish()
    {
        animator.setColor(startColor);
        animator.setAnimating(false);
    }
}
