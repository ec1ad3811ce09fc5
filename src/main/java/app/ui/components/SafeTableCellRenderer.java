/*
 * A table cell renderer that swallows a ClassCastException from setText or painting when its
 * current text is multi-line by MultiLineToolTip's test, and rethrows it otherwise. It also
 * creates multi-line tooltips bound to itself.
 */
package app.ui.components;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JToolTip;
import javax.swing.table.DefaultTableCellRenderer;

class SafeTableCellRenderer extends DefaultTableCellRenderer 
{
	public void setText (String text) 
	{
		try
		{
			super.setText ( text );
		}
		catch (ClassCastException cce) 
		{
			if ( SafeTableCellRenderer.isIgnorableText ( getText () ))
			{
				// swallow
			}
			else
				throw cce;
		}
	}

	
	protected void paintComponent (Graphics g) 
	{
		try
		{
			super.paintComponent (g);
		}
		catch ( ClassCastException cce ) 
		{
			if ( SafeTableCellRenderer.isIgnorableText ( getText () ))
			{
				// swallow silently
			}
			else
				throw cce;
		}
	}
	

	public void setFont ( final Font font )
	{
		super.setFont ( font );
	}


	public JToolTip createToolTip ()
	{
		// Each call builds a new tooltip bound to this renderer.
		JToolTip res = new MultiLineToolTip ();
		res.setComponent ( this );
		return res;
	}
	
	static boolean isIgnorableText ( String text )
	{
		return MultiLineToolTip.isMultiLine ( text );
	}
}
