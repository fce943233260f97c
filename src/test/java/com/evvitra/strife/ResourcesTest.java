/*
 * Checks that every generated view binding of the app inflates under the app theme and that each
 * race portrait on the race screen has a distinct placeholder colour, both under Robolectric.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // The application alone carries no AppTheme, so layouts that use the theme's attributes
        // could fail to inflate without this wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A path relative to the working directory; if the folder is absent, list() returns null
        // and the loop throws before any check.
        File dir = new File("target/classes/com/evvitra/strife/databinding");
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.evvitra.strife.databinding." + name.replace(".class", ""));
            try {
                // Every generated binding has a static inflate(LayoutInflater), so it is invoked
                // with a null receiver.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
                bound++;
            } catch (Exception e) {
                // Reflection wraps the layout's own error in an InvocationTargetException, so its
                // cause is what gets reported. Failures are collected so one run names every
                // broken layout.
                failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        // The fixed count also fails the test when bindings are added or lost without this figure
        // being changed.
        assertEquals(106, bound);
    }

    @Test
    public void theRaceScreenShowsAPlaceholderOfItsOwnColourForEachRace() {
        StrifeTest.reset();
        StrifeTest.signIn();
        Create_Race screen = Robolectric.buildActivity(Create_Race.class).setup().get();
        int[] portraits = {R.id.dwarf_portrait, R.id.elf_portrait, R.id.gnome_portrait, R.id.human_portrait,
                R.id.orc_portrait, R.id.troll_portrait, R.id.undead_portrait};
        Set<Integer> colours = new HashSet<>();
        for (int id : portraits) {
            // The pixel at (0, 0) stands for the whole placeholder.
            Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
            colours.add(shown.getPixel(0, 0));
        }
        // Seven portraits giving seven distinct colours means no two races share a placeholder.
        assertEquals(7, colours.size());
    }
}
