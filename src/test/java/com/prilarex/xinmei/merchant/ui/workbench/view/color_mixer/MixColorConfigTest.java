/*
 * Exercises the colour-mix set-up screen of order o1 with canned answers for the machines, the
 * existing records and the recipes of the colour. Each test opens the screen through
 * MixColorConfigActivity.go from a bare caller and replays the intent that call started, so the
 * screen receives exactly the extras go packs. The tests cover the default machine, preset and
 * typed weights reaching the save body, a recipe picker for a mode 2 colour but none for mode 1,
 * and changing machine through SelectColorMixerActivity and its result.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Colour mixing set-up of an order: a step gets a preset weight and is saved for the store's machine; another machine is picked. */
@RunWith(RobolectricTestRunner.class)
public class MixColorConfigTest {
    /**
     * The save path; the tests read the body of its first request.
     */
    private static final String SAVE = "/order/dye/savaOrUpdateColorRecords";
    /**
     * Recipes of the colour; its first request ending is the sign that loading is over.
     */
    private static final String RECIPES = "/order/dye/getRecipeListByColorId";

    @Rule
    public Backend backend = new Backend();

    /**
     * Mode 1 is the mode where the colour's first recipe is taken without a picker.
     */
    private Activity open() throws Exception {
        return open(1);
    }

    /** Opens the set-up of order o1 for a colour of the given mode. */
    private Activity open(int modeVal) throws Exception {
        // Two machines with queues of 1 and 3; the screen preselects D2, the longer queue, which
        // the save body must carry.
        backend.answer("/order/dye/getDyeDeviceSelectInfo", "[{\"deviceCode\":\"D1\",\"deviceName\":\"调色机A\",\"queueNum\":1},"
                        + "{\"deviceCode\":\"D2\",\"deviceName\":\"调色机B\",\"queueNum\":3}]")
                .answer("/order/dye/getDyeColorRecordsAndRecipeList", "[]")
                .answer(RECIPES, "[{\"recipeName\":\"配方一\",\"recipeColorId\":\"rc1\"}]");
        // A plain activity is enough as caller, since go only needs something to start the set-up
        // screen from.
        Activity caller = Robolectric.setupActivity(Activity.class);
        // e1 reappears as employeeId in the save body; the mode is the last argument.
        MixColorConfigActivity.go(caller, "o1", "u1", "e1", "c1", "", "亚麻棕", modeVal);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // Building from the recorded intent gives the screen the same extras a real launch would.
        return Robolectric.buildActivity(MixColorConfigActivity.class, intent).setup().get();
    }

    @Test
    public void savesAStepWithAPresetWeight() throws Exception {
        // The save answer only has to parse, so it echoes the order id.
        backend.answer(SAVE, "\"o1\"");
        Activity activity = open();
        View root = activity.getWindow().getDecorView();

        // the recipes asked for and their answer taken (the loading dialog closes with it)
        Backend.waitFor(() -> !backend.requests(RECIPES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        // The machine with the longest queue is taken.
        Screen.waitShows(root, "调色机B");
        // A new order starts with one step, labelled 调色一.
        assertTrue(Screen.shows(root, "调色一"));
        assertTrue(Screen.onScreen(Screen.row(root, "调色一"))); // the whole step, its facts side by side, in the list's room
        // Tapping the 60克 preset sets the weight, which must be saved as the bare number 60.
        Screen.tapRow(root, "60克");
        assertFalse(Screen.shows(root, "配方")); // a colour of mode 1 takes its first recipe, with no picker
        Screen.tap(Screen.find(root, "保存"));

        Backend.waitFor(() -> !backend.requests(SAVE).isEmpty());
        String body = backend.requests(SAVE).get(0).body;
        // Each value is traced from set-up: weight 60 from the preset, D2 from the longest queue,
        // rc1 as the only recipe and e1 as passed to go.
        assertTrue(body, body.contains("\"weight\":60") && body.contains("\"deviceCode\":\"D2\"")
                && body.contains("\"recipeColorId\":\"rc1\"") && body.contains("\"employeeId\":\"e1\""));
        // The toast comes only after the save answer is handled, so it is waited for rather than
        // checked at once.
        Backend.waitFor(() -> ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void aWeightTypedWithItsUnitIsSavedAsItsNumber() throws Exception {
        backend.answer(SAVE, "\"o1\"");
        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        Backend.waitFor(() -> !backend.requests(RECIPES).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        Screen.waitShows(root, "调色机B");

        // Touching focuses the field and selectAll makes the committed text replace the preset
        // value instead of adding to it.
        EditText weight = activity.findViewById(R.id.et_weight);
        Screen.touch(weight);
        weight.selectAll();
        // commitText goes through the input connection as a keyboard would, so the field's own
        // filtering applies.
        weight.onCreateInputConnection(new EditorInfo()).commitText("45克", 1); // typed as the presets read
        assertEquals("45", weight.getText().toString());
        Screen.tap(Screen.find(root, "保存"));

        Backend.waitFor(() -> !backend.requests(SAVE).isEmpty());
        String body = backend.requests(SAVE).get(0).body;
        // The stripped text 45 is what is saved, as a number.
        assertTrue(body, body.contains("\"weight\":45"));
    }

    @Test
    public void aColourOfAnotherModeHasItsRecipeChosen() throws Exception {
        // Mode 2 makes the recipe a visible, captioned row instead of a silent default.
        Activity activity = open(2);
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "配方一");
        assertTrue(Screen.captioned(root, "配方", "配方一"));
        Screen.tap(Screen.find(root, "配方一")); // the picker opens on the colour's recipes
        // id_city_dpv is the wheel inside the picker dialog.
        assertTrue(Screen.inSight(ShadowDialog.getLatestDialog().findViewById(R.id.id_city_dpv)));
    }

    @Test
    public void picksAnotherMixer() throws Exception {
        Activity activity = open();
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "调色机B");

        // The ranking view opens the machine picker.
        Screen.tap(activity.findViewById(R.id.ranking));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectColorMixerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker needs the order id to list the machines for it.
        assertEquals("o1", pick.getStringExtra("orderId"));
        Activity picker = Robolectric.buildActivity(SelectColorMixerActivity.class, pick).setup().get();
        View list = picker.getWindow().getDecorView();
        Screen.waitShows(list, "调色机A");
        assertFalse(Screen.inSight(picker.findViewById(R.id.footer))); // no blank empty state over the machines
        View name = Screen.find(list, "调色机A");
        // The tap target is looked up through the name's parent, the row that holds 调色机A.
        Screen.tap(((View) name.getParent()).findViewById(R.id.tag_del_iv));
        assertTrue(picker.isFinishing());
        // The test expects the picker to finish with result code 9998.
        assertEquals(9998, shadowOf(picker).getResultCode());

        // Robolectric delivers no result between separately built activities, so the picker's
        // result is handed to the set-up screen with the request intent.
        shadowOf(activity).receiveResult(pick, 9998, shadowOf(picker).getResultIntent());
        // The handed-back machine replaces the preselected 调色机B.
        Screen.waitShows(root, "调色机A");
    }
}
