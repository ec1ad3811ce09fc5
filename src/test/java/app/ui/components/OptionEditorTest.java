/*
 * Tests Swing option-editor helpers in headless mode: cell renderers, a digits-only document, key
 * and combo listeners, a row-uncheck action, a context holder, filters and icons. MapProperties
 * keeps properties in a HashMap. Item is both a GraphItem and a Binder that records its bindings,
 * and ListFilter accepts exactly the items it was built with.
 */
package app.ui.components;

import static org.junit.jupiter.api.Assertions.*;

import app.graphview.ColorAnimator;
import app.graphview.ConfigurablePainter;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import org.junit.jupiter.api.Test;

class OptionEditorTest
{
    static
    {
        // Set in a static initializer so the property is already in place when the tests create
        // components.
        System.setProperty("java.awt.headless", "true");
    }

    static class MapProperties implements ItemProperties
    {
        final Map<String, Object> values = new HashMap<>();

        public Object getProperty(String name) { return values.get(name); }
        public void setProperty(String name, Object value) { values.put(name, value); }
        public void removeProperty(String name) { values.remove(name); }
    }

    static class Item implements GraphItem, Binder
    {
        final MapProperties properties = new MapProperties();
        final Map<Object, Object> bindings = new HashMap<>();
        boolean enabled = true;

        /**
         * The card name the holder test expects to see shown.
         */
        public Object getCardName() { return "b"; }
        public boolean isEnabled() { return enabled; }
        public ItemProperties getProperties() { return properties; }
        public void setBinding(Object key, Object value) { bindings.put(key, value); }
    }

    static class ListFilter implements ItemFilter
    {
        final List<BindingTarget> items;

        ListFilter(BindingTarget... items) { this.items = List.of(items); }
        public boolean accepts(BindingTarget item) { return items.contains(item); }
        /**
         * Adds the items in constructor order, which the collected order of UnionFilter depends
         * on.
         */
        public void collectInto(Collection collector) { collector.addAll(items); }
    }

    private static String listText(ContextualCellRenderer renderer, Object value)
    {
        // Renders the value at row 0, unselected and unfocused, and reads back the label's text.
        return ((JLabel) renderer.getListCellRendererComponent(new JList(), value, 0, false, false)).getText();
    }

    @Test
    void realizerCellRendererShowsRealizersAsIconsOnly()
    {
        RealizerCellRenderer renderer = new RealizerCellRenderer();
        ConfigurablePainter node = new ConfigurablePainter();
        node.setFillColor(Color.RED);
        JLabel cell = (JLabel) renderer.getListCellRendererComponent(new JList(), node, 0, false, false);
        // The cell has no text, only a 50-by-50 NodeIcon.
        assertNull(cell.getText());
        assertInstanceOf(NodeIcon.class, cell.getIcon());
        assertEquals(50, cell.getIcon().getIconWidth());
        assertEquals(50, cell.getIcon().getIconHeight());

        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        cell.getIcon().paintIcon(cell, g, 0, 0);
        g.dispose();
        // Painting the icon into a 50-by-50 image leaves the painter's fill colour at the centre
        // pixel.
        assertEquals(Color.RED.getRGB(), image.getRGB(25, 25));

        // In a table cell, a ColorAnimator gets a CurveHandleIcon and the cell prefers 50 by 50.
        JLabel tableCell = (JLabel) renderer.getTableCellRendererComponent(new JTable(), new ColorAnimator(), false, false, 0, 0);
        assertInstanceOf(CurveHandleIcon.class, tableCell.getIcon());
        assertEquals(new Dimension(50, 50), tableCell.getPreferredSize());

        // A value of any other type, such as a String, is rejected with an
        // IllegalArgumentException whose message starts with the fixed prefix.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> renderer.getListCellRendererComponent(new JList(), "text", 0, false, false));
        assertTrue(error.getMessage().startsWith("Can only handle NodeRealizers and EdgeRealizers! "));
    }

