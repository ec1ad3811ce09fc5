package app.lookup;

/**
 * A command that can be undone and then redone after execute().
 */
public interface UndoableCommand
{
    /**
     * Executes the command.
     */
    void execute();

    /**
     * Undoes the command execution.
     */
    void undo();

    /**
     * Redoes the command execution.
     */
    void redo();
}
