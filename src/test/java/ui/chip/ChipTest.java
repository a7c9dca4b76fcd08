package ui.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipTest {
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication());

    @Test
    public void checkedChangesReachTheCurrentInnerListener() {
        List<String> calls = new ArrayList<>();
        chip.setOnCheckedChangeListener((button, checked) -> calls.add("first " + checked));
        chip.setChecked(true);
        // Setting o directly is the same as setOnCheckedChangeListener, which only stores into o.
        // The next change must reach this listener, not the first one.
        chip.o = (button, checked) -> calls.add("second " + checked);
        chip.setChecked(false);
        // With o null the change is dropped without error, so calls keeps two entries.
        chip.o = null;
        chip.setChecked(true);
        assertEquals(List.of("first true", "second false"), calls);
    }

    @Test
    public void outlineComesFromTheDrawableAndIsTransparentWithout() {
        // Bounds of 100 by 40 make the expected outline rect exactly those bounds.
        chip.k.setBounds(0, 0, 100, 40);
        Outline outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 40), rect);
        assertEquals(1f, outline.getAlpha(), 0f);

        // Without the drawable, the outline provider must still fill the outline, with alpha 0.
        chip.k = null;
        outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        assertEquals(0f, outline.getAlpha(), 0f);
    }
}
