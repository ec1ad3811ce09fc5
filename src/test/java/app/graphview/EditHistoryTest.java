/*
 * Checks the undo history with edits that log their undo and redo calls, covering an empty
 * history, the size limit and the removal of an edit.
 */
package app.graphview;

import static org.junit.jupiter.api.Assertions.*;

import app.lookup.UndoableCommand;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class EditHistoryTest
{
    private final List<String> log = new ArrayList<>();

    private UndoableCommand edit(String name)
    {
        return new UndoableCommand()
        {
            public void execute()
            {
            }

            public void undo()
            {
                log.add("undo " + name);
            }

            public void redo()
            {
                log.add("redo " + name);
            }
        };
    }

    @Test
    void undoesAndRedoesTheLatestEditsWithinItsLimit()
    {
        EditHistory history = new EditHistory();
        history.undo();
        assertTrue(log.isEmpty());

        // With a limit of 2 the first of three edits drops out, so the third undo logs nothing and
        // the two redos restore 2 and 3.
        history.setLimit(2);
        UndoableCommand second = edit("2");
        history.add(edit("1"));
        history.add(second);
        history.add(edit("3"));
        history.undo();
        history.undo();
        history.undo();
        history.redo();
        history.redo();
        assertEquals(List.of("undo 3", "undo 2", "redo 2", "redo 3"), log);

        // After edit 2 is removed, two undos log only undo 3, leaving five entries in all.
        assertTrue(history.removeEdit(second));
        history.undo();
        history.undo();
        assertEquals("undo 3", log.get(4));
        assertEquals(5, log.size());
    }
}
