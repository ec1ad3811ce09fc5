/*
 * Commits the EditorPanel's edit when Enter is pressed.
 */
package app.ui.components;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyListener extends KeyAdapter 
{
	private final EditorPanel editorPanel;

	EnterKeyListener ( EditorPanel editorPanel ) 
	{
		this.editorPanel = editorPanel;
	}

	public void keyPressed ( KeyEvent e )
	{
		// If any modifier such as Shift or Ctrl is held, the press is ignored.
		if ( KeyEvent.VK_ENTER == e.getKeyCode () && 0 == e.getModifiers() ) 
			editorPanel.commitEdit ();
	}
}
