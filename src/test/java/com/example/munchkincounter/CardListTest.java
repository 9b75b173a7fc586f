/*
 * Checks which cards CardList.checkIfCardCanBeEquipped refuses for the race and class picked on
 * the counter screen's spinners, and for the hands already taken by cards the player holds when
 * loaded. Each test starts the app with MainActivityTest.iniciar and changes the player through
 * that class's helpers.
 */
package com.example.munchkincounter;

import static com.example.munchkincounter.CardList.checkIfCardCanBeEquipped;
import static com.example.munchkincounter.MainActivityTest.elegir;
import static com.example.munchkincounter.MainActivityTest.equipar;
import static com.example.munchkincounter.MainActivityTest.iniciar;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of use of CardList.checkIfCardCanBeEquipped, for the player set on the counter screen. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

    @Test
    public void unaClaseORazaExcluidaEnCualquierRanuraNoPuedeEquipar() throws Exception {
        // Every pick below changes the same player, so later checks keep earlier picks: card 13 is
        // refused as Mediano while the class is still Ladron, and card 25 with Mago held only in
        // the extra class slot beside Super Munchkin.
        iniciar();
        elegir(MainActivity.classSpinner, "Clerigo");
        assertFalse(checkIfCardCanBeEquipped(23));
        elegir(MainActivity.classSpinner, "Guerrero");
        assertTrue(checkIfCardCanBeEquipped(23));
        assertFalse(checkIfCardCanBeEquipped(36));
        elegir(MainActivity.classSpinner, "Ladron");
        assertFalse(checkIfCardCanBeEquipped(12));
        elegir(MainActivity.raceSpinner, "Mediano");
        assertFalse(checkIfCardCanBeEquipped(13));
        elegir(MainActivity.classSpinner, "Super Munchkin");
        elegir(MainActivity.extraClassSpinner1, "Mago");
        assertFalse(checkIfCardCanBeEquipped(25));
    }

    @Test
    public void lasManosOcupadasAlCargarNoAdmitenOtroObjetoDeMano() throws Exception {
        // Two one-hand cards; the hands are counted again from the cards when the player loads.
        equipar(iniciar(), 16, 32);
        // With both hands taken, card 34 is refused while card 9, equipped as armor in the other
        // tests, still fits.
        assertFalse(checkIfCardCanBeEquipped(34));
        assertTrue(checkIfCardCanBeEquipped(9));
    }
}
