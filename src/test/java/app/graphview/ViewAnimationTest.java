/*
 * Drives each view animation by hand with start() and one interpolate() call, then reads back the
 * view or realizer state at that point. The shared listener counts update() calls, so a test can
 * check that a single interpolation step notifies once. The shared target appends to a string on
 * begin and finish, which lets a test check their order as one string. A null listener or target
 * is passed in several places to show the animations accept them.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PortPlacement;
import java.awt.Color;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ViewAnimationTest
{
    /**
     * Incremented by the listener on each update(); a fresh test instance starts it at zero.
     */
    private int updates;
    /**
     * Holds "begin " and "finish" in call order so one string comparison checks both calls and
     * their sequence.
     */
    private final StringBuilder calls = new StringBuilder();

    private final Listener listener = new Listener()
    {
        public void update()
        {
            updates++;
        }

        public void attach(ConfigurablePainter realizer)
        {
        }

        public void detach(ConfigurablePainter realizer)
        {
        }
    };

    private final AnimationTarget target = new AnimationTarget()
    {
        public void begin()
        {
            calls.append("begin ");
        }

        public void finish()
        {
            calls.append("finish");
        }
    };

    @BeforeAll
    static void headless()
    {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * With the centre at the origin, each expected centre coordinate reads directly as the
     * distance moved.
     */
    private static ContentRenderer centredView()
    {
        ContentRenderer view = ViewZoomTest.view(400, 300);
        view.setCenter(0, 0);
        return view;
    }

    @Test
    void zoomAnimationZoomsGeometricallyAndMovesTheCentreWithTheZoom()
    {
        ContentRenderer view = centredView();
        // At half time the zoom is 2, the geometric mean of 1 and 4 rather than the linear 2.5.
        // The centre is already two thirds of the way to (90, 30), ahead of elapsed time.
        ZoomAnimation animation = new ZoomAnimation(view, 4, new PortPlacement(90, 30), 1000, listener);
        animation.start();
        animation.interpolate(0.5);
        assertEquals(2, view.getZoom(), 1e-9);
        assertEquals(60, view.getCenter().getX(), 1e-9);
        assertEquals(20, view.getCenter().getY(), 1e-9);
        assertEquals(1, updates);

        // When start and end zoom are both 1, the centre moves linearly: half of 90 is 45. A null
        // listener is accepted.
        view.setZoom(1);
        view.setCenter(0, 0);
        animation = new ZoomAnimation(view, 1, new PortPlacement(90, 30), 1000, null);
        animation.start();
        animation.interpolate(0.5);
        assertEquals(45, view.getCenter().getX(), 1e-9);
    }

    @Test
    void morphAnimationMovesTheCentreLinearlyAndWithoutTargetReturnsAtTheEnd()
    {
        ContentRenderer view = centredView();
        // At a quarter of the time the centre is 25, a quarter of 100. With a null third argument,
        // end() puts the centre back at 0 rather than at 100.
        MorphAnimation animation = new MorphAnimation(new PortPlacement(100, 0), view, null, 1000, listener);
        animation.start();
        animation.interpolate(0.25);
        assertEquals(25, view.getCenter().getX(), 1e-9);
        assertEquals(1, updates);
        animation.end();
        assertEquals(0, view.getCenter().getX(), 1e-9);
    }

    @Test
    void positionAnimationMovesTheRealizerLinearly()
    {
        ConfigurablePainter realizer = new ConfigurablePainter();
        realizer.setLocation(10, 0);
        // x goes from 10 toward 30, so a quarter step gives 15. y goes from 0 toward 40, giving
        // 10.
        PositionAnimation animation = new PositionAnimation(realizer, new PortPlacement(30, 40), null, 1000, listener);
        animation.start();
        animation.interpolate(0.25);
        assertEquals(15, realizer.getX(), 1e-9);
        assertEquals(10, realizer.getY(), 1e-9);
    }

    @Test
    void styleAnimationBlendsTheColoursAndTheBoxIfAskedAndATargetOnlyBeginsAndFinishes()
    {
        ConfigurablePainter realizer = new ConfigurablePainter();
        realizer.setFillColor(Color.BLACK);
        realizer.setFillColor2(null);
        realizer.setLineColor(null);
        ConfigurablePainter end = new ConfigurablePainter();
        end.setFillColor(Color.WHITE);
        end.setFillColor2(null);
        end.setLineColor(Color.RED);
        end.setLocation(100, 0);

        // Halfway from black to white yields 127 per channel. A null line colour fades in as red
        // with alpha 127. Two null second fills stay null. Passing true also moves the box halfway
        // to x 100. end() sets the exact end colour, and the target sees only begin then finish.
        StyleAnimation animation = new StyleAnimation(realizer, end, true, target, 1000, listener);
        animation.start();
        animation.interpolate(0.5);
        assertEquals(new Color(127, 127, 127), realizer.getFillColor());
        assertNull(realizer.getFillColor2());
        assertEquals(new Color(255, 0, 0, 127), realizer.getLineColor());
        assertEquals(50, realizer.getX(), 1e-9);
        animation.end();
        assertEquals(Color.RED, realizer.getLineColor());
        assertEquals("begin finish", calls.toString());

        realizer.setLocation(0, 0);
        // With false the box is left at x 0. Null target and listener are accepted.
        animation = new StyleAnimation(realizer, end, false, null, 1000, null);
        animation.start();
        animation.interpolate(0.5);
        assertEquals(0, realizer.getX(), 1e-9);
    }
}
