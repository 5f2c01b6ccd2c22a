package com.garreno.wbhealth.vpis.data.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.util.AppContext;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts HomeUI as the launcher does and clicks through it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeHarness {

    protected ActivityController<HomeUI> controller;
    protected HomeUI home;
    /** Every MediaPlayer the app creates, in order. */
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void startHome() {
        AppContext.SEL_LANG = "";
        // Robolectric's player needs to be told a clip's length before it can play it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(HomeUI.class).setup();
        home = controller.get();
        idle();
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected void autoTime(boolean on) {
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AUTO_TIME, on ? 1 : 0);
    }

    protected void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    /** Picks a language, then clicks each button in turn, with automatic time on. */
    protected void open(int language, int... buttons) {
        autoTime(true);
        click(language);
        for (int button : buttons) {
            click(button);
        }
    }

    protected void back() {
        home.onBackPressed();
        idle();
    }

    protected Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frag_container);
    }

    protected void assertShown(Class<?> screen) {
        assertEquals(screen, shown().getClass());
    }

    /** Where Robolectric's player says a raw clip comes from. */
    protected DataSource clip(int raw) {
        return DataSource.toDataSource("android.resource://" + home.getPackageName() + "/" + raw);
    }

    protected String header() {
        return ((TextView) home.findViewById(R.id.header_title_tv)).getText().toString();
    }

    protected AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog; the dialog hands the press on through the looper. */
    protected void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }
}