    @Test
    void contextRenderersDrawUndefinedBlankAndTranslateOnceThroughTheResourceKey()
    {
        ContextualCellRenderer renderer = new ContextualCellRenderer();
        // UNDEFINED renders as empty text in both the list form and the table form.
        assertEquals("", listText(renderer, ItemProperties.UNDEFINED));
        assertEquals("", ((JLabel) renderer.getTableCellRendererComponent(new JTable(), ItemProperties.UNDEFINED, false, false, 0, 0)).getText());

        MapProperties properties = new MapProperties();
        properties.setProperty(ResourceUtil.RESOURCE_KEY, "color");
        List<String> asked = new ArrayList<>();
        // Records every key it is asked for, answers Rot for keys ending in red, returns the key
        // itself for green and null otherwise. Keys are built as the resource key, then .VALUE.,
        // then the value, so color and red give color.VALUE.red.
        LocalizedCellRenderer localized = new LocalizedCellRenderer(properties, key -> {
            asked.add(key);
            return key.endsWith("red") ? "Rot" : key.endsWith("green") ? key : null;
        });
        renderer.setListRenderer(localized);
        Item item = new Item();
        item.enabled = false;
        renderer.setContext(item);

        assertEquals("Rot", listText(renderer, "red"));
        // A null answer shows the raw value; for green the answer equals the key, yet the label
        // still shows green, so such an answer also falls back to the value.
        assertEquals("blue", listText(renderer, "blue"));
        assertEquals("green", listText(renderer, "green"));
        // Rendering red a second time asks no new key, as the three entries in asked show, and the
        // label follows the disabled context item.
        JLabel again = (JLabel) renderer.getListCellRendererComponent(new JList(), "red", 0, false, false);
        assertEquals("Rot", again.getText());
        assertFalse(again.isEnabled());
        assertEquals(List.of("color.VALUE.red", "color.VALUE.blue", "color.VALUE.green"), asked);

        // Without a list renderer the value is shown as it is.
        renderer.setListRenderer(null);
        assertEquals("red", listText(renderer, "red"));
    }

    @Test
    void numberFormatRendererWritesValuesWithinTheBoundsInTheLocale()
    {
        Item item = new Item();
        item.properties.setProperty(ItemPropertyKeys.MIN_VALUE, 0.0);
        item.properties.setProperty(ItemPropertyKeys.MAX_VALUE, 1.0);
        item.properties.setProperty(ItemPropertyKeys.LOCALE, Locale.GERMANY);
        NumberFormatRenderer renderer = new NumberFormatRenderer();
        // Reads the bounds 0 to 1 and the German locale from the item's properties.
        renderer.configure(item);

        // 0.5 is written with a decimal comma; 2.0 lies outside the bounds and gives empty text,
        // and so does 1.
        assertEquals("0,5", renderer.format(0.5));
        assertEquals("", renderer.format(2.0));
        assertEquals("", renderer.format(1));
    }

