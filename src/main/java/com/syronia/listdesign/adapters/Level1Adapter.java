/*
 * Shows a list of SubContent entries in a RecyclerView, one inflated row per entry, and reports
 * taps back to the caller. The static holder factory looks up the title and icon views once per
 * row. Binding writes the trimmed name and attaches a click handler that hands the row's item to
 * the ItemClickListener given at construction.
 */
package com.syronia.listdesign.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syronia.listdesign.R;
import com.syronia.listdesign.model.SubContent;

import java.util.List;

public class Level1Adapter extends RecyclerView.Adapter<Level1Adapter.ViewHolder> {

    /**
     * Held as given rather than copied, so the row count and the bound names follow whatever this
     * list holds when RecyclerView asks for them.
     */
    private List<SubContent> items;
    private ItemClickListener itemClickListener;
    Context context;

    public Level1Adapter(Context context, List<SubContent> objects, @NonNull ItemClickListener itemClickListener) {
        items = objects;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View parent = LayoutInflater.from(context)
                .inflate(R.layout.level1_adapter, viewGroup, false);

        return ViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The item is captured per bind, so a recycled row's click reports the item it was last
        // bound to, not the one it first showed.
        final SubContent item = items.get(position);

        // trim() drops leading and trailing whitespace, so "  Day 1 " shows as "Day 1"; a null
        // name would throw here.
        viewHolder.setTitle(item.getName().trim());
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClicked(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /*Holder*/

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final View parent;
        private final TextView title;
        private final ImageView main_icon;

        /**
         * The views are found once per holder, so later binds reuse them without repeating the
         * lookups.
         */
        public static ViewHolder newInstance(View parent) {
            TextView title = parent.findViewById(R.id.quiz_question);
            ImageView mainIcon = parent.findViewById(R.id.main_icon);
            return new ViewHolder(parent, title, mainIcon);
        }

        private ViewHolder(View parent, TextView title, ImageView mainIcon) {
            super(parent);
            this.parent = parent;
            this.title = title;
            this.main_icon = mainIcon;
        }

        public void setTitle(CharSequence text) {
            title.setText(text);
        }


        public void setOnClickListener(View.OnClickListener listener) {
            parent.setOnClickListener(listener);
        }
    }

    public interface ItemClickListener {
        void itemClicked(SubContent item);
    }

}
