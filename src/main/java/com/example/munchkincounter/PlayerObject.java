/*
 * Plain data holder for one player that Gson turns to and from the JSON saved under "user". Its
 * fields are public and are read and written directly by the activities. poder is filled in by
 * MainActivity.CalculateStats, and the five equipment counters are counted again from the card
 * types on every load.
 */
package com.example.munchkincounter;

import java.util.ArrayList;

//Esta es la clase JAVA de poner en el modelo de datos
public class PlayerObject {
    /**
     * Level, kept in 0..10 by the level buttons.
     */
    public int nivel;
    /**
     * Derived value: level plus card bonuses, overwritten by CalculateStats before each display.
     */
    public int poder;
    public String clase;
    public String raza;

    /**
     * Cards carried by the player; CalculateStats, the slot counters and the skill list all
     * iterate over it, so it must not be null.
     */
    public ArrayList<CardObject> cartas;
    /**
     * Each one-hand card adds 1 and each two-hand card adds 2, so this counts hands in use rather
     * than cards.
     */
    public int equipoEnManos;
    public int equipoEnCuerpo;
    public int equipoEnPiernas;
    public int equipoEnCabeza;
    public int equipoGrande;
    public String genero;
    /**
     * Extra race and class slots; MainActivity sets them to "" when the main race is not
     * "Bastardo" or the main class is not "Super Munchkin".
     */
    public String raza1;
    public String raza2;
    public String clase1;
    public String clase2;


    /**
     * Leaves the counters at 0 and genero and the extra slot strings null; the skill helpers throw
     * on a null name.
     */
    public PlayerObject(int nivel, int poder, String clase, String raza, ArrayList<CardObject> cartas) {
        this.nivel = nivel;
        this.poder = poder;
        this.clase = clase;
        this.raza = raza;
        this.cartas = cartas;
    }

    /**
     * The no-argument form gives Gson a way to create the object before it sets the fields from
     * JSON.
     */
    public PlayerObject() {
    }

    public PlayerObject(int nivel, int poder, String clase, String raza, ArrayList<CardObject> cartas, int equipoEnManos, int equipoEnCuerpo, int equipoEnPiernas, int equipoEnCabeza, int equipoGrande, String genero, String raza1, String raza2, String clase1, String clase2) {
        this.nivel = nivel;
        this.poder = poder;
        this.clase = clase;
        this.raza = raza;
        this.cartas = cartas;
        this.equipoEnManos = equipoEnManos;
        this.equipoEnCuerpo = equipoEnCuerpo;
        this.equipoEnPiernas = equipoEnPiernas;
        this.equipoEnCabeza = equipoEnCabeza;
        this.equipoGrande = equipoGrande;
        this.genero = genero;
        this.raza1 = raza1;
        this.raza2 = raza2;
        this.clase1 = clase1;
        this.clase2 = clase2;
    }

    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public int getPoder() {
        return poder;
    }

    public void setPoder(int poder) {
        this.poder = poder;
    }

    public String getClase() {
        return clase;
    }

    public void setClase(String clase) {
        this.clase = clase;
    }

    public String getRaza() {
        return raza;
    }

    public void setRaza(String raza) {
        this.raza = raza;
    }

    public ArrayList<CardObject> getCartas() {
        return cartas;
    }

    public void setCartas(ArrayList<CardObject> cartas) {
        this.cartas = cartas;
    }
}
