/*
 * Drives the app end to end under Robolectric. Each test starts the launcher activity with
 * iniciar, presses buttons by their text, picks spinner items and follows each started Intent to
 * the next screen with siguiente. Results are read from the views, from MainActivity's static
 * fields and from the "user" JSON kept in preferences. Every helper idles the main looper before
 * returning, so posted work has run before anything is checked. CardListTest and SkillListTest
 * reuse these helpers.
 */
package com.example.munchkincounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * One test for each job of the app, each started from the manifest's launcher activity and moved
 * through the screens by their buttons, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs the tasks queued on the main looper, so work posted by a click or a selection is done
     * before the caller looks at the result.
     */
    static void esperar() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as the launcher does, from the manifest's MAIN/LAUNCHER activity. */
    static MainActivity iniciar() throws Exception {
        // Static in CardList, so it would carry over from one test to the next.
        CardList.SHOW_EQUIPPED = false;
        Context contexto = RuntimeEnvironment.getApplication();
        // The launch Intent comes from the package manager, so the test follows whatever activity
        // the manifest marks as launcher; the cast below fails if that is not MainActivity.
        Intent lanzar = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        Class<? extends Activity> clase = Class.forName(lanzar.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity m = (MainActivity) Robolectric.buildActivity(clase, lanzar).setup().get();
        esperar();
        return m;
    }

    /** Follows the Intent that the activity started last, as Android would. */
    static <T extends Activity> T siguiente(Activity desde, Class<T> clase) {
        // getNextStartedActivity takes the Intent off the queue of started activities; the asserts
        // fail if another screen was opened or the old one stayed open.
        Intent intent = shadowOf(desde).getNextStartedActivity();
        assertEquals(clase.getName(), intent.getComponent().getClassName());
        assertTrue(desde.isFinishing());
        T a = Robolectric.buildActivity(clase, intent).setup().get();
        esperar();
        return a;
    }

    /** Presses the button that shows the given word. */
    static void pulsar(Activity a, String palabra) {
        ArrayList<View> vistas = new ArrayList<>();
        // findViewsWithText matches views whose text contains the word, ignoring case, and the
        // first match is clicked; with no match, get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(vistas, palabra, View.FIND_VIEWS_WITH_TEXT);
        vistas.get(0).performClick();
        esperar();
    }

    static void elegir(Spinner spinner, String opcion) {
        // Items are compared by toString and the last match wins; with no match the selection
        // stays as it was and the test goes on.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(opcion)) {
                spinner.setSelection(i);
            }
        }
        esperar();
    }

    /** Scrolls a list to the row at the given position and returns that row. */
    static View fila(RecyclerView lista, int posicion) {
        // Scrolling then idling lets the list lay the row out; a row that is not laid out gives a
        // null holder and a NullPointerException here.
        lista.scrollToPosition(posicion);
        esperar();
        return lista.findViewHolderForAdapterPosition(posicion).itemView;
    }

    static Dialog detalles(CardList c, int posicion) {
        fila(c.findViewById(R.id.cardList), posicion).performClick();
        esperar();
        return ShadowDialog.getLatestDialog();
    }

    static void pulsarBoton(Dialog d) {
        d.findViewById(R.id.dialogBtnEquip).performClick();
        esperar();
    }

    static String texto(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Opens the cards screen with its button. */
    static CardList cartas(MainActivity m) {
        pulsar(m, "Cartas");
        return siguiente(m, CardList.class);
    }

    /** Equips the cards with these ids from the cards screen and goes back to the counter screen. */
    static MainActivity equipar(MainActivity m, int... ids) {
        CardList c = cartas(m);
        for (int id : ids) {
            // Row position is id - 1 while the full list is shown, which is why iniciar turns
            // SHOW_EQUIPPED off: id 39 opens row 38, the Escudero fiel card of the list test.
            pulsarBoton(detalles(c, id - 1));
        }
        // Going back starts a new counter screen, which siguiente then follows.
        c.onBackPressed();
        return siguiente(c, MainActivity.class);
    }

    static List<String> titulos(SkillList s) {
        RecyclerView lista = s.findViewById(R.id.skillList);
        List<String> titulos = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getItemCount(); i++) {
            titulos.add(texto(fila(lista, i).findViewById(R.id.skillTitle)));
        }
        return titulos;
    }

    @Test
    public void arrancaConElJugadorPorDefecto() throws Exception {
        MainActivity m = iniciar();
        System.out.println("Pantalla del contador: nivel " + texto(m.findViewById(R.id.levelCounter)) + ", " + texto(m.findViewById(R.id.totalPower))
                + ", raza " + MainActivity.raceSpinner.getSelectedItem() + ", clase " + MainActivity.classSpinner.getSelectedItem()
                + ", género " + MainActivity.genreSpinner.getSelectedItem());
        assertEquals("0", texto(m.findViewById(R.id.levelCounter)));
        assertEquals("Poder total: 0", texto(m.findViewById(R.id.totalPower)));
        assertEquals("Humano", MainActivity.raceSpinner.getSelectedItem());
        assertEquals("Hombre", MainActivity.genreSpinner.getSelectedItem());
    }

    @Test
    public void losBotonesDeNivelQuedanEntre0y10() throws Exception {
        MainActivity m = iniciar();
        // Bajar at 0 stays at 0; two Subir and one Bajar give 1, and with no cards held the total
        // power equals the level.
        pulsar(m, "Bajar");
        assertEquals("0", texto(m.findViewById(R.id.levelCounter)));
        pulsar(m, "Subir");
        pulsar(m, "Subir");
        pulsar(m, "Bajar");
        assertEquals("1", texto(m.findViewById(R.id.levelCounter)));
        assertEquals("Poder total: 1", texto(m.findViewById(R.id.totalPower)));
        // Twelve presses from 1 would reach 13, but the counter stops at 10, and that level is
        // already in the saved JSON.
        for (int i = 0; i < 12; i++) {
            pulsar(m, "Subir");
        }
        assertEquals("10", texto(m.findViewById(R.id.levelCounter)));
        assertTrue(MainActivity.prefs.getString("user", "").contains("\"nivel\":10"));
    }

    @Test
    public void lasRanurasExtraSoloParaBastardoYSuperMunchkin() throws Exception {
        MainActivity m = iniciar();
        // Bastardo and Super Munchkin show the extra spinners; the first extra race pick goes to
        // player.raza1.
        elegir(MainActivity.raceSpinner, "Bastardo");
        elegir(MainActivity.classSpinner, "Super Munchkin");
        assertEquals(View.VISIBLE, MainActivity.extraRaceSpinner1.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.extraClassSpinner2.getVisibility());
        elegir(MainActivity.extraRaceSpinner1, "Enano");
        assertEquals("Enano", MainActivity.player.raza1);
        // Leaving both choices hides the extra spinners and resets them to their first item, and
        // the new class is saved at once.
        elegir(MainActivity.raceSpinner, "Elfo");
        elegir(MainActivity.classSpinner, "Mago");
        assertEquals(View.INVISIBLE, MainActivity.extraRaceSpinner1.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity.extraClassSpinner2.getVisibility());
        assertEquals(0, MainActivity.extraRaceSpinner1.getSelectedItemPosition());
        assertTrue(MainActivity.prefs.getString("user", "").contains("\"clase\":\"Mago\""));
    }

    @Test
    public void losCambiosSoloQuitanLasCartasQueYaNoCaben() throws Exception {
        MainActivity m = iniciar();
        // As Enano both cards fit; as Elfo only card 10 is dropped and card 9 stays.
        elegir(MainActivity.raceSpinner, "Enano");
        m = equipar(m, 9, 10);
        // Armadura Llameante (bonus 2) and Martillo Destrozarrodillas (bonus 4, for Enano only)
        assertEquals(2, MainActivity.player.cartas.size());
        elegir(MainActivity.raceSpinner, "Elfo");
        assertEquals(1, MainActivity.player.cartas.size());
        assertEquals(9, MainActivity.player.cartas.get(0).id);
        // A fresh start rebuilds the counter from the saved player: level 0 plus card 9's bonus of
        // 2 gives 2, so the removal was saved too.
        assertEquals("Poder total: 2", texto(iniciar().findViewById(R.id.totalPower)));
    }

    @Test
    public void elGeneroSobreviveAUnReinicio() throws Exception {
        MainActivity m = iniciar();
        elegir(MainActivity.genreSpinner, "Mujer");
        m.finish();
        iniciar();
        assertEquals("Mujer", MainActivity.genreSpinner.getSelectedItem());
        assertEquals("Mujer", MainActivity.player.genero);
    }

    @Test
    public void laListaMuestraLas39CartasYElInterruptorLasEquipadas() throws Exception {
        CardList c = cartas(iniciar());
        RecyclerView lista = c.findViewById(R.id.cardList);
        // All 39 cards are listed with the switch off; once card 39 is equipped, the switch leaves
        // only that card, marked with the equipped icon.
        assertEquals(39, lista.getAdapter().getItemCount());
        pulsarBoton(detalles(c, 38));
        ((Switch) c.findViewById(R.id.switchEquip)).setChecked(true);
        esperar();
        assertEquals(1, lista.getAdapter().getItemCount());
        View escudero = fila(lista, 0);
        assertEquals("Escudero fiel", texto(escudero.findViewById(R.id.cardName)));
        assertEquals(View.VISIBLE, escudero.findViewById(R.id.iconIsEquipped).getVisibility());
    }

    @Test
    public void losDetallesMuestranLaCartaYNoOfrecenEquiparLaYaEquipada() throws Exception {
        CardList c = cartas(iniciar());
        // Row 1 is card id 2; each field shows with its label, and the button is offered for a
        // card not yet held.
        Dialog d = detalles(c, 1);
        assertEquals("Bonus: 0", texto(d.findViewById(R.id.dialogBonus)));
        assertEquals("Tipo: Calzado", texto(d.findViewById(R.id.dialogTipo)));
        assertEquals("Habilidad: +2 al huir", texto(d.findViewById(R.id.dialogHabilidad)));
        assertEquals("Condición de uso: Clerigo", texto(d.findViewById(R.id.dialogCondicion)));
        assertEquals(View.VISIBLE, d.findViewById(R.id.dialogBtnEquip).getVisibility());
        pulsarBoton(d);
        // A held card's row opens the dialog that removes it, with no equip button.
        assertEquals("Eliminar", texto(detalles(c, 1).findViewById(R.id.dialogBtnEquip)));
    }

    @Test
    public void equiparSumaAlPoderYAvisaDeLoQueNoSePuede() throws Exception {
        CardList c = cartas(iniciar());
        // Equipping closes the dialog; pressing the same dialog again is refused with a toast, and
        // the player still holds one card at the end.
        Dialog d = detalles(c, 38);
        pulsarBoton(d);
        assertFalse(d.isShowing());
        pulsarBoton(d);
        assertEquals("Esta carta ya ha sido equipada", ShadowToast.getTextOfLatestToast());
        // Row 3, card id 4, does not fit the default player and is refused with another message.
        pulsarBoton(detalles(c, 3));
        assertEquals("No puedes equipar esta carta", ShadowToast.getTextOfLatestToast());
        c.onBackPressed();
        MainActivity m = siguiente(c, MainActivity.class);
        // With the level still 0, the total of 1 comes from the one held card.
        assertEquals("Poder total: 1", texto(m.findViewById(R.id.totalPower)));
        assertEquals(1, MainActivity.player.cartas.size());
    }

    @Test
    public void eliminarUnaCartaVaciaLaListaDeEquipadas() throws Exception {
        CardList c = cartas(iniciar());
        pulsarBoton(detalles(c, 38));
        ((Switch) c.findViewById(R.id.switchEquip)).setChecked(true);
        esperar();
        Dialog d = detalles(c, 0);
        pulsarBoton(d);
        RecyclerView lista = c.findViewById(R.id.cardList);
        assertEquals(0, lista.getAdapter().getItemCount());
        assertFalse(MainActivity.prefs.getString("user", "").contains("Escudero"));
        pulsarBoton(d);
        assertEquals("Esta carta ya ha sido eliminada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lasHabilidadesListanCartasRazaYClase() throws Exception {
        // Held cards come first, then the race, and the class row comes last, reading Sin clase
        // here.
        MainActivity m = equipar(iniciar(), 39);
        pulsar(m, "Habilidades");
        List<String> titulos = titulos(siguiente(m, SkillList.class));
        assertEquals("Escudero fiel", titulos.get(0));
        assertEquals("Humano", titulos.get(1));
        assertEquals("Sin clase", titulos.get(titulos.size() - 1));
    }

    @Test
    public void volverDeHabilidadesMuestraElJugadorGuardado() throws Exception {
        MainActivity m = iniciar();
        // The level is raised before leaving, and the counter screen opened on the way back still
        // shows 1.
        pulsar(m, "Subir");
        pulsar(m, "Habilidades");
        SkillList s = siguiente(m, SkillList.class);
        s.onBackPressed();
        m = siguiente(s, MainActivity.class);
        assertEquals("1", texto(m.findViewById(R.id.levelCounter)));
    }
}
