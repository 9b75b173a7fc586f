/*
 * Screen listing the skills the player has right now, built once in onCreate from the static
 * MainActivity.player, which must already be loaded. Rows come from cards with skill text and from
 * the race and class names through MainActivity.getRaceSkill and getClassSkill, and SkillAdapter
 * shows them. Back starts a fresh MainActivity, because MainActivity finished itself when it
 * opened this screen.
 */
package com.example.munchkincounter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class SkillList extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_list);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ads load without waiting for the empty initialization callback.
        mAdView = findViewById(R.id.adView3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadData();

    }

    @Override
    public void onBackPressed() {
        // A new MainActivity is started because the one that opened this screen called finish; it
        // reloads the player from prefs.
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finish();
    }

    /**
     * Builds the rows in a fixed order: cards with skill text, then the main race, the extra
     * races, the main class and the extra classes.
     */
    public void loadData(){
        ArrayList<String[]> skillSet = new ArrayList<>();
        //Cartas
        for(CardObject card: MainActivity.player.cartas){
            // Cards with an empty habilidad are skipped; a null habilidad would throw here.
            if(!card.habilidad.equals("")){
                skillSet.add(new String[]{card.nombre, card.habilidad});
            }
        }

        //Razas y Clases
        skillSet.add(new String[]{MainActivity.player.raza, MainActivity.getRaceSkill(MainActivity.player.raza)});

        String[] tmpRaza = new String[]{MainActivity.player.raza1, MainActivity.getRaceSkill(MainActivity.player.raza1)};
        // Extra race rows are dropped when the name is "Humano" or "", the value of an unused slot.
        if(!tmpRaza[0].equals("Humano") && !tmpRaza[0].equals("")) {
            skillSet.add(tmpRaza);
        }

        tmpRaza = new String[]{MainActivity.player.raza2, MainActivity.getRaceSkill(MainActivity.player.raza2)};
        if(!tmpRaza[0].equals("Humano") && !tmpRaza[0].equals("")) {
            skillSet.add(tmpRaza);
        }

        // The main class is always listed, even when getClassSkill gives "" for it.
        skillSet.add(new String[]{MainActivity.player.clase, MainActivity.getClassSkill(MainActivity.player.clase)});

        String[] tmpClase = new String[]{MainActivity.player.clase1, MainActivity.getClassSkill(MainActivity.player.clase1)};
        // Extra class rows are filtered by their skill text, so an empty or unknown class name
        // adds no row.
        if(!tmpClase[1].equals("")) {
            skillSet.add(tmpClase);
        }

        tmpClase = new String[]{MainActivity.player.clase2, MainActivity.getClassSkill(MainActivity.player.clase2)};
        if(!tmpClase[1].equals("")) {
            skillSet.add(tmpClase);
        }


        SkillAdapter adaptador = new SkillAdapter(skillSet);

        RecyclerView mRecyclerView = findViewById(R.id.skillList);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size; the
        // list is built once and never changed afterwards.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adaptador);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
}
