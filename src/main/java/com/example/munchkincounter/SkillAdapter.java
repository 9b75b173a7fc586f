/*
 * Feeds a RecyclerView with skill entries, each a two-element String array holding a title and a
 * description. The title is shown large and bold above the description text.
 */
package com.example.munchkincounter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.MyViewHolder> {
    /**
     * Each element must have at least two entries, since index 0 is the title and index 1 is the
     * description.
     */
    private ArrayList<String[]> mDataset;
    /**
     * Static and replaced by every inflated row, so it holds only the most recent row view.
     */
    public static View vista;

    //Referenciar a los elementos visuales del layouts
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView textViewName;
        public TextView textViewValue;
        public LinearLayout parentLayout;
        public Context context;
        /**
         * The skillcardview layout must contain skillTitle and skillDes; parentLayout is never
         * assigned here.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.skillTitle);
            textViewValue = itemView.findViewById(R.id.skillDes);
            context = itemView.getContext();
        }
    }

    //Constructor
    public SkillAdapter(ArrayList<String[]> Data)
    {
        mDataset = Data;
    }

    @NonNull
    @Override
    //Añade el aspecto al lista
    public SkillAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        vista =LayoutInflater.from(parent.getContext()).inflate(R.layout.skillcardview,parent,false);

        return new SkillAdapter.MyViewHolder(vista);
    }

    @Override
    //Asigna los elementos a su posición en la lista
    public void onBindViewHolder(@NonNull SkillAdapter.MyViewHolder holder, int position)
    {
        // The size and bold style are set again on each bind instead of once in the layout.
        holder.textViewName.setText(mDataset.get(position)[0]);
        holder.textViewName.setTextSize(20);
        holder.textViewName.setTypeface(null, Typeface.BOLD);
        holder.textViewValue.setText(mDataset.get(position)[1]);
    }

    //Devuelve el tamaño de la lista
    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }
}
