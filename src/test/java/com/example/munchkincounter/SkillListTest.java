/*
 * Checks the race rows of the skills screen for one race or for Bastardo with an extra race.
 * habilidades starts the app, picks the race and, when raza1 is not null, the first extra race,
 * then opens the skills screen and returns its row titles in order.
 */
package com.example.munchkincounter;

import static com.example.munchkincounter.MainActivityTest.elegir;
import static com.example.munchkincounter.MainActivityTest.iniciar;
import static com.example.munchkincounter.MainActivityTest.pulsar;
import static com.example.munchkincounter.MainActivityTest.siguiente;
import static com.example.munchkincounter.MainActivityTest.titulos;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The race rows of the skills screen, reached from the counter screen. */
@RunWith(RobolectricTestRunner.class)
public class SkillListTest {

    static List<String> habilidades(String raza, String raza1) throws Exception {
        MainActivity m = iniciar();
        elegir(MainActivity.raceSpinner, raza);
        if (raza1 != null) {
            elegir(MainActivity.extraRaceSpinner1, raza1);
        }
        pulsar(m, "Habilidades");
        return titulos(siguiente(m, SkillList.class));
    }

    @Test
    public void lasRanurasDeRazaSinUsarNoDanFila() throws Exception {
        // Elfo alone gives no row for the unused extra slot, while Bastardo with Enano gives one
        // row per race, both before the class row.
        assertEquals(Arrays.asList("Elfo", "Sin clase"), habilidades("Elfo", null));
        assertEquals(Arrays.asList("Bastardo", "Enano", "Sin clase"), habilidades("Bastardo", "Enano"));
    }
}
