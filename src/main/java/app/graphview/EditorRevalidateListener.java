/*
 * Revalidates the given text area on every caret update, so Swing schedules a fresh layout as the
 * text or caret changes.
 */
package app.graphview;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class EditorRevalidateListener implements CaretListener {
    private final JTextArea editor;
    private final TextEditorSupport owner;


    EditorRevalidateListener(TextEditorSupport owner, JTextArea editor) {
        this.owner = owner;

        this.editor = editor;
    }


    public void caretUpdate(CaretEvent event) {
        this.editor.revalidate();
    }


}
