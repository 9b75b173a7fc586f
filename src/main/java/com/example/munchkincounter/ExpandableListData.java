/*
 * Holds a fixed catalogue of 39 equipment cards, each a CardObject with an id from 1 to 39, and
 * exposes it in two ways: the shared static list CARTAS, kept in id order, and a name-keyed
 * HashMap returned by getData. getData and CreateCardList each build all 39 objects anew and
 * replace the contents of CARTAS, but only getData returns a map, and several names are spelled
 * without accents in getData and with accents in CreateCardList. getOne scans CARTAS by id, so it
 * finds a card only after one of the two builders has run at least once; before that the list is
 * empty.
 */
package com.example.munchkincounter;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpandableListData
{
    /**
     * Shared, mutable state for the whole class: it starts empty, and each call to getData or
     * CreateCardList replaces its contents with brand-new CardObject instances. References taken
     * from it earlier, or returned by getOne, keep pointing at the old objects after a rebuild, so
     * code holding them sees no change when the list is refilled.
     */
    public static ArrayList<CardObject> CARTAS = new ArrayList<>();

    /**
     * Builds a name-keyed map of the 39 cards and, as a side effect, refills CARTAS with the same
     * 39 objects. CARTAS is cleared first, so it holds 39 entries after any number of calls.
     */
    public static HashMap<String, CardObject> getData()
    {
        // A fresh map on every call, so callers never share one map instance. Every one of the 39
        // names is distinct, so no put below overwrites another and the map ends with 39 entries.
        // A HashMap keeps no insertion order; code that needs the cards in id order should read
        // CARTAS instead.
        HashMap<String, CardObject> carta = new HashMap<>();

        //CARTAS
        CardObject Mazaafilada = new CardObject(1, "Maza Afilada", 4, "1 Mano", "Clerigo", "");
        CardObject Botasdecorrermuymuyrapido = new CardObject(2, "Botas de corre muy muy rapido", 0, "Calzado", "Clerigo", "+2 al huir");
        CardObject TituloRealmenteimpresionante = new CardObject(3, "Titulo Realmente impresionante", 3, "", "", "");
        CardObject EspadaEmasculadora = new CardObject(4, "Espada Emasculadora", 3, "1 Mano", "Femenino", "");
        CardObject LanzaDesmesurada = new CardObject(5, "Lanza Desmesurada", 1, "2 Manos", "", "");
        CardObject SandaliasdeProteccion = new CardObject(6, "Sandalias de Proteccion", 0, "", "", "Las cartas de maldicion que saques cuando abras una puerta no tienen efect, las maldiciones que lancen los demas jugadores siguen funcionando normalmente");
        CardObject ArmaduraRechoncha = new CardObject(7, "Armadura Rechoncha", 3, "Armadura", "Enano", "");
        CardObject Botasdeinvocaciondehemorroides = new CardObject(8, "Botas de Invocacion de Hemorroides", 2, "Calzado", "", "");
        CardObject ArmaduraLlameante = new CardObject(9, "Armadura Llameante", 2, "Armadura", "", "");
        CardObject MartilloDestrozarrodillas = new CardObject(10, "Martillo Destrozarrodillas", 4, "1 Mano", "Enano", "");
        CardObject PorradeMasculinidadSublimada = new CardObject(11, "Porra de Masculinidad Sublimada", 3, "1 Mano", "Masculino", "");
        CardObject EspadaDanzanteyCantante = new CardObject(12, "Espada Danzante y Cantante", 2, "", "Ladron", "");
        CardObject SandwichdecabralesconAnchoas = new CardObject(13, "Sandwich de Cabrales con Anchoas", 3, "", "Mediano", "");
        CardObject PanueloparatiosDuros = new CardObject(14, "Pañuelo para tios duros", 3, "Cubrecabeza", "Humano", "");
        CardObject YelmodelValor = new CardObject(15, "Yelmo del valor", 1, "Cubrecabeza", "", "");
        CardObject EspadaBastardayTraicionera = new CardObject(16, "Espada Bastarda y Traicionera", 2, "1 Mano", "", "");
        CardObject MotosierradeMutilacionsangrienta = new CardObject(17, "Motosierra de Mutilacion sangrienta", 3, "Grande/2 Manos", "", "");
        CardObject Escalera = new CardObject(18, "Escalera", 3, "Grande", "Mediano", "");
        CardObject RocaEnorme = new CardObject(19, "Roca Enorme", 3, "Grande/2 Manos", "", "");
        CardObject ArmaduraPegajosa = new CardObject(20, "Armadura Pegajosa", 1, "Armadura", "", "");
        CardObject Capadesombras = new CardObject(21, "Capa de Sombras", 4, "", "Ladron", "");
        CardObject RalladordequesodelaPaz = new CardObject(22, "Rallador de queso de la paz", 3, "1 Mano", "Clerigo", "");
        CardObject RodillerasdeSeduccion = new CardObject(23, "Rodilleras de Seduccion", 0, "", "No Clerigo", "Si le pides a alquien de mayor nivel que tu, que te ayude a luchar contra un monstruo, no puede negarse ni pedir recompensa, No ganas ningun nivel");
        CardObject EscudodeUbicuidad = new CardObject(24, "Escudo de Ubicuidad", 4, "Grande/1 Mano", "Guerrero", "");
        CardObject ArmaduradeMithril = new CardObject(25, "Armadura de Mithril", 3, "Grande/Armadura", "No Mago", "");
        CardObject AlabardaSuizaMultiusos = new CardObject(26, "Alabarda Suiza Multiusos", 4, "Grande/2 Manos", "Humano", "");
        CardObject YelmoCornudo = new CardObject(27, "Yelmo Cornudo", 1, "Cubrecabeza", "Elfo", "+3 a elfos");
        CardObject RodillerasconPinchos = new CardObject(28, "Rodilleras con pinchos", 1, "", "", "");
        CardObject EstoquedelaInjustaVentaja = new CardObject(29, "Estoque de la injusta ventaja", 3, "1 Mano", "Elfo", "");
        CardObject ArcoconLacitos = new CardObject(30, "Arco con Lacitos", 4, "2 Manos", "Elfo", "");
        CardObject TubadeHechizar = new CardObject(31, "Tuba de Hechizar", 0, "Grande/1 Mano", "", "Proporciona un +3 a Huir, si escapas con éxito llevate un tesoro boca abajo");
        CardObject PinchitodeRata = new CardObject(32, "Pinchito de Rata", 1, "1 Mano", "", "Puedes descartarte de este objeto para huir automaticamente de cualquier montruo de nivel 8 o inferior");
        CardObject ArmaduradeCuero = new CardObject(33, "Armadura de Cuero", 1, "Armadura", "", "");
        CardObject ElbroqueldelDoncel = new CardObject(34, "El broquel del doncel", 2, "1 Mano", "", "");
        CardObject SombreroPuntiagudodepoder = new CardObject(35, "Sombrero Puntiagudo de poder", 3, "Cubrecabeza", "Mago", "");
        CardObject LeotardosdeFuerzaGigante = new CardObject(36, "Leotardos de fuerza Gigante", 3, "", "No Guerrero", "");
        CardObject DagaTraicionera = new CardObject(37, "Daga Traicionera", 3, "1 Mano", "Ladron", "");
        CardObject BaculodeNapalm = new CardObject(38, "Baculo de Napalm", 5, "1 Mano", "Mago", "");
        CardObject Escuderofiel = new CardObject(39, "Escudero fiel", 1, "", "", "Te permite llevar y usar un objeto adicional incluso si las reglas no te dejan hacerlo, Si pierdes al escudero fiel pierdes el objeto.Puedes descartarte del escudero fiel para huir automaticamente de cualquier montruo");

        // Keys are taken from each object's nombre field rather than typed again, so a key always
        // matches the name stored on its card. A lookup must use exactly these spellings: "Baculo
        // de Napalm" finds card 38 here, but the accented "Báculo de Napalm" that CreateCardList
        // stores does not.
        carta.put(Mazaafilada.nombre, Mazaafilada);
        carta.put(Botasdecorrermuymuyrapido.nombre, Botasdecorrermuymuyrapido);
        carta.put(TituloRealmenteimpresionante.nombre, TituloRealmenteimpresionante);
        carta.put(EspadaEmasculadora.nombre, EspadaEmasculadora);
        carta.put(LanzaDesmesurada.nombre, LanzaDesmesurada);
        carta.put(SandaliasdeProteccion.nombre, SandaliasdeProteccion);
        carta.put(ArmaduraRechoncha.nombre, ArmaduraRechoncha);
        carta.put(Botasdeinvocaciondehemorroides.nombre, Botasdeinvocaciondehemorroides);
        carta.put(ArmaduraLlameante.nombre, ArmaduraLlameante);
        carta.put(MartilloDestrozarrodillas.nombre, MartilloDestrozarrodillas);
        carta.put(PorradeMasculinidadSublimada.nombre, PorradeMasculinidadSublimada);
        carta.put(EspadaDanzanteyCantante.nombre, EspadaDanzanteyCantante);
        carta.put(SandwichdecabralesconAnchoas.nombre, SandwichdecabralesconAnchoas);
        carta.put(PanueloparatiosDuros.nombre, PanueloparatiosDuros);
        carta.put(YelmodelValor.nombre, YelmodelValor);
        carta.put(EspadaBastardayTraicionera.nombre, EspadaBastardayTraicionera);
        carta.put(MotosierradeMutilacionsangrienta.nombre, MotosierradeMutilacionsangrienta);
        carta.put(Escalera.nombre, Escalera);
        carta.put(RocaEnorme.nombre, RocaEnorme);
        carta.put(ArmaduraPegajosa.nombre, ArmaduraPegajosa);
        carta.put(Capadesombras.nombre, Capadesombras);
        carta.put(RalladordequesodelaPaz.nombre, RalladordequesodelaPaz);
        carta.put(RodillerasdeSeduccion.nombre, RodillerasdeSeduccion);
        carta.put(EscudodeUbicuidad.nombre, EscudodeUbicuidad);
        carta.put(ArmaduradeMithril.nombre, ArmaduradeMithril);
        carta.put(AlabardaSuizaMultiusos.nombre, AlabardaSuizaMultiusos);
        carta.put(YelmoCornudo.nombre, YelmoCornudo);
        carta.put(RodillerasconPinchos.nombre, RodillerasconPinchos);
        carta.put(EstoquedelaInjustaVentaja.nombre, EstoquedelaInjustaVentaja);
        carta.put(ArcoconLacitos.nombre, ArcoconLacitos);
        carta.put(TubadeHechizar.nombre, TubadeHechizar);
        carta.put(PinchitodeRata.nombre, PinchitodeRata);
        carta.put(ArmaduradeCuero.nombre, ArmaduradeCuero);
        carta.put(ElbroqueldelDoncel.nombre, ElbroqueldelDoncel);
        carta.put(SombreroPuntiagudodepoder.nombre, SombreroPuntiagudodepoder);
        carta.put(LeotardosdeFuerzaGigante.nombre, LeotardosdeFuerzaGigante);
        carta.put(DagaTraicionera.nombre, DagaTraicionera);
        carta.put(BaculodeNapalm.nombre, BaculodeNapalm);
        carta.put(Escuderofiel.nombre, Escuderofiel);

        // The same 39 objects go into both the map and CARTAS. A card fetched from the returned
        // map and the entry for it in CARTAS are therefore one instance until the next rebuild.
        CARTAS.clear();
        // The order of the adds sets the list order to ids 1 through 39, which matches the order
        // in which the objects were built. Nothing reorders the list afterwards.
        CARTAS.add(Mazaafilada);
        CARTAS.add(Botasdecorrermuymuyrapido);
        CARTAS.add(TituloRealmenteimpresionante);
        CARTAS.add(EspadaEmasculadora);
        CARTAS.add(LanzaDesmesurada);
        CARTAS.add(SandaliasdeProteccion);
        CARTAS.add(ArmaduraRechoncha);
        CARTAS.add(Botasdeinvocaciondehemorroides);
        CARTAS.add(ArmaduraLlameante);
        CARTAS.add(MartilloDestrozarrodillas);
        CARTAS.add(PorradeMasculinidadSublimada);
        CARTAS.add(EspadaDanzanteyCantante);
        CARTAS.add(SandwichdecabralesconAnchoas);
        CARTAS.add(PanueloparatiosDuros);
        CARTAS.add(YelmodelValor);
        CARTAS.add(EspadaBastardayTraicionera);
        CARTAS.add(MotosierradeMutilacionsangrienta);
        CARTAS.add(Escalera);
        CARTAS.add(RocaEnorme);
        CARTAS.add(ArmaduraPegajosa);
        CARTAS.add(Capadesombras);
        CARTAS.add(RalladordequesodelaPaz);
        CARTAS.add(RodillerasdeSeduccion);
        CARTAS.add(EscudodeUbicuidad);
        CARTAS.add(ArmaduradeMithril);
        CARTAS.add(AlabardaSuizaMultiusos);
        CARTAS.add(YelmoCornudo);
        CARTAS.add(RodillerasconPinchos);
        CARTAS.add(EstoquedelaInjustaVentaja);
        CARTAS.add(ArcoconLacitos);
        CARTAS.add(TubadeHechizar);
        CARTAS.add(PinchitodeRata);
        CARTAS.add(ArmaduradeCuero);
        CARTAS.add(ElbroqueldelDoncel);
        CARTAS.add(SombreroPuntiagudodepoder);
        CARTAS.add(LeotardosdeFuerzaGigante);
        CARTAS.add(DagaTraicionera);
        CARTAS.add(BaculodeNapalm);
        CARTAS.add(Escuderofiel);
        return carta;
    }

    /**
     * Refills CARTAS with the same 39 ids and the same other fields as getData, but builds no map
     * and returns nothing. Several names differ from getData's keys by accents, such as "Título
     * Realmente impresionante" against "Titulo Realmente impresionante". As a result, which
     * spelling a CARTAS entry carries depends on which builder ran last.
     */
    public static void CreateCardList()
    {
        // Clearing first is what keeps repeated calls from piling up duplicates, as in getData.
        CARTAS.clear();
        //CARTAS
        CardObject Mazaafilada = new CardObject(1, "Maza Afilada", 4, "1 Mano", "Clerigo", "");
        // Card 2 is named "Botas de correr muy muy rápido" here, while getData names it "Botas de
        // corre muy muy rapido". A name read from CARTAS after this method runs will not find card
        // 2 in the map that getData returns.
        CardObject Botasdecorrermuymuyrapido = new CardObject(2, "Botas de correr muy muy rápido", 0, "Calzado", "Clerigo", "+2 al huir");
        CardObject TituloRealmenteimpresionante = new CardObject(3, "Título Realmente impresionante", 3, "", "", "");
        CardObject EspadaEmasculadora = new CardObject(4, "Espada Emasculadora", 3, "1 Mano", "Femenino", "");
        CardObject LanzaDesmesurada = new CardObject(5, "Lanza Desmesurada", 1, "2 Manos", "", "");
        CardObject SandaliasdeProteccion = new CardObject(6, "Sandalias de Protección", 0, "", "", "Las cartas de maldicion que saques cuando abras una puerta no tienen efect, las maldiciones que lancen los demas jugadores siguen funcionando normalmente");
        CardObject ArmaduraRechoncha = new CardObject(7, "Armadura Rechoncha", 3, "Armadura", "Enano", "");
        CardObject Botasdeinvocaciondehemorroides = new CardObject(8, "Botas de Invocación de Hemorroides", 2, "Calzado", "", "");
        CardObject ArmaduraLlameante = new CardObject(9, "Armadura Llameante", 2, "Armadura", "", "");
        CardObject MartilloDestrozarrodillas = new CardObject(10, "Martillo Destrozarrodillas", 4, "1 Mano", "Enano", "");
        CardObject PorradeMasculinidadSublimada = new CardObject(11, "Porra de Masculinidad Sublimada", 3, "1 Mano", "Masculino", "");
        CardObject EspadaDanzanteyCantante = new CardObject(12, "Espada Danzante y Cantante", 2, "", "Ladron", "");
        CardObject SandwichdecabralesconAnchoas = new CardObject(13, "Sandwich de Cabrales con Anchoas", 3, "", "Mediano", "");
        CardObject PanueloparatiosDuros = new CardObject(14, "Pañuelo para tíos duros", 3, "Cubrecabeza", "Humano", "");
        CardObject YelmodelValor = new CardObject(15, "Yelmo del valor", 1, "Cubrecabeza", "", "");
        CardObject EspadaBastardayTraicionera = new CardObject(16, "Espada Bastarda y Traicionera", 2, "1 Mano", "", "");
        CardObject MotosierradeMutilacionsangrienta = new CardObject(17, "Motosierra de Mutilación sangrienta", 3, "Grande/2 Manos", "", "");
        CardObject Escalera = new CardObject(18, "Escalera", 3, "Grande", "Mediano", "");
        CardObject RocaEnorme = new CardObject(19, "Roca Enorme", 3, "Grande/2 Manos", "", "");
        CardObject ArmaduraPegajosa = new CardObject(20, "Armadura Pegajosa", 1, "Armadura", "", "");
        CardObject Capadesombras = new CardObject(21, "Capa de Sombras", 4, "", "Ladron", "");
        CardObject RalladordequesodelaPaz = new CardObject(22, "Rallador de queso de la paz", 3, "1 Mano", "Clerigo", "");
        CardObject RodillerasdeSeduccion = new CardObject(23, "Rodilleras de Seducción", 0, "", "No Clerigo", "Si le pides a alquien de mayor nivel que tu, que te ayude a luchar contra un monstruo, no puede negarse ni pedir recompensa, No ganas ningun nivel");
        CardObject EscudodeUbicuidad = new CardObject(24, "Escudo de Ubicuidad", 4, "Grande/1 Mano", "Guerrero", "");
        CardObject ArmaduradeMithril = new CardObject(25, "Armadura de Mithril", 3, "Grande/Armadura", "No Mago", "");
        CardObject AlabardaSuizaMultiusos = new CardObject(26, "Alabarda Suiza Multiusos", 4, "Grande/2 Manos", "Humano", "");
        CardObject YelmoCornudo = new CardObject(27, "Yelmo Cornudo", 1, "Cubrecabeza", "Elfo", "+3 a elfos");
        CardObject RodillerasconPinchos = new CardObject(28, "Rodilleras con pinchos", 1, "", "", "");
        CardObject EstoquedelaInjustaVentaja = new CardObject(29, "Estoque de la injusta ventaja", 3, "1 Mano", "Elfo", "");
        CardObject ArcoconLacitos = new CardObject(30, "Arco con Lacitos", 4, "2 Manos", "Elfo", "");
        CardObject TubadeHechizar = new CardObject(31, "Tuba de Hechizar", 0, "Grande/1 Mano", "", "Proporciona un +3 a Huir, si escapas con éxito llevate un tesoro boca abajo");
        CardObject PinchitodeRata = new CardObject(32, "Pinchito de Rata", 1, "1 Mano", "", "Puedes descartarte de este objeto para huir automaticamente de cualquier montruo de nivel 8 o inferior");
        CardObject ArmaduradeCuero = new CardObject(33, "Armadura de Cuero", 1, "Armadura", "", "");
        CardObject ElbroqueldelDoncel = new CardObject(34, "El broquel del doncel", 2, "1 Mano", "", "");
        CardObject SombreroPuntiagudodepoder = new CardObject(35, "Sombrero Puntiagudo de poder", 3, "Cubrecabeza", "Mago", "");
        CardObject LeotardosdeFuerzaGigante = new CardObject(36, "Leotardos de fuerza Gigante", 3, "", "No Guerrero", "");
        CardObject DagaTraicionera = new CardObject(37, "Daga Traicionera", 3, "1 Mano", "Ladron", "");
        CardObject BaculodeNapalm = new CardObject(38, "Báculo de Napalm", 5, "1 Mano", "Mago", "");
        CardObject Escuderofiel = new CardObject(39, "Escudero fiel", 1, "", "", "Te permite llevar y usar un objeto adicional incluso si las reglas no te dejan hacerlo, Si pierdes al escudero fiel pierdes el objeto.Puedes descartarte del escudero fiel para huir automaticamente de cualquier montruo");

        // The list is filled in id order 1 through 39, as in getData. Code that indexes CARTAS by
        // position can therefore rely on index i holding id i + 1 after either builder runs.
        CARTAS.add(Mazaafilada);
        CARTAS.add(Botasdecorrermuymuyrapido);
        CARTAS.add(TituloRealmenteimpresionante);
        CARTAS.add(EspadaEmasculadora);
        CARTAS.add(LanzaDesmesurada);
        CARTAS.add(SandaliasdeProteccion);
        CARTAS.add(ArmaduraRechoncha);
        CARTAS.add(Botasdeinvocaciondehemorroides);
        CARTAS.add(ArmaduraLlameante);
        CARTAS.add(MartilloDestrozarrodillas);
        CARTAS.add(PorradeMasculinidadSublimada);
        CARTAS.add(EspadaDanzanteyCantante);
        CARTAS.add(SandwichdecabralesconAnchoas);
        CARTAS.add(PanueloparatiosDuros);
        CARTAS.add(YelmodelValor);
        CARTAS.add(EspadaBastardayTraicionera);
        CARTAS.add(MotosierradeMutilacionsangrienta);
        CARTAS.add(Escalera);
        CARTAS.add(RocaEnorme);
        CARTAS.add(ArmaduraPegajosa);
        CARTAS.add(Capadesombras);
        CARTAS.add(RalladordequesodelaPaz);
        CARTAS.add(RodillerasdeSeduccion);
        CARTAS.add(EscudodeUbicuidad);
        CARTAS.add(ArmaduradeMithril);
        CARTAS.add(AlabardaSuizaMultiusos);
        CARTAS.add(YelmoCornudo);
        CARTAS.add(RodillerasconPinchos);
        CARTAS.add(EstoquedelaInjustaVentaja);
        CARTAS.add(ArcoconLacitos);
        CARTAS.add(TubadeHechizar);
        CARTAS.add(PinchitodeRata);
        CARTAS.add(ArmaduradeCuero);
        CARTAS.add(ElbroqueldelDoncel);
        CARTAS.add(SombreroPuntiagudodepoder);
        CARTAS.add(LeotardosdeFuerzaGigante);
        CARTAS.add(DagaTraicionera);
        CARTAS.add(BaculodeNapalm);
        CARTAS.add(Escuderofiel);
    }

    /**
     * Looks a card up by id with a linear scan of the whole of CARTAS, so each call costs 39
     * comparisons once the list is full. The name spelling of the returned card depends on whether
     * getData or CreateCardList filled the list last.
     */
    public static CardObject getOne(int id)
    {
        // This default object is what the caller receives when no entry matches, for example an id
        // of 0, of 40 or above, or any id while CARTAS is still empty. The method therefore never
        // returns null, and callers cannot tell "not found" apart from a real card by checking for
        // null.
        CardObject obj = new CardObject();
        // The loop does not stop at the first hit, so when an id occurs more than once the last
        // matching entry wins.
        for (CardObject cardActual : CARTAS)
        {
            // A worked example: getOne(38) compares 38 against ids 1 to 39, matches only at index
            // 37, and returns the card for the "Baculo de Napalm" or "Báculo de Napalm" entry,
            // depending on which builder ran last.
            if (cardActual.id == id)
            {
                obj = cardActual;
            }
        }
        // The returned value is the instance stored in CARTAS, not a copy. Changing its fields
        // changes the list entry too, until the next rebuild replaces that entry.
        return obj;
    }
}
