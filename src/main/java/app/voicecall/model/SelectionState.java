/*
 * Holds a name with optional tag and flag lists. Both constructors leave tags and flags null, and
 * the no-argument one also leaves name null.
 */
package app.voicecall.model;

import java.util.ArrayList;

public class SelectionState {
    public String name;
    public ArrayList<String> tags;
    public ArrayList<Boolean> flags;
    public SelectionState(String name)
    {
        this.name=name;
        this.tags=null;
        this.flags=null;
    }
    public SelectionState()
    {

    }
}
