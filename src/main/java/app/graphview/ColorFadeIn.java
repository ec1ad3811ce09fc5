package app.graphview;

/**
 * Fade task that restores the colour captured at construction and stops animating.
 */
class ColorFadeIn extends ColorFadeBase
{
    private final ColorFadeOwner owner;
    private final ColorAnimator animator;

    ColorFadeIn(ColorFadeOwner owner, ColorAnimator animator)
    {
        super(owner, animator);
        this.owner = owner;
        this.animator = animator;
    }

    public void fadeIn()
    {
        animator.setColor(startColor);
        animator.setAnimating(false);
    }
}
