/*
 * One item card of the game, with its bonus, its type (the hand, body, foot, head or big slot it
 * takes), the condition to use it and its skill text. Gson stores it inside the player's JSON.
 */
package com.example.munchkincounter;

public class CardObject {
    public int id;
    public String nombre;
    public int bonus;
    public String tipo;
    public String condicionUso;
    public String habilidad;

    public CardObject(int id, String nombre, int bonus, String tipo, String condicionUso, String habilidad) {
        this.id = id;
        this.nombre = nombre;
        this.bonus = bonus;
        this.tipo = tipo;
        this.condicionUso = condicionUso;
        this.habilidad = habilidad;
    }

    public CardObject() {
    }
}
