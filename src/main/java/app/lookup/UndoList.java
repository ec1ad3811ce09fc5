package app.lookup;

import java.util.ArrayList;
import java.util.List;

/**
 * A bounded list of undo and redo steps: the steps before the position can be undone, those after
 * it redone. Pushing a step drops the redo steps, and the oldest steps beyond the maximum size.
 */
public class UndoList
{
    private final List<UndoableCommand> steps = new ArrayList<>();
    private int position;
    private int maxSize = Integer.MAX_VALUE;

    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
        trim();
    }

    public int getMaxSize()
    {
        return maxSize;
    }

    public void push(UndoableCommand step)
    {
        // Drops the redo steps first. For example, with 5 steps at position 3, steps 3 and 4 go;
        // the new step becomes step 3 and the position becomes 4.
        steps.subList(position, steps.size()).clear();
        steps.add(step);
        position++;
        trim();
    }

    private void trim()
    {
        while (steps.size() > maxSize)
        {
            steps.remove(0);
            // Removing the oldest step shifts every index by one, so the position drops too, never
            // below 0.
            position = Math.max(0, position - 1);
        }
    }

    public boolean canUndo()
    {
        return position > 0;
    }

    public boolean canRedo()
    {
        return position < steps.size();
    }

    public UndoableCommand nextUndo()
    {
        // The position moves back before the read, so a following nextRedo() returns the same
        // step.
        return canUndo() ? steps.get(--position) : null;
    }

    public UndoableCommand nextRedo()
    {
        return canRedo() ? steps.get(position++) : null;
    }

    public Object current()
    {
        return canUndo() ? steps.get(position - 1) : null;
    }

    public boolean remove(Object step)
    {
        int index = steps.indexOf(step);

        if (index < 0)
        {
            return false;
        }

        steps.remove(index);
        // Only a removed step before the position shifts it. indexOf matches by equals, and only
        // the first match is removed.
        position -= index < position ? 1 : 0;

        return true;
    }
}
