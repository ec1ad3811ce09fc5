package app.graphview;

import javax.swing.JTextArea;

/**
 * The text area a label's text is edited in, laid out anew as its content changes.
 */
class TextEditorSupport
{
    final JTextArea editor = new JTextArea();

    TextEditorSupport()
    {
        // Caret events come with each edit, so the layout follows the typing.
        editor.addCaretListener(new EditorRevalidateListener(this, editor));
    }
}
