/*
 * Robolectric tests of the rules HomeUI applies beneath the user flows, each starting from the
 * fresh HomeUI that HomeHarness builds. They check the fixed parent each screen returns to on
 * back, the exit prompt and finishing, the automatic-time dialog and its two buttons, and how
 * narration clips are chosen, reused and released. They also check paging limits in the lists and
 * the video screen's failure toast.
 */
package com.garreno.wbhealth.vpis.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.garreno.wbhealth.vpis.data.ui.frags.LanguageSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.frags.ModuleSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.help.EducationalVideoUI;
import com.garreno.wbhealth.vpis.data.ui.poison.AboutPoisonUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidUI;
import com.garreno.wbhealth.vpis.data.ui.poison.MushroomPoisoningUI;
import com.garreno.wbhealth.vpis.data.ui.poison.PoisonControlUI;
import com.garreno.wbhealth.vpis.data.ui.snake.AboutSnakeUI;
import com.garreno.wbhealth.vpis.data.ui.snake.DoAndDontUI;
import com.garreno.wbhealth.vpis.data.ui.snake.ListSnakesUI;
import com.google.android.youtube.player.YouTubePlayerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the jobs rest on: back routing, the date/time check, narration and paging.
 */
public class RulesTest extends HomeHarness {

    @Test
    public void backOpensEachScreensParent() {
        // English is chosen first so the added screens inflate their English layouts.
        click(R.id.btnEng);
        Object[] routes = {
                (Runnable) () -> home.addAboutPoisonFrag(true), ModuleSelectionUI.class,
                (Runnable) () -> home.addFirstAidEyeExposureFrag(true), FirstAidUI.class,
                (Runnable) () -> home.addListCommonPoisonFrag(true), AboutPoisonUI.class,
                (Runnable) () -> home.addSafeHandlingStoragePesticidesFrag(true), PoisonControlUI.class,
                (Runnable) () -> home.addListPoisonousMushrooms(true), MushroomPoisoningUI.class,
                (Runnable) () -> home.addListNonVenomSnakesFrag(true), ListSnakesUI.class,
                (Runnable) () -> home.addImportantInformationFrag(true), DoAndDontUI.class,
                (Runnable) () -> home.addHabitatBehaviourSnakeFrag(true), AboutSnakeUI.class};
        // Screens are added directly, never through their parents, and each route starts where the
        // previous one ended; back still lands on the fixed parent, e.g. eye exposure returns to
        // FirstAidUI although the screen before it was module selection.
        for (int i = 0; i < routes.length; i += 2) {
            ((Runnable) routes[i]).run();
            idle();
            back();
            assertShown((Class<?>) routes[i + 1]);
        }
    }

    @Test
    public void exitPromptStaysOnNoAndFinishesOnYes() {
        // On language selection back raises the exit prompt; No must dismiss it and leave the app
        // running on the same screen.
        back();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertFalse(home.isFinishing());
        assertShown(LanguageSelectionUI.class);

        back();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithNoScreenShownFinishes() {
        home.clearBackStack();
        idle();
        // With the back stack cleared, a single back finishes the activity, with no button pressed
        // on any prompt.
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void dateTimeErrorOffersSettingsOrCancelAndOpensNothing() {
        open(R.id.btnEng, R.id.btnPoison);
        autoTime(false);
        click(R.id.btnFrstAid);
        // The positive button of the Error dialog opens the system date settings and closes the
        // dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(dialog().isShowing());

        click(R.id.btnMusPoi);
        // The negative button just closes the dialog, and the topic screen is not opened.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertShown(AboutPoisonUI.class);
    }

    @Test
    public void narrationFollowsLanguageAndSectionAndStops() {
        // The language and section code choose the raw clip: "Ben" with "d2" plays dont_2.
        home.playMediaPlayer("Ben", "d2");
        ShadowMediaPlayer played = players.get(players.size() - 1);
        assertEquals(clip(R.raw.dont_2), played.getDataSource());
        home.stopMediaPlayer();
        assertFalse(played.isReallyPlaying());

        // A section code with no clip of its own starts the last clip again.
        int created = players.size();
        home.playMediaPlayer("Eng", "x");
        // No player was created, and the earlier one resumes.
        assertEquals(created, players.size());
        assertTrue(played.isReallyPlaying());

        // A player that a new clip replaces, and the last one when the app closes, are released.
        home.playMediaPlayer("Eng", "d1");
        assertEquals(ShadowMediaPlayer.State.END, played.getState());
        // Taking the activity through pause, stop and destroy must release the current player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    @Test
    public void pagedListsStayPutPastEitherEnd() {
        open(R.id.btnEng);
        Runnable[] lists = {() -> home.addListVenomSnakesFrag(true),
                () -> home.addListNonVenomSnakesFrag(true), () -> home.addListPoisonousMushrooms(true)};
        for (Runnable list : lists) {
            list.run();
            idle();
            ViewGroup pages = home.findViewById(R.id.mainLay);
            // Index of the last page; for a list of two pages it is 1, and the loop below presses
            // next twice, once more than needed.
            int last = pages.getChildCount() - 1;
            // prev on the first page must leave page 0 showing.
            click(R.id.prev);
            assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
            for (int i = 0; i <= last; i++) {
                click(R.id.next);
            }
            assertEquals(View.VISIBLE, pages.getChildAt(last).getVisibility());
            // The extra next press must leave the last page showing and the one before it hidden.
            assertEquals(View.GONE, pages.getChildAt(last - 1).getVisibility());
            click(R.id.prev);
            assertEquals(View.VISIBLE, pages.getChildAt(last - 1).getVisibility());
        }
    }

    @Test
    public void videoThatFailsToInitialiseSaysSo() {
        EducationalVideoUI video = Robolectric.buildActivity(EducationalVideoUI.class).setup().get();
        ((YouTubePlayerFragment) video.getFragmentManager().findFragmentById(R.id.youTubePlayerFragment))
                .initialize("", video);
        // After initialising the player fragment with the activity as listener fails, the activity
        // must show this toast.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }
}
