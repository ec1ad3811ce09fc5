package app.ui.components;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JToolTip;

/**
 * The list twin of SafeTableCellRenderer: multi-line tool tips, and a ClassCastException is
 * swallowed only for multi-line text.
 */
class SafeListCellRenderer extends DefaultListCellRenderer
{
	public void setText ( String text )
	{
		try
		{
			super.setText ( text );
		}
		catch ( ClassCastException cce )
		{
			// Swallowed only when the text is multi-line; any other cast failure propagates.
			rethrowUnlessIgnorable ( cce );
		}
	}

	protected void paintComponent ( Graphics g )
	{
		try
		{
			super.paintComponent ( g );
		}
		catch ( ClassCastException cce )
		{
			rethrowUnlessIgnorable ( cce );
		}
	}

	private void rethrowUnlessIgnorable ( ClassCastException cce )
	{
		if ( !SafeTableCellRenderer.isIgnorableText ( getText () ) )
			throw cce;
	}

	public JToolTip createToolTip ()
	{
		// Bound to this renderer, as the default tool tip would be.
		JToolTip res = new MultiLineToolTip ();
		res.setComponent ( this );
		return res;
	}
}
