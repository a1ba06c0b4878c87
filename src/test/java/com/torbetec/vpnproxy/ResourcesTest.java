package com.torbetec.vpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The code looks resources up through R and through AppResources alike, often for the same view
 * (setContentView(R.layout.x), then findViewById(AppResources.id.y)). res/values/public.xml pins
 * aapt's numbers to AppResources', except anim (aapt keeps type 0x01 for attr).
 */
public class ResourcesTest {

    @Test
    public void rAndAppResourcesGiveTheSameNumbers() throws Exception {
        List<String> mismatches = new ArrayList<>();
        int compared = 0;
        for (Class<?> kind : AppResources.class.getDeclaredClasses()) {
            if (kind.getSimpleName().equals("anim")) continue;
            Class<?> rKind;
            try {
                rKind = Class.forName(R.class.getName() + "$" + kind.getSimpleName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : kind.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
                Field rField;
                try {
                    rField = rKind.getField(field.getName());
                } catch (NoSuchFieldException e) {
                    continue;
                }
                compared++;
                field.setAccessible(true);
                int expected = field.getInt(null);
                int actual = rField.getInt(null);
                if (expected != actual)
                    mismatches.add(kind.getSimpleName() + "." + field.getName() + ": R 0x" + Integer.toHexString(actual)
                            + ", AppResources 0x" + Integer.toHexString(expected));
            }
        }
        assertEquals("", String.join("\n", mismatches));
        // Every layout that AppResources names is in R, so the comparison above is not empty.
        List<String> missing = new ArrayList<>();
        for (Field layout : AppResources.layout.class.getDeclaredFields()) {
            try {
                R.layout.class.getField(layout.getName());
            } catch (NoSuchFieldException e) {
                missing.add(layout.getName());
            }
        }
        assertEquals("", String.join(", ", missing));
        assertTrue(compared > AppResources.layout.class.getDeclaredFields().length);
    }
}
