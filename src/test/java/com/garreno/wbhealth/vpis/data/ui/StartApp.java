/*
 * Builds the home activity through its whole lifecycle, runs the main looper's pending work, then
 * prints the header text and the tag of the fragment in the container before drawing the decor
 * view into a bitmap and saving it as a PNG.
 */
package com.garreno.wbhealth.vpis.data.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Does the launcher's part: starts HomeUI on Robolectric, the Android host here, prints what it
 * shows and draws the window to target/home_ui.png. Run with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        // Runs posted work, such as pending fragment transactions, so the container holds its
        // fragment; if it still held none, shown would be null and getTag() would throw.
        ShadowLooper.idleMainLooper();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.home_frag_container);
        System.out.println("Header: " + ((TextView) home.findViewById(R.id.header_title_tv)).getText());
        System.out.println("Screen: " + shown.getTag());

        View window = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target/
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/home_ui.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home_ui.png");
    }
}
