/*
 * Shows a list of DataModel in a RecyclerView. Each row is a TextView from the home_item layout,
 * with the model's title as text and its image above it.
 */
package com.belvodex.nepalijokesshayaristatus.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodex.nepalijokesshayaristatus.R;
import com.belvodex.nepalijokesshayaristatus.model.DataModel;

import java.util.ArrayList;

public class homeviewadaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<DataModel> arrayList;

    public homeviewadaptor(Context context, ArrayList<DataModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass. The layout's root must be a TextView,
        // or the cast in onBindViewHolder fails.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(arrayList.get(position).getTitle());
        // The sides run left, top, right, bottom, and 0 means none, so only the top drawable is
        // set.
        title.setCompoundDrawablesWithIntrinsicBounds(0, arrayList.get(position).getImage(), 0, 0);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
