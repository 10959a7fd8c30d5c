/*
 * Writes a chip's checked state into the category's flags at the chip's tag index; the adapter
 * argument is not stored.
 */
package app.fakecall.contacts;

import android.widget.CompoundButton;

import app.voicecall.model.SelectionState;

public class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectionState category;
    public final int position;

    public ChipCheckListener(ChipCategoryAdapter chipCategoryAdapter, SelectionState category, int position) {
        this.category = category;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // position must stay a valid index into flags.
        this.category.flags.set(this.position, isChecked);
    }
}
