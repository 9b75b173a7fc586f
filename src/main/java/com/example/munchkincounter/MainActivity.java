/*
 * Main counter screen for one player. It loads the player from the shared preferences entry "user"
 * as JSON, shows level and total power, and sets seven spinners (race, class, gender and two extra
 * slots each for race and class) from the stored text. Level buttons and spinner changes edit the
 * static player, prune cards through CardList.checkIfCardCanBeEquipped, and save the player again
 * at once. The static player and prefs are the shared state that SkillList and the other screens
 * read, so onCreate must set prefs before anything loads or saves.
 */
package com.example.munchkincounter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public TextView uiLevel;
    /**
     * Shared preferences store assigned in onCreate, and static so that the static SavePlayerData
     * can reach it; any load or save before onCreate runs has no store to read.
     */
    public static SharedPreferences prefs;
    /**
     * The one live player for the app, read directly by SkillList and the card screens;
     * LoadPlayerData and SavePlayerData both replace this reference with a newly parsed object.
     */
    public static PlayerObject player;
    public TextView uiPower;
    /**
     * Static so that the static helpers and other classes can reach the spinners; they point at
     * the views of the most recent MainActivity whose onCreate has run.
     */
    public static Spinner raceSpinner;
    public static Spinner classSpinner;
    public static Spinner genreSpinner;
    public static Spinner extraClassSpinner1;
    public static Spinner extraClassSpinner2;
    public static Spinner extraRaceSpinner1;
    public static Spinner extraRaceSpinner2;
    public TextView uiRace;
    public TextView uiClass;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //AD BANNER
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad loading starts right after initialize is called and does not wait for its callback,
        // which is empty.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //find all resources
        uiLevel = findViewById(R.id.levelCounter);
        uiPower = findViewById(R.id.totalPower);
        uiRace = findViewById(R.id.race);
        uiClass = findViewById(R.id.clase);
        raceSpinner = findViewById(R.id.raceSpinner);
        classSpinner = findViewById(R.id.classSpinner);
        genreSpinner = findViewById(R.id.genreSpinner);
        extraRaceSpinner1 = findViewById(R.id.extraRace1);
        extraRaceSpinner2 = findViewById(R.id.extraRace2);
        extraClassSpinner1 = findViewById(R.id.extraClass1);
        extraClassSpinner2 = findViewById(R.id.extraClass2);

        //Loading SharedPreferences with name
        prefs= getSharedPreferences("prefs",MODE_PRIVATE);

        //creating player object and loading the data if there is data
        player = LoadPlayerData();
        // LoadPlayerData needs prefs, which was set just above, and LoadDataOnScreen needs the
        // player and every view found above, so these three steps must stay in this order.
        LoadDataOnScreen();

        //Creating lists
        ExpandableListData.CreateCardList();

        // Listeners are attached last because each one reads the spinners and writes into player,
        // and both must already exist.
        createListeners();
    }

    /**
     * Total power is the level plus the bonus of every carried card, for example level 4 with
     * cards of bonus 2 and 3 gives 9; the result goes into player.poder and is not returned.
     */
    public static void CalculateStats(){
        int power = player.nivel;
        for(CardObject card: player.cartas){
            power += card.bonus;
        }
        player.poder = power;
    }

    /**
     * Builds the player from the saved JSON, or from a default when nothing is saved, and also
     * assigns it to the static player, so calling it both returns and installs the object.
     */
    public PlayerObject LoadPlayerData(){
        // Default when there is no save: level 0, race "Humano", gender "Hombre", no cards, and
        // empty class and extra slots.
        PlayerObject tmpPlayer = new PlayerObject(0, 0,"", "Humano", new ArrayList<CardObject>(), 0, 0, 0, 0, 0, "Hombre", "", "", "", "");
        Gson gson =new Gson();
        String json = prefs.getString("user", "");
        // An empty string, which is the default passed to getString, means no player has been
        // saved yet.
        if(!json.equals("")) {
            tmpPlayer = gson.fromJson(json, PlayerObject.class);
            // The slot counters are not trusted from the JSON; they are set to zero and counted
            // again from the card types below.
            tmpPlayer.equipoEnCuerpo = 0;
            tmpPlayer.equipoGrande = 0;
            tmpPlayer.equipoEnManos = 0;
            tmpPlayer.equipoEnCabeza = 0;
            tmpPlayer.equipoEnPiernas = 0;
            // Each card type string matches at most one branch. For example, one "1 Mano" card
            // plus one "Grande/2 Manos" card gives equipoEnManos 3 and equipoGrande 1. A type that
            // matches no branch adds to no counter.
            for(CardObject card: tmpPlayer.cartas){
                if(card.tipo.equals("1 Mano")){
                    tmpPlayer.equipoEnManos += 1;
                }if(card.tipo.equals("2 Manos")){
                    tmpPlayer.equipoEnManos += 2;
                }if(card.tipo.equals("Calzado")){
                    tmpPlayer.equipoEnPiernas += 1;
                }if(card.tipo.equals("Grande")){
                    tmpPlayer.equipoGrande += 1;
                }if(card.tipo.equals("Armadura")){
                    tmpPlayer.equipoEnCuerpo += 1;
                }if(card.tipo.equals("Cubrecabeza")){
                    tmpPlayer.equipoEnCabeza += 1;
                }if(card.tipo.equals("Grande/2 Manos")){
                    tmpPlayer.equipoGrande += 1;
                    tmpPlayer.equipoEnManos += 2;
                }if(card.tipo.equals("Grande/1 Mano")){
                    tmpPlayer.equipoGrande += 1;
                    tmpPlayer.equipoEnManos += 1;
                }if(card.tipo.equals("Grande/Armadura")){
                    tmpPlayer.equipoGrande += 1;
                    tmpPlayer.equipoEnCuerpo += 1;
                }
            }
        }
        player = tmpPlayer;
        return tmpPlayer;
    }

    public static void SavePlayerData(){
        Gson gson = new Gson();
        // The whole player is written, including the card list and the derived poder and slot
        // counters.
        String json = gson.toJson(player);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("user", json);
        // commit writes synchronously, so the reload below reads what was just stored.
        prefsEditor.commit();
        // Reparses the stored JSON with LoadPlayerData, which uses only the static prefs, so the
        // static player becomes a new object with its slot counters counted again; a reference to
        // the earlier player object no longer points at the one that gets saved.
        new MainActivity().LoadPlayerData();
    }

    public void LoadDataOnScreen(){
        // Power is recalculated before it is shown, so the label always matches the current level
        // and cards.
        CalculateStats();
        // Concatenating with "" passes a String; TextView.setText(int) would instead treat the
        // number as a resource id.
        uiLevel.setText("" + player.nivel);
        uiPower.setText("Poder total: " + player.poder);

        //Load Race
        String[] raceOptions = getResources().getStringArray(R.array.races);
        // Finds the index of the stored race in the races array. If the name appears more than
        // once, the last match wins; if it is missing or empty, index 0 is used. For example, a
        // match at position 3 selects item 3.
        int id = 0;
        int i = 0;
        for(String name: raceOptions){
            if(name.equals(player.raza)){
                id = i;
            }
            i += 1;
        }
        raceSpinner.setSelection(id);

        // The same lookup is used for the extra race slots. Their stored value is "" whenever the
        // main race is not "Bastardo", so they fall back to index 0.
        id = 0;
        i = 0;
        for(String name: raceOptions){
            if(name.equals(player.raza1)){
                id = i;
            }
            i += 1;
        }
        extraRaceSpinner1.setSelection(id);

        id = 0;
        i = 0;
        for(String name: raceOptions){
            if(name.equals(player.raza2)){
                id = i;
            }
            i += 1;
        }
        extraRaceSpinner2.setSelection(id);

        //Load Class
        String[] classOptions = getResources().getStringArray(R.array.classes);
        // Classes use the same lookup against the classes array, and extra slots fall back to 0
        // unless the main class is "Super Munchkin".
        id = 0;
        i = 0;
        for(String name: classOptions){
            if(name.equals(player.clase)){
                id = i;
            }
            i += 1;
        }
        classSpinner.setSelection(id);

        id = 0;
        i = 0;
        for(String name: classOptions){
            if(name.equals(player.clase1)){
                id = i;
            }
            i += 1;
        }
        extraClassSpinner1.setSelection(id);

        id = 0;
        i = 0;
        for(String name: classOptions){
            if(name.equals(player.clase2)){
                id = i;
            }
            i += 1;
        }
        extraClassSpinner2.setSelection(id);

        //Gender of player
        String[] genreOptions = getResources().getStringArray(R.array.genres);
        // Gender uses the same lookup; the default player's "Hombre" only gets a nonzero index if
        // it appears in the genres array.
        id = 0;
        i = 0;
        for(String name: genreOptions){
            if(name.equals(player.genero)){
                id = i;
            }
            i += 1;
        }
        genreSpinner.setSelection(id);
    }

    public void AddLevel(View v){
        // Level stays within 0..10: from 10 it stays at 10. The screen is refreshed, which
        // recomputes power, before the player is saved.
        player.nivel+=1;
        if(player.nivel > 10){
            player.nivel = 10;
        }
        LoadDataOnScreen();
        SavePlayerData();
    }

    public void QuitLevel(View v){
        // Clamped at 0, so pressing at level 0 leaves it at 0 and still refreshes and saves.
        player.nivel-=1;
        if(player.nivel < 0){
            player.nivel = 0;
        }
        LoadDataOnScreen();
        SavePlayerData();
    }

    public void GoToCartas(View v){
        Intent cards = new Intent(this, CardList.class);
        startActivity(cards);
        // This activity is finished so that SkillList and CardList can return by starting a new
        // MainActivity, which reloads the player from prefs.
        finish();
    }

    public void GoToEquip(View v){
        Intent skills = new Intent(this, SkillList.class);
        startActivity(skills);
        finish();
    }

    public static String getRaceSkill(String raza){
        String skill = "";
        // Only these exact names have skill text; any other name, including "", returns "". A null
        // name throws NullPointerException, because a switch on a String dereferences it.
        switch (raza){
            case "Elfo": skill = "+1 al huir.\nSubes 1 nivel cada vez que ayudes a alguien a matar a un monstruo."; break;
            case "Enano": skill = "Puedes llevar tantos objetos grandes como quieras.\nPuedes tener 6 cartas en la mano."; break;
            case "Mediano": skill = "Cada turno puedes vender un objeto por el doble de su precio.\nSi fracasas en tu tirada de huir inicial, puedes descartarte de una carta pra intentarlo una vez más."; break;
            case "Bastardo": skill = "Puedes tener dos catrtas de raza obteniendo las ventajas y desventajas de ambas o tener solo una carta de raza y mantener sus ventajas pero no las desventajas.\nDescártate de esta carta si pierdes tu carta (o cartas) de raza, si te quedas sin ninguna carta de Raza pierdes esta."; break;
            case "Humano": skill = "Eres un humano."; break;
        }
        return skill;
    }

    public static String getClassSkill(String clase){
        String skill = "";
        // Same rule as getRaceSkill: unknown or empty names give "", and null throws.
        switch (clase){
            case "Guerrero": skill = "Puedes descartarte hasta 2 cartas, cada descarte te da +1.\nGanas el combate cuando haya empate"; break;
            case "Clerigo": skill = "Resurrección: Cuando te llegue el momento de robar cartas boca arriba puedes decidir sacarlas de la parte superior del mazo de descartes adecuado, después debes descartar una carta por cada carta robada.\nExpulsar mnuertos vivientes: Puedes descartarte hasta 3 cartas en el combate contra Muertos vivientes, cada descarte te da un bonus de +3"; break;
            case "Mago": skill = "Conjuro de volar: Tras tirar e dado para huir, puedes descartarte una crta de hsata tres cartas, cada carta te da un bonus de +1.\nConjuro de hechizar: Puedes descartarte de toda tu mano (mínimo 3 cartas) para hechizar el monstruo en vez de luchar contra él, coges su tesoro pero no subes de nivel, si hay más monstruos debes luchar contra ellos normalmente"; break;
            case "Ladron": skill = "Puñalada a traicion: Puedes descartarte de una carta para apuñalar a otro jugador y penalizarle con un -2 en combate, Si hay dos jugadores contra un monstruo puedes apuñalar a los dos.\nRobo: Puedes descartarte de una carta para intentar robar un objeto pequeño a otro jugador, éxito 4 o más, sino pierdes un nivel"; break;
            case "Super Munchkin": skill = "Puedes tener dos cartas de raza obteniendo las ventajas y desventajas de ambas o tner solo una carta de clase y mantener sus ventajas pero no las desventajas.\nDescartate de esta carta si pierdes tu carta (o cartas) de raza, si te quedas sin ninguna carta de raza pierdes esta"; break;
        }
        return skill;
    }
    public void createListeners(){
        //when a option is selected in a spinner that option is kept in memory
        raceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is stored as is, so it must match an entry of the races array
                // exactly for LoadDataOnScreen to select it again later.
                player.raza = raceSpinner.getSelectedItem().toString();
                // Extra race slots exist only for "Bastardo"; any other race hides them, resets
                // them to index 0 and clears raza1 and raza2.
                if(!player.raza.equals("Bastardo")){
                    extraRaceSpinner1.setVisibility(View.INVISIBLE);
                    extraRaceSpinner1.setSelection(0);
                    extraRaceSpinner2.setVisibility(View.INVISIBLE);
                    extraRaceSpinner2.setSelection(0);
                    player.raza1 = "";
                    player.raza2 = "";
                }else{
                    extraRaceSpinner1.setVisibility(View.VISIBLE);
                    extraRaceSpinner2.setVisibility(View.VISIBLE);
                }
                // Every selection change prunes the cards that no longer fit and then saves, so
                // one spinner change results in one save of the player.
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                player.clase = classSpinner.getSelectedItem().toString();
                // Extra class slots exist only for "Super Munchkin"; any other class hides them
                // and clears clase1 and clase2.
                if(!player.clase.equals("Super Munchkin")){
                    extraClassSpinner1.setVisibility(View.INVISIBLE);
                    extraClassSpinner1.setSelection(0);
                    extraClassSpinner2.setVisibility(View.INVISIBLE);
                    extraClassSpinner2.setSelection(0);
                    player.clase1 = "";
                    player.clase2 = "";
                }else{
                    extraClassSpinner1.setVisibility(View.VISIBLE);
                    extraClassSpinner2.setVisibility(View.VISIBLE);
                }
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        genreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Gender can change which cards are allowed, so it goes through the same
                // prune-and-save step.
                player.genero = genreSpinner.getSelectedItem().toString();
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        extraRaceSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Extra slot selections write straight into raza1, raza2, clase1 and clase2
                // without comparing them to the main race or class.
                player.raza1 = extraRaceSpinner1.getSelectedItem().toString();
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        extraRaceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                player.raza2 = extraRaceSpinner2.getSelectedItem().toString();
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        extraClassSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                player.clase1 = extraClassSpinner1.getSelectedItem().toString();
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        extraClassSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                player.clase2 = extraClassSpinner2.getSelectedItem().toString();
                checkCardChanges();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Applies CardList.checkIfCardCanBeEquipped to each carried card after a race, class or gender
     * change, against the slots that the other carried cards take: the card is taken out and the
     * player saved, which counts the slots again, then it is checked and put back when it still
     * fits. The cards it rejects stay out, and the result is saved.
     */
    public void checkCardChanges(){
        //This method checks if any of your cards cant be used anymore because you changed seomthing and removes it
        List<CardObject> cardsRemoved = new ArrayList<>();
        // The loop runs from the end, so removing a card does not shift the cards still to be
        // checked.
        for(int i = player.cartas.size()-1; i >= 0; i--){
            CardObject selCard = player.cartas.get(i);
            player.cartas.remove(selCard);
            SavePlayerData();
            if(CardList.checkIfCardCanBeEquipped(selCard.id)){
                player.cartas.add(i, selCard);
            }
        }
        // Saving also reloads the player, so the slot counters reflect the cards that remain.
        SavePlayerData();
    }
}
