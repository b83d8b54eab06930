/*
 * One serializable pick-list entry that travels between fragments in their arguments. A new item
 * starts enabled and unselected, and its position serves as the adapter's item id.
 */
package com.mm.android.direct.gdmsspad.deviceManager.commonSpinner;

import java.io.Serializable;

public class SpinnerItem implements Serializable
{
    public boolean selected;
    
    public boolean enabled;
    
    public String title;
    
    public int position;
    
    public SpinnerItem(String title, int position)
    {
        this.selected = false;
        this.enabled = true;
        this.title = title;
        this.position = position;
        
    }
    
}
