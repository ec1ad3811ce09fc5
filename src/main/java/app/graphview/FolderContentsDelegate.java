/*
 * Each setter stores its value unchecked, any byte for the policy, and each getter returns it; the
 * values are 0 and false until set.
 */
package app.graphview;

/**
 * Settings of a folder-contents local view, stored and read back.
 */
public class FolderContentsDelegate
{
    private byte folderPolicy;
    private boolean innerGraphBindingAllowed;

    public byte getFolderPolicy()
    {
        return folderPolicy;
    }

    public void setFolderPolicy(byte policy)
    {
        folderPolicy = policy;
    }

    public boolean isInnerGraphBindingAllowed()
    {
        return innerGraphBindingAllowed;
    }

    public void setInnerGraphBindingAllowed(boolean allowed)
    {
        innerGraphBindingAllowed = allowed;
    }
}
