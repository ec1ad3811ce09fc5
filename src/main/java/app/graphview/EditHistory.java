/*
 * Wraps an UndoList as an edit history. add pushes commands, and undo and redo fetch the next
 * command from the list and run it.
 */
package app.graphview;

import app.lookup.UndoList;
import app.lookup.UndoableCommand;

class EditHistory {
    UndoList history = new UndoList();


    public EditHistory() {
        // New histories keep at most 40 commands until setLimit changes the cap.
        this.history.setMaxSize(40);
    }


    public void setLimit(int limit) {
        this.history.setMaxSize(limit);
    }


    public int getLimit() {
        return this.history.getMaxSize();
    }


    public void add(UndoableCommand operation) {
        this.history.push(operation);
    }


    public boolean canUndo() {
        return this.history.canUndo();
    }


    public boolean canRedo() {
        return this.history.canRedo();
    }


    public void undo() {
        UndoableCommand command = this.history.nextUndo();

        // nextUndo can return null when there is nothing to undo. In that case undo does nothing,
        // and redo behaves the same way.
        if (command != null) {
            command.undo();
        }
    }


    public void redo() {
        UndoableCommand command = this.history.nextRedo();

        if (command != null) {
            command.redo();
        }
    }


    public Object getCurrent() {
        return this.history.current();
    }


    public boolean removeEdit(Object listId) {
        return this.history.remove(listId);
    }
}
