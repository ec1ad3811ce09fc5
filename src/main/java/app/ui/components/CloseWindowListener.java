package app.ui.components;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener that hides the window when it is being closed.
 */
class CloseWindowListener extends WindowAdapter 
{
	/** 
	 * Invoked when a window is in the process of being closed.
	 * The close operation can be overridden at this point.
	 * 
	 * @param e A window event.
	 */
	public void windowClosing ( WindowEvent e ) 
	{
		e.getWindow ().hide ();
	}
}
