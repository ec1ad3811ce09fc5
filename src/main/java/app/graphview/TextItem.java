package app.graphview;

import engine.layout.CoreLabelLayout;
import graphlib.geom.BoxRect;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A text label of a realizer: its text and font style, the label model that placed it and its
 * parameter, and its offset from the point its realizer gives it. Its box is as large as the text
 * in the dialog font, plus the insets, centred there.
 */
public abstract class TextItem implements CoreLabelLayout
{
    /**
     * Identity transform with antialiasing and fractional metrics. It only measures, so box sizes
     * do not depend on any screen or graphics.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    /**
     * Defaults are empty text, plain style and zero insets, so getBox works before any setter is
     * called.
     */
    private String text = "";
    private int fontStyle = Font.PLAIN;
    private byte sizePolicy;
    private Insets insets = new Insets(0, 0, 0, 0);
    private Object model, modelParameter;
    private double offsetX, offsetY;
    private boolean selected;
    /**
     * The realizer the label belongs to, or null.
     */
    Object owner;

    /**
     * The point the label is centred on when its offset is 0.
     */
    abstract double[] anchor();

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setTextAndStyle(String text, int fontStyle)
    {
        this.text = text;
        this.fontStyle = fontStyle;
    }

    public void setSizePolicy(byte sizePolicy)
    {
        this.sizePolicy = sizePolicy;
    }

    /**
     * Stored as given, not copied. Changing that Insets object later changes this label's box.
     */
    public void setInsets(Insets insets)
    {
        this.insets = insets;
    }

    public void setModel(Object model, Object parameter)
    {
        this.model = model;
        this.modelParameter = parameter;
    }

    public Object getModelParameter()
    {
        return modelParameter;
    }

    public void setModelParameter(Object parameter)
    {
        modelParameter = parameter;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public BoxRect getBox()
    {
        // Measures in the 12-point dialog font that paint draws with, so the box and the drawn
        // text match.
        Rectangle2D bounds = new Font(Font.DIALOG, fontStyle, 12).getStringBounds(text, FRC);
        double width = bounds.getWidth() + insets.left + insets.right;
        double height = bounds.getHeight() + insets.top + insets.bottom;
        double[] anchor = anchor();
        // Centred on the anchor plus the offset. With anchor (100, 50), zero offset and text 40 by
        // 16, the box is (80, 42, 40, 16).
        return new BoxRect(anchor[0] + offsetX - width / 2, anchor[1] + offsetY - height / 2, width, height);
    }

    /**
     * Keeps the box's centre as an offset from the anchor; the size follows the text.
     */
    public void setBox(BoxRect box)
    {
        double[] anchor = anchor();
        // Only the box's centre is kept, as an offset. Its width and height are dropped, because
        // the size follows the text.
        offsetX = box.getX() + box.getWidth() / 2 - anchor[0];
        offsetY = box.getY() + box.getHeight() / 2 - anchor[1];
    }

    public boolean contains(double x, double y)
    {
        BoxRect box = getBox();
        // Built fresh from getBox, so the test follows the current text, anchor and offset.
        return new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()).contains(x, y);
    }

    void copyInto(TextItem copy)
    {
        // Selection and owner are not copied, so the copy keeps its own state for both.
        copy.setTextAndStyle(text, fontStyle);
        copy.sizePolicy = sizePolicy;
        // Cloned because setInsets keeps the object it is given. A shared Insets would tie both
        // labels together.
        copy.insets = (Insets) insets.clone();
        copy.setModel(model, modelParameter);
        copy.offsetX = offsetX;
        copy.offsetY = offsetY;
    }

    public void paint(Graphics2D g)
    {
        BoxRect box = getBox();
        g.setFont(new Font(Font.DIALOG, fontStyle, 12));
        g.setColor(Color.BLACK);
        // Baseline: the box's bottom, less the bottom inset and the font's descent, so descenders
        // end at the inset.
        g.drawString(text, (float) (box.getX() + insets.left), (float) (box.getY() + box.getHeight() - insets.bottom - g.getFontMetrics().getDescent()));
    }
}
