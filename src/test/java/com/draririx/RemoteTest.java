/*
 * Checks the TV list and remote screens against the bundled remote_code.json and the shadow of the
 * IR service, which records transmissions and can report no emitter. KEYS and IDS pair each key
 * name in a TV's section_fix object with its button. keys() builds a one-TV payload in which the
 * n-th Pronto string goes to the n-th key. Expected patterns come from the hex words after the
 * four-word header, each multiplied by 26 microseconds.
 */
package com.draririx;

import static com.draririx.R.id.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draririx.device.ShadowConsumerIrManager;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {
    /**
     * KEYS[k] and IDS[k] must stay in the same order, since the tests index both with one k;
     * keys() fills them from the start, so its first code is always power.
     */
    private static final String[] KEYS = {"power", "mute", "menu", "volume_up",
            "volume_down", "channel_up", "channel_down", "menu_up", "menu_down", "menu_left",
            "menu_right", "select", "digit_1", "digit_2", "digit_3", "digit_4", "digit_5",
            "digit_6", "digit_7", "digit_8", "digit_9", "digit_0"};
    private static final int[] IDS = {power, mute, menu, volumeUp, volumeDown, channelUp,
            channelDown, navigationUp, navigationDown, navigationLeft, navigationRight, ok, one,
            two, three, four, five, six, seven, eight, nine, zero};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow.extract gives the shadow of the IR service the app gets; tests read its transmissions
     * and switch hasEmitter off.
     */
    private final ShadowConsumerIrManager ir =
            Shadow.extract(app.getSystemService(Context.CONSUMER_IR_SERVICE));

    private JSONArray asset() throws Exception {
        byte[] bytes = app.getAssets().open("remote_code.json").readAllBytes();
        return new JSONArray(new String(bytes, UTF_8));
    }

    private RemoteScreenActivity remote(String title, String json) {
        Intent intent = new Intent(app, RemoteScreenActivity.class)
                .putExtra("title", title).putExtra("jsonData", json);
        return Robolectric.buildActivity(RemoteScreenActivity.class, intent).setup().get();
    }

    private RemoteScreenActivity keys(String... prontos) throws Exception {
        JSONObject fix = new JSONObject();
        for (int k = 0; k < prontos.length; k++) {
            fix.put(KEYS[k], new JSONObject().put("Pronto", prontos[k]));
        }
        // The payload holds only section_fix, which is all the key tests need.
        return remote("9", new JSONObject().put("section_fix", fix).toString());
    }

    @Test
    public void listShowsOneRowPerTvAndOpensEachWithItsData() throws Exception {
        JSONArray tvs = asset();
        RemoteListScreenActivity list =
                Robolectric.buildActivity(RemoteListScreenActivity.class).setup().get();
        ListView rows = list.findViewById(listView);
        assertEquals(tvs.length(), rows.getCount());
        for (int i = 0; i < tvs.length(); i++) {
            TextView row = rows.getChildAt(i).findViewById(textView);
            // Row labels count from 1, with two spaces between words.
            assertEquals("TV  Remote  " + (i + 1), row.getText().toString());
            // successive picks alternate the two click branches
            shadowOf(rows).performItemClick(i);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(RemoteScreenActivity.class.getName(),
                    started.getComponent().getClassName());
            // The title extra is the bare 1-based number; the data is reparsed before comparing,
            // so formatting differences do not matter.
            assertEquals("" + (i + 1), started.getStringExtra("title"));
            assertEquals(tvs.getJSONObject(i).toString(),
                    new JSONObject(started.getStringExtra("jsonData")).toString());
        }
        list.findViewById(back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void remoteShowsOnlyItsTvKeysEachSendingItsCode() throws Exception {
        JSONObject tv2 = asset().getJSONObject(1), fix = tv2.getJSONObject("section_fix");
        RemoteScreenActivity screen = remote("2", tv2.toString());
        // The toolbar title has three spaces after "TV", unlike the list rows.
        assertEquals("TV   Remote  2",
                ((TextView) screen.findViewById(toolbar_title)).getText().toString());
        for (int k = 0; k < KEYS.length; k++) {
            View key = screen.findViewById(IDS[k]);
            if (!fix.has(KEYS[k])) { // TV 2 lacks menu, channel up/down and 0
                // Keys missing from the TV's data are INVISIBLE, not GONE.
                assertEquals(KEYS[k], View.INVISIBLE, key.getVisibility());
                continue;
            }
            assertEquals(KEYS[k], View.VISIBLE, key.getVisibility());
            // Cleared before each key so the size check counts this press only.
            ir.transmissions.clear();
            key.performClick();
            assertEquals(1, ir.transmissions.size());
            // asset codes all use 006D: 26 us units
            String[] words = fix.getJSONObject(KEYS[k]).getString("Pronto").split(" ");
            int[] expected = Arrays.stream(words, 4, words.length)
                    .mapToInt(w -> Integer.parseInt(w, 16) * 26).toArray();
            assertArrayEquals(KEYS[k], expected, ir.transmissions.get(0).pattern());
        }
    }

    @Test
    public void keyPressVibratesAndSendsProntoDurationsAt38kHz() throws Exception {
        // The header declares two burst pairs and no repeat, so the four words after it make up
        // the whole pattern: 16, 32, 48 and 64 units.
        RemoteScreenActivity screen = keys("0000 006D 0002 0000 0010 0020 0030 0040");
        screen.findViewById(power).performClick();
        // Each key press also vibrates for 50 ms.
        assertEquals(50, shadowOf(screen.vibrator).getMilliseconds());
        assertEquals(1, ir.transmissions.size());
        assertEquals(38028, ir.transmissions.get(0).carrierFrequency());
        // 1e6 / (109 * 0.241246) = 38028 Hz, truncated -> 1000000 / 38028 = 26 us per unit
        assertArrayEquals(new int[] {16 * 26, 32 * 26, 48 * 26, 64 * 26},
                ir.transmissions.get(0).pattern());
    }

    @Test
    public void withoutEmitterKeyShowsAlertThatOkCloses() throws Exception {
        ir.hasEmitter = false;
        RemoteScreenActivity screen = keys("0000 006D 0001 0000 0010 0020");
        screen.findViewById(power).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no emitter the alert is shown in place of a transmission, and okAlert closes it.
        assertTrue(ir.transmissions.isEmpty());
        dialog.findViewById(okAlert).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void malformedCodesSendNothingAndDoNotCrash() throws Exception {
        // too few words for the pair counts; a non-hex word
        RemoteScreenActivity screen =
                keys("0000 006D 0002 0000 0010 0020", "0000 006D 0001 0000 00ZZ 0020");
        screen.findViewById(power).performClick();
        screen.findViewById(mute).performClick();
        assertTrue(ir.transmissions.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backButtonAndToolbarHomeCloseRemote() throws Exception {
        // keys() with no codes gives an empty section_fix, which is enough to test closing.
        RemoteScreenActivity byBack = keys(), byHome = keys();
        byBack.findViewById(back).performClick();
        assertTrue(byBack.isFinishing());
        // The toolbar's home item closes the screen like the back button.
        byHome.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(byHome.isFinishing());
    }
}
