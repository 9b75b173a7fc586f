/*
 * Runs the screen that lists game cards and lets the player equip or remove them. onCreate wires a
 * switch to the static SHOW_EQUIPPED flag, and loadData fills the shared RecyclerView with either
 * the full catalog in ExpandableListData.CARTAS or the player's equipped cards in
 * MainActivity.player.cartas. openDetails shows a dialog for one card. Its button calls equipCard
 * or removeCard, which change MainActivity.player, save it through MainActivity.SavePlayerData,
 * close the dialog and reload the list. Equipping goes through checkIfCardIsEquipped and then
 * checkIfCardCanBeEquipped, which tests the player's class, race, gender and slot counters for
 * each card id.
 */
package com.example.munchkincounter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CardList extends AppCompatActivity {
    /**
     * Static so the static equip and remove methods can reach the list and refresh it, through
     * loadData, after the dialog changes the player's cards.
     */
    public static RecyclerView myView;
    public Switch  switchMostrar;
    /**
     * The card shown in the most recent details dialog; the dialog button reads its id when
     * clicked.
     */
    public static CardObject cardDet;
    /**
     * Being static, the choice outlives a single instance of the activity within the process, so
     * reopening the screen shows the same list mode.
     */
    public static boolean SHOW_EQUIPPED = false;
    /**
     * The open details dialog, kept static so equipCard and removeCard can dismiss it after a
     * successful change.
     */
    public static Dialog d;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);

        // The completion callback is empty, so the banner request below is sent without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView2);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The switch is set from the saved SHOW_EQUIPPED value before its listener, so the initial
        // list and the switch agree.
        switchMostrar = findViewById(R.id.switchEquip);
        switchMostrar.setChecked(SHOW_EQUIPPED);
        myView = findViewById(R.id.cardList);

        // Each toggle stores the new mode and rebuilds the adapter, so the list switches between
        // the catalog and the equipped cards at once.
        switchMostrar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    SHOW_EQUIPPED = true;
                }else{
                    SHOW_EQUIPPED = false;
                }
                loadData();
            }
        });
        // Fills the list once for the mode the switch was just set to.
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Back always opens a fresh MainActivity and finishes this screen, instead of returning to
        // whatever was beneath it.
        Intent mainActivity = new Intent(this,MainActivity.class);
        startActivity(mainActivity);
        finish();
    }

    public void loadData(){

            // The catalog adapter is built on every call but used only when SHOW_EQUIPPED is
            // false; otherwise the equipped list is shown.
            final MyAdapter myAdapter = new MyAdapter(ExpandableListData.CARTAS);
            final MyAdapter myAdapter2;

            if (SHOW_EQUIPPED) {
                myAdapter2 = new MyAdapter(MainActivity.player.cartas);
            }else{
                myAdapter2 = myAdapter;
            }


           // Writes to the static myView, so it must already have been looked up in onCreate
           // before any call.
           myView.setHasFixedSize(true);
            myView.setAdapter(myAdapter2);

            // A new vertical layout manager replaces the old one on each reload.
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            myView.setLayoutManager(llm);

    }

    /**
     * cardId is 1-based: the card is read from CARTAS at index cardId - 1, so id 1 is index 0 and
     * an id of 0 or above the catalog size throws. isEquip picks the dialog layout and whether the
     * button removes or equips.
     */
    public static void openDetails(View view, final int cardId, final boolean isEquip) {
        cardDet = ExpandableListData.CARTAS.get((cardId-1));
        d = new Dialog(view.getContext());
        LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
        View v;
        if (isEquip) {
            v = layoutInflater.inflate(R.layout.dialogdetallescartaequipo, null);
        } else {
            v = layoutInflater.inflate(R.layout.dialogdetallescarta, null);
        }
        TextView bono = v.findViewById(R.id.dialogBonus);
        TextView tipo = v.findViewById(R.id.dialogTipo);
        TextView habilidad = v.findViewById(R.id.dialogHabilidad);
        TextView condicionUso = v.findViewById(R.id.dialogCondicion);
        Button btnEquiparEliminar = v.findViewById(R.id.dialogBtnEquip);

        bono.setText("Bonus: " + Integer.toString(cardDet.bonus));
        tipo.setText("Tipo: " + cardDet.tipo);
        habilidad.setText("Habilidad: " + cardDet.habilidad);
        condicionUso.setText("Condici\u00f3n de uso: " + cardDet.condicionUso);

        // The click uses the id of the static cardDet, which is the card this dialog was opened
        // for unless another dialog has replaced it since.
        btnEquiparEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEquip) {
                    removeCard(view, cardDet.id);
                } else {
                    equipCard(view, cardDet.id);
                }
            }
        });

        // In the catalog dialog, an already equipped card hides the equip button but keeps its
        // space in the layout; the equipped dialog always shows its remove button.
        if (checkIfCardIsEquipped(cardId) && !isEquip) {
            btnEquiparEliminar.setVisibility(View.INVISIBLE);
        }


        d.setContentView(v);
        d.show();
    }

    /**
     * Refuses a card the player already holds, then applies the card's rules; only when both pass
     * does it update the slot counters, store the card, save and close the dialog. A refused card
     * leaves the dialog open and shows a short message.
     */
    public static void equipCard(View view, final int cardId) {
        if (checkIfCardIsEquipped(cardId)) {
            Toast.makeText(view.getContext(), "Esta carta ya ha sido equipada", Toast.LENGTH_SHORT).show();
        } else if (checkIfCardCanBeEquipped(cardId)) {
            CardObject equip = ExpandableListData.CARTAS.get((cardId - 1));

            // The tipo string decides which slot counters grow; the tests are separate ifs with
            // exact matches, so a tipo matching none adds nothing but the card is still equipped.
            if (equip.tipo.equals("1 Mano"))
                MainActivity.player.equipoEnManos += 1;
            if (equip.tipo.equals("2 Manos"))
                MainActivity.player.equipoEnManos += 2;
            if (equip.tipo.equals("Calzado"))
                MainActivity.player.equipoEnPiernas += 1;
            if (equip.tipo.equals("Grande"))
                MainActivity.player.equipoGrande += 1;
            if (equip.tipo.equals("Armadura"))
                MainActivity.player.equipoEnCuerpo += 1;
            if (equip.tipo.equals("Cubrecabeza"))
                MainActivity.player.equipoEnCabeza += 1;
            // Combined types raise two counters: "Grande/2 Manos" adds 1 to equipoGrande and 2 to
            // equipoEnManos, so a player with empty hands ends at equipoEnManos 2 and later cards
            // that test equipoEnManos != 2 are refused.
            if (equip.tipo.equals("Grande/2 Manos")) {
                MainActivity.player.equipoGrande += 1;
                MainActivity.player.equipoEnManos += 2;
            }
            if (equip.tipo.equals("Grande/1 Mano")) {
                MainActivity.player.equipoGrande += 1;
                MainActivity.player.equipoEnManos += 1;
            }
            if (equip.tipo.equals("Grande/Armadura")) {
                MainActivity.player.equipoGrande += 1;
                MainActivity.player.equipoEnCuerpo += 1;
            }

            // Saving follows the change, so the stored player data includes the new card and
            // counters.
            MainActivity.player.cartas.add(equip);
            MainActivity.SavePlayerData();
            d.dismiss();
        } else {
            Toast.makeText(view.getContext(), "No puedes equipar esta carta", Toast.LENGTH_SHORT).show();
        }

        // Runs on every outcome, including a refusal, rebuilding the shared list through a new
        // instance of this class.
        new CardList().loadData();
    }

    /**
     * Works only on a card already held: it looks the card up, finds the equipped entry with the
     * same id and removes it, then saves and closes the dialog. The slot counters raised by
     * equipCard are left as they are here.
     */
    public static void removeCard(View view, final int cardId) {
        if (!checkIfCardIsEquipped(cardId)) {
            Toast.makeText(view.getContext(), "Esta carta ya ha sido eliminada", Toast.LENGTH_SHORT).show();
        } else {
            CardObject unequip = ExpandableListData.getOne(cardId);
            CardObject cartaborrar = new CardObject();
            // The loop does not stop at the first match, so with duplicates the last entry in list
            // order with that id is the one removed. The earlier check guarantees at least one
            // match, so the empty placeholder object is always replaced.
            for (CardObject carta : MainActivity.player.cartas) {
                if (unequip.id == carta.id) {
                    cartaborrar = carta;
                }
            }

            MainActivity.player.cartas.remove(cartaborrar);
            MainActivity.SavePlayerData();
            d.dismiss();
        }

        // As in equipCard, the list is reloaded whether or not anything was removed.
        new CardList().loadData();
    }

    /**
     * Linear scan by id over the equipped cards; returns false for an empty list and true if any
     * entry matches.
     */
    public static boolean checkIfCardIsEquipped(final int cardId) {
        boolean esta = false;

        for (CardObject carta :MainActivity.player.cartas) {
            if (carta.id == cardId) {
                esta = true;
            }
        }

        return esta;
    }

    //Funcion que verifica las condiciones de uso de cada carta segun el jugador
    public static boolean checkIfCardCanBeEquipped(final int cardId){
        // Starts true, so ids with no case below, such as 3, 6 and 28 or any id above 38, are
        // always allowed.
        boolean cumpleCondicion = true;

        // Hand rules use two forms: != 2 allows the card while fewer than two hands are counted,
        // and < 1 needs both hands free. For example, with one one-handed card held (equipoEnManos
        // 1), card 16 is allowed but card 5 is refused.
        switch (cardId){

            case 1: if (
                    (MainActivity.player.clase.equals("Clerigo") || MainActivity.player.clase1.equals("Clerigo") || MainActivity.player.clase2.equals("Clerigo"))
                    && MainActivity.player.equipoEnManos != 2
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            // Case 2 has no body and falls through, so cards 2 and 8 share the footwear test; the
            // empty cases further down group cards the same way.
            case 2:

            case 8: if (MainActivity.player.equipoEnPiernas != 1)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            // Cards 9, 20 and 33 share the armour test: refused once equipoEnCuerpo is 1.
            case 9:

            case 20:

            case 33: if (MainActivity.player.equipoEnCuerpo != 1)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            case 4: if (
                    MainActivity.player.genero.equals("Mujer") && MainActivity.player.equipoEnManos != 2
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            // Needs both hands free: equipoEnManos must be 0 or below.
            case 5: if (MainActivity.player.equipoEnManos < 1)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            // Needs free armour space and the Enano race in raza, raza1 or raza2.
            case 7: if (
                    MainActivity.player.equipoEnCuerpo != 1 &&
                    (MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano"))
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            case 10: if (
                    MainActivity.player.equipoEnManos != 2 &&
                    (MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano"))
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            case 11: if (
                    MainActivity.player.equipoEnManos != 2 &&
                    MainActivity.player.genero.equals("Hombre")
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            // The three negated tests are joined with &&, so "Ladron" in clase, clase1 or clase2
            // refuses the card. Case 13 does the same for the races, and cases 23, 36 and part of 25
            // for their excluded class.
            case 12: if (
                    !MainActivity.player.clase.equals("Ladron") && !MainActivity.player.clase1.equals("Ladron") && !MainActivity.player.clase2.equals("Ladron")
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            case 13: if (
                    !MainActivity.player.raza.equals("Mediano") && !MainActivity.player.raza1.equals("Mediano") && !MainActivity.player.raza2.equals("Mediano")
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            case 14: if (
                    MainActivity.player.equipoEnCabeza != 1 &&
                    (MainActivity.player.raza.equals("Humano") || MainActivity.player.raza1.equals("Humano") || MainActivity.player.raza2.equals("Humano"))
                    )
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            // Cards 15 and 27 share the head test: refused once equipoEnCabeza is 1.
            case 15:

            case 27: if (MainActivity.player.equipoEnCabeza != 1)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            // Cards 16, 32 and 34 only need a hand count other than 2.
            case 16:

            case 32:

            case 34: if (MainActivity.player.equipoEnManos != 2)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            // For cards 17 and 19 the big-item part passes when equipoGrande is not 1 or when any
            // of the three race fields is Enano; both hands must also be free. For example, an
            // Enano holding one big item and nothing in hand may equip either.
            case 17:

            case 19: if ((MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano")) && MainActivity.player.equipoEnManos < 1)
                cumpleCondicion = true;
            else
                cumpleCondicion = false;
                break;

            // Card 18 has no hand test; it needs the big-item rule and the Mediano race in any
            // race field.
            case 18: if ((MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano"))
                            && (MainActivity.player.raza.equals("Mediano") || MainActivity.player.raza1.equals("Mediano") || MainActivity.player.raza2.equals("Mediano")))
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;


            // The class fields are joined with ||, so Ladron in any one of them allows this card.
            case 21: if (
                    MainActivity.player.clase.equals("Ladron") || MainActivity.player.clase1.equals("Ladron") || MainActivity.player.clase2.equals("Ladron")
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 22: if (
                    MainActivity.player.equipoEnManos != 2 &&
                            (MainActivity.player.clase.equals("Clerigo") || MainActivity.player.clase1.equals("Clerigo") || MainActivity.player.clase2.equals("Clerigo"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 23: if (
                    !MainActivity.player.clase.equals("Clerigo") && !MainActivity.player.clase1.equals("Clerigo") && !MainActivity.player.clase2.equals("Clerigo")
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 24: if (
                    (MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano")) &&
                    MainActivity.player.equipoEnManos != 2 &&
                            (MainActivity.player.clase.equals("Guerrero") || MainActivity.player.clase1.equals("Guerrero") || MainActivity.player.clase2.equals("Guerrero"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            // Card 25 needs the big-item rule and free armour space, and is refused if Mago
            // appears in any class field.
            case 25: if ((MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano"))
                        && MainActivity.player.equipoEnCuerpo != 1 && (!MainActivity.player.clase.equals("Mago") && !MainActivity.player.clase1.equals("Mago") && !MainActivity.player.clase2.equals("Mago")))
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            // Card 26 combines the big-item rule, both hands free and the Humano race in any race
            // field.
            case 26: if ((MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano")) &&
                    MainActivity.player.equipoEnManos < 1 && (MainActivity.player.raza.equals("Humano") || MainActivity.player.raza1.equals("Humano") || MainActivity.player.raza2.equals("Humano")))
                cumpleCondicion = true;
            else
                cumpleCondicion = false; break;

            case 29: if (
                    MainActivity.player.equipoEnManos != 2 &&
                            (MainActivity.player.raza.equals("Elfo") || MainActivity.player.raza1.equals("Elfo") || MainActivity.player.raza2.equals("Elfo"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 30: if (
                    MainActivity.player.equipoEnManos < 1 &&
                            (MainActivity.player.raza.equals("Elfo") || MainActivity.player.raza1.equals("Elfo") || MainActivity.player.raza2.equals("Elfo"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            // Card 31 has no class or race requirement beyond the Enano exception to the big-item
            // rule, plus a hand count other than 2.
            case 31: if ((MainActivity.player.equipoGrande != 1 || MainActivity.player.raza.equals("Enano") || MainActivity.player.raza1.equals("Enano") || MainActivity.player.raza2.equals("Enano")) &&
                            MainActivity.player.equipoEnManos != 2)
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 35: if (
                    MainActivity.player.equipoEnCabeza != 1 &&
                            (MainActivity.player.clase.equals("Mago") || MainActivity.player.clase1.equals("Mago") || MainActivity.player.clase2.equals("Mago"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 36: if (
                    !MainActivity.player.clase.equals("Guerrero") && !MainActivity.player.clase1.equals("Guerrero") && !MainActivity.player.clase2.equals("Guerrero")
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 37: if (
                    MainActivity.player.equipoEnManos != 2 &&
                            (MainActivity.player.clase.equals("Ladron") || MainActivity.player.clase1.equals("Ladron") || MainActivity.player.clase2.equals("Ladron"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;

            case 38: if (
                    MainActivity.player.equipoEnManos != 2 &&
                            (MainActivity.player.clase.equals("Mago") || MainActivity.player.clase1.equals("Mago") || MainActivity.player.clase2.equals("Mago"))
                    )
                    cumpleCondicion = true;
                else
                    cumpleCondicion = false; break;


        }
        // Every case sets the flag and breaks, so the result is the test of the single matching
        // case, or true when no case matches.
        return cumpleCondicion;
    }

}
