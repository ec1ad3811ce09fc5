/*
 * A JLabel that swallows a ClassCastException from setting or painting its text when its current
 * text counts as multi-line by MultiLineToolTip's test, and that shows multi-line tooltips.
 */
package app.ui.components;

import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JToolTip;

class SafeLabel extends JLabel 
{
	public void setText (String text) 
	{
		try
		{
			super.setText ( text );
		}
		catch ( ClassCastException cce ) 
		{
			// Any other ClassCastException is rethrown unchanged. The check uses the label's text
			// as it stands after the failed call.
			if ( SafeLabel.isIgnorableText ( getText () ))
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
			if ( SafeLabel.isIgnorableText ( getText () ))
			{
				// swallow silently
			}
			else
				throw cce;
		}
	}

	public JToolTip createToolTip ()
	{
		JToolTip res = new MultiLineToolTip ();
		res.setComponent ( this );
		return res;
	}

	private static boolean isIgnorableText ( String text )
	{
		return MultiLineToolTip.isMultiLine ( text );
	}
}
