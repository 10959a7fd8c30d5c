/*
 * Shows one row per SelectionState in a RecyclerView, each with a translated title and one chip
 * per tag. Chip states are read from the category's flags and written back to the same list by
 * ChipCheckListener, so the caller's list is edited in place as the user toggles chips. Row views
 * are inflated in onCreateViewHolder and refilled on every bind.
 */
package app.fakecall.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.belbetor.mofakecall.R;

import app.voicecall.model.SelectionState;

import java.util.ArrayList;

public class ChipCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, not copied, so getItemCount and binding always read the live list.
     */
    public ArrayList<SelectionState> categories;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ChipGroup chipGroup;
        public MaterialTextView title;

        public ViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.title);
            this.chipGroup = view.findViewById(R.id.chip_group);
        }
    }

    public ChipCategoryAdapter(Context context, ArrayList<SelectionState> arrayList) {
        this.context = context;
        this.categories = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SelectionState category = this.categories.get(position);
        viewHolder.title.setText(h.f.d.t.AppHelper.translate(category.name));
        // a recycled holder still carries the chips of its previous category
        viewHolder.chipGroup.removeAllViews();
        // flags must have an entry for every tag, because index i links a chip to both lists.
        for (int i = 0; i < category.tags.size(); i++) {
            String tagName = h.f.d.t.AppHelper.translate(category.tags.get(i));
            if (h.f.d.t.AppHelper.appLanguage().equalsIgnoreCase("en")) {
                // Only for English, the first character is uppercased, e.g. "sport" becomes
                // "Sport".
                tagName = tagName.substring(0, 1).toUpperCase() + tagName.substring(1);
            }
            Chip chip = h.f.d.t.AppHelper.createChip(this.context, tagName, null, i);
            // The state is set before the listener is attached, so binding does not write back
            // into flags.
            chip.setChecked(category.flags.get(i));
            chip.setOnCheckedChangeListener(new ChipCheckListener(this, category, i));
            viewHolder.chipGroup.addView(chip);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a_categories, viewGroup, false));
    }
}
