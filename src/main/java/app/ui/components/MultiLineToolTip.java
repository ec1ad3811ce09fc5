package app.ui.components;

import javax.swing.JToolTip;

/**
 * A tool tip that shows each line of its text on a line of its own.
 */
class MultiLineToolTip extends JToolTip
{
	static boolean isMultiLine ( String text )
	{
		// Null text counts as single-line and is passed on unchanged.
		return text != null && text.indexOf ( '\n' ) >= 0;
	}

	/**
	 * Multi-line text is shown as HTML, one line break for each '\n'.
	 */
	public void setTipText ( String text )
	{
		if ( isMultiLine ( text ) )
			text = "<html>" + text.replace ( "&", "&amp;" ).replace ( "<", "&lt;" ).replace ( "\n", "<br>" ) + "</html>";

		super.setTipText ( text );
	}
}
