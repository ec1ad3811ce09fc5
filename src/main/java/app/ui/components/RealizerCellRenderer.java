package app.ui.components;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import app.graphview.ConfigurablePainter;
import app.graphview.ColorAnimator;

/**
 * Shows graph painters as icon-only cells in lists and tables: a ConfigurablePainter gets a
 * NodeIcon and a ColorAnimator gets a CurveHandleIcon. The default size is 50 by 50.
 */
public class RealizerCellRenderer implements ListCellRenderer, TableCellRenderer
{
	private final DefaultListCellRenderer listRenderer;
	private final DefaultTableCellRenderer tableRenderer;
	private int width;
	private int height;

	public RealizerCellRenderer ()
	{
		this ( 50, 50 );
	}

	
	/**
	 * Icons are built on each render call, so a later setWidth or setHeight takes effect at the
	 * next repaint.
	 */
	public RealizerCellRenderer ( int width, int height )
	{
		listRenderer = new DefaultListCellRenderer ();
		tableRenderer = new DefaultTableCellRenderer  ();
		
		this.height = height;
		this.width = width;
	}


	/**
	 * Returns the width.
	 * @return int
	 */
	public int getWidth ()
	{
		return this.width;
	}


	/**
	 * Returns the height.
	 * @return int
	 */
	public int getHeight ()
	{
		return this.height;
	}


	/**
	 * Sets the width.
	 * @param width The width to set
	 */
	public void setWidth ( int width )
	{
		this.width = width;
	}


	/**
	 * Sets the height.
	 * @param height The height to set
	 */
	public void setHeight ( int height )
	{
		this.height = height;
	}
	
	
	/**
	 * Returns a component that has been configured to display the specified
	 * value. That component's <code>paint</code> method is then called to "render"
	 * the cell.  If it is necessary to compute the dimensions
	 * of a list because the list cells do not have a fixed size, this method
	 * is called to generate a component on which <code>getPreferredSize</code>
	 * can be invoked.
	 *
	 * @param list The <code>JList</code> we're painting.
	 * @param value The value returned by <code>list.getModel().getElementAt(index)</code>.
	 * @param index The cells index.
	 * @param isSelected True if the specified cell was selected.
	 * @param cellHasFocus True if the specified cell has the focus.
	 * @return A component whose <code>paint()</code> method will render the specified value.
	 *
	 * @see JList
	 * @see DefaultListCellRenderer
	 */
	public Component getListCellRendererComponent ( 	JList list,
								Object value,
								int index,
								boolean isSelected,
								boolean cellHasFocus )
	{
		// Delegating to the default renderer keeps its selection and focus colours; the text is
		// then cleared so that only the icon shows.
		final JLabel label = (JLabel) listRenderer.getListCellRendererComponent (
							list,
							value, 
							index, 
							isSelected, 
							cellHasFocus );
		label.setText ( null );

		if ( value instanceof ConfigurablePainter )
		{
			label.setIcon ( createNodeIcon ( (ConfigurablePainter) value, this.width, this.height ));
			
			label.setToolTipText ( createNodeTooltip ( (ConfigurablePainter) value ));
		}
		else if ( value instanceof ColorAnimator )
		{
			label.setIcon ( createEdgeIcon ( (ColorAnimator) value, this.width, this.height ));
			
			label.setToolTipText ( createEdgeTooltip ( (ColorAnimator) value ));
		}
		else
			throw new IllegalArgumentException ( "Can only handle NodeRealizers and EdgeRealizers! " + value.toString () );

		return ( label );
	}

	
	/**
	 * Returns a label configured to display an icon for the specified realizer.
	 *
	 * @param table The <code>JTable</code>.
	 * @param value The value to assign to the cell at <code>[row, column]</code>.
	 * @param isSelected True if cell is selected.
	 * @param hasFocus True if cell has focus.
	 * @param row The row of the cell to render.
	 * @param column The column of the cell to render.
	 * @return The configured label.
	 *
	 * @see JTable
	 * @see DefaultTableCellRenderer
	 */
	public Component getTableCellRendererComponent (	JTable table,
								Object value,
								boolean isSelected,
								boolean hasFocus,
								int row,
								int column )
	{
		final JLabel label = (JLabel) tableRenderer.getTableCellRendererComponent ( table, value, isSelected, hasFocus, row, column );
		label.setText ( null );
		// Only the table path fixes the preferred size; list cells take their size from the icon.
		label.setPreferredSize ( new Dimension ( this.width, this.height ));

		if ( value instanceof ConfigurablePainter )
		{
			label.setIcon ( createNodeIcon ( (ConfigurablePainter) value, this.width, this.height ));
			
			label.setToolTipText ( createNodeTooltip ( (ConfigurablePainter) value ));
		}
		else if ( value instanceof ColorAnimator )
		{
			label.setIcon ( createEdgeIcon ( (ColorAnimator) value, this.width, this.height ));
			
			label.setToolTipText ( createEdgeTooltip ( (ColorAnimator) value ));
		}
		else
			throw new IllegalArgumentException ( "Can only handle NodeRealizers and EdgeRealizers! " + value.toString () );
		
		return ( label );
	}

	
	protected Icon createNodeIcon ( ConfigurablePainter realizer, int width, int height )
	{
		return ( new NodeIcon ( realizer, width, height ));
	}
	
	protected Icon createEdgeIcon ( ColorAnimator realizer, int width, int height )
	{
		return ( new CurveHandleIcon ( realizer, width, height ));
	}
	
	/**
	 * Returning null means no tooltip. Subclasses override the tooltip and icon factories to
	 * change them.
	 */
	protected String createNodeTooltip ( ConfigurablePainter realizer )
	{
		return ( null );
	}
	
	protected String createEdgeTooltip ( ColorAnimator realizer )
	{
		return ( null );
	}
}
