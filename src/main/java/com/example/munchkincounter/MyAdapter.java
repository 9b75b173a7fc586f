/*
 * Binds the player's cards to a RecyclerView, one row per card showing its name and an icon when
 * CardList.checkIfCardIsEquipped reports it as equipped. Tapping a row calls CardList.openDetails
 * with that card's id and the equipped flag worked out at bind time.
 */
package com.example.munchkincounter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The adapter holds the list it is given and does not copy it, so the caller must call notify
 * methods after changing that list.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{

    private ArrayList<CardObject> mDataset;
    /**
     * Static and overwritten on every onCreateViewHolder, so it holds the last row view that was
     * inflated, not the row that was tapped; this is the view passed to openDetails.
     */
    public static View vista;

    //Referenciar a los elementos visuales del layouts
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView textViewNombre;
        public TextView textViewG;
        public LinearLayout parentLayout;
        public ImageView isEquippedImg;
        public Context context;
        /**
         * Fills only the name, layout and icon references; the row layout must contain cardName,
         * cardLayout and iconIsEquipped.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewNombre = itemView.findViewById(R.id.cardName);
            parentLayout = itemView.findViewById(R.id.cardLayout);
            isEquippedImg = itemView.findViewById(R.id.iconIsEquipped);
            context = itemView.getContext();
        }
    }

    //Constructor
    public MyAdapter(ArrayList<CardObject> Data)
    {
        mDataset = Data;
    }

    @NonNull
    @Override
    //Añade el aspecto al lista
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        vista =LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview,parent,false);

        return new MyAdapter.MyViewHolder(vista);
    }

    @Override
    //Asigna los elementos a su posición en la lista
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        holder.textViewNombre.setText(mDataset.get(position).nombre);
        holder.textViewNombre.setTextSize(20);

        // The equipped check runs on every bind, so a recycled row gets its icon visibility and
        // click listener set again from the current card.
        if(CardList.checkIfCardIsEquipped(mDataset.get(position).id)){
            holder.isEquippedImg.setVisibility(View.VISIBLE);
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, so a tap opens the card that
                    // was at that index when the row was last bound.
                    CardList.openDetails(vista,mDataset.get(position).id, true);
                }
            });
        }else{
            holder.isEquippedImg.setVisibility(View.INVISIBLE);
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CardList.openDetails(vista,mDataset.get(position).id, false);
                }
            });
        }
    }

    //Devuelve el tamaño de la lista
    @Override
    public int getItemCount()
    {
        // Row count follows the list's current size.
        return mDataset.size();
    }
}
