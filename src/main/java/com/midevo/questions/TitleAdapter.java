/*
 * Shows each FileObject's fileName as one row of title_layout, on a white background with the text
 * color from Constants.getColorCode. A click listener is attached once per created holder and
 * reads the holder's position when clicked, so a recycled row reports the item it shows at that
 * moment.
 */
package com.midevo.questions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Binds FileObject rows. It keeps the caller's list itself, not a copy, and reports any row click
 * through clickListener.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.MyViewHolder>{

    private Context mContext;
    private ArrayList<FileObject> titleList;
    private CustomItemClickListner clickListener;
    

    public TitleAdapter(Context mContext, ArrayList<FileObject> titleList, CustomItemClickListner clickListener) {
        this.mContext = mContext;
        this.titleList = titleList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        try {
             // The row is inflated without attaching it to parent, because RecyclerView adds it
             // itself.
             view = LayoutInflater.from(mContext).inflate(R.layout.title_layout, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final MyViewHolder viewHolder =  new MyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v,viewHolder.getPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows follow titleList order, so changes to the shared list show only after the adapter
        // is notified.
        holder.titleText.setText(titleList.get(position).fileName);

    holder.titleText.setBackgroundColor(Color.WHITE);
    holder.titleText.setTextColor(Constants.getColorCode(position));

    }


    @Override
    public int getItemCount() {
        // The item count is the shared list's current size; an empty list shows no rows.
        return titleList.size();
    }




    public class MyViewHolder extends RecyclerView.ViewHolder  {

        TextView titleText,numberText;


        public MyViewHolder(@NonNull View itemView){
            super(itemView);

            titleText = itemView.findViewById(R.id.title_text);

        }
    }
}