    @Test
    void digitsOnlyDocumentKeepsDigitsAndEnterCommitsOnlyWithoutModifiers() throws Exception
    {
        DigitsOnlyDocument document = new DigitsOnlyDocument();
        // Non-digits are dropped, except a minus sign at offset 0. "-1a2" becomes "-12", "x-5" at
        // offset 3 keeps only 5, and "-6" at offset 4 keeps only 6.
        document.insertString(0, "-1a2", null);
        assertEquals("-12", document.getText(0, document.getLength()));
        document.insertString(3, "x-5", null);
        assertEquals("-125", document.getText(0, document.getLength()));
        document.insertString(4, "-6", null);
        assertEquals("-1256", document.getText(0, document.getLength()));

        int[] commits = new int[1];
        EnterKeyListener listener = new EnterKeyListener(() -> commits[0]++);
        JPanel source = new JPanel();
        // Plain Enter commits once and Shift+Enter is ignored, so the count stays at 1.
        listener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        listener.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_ENTER, '\n'));
        assertEquals(1, commits[0]);
    }

    @Test
    void comboListenersHandOnTheSelection()
    {
        JComboBox box = new JComboBox(new Object[] {"x", "y"});
        ComboBoxEditor editor = new ComboBoxEditor(box);
        editor.setUndefined(true);
        ComboItemListener listener = new ComboItemListener(editor);
        box.addItemListener(listener);

        // An enabled listener copies the selection into editor.value and clears the undefined
        // flag.
        box.setSelectedItem("y");
        assertEquals("y", editor.value);
        assertFalse(editor.undefined);

        // While the listener is disabled, a new selection changes neither the value nor the flag.
        listener.setEnabled(false);
        editor.setUndefined(true);
        box.setSelectedItem("x");
        assertEquals("y", editor.value);
        assertTrue(editor.undefined);

        List<Object> handled = new ArrayList<>();
        // The handler receives the combo box's current selection, "x", not the editor's stored
        // value "y"; the editor is the event source.
        new ComboSelectionListener(handled::add).actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "select"));
        assertEquals(List.of("x"), handled);
    }

    @Test
    void setFlagActionUnchecksTheSelectedRowAndItsSectionOnce()
    {
        // The tracker is stored under the section's EXPANDED_TRACKER_KEY property, and unchecking
        // the row sets it to false as well.
        BooleanProperty tracker = new BooleanProperty(true);
        CheckableRowNode row = new CheckableRowNode(new OptionSection()
        {
            public String getName() { return "Layout"; }
            public Object getProperty(String name) { return EXPANDED_TRACKER_KEY.equals(name) ? tracker : null; }
        });
        StructureTableModel model = new StructureTableModel(List.of(row));
        CheckableTable table = new CheckableTable(model);
        table.setRowSelectionInterval(0, 0);
        List<TableModelEvent> events = new ArrayList<>();
        model.addTableModelListener(events::add);
        ActionEvent event = new ActionEvent(table, ActionEvent.ACTION_PERFORMED, "uncheck");

        // The first uncheck fires one HEADER_ROW model event and keeps row 0 selected.
        new SetFlagAction(false).actionPerformed(event);
        assertFalse(row.isChecked());
        assertFalse(tracker.booleanValue());
        assertEquals(1, events.size());
        assertEquals(TableModelEvent.HEADER_ROW, events.get(0).getFirstRow());
        assertEquals(0, table.getSelectedRow());

        // Repeating the uncheck on an unchecked row fires no further event.
        new SetFlagAction(false).actionPerformed(event);
        assertEquals(1, events.size());
    }

    @Test
    void filtersHoldersAndIcons()
    {
        ContextHolder holder = new ContextHolder();
        PropertyFilter filter = properties -> true;
        // Registering the same filter twice keeps a single entry.
        holder.register(filter);
        holder.register(filter);
        List<Object> registered = new ArrayList<>();
        holder.iterator().forEachRemaining(registered::add);
        assertEquals(List.of(filter), registered);

        JPanel panel = new JPanel(new CardLayout()), a = new JPanel(), b = new JPanel();
        panel.add(a, "a");
        panel.add(b, "b");
        Item target = new Item();
        // Setting the target and then the panel shows the target's card "b", hides card "a" and
        // binds a PanelHolder for the panel under BindingKeys.PANEL.
        holder.setTarget(target);
        holder.setPanel(panel);
        assertTrue(b.isVisible());
        assertFalse(a.isVisible());
        assertSame(panel, ((PanelHolder) target.bindings.get(BindingKeys.PANEL)).panel);

        BindingTarget first = new Item(), second = new Item(), other = new Item();
        // The union accepts whatever either set accepts and collects the items of both sets in
        // argument order.
        UnionFilter union = new UnionFilter(new FilterSet(new ListFilter(first)), new FilterSet(new ListFilter(second)));
        assertTrue(union.accepts(first));
        assertTrue(union.accepts(second));
        assertFalse(union.accepts(other));
        List<Object> collected = new ArrayList<>();
        union.collectInto(collected);
        assertEquals(List.of(first, second), collected);

        MapProperties properties = new MapProperties();
        // The adapter passes the properties object to the wrapped PropertyFilter.
        FilterAdapter adapter = new FilterAdapter(p -> p == properties);
        assertTrue(adapter.accepts(properties));
        assertFalse(adapter.accepts(new MapProperties()));

        ImageIcon icon = new ImageIcon(new BufferedImage(25, 10, BufferedImage.TYPE_INT_ARGB));
        // A width of 25 scaled by 0.5 gives 12, so the fractional part is dropped.
        assertEquals(12, new ScaledIcon(icon, 0.5).getIconWidth());

        // Each Safe component creates a MultiLineToolTip as its tooltip.
        assertInstanceOf(MultiLineToolTip.class, new SafeLabel().createToolTip());
        assertInstanceOf(MultiLineToolTip.class, new SafeTableCellRenderer().createToolTip());
        assertInstanceOf(MultiLineToolTip.class, new SafeListCellRenderer().createToolTip());
    }
}
