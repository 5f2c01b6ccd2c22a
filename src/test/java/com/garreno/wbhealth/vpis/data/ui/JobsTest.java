/*
 * Robolectric tests that start HomeUI through HomeHarness, which resets AppContext.SEL_LANG and
 * records every MediaPlayer, then drive it with clicks, back presses, drawer actions and direct
 * add...Frag calls. Each test checks the fragment shown in the home container, the header title,
 * the intents the activity started, dialogs, or the state of Robolectric's player shadows. Tests
 * that reach topic screens go through open(), which switches automatic time on first, because
 * topic buttons are checked against that setting.
 */
package com.garreno.wbhealth.vpis.data.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garreno.wbhealth.vpis.data.ui.frags.DisclaimerUI;
import com.garreno.wbhealth.vpis.data.ui.frags.LanguageSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.frags.ModuleSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.help.EducationalVideoUI;
import com.garreno.wbhealth.vpis.data.ui.poison.AboutPoisonUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidClosedOnesUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidDermatologicalExposureUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidEyeExposureUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidIngestedPoisonUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidInhaledPoisonUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidStingsUI;
import com.garreno.wbhealth.vpis.data.ui.poison.FirstAidUI;
import com.garreno.wbhealth.vpis.data.ui.poison.ListCommonPoisonUI;
import com.garreno.wbhealth.vpis.data.ui.poison.ListPoisonousMushroomsUI;
import com.garreno.wbhealth.vpis.data.ui.poison.MushroomClinicalFeaturesUI;
import com.garreno.wbhealth.vpis.data.ui.poison.MushroomImpInfoUI;
import com.garreno.wbhealth.vpis.data.ui.poison.MushroomPoisoningUI;
import com.garreno.wbhealth.vpis.data.ui.poison.PoisonControlUI;
import com.garreno.wbhealth.vpis.data.ui.poison.PreventAccidentalPoisoningChildrenUI;
import com.garreno.wbhealth.vpis.data.ui.poison.PreventPoisonMedicationElderlyUI;
import com.garreno.wbhealth.vpis.data.ui.poison.SafeHandlingStoragePesticidesUI;
import com.garreno.wbhealth.vpis.data.ui.snake.AboutSnakeUI;
import com.garreno.wbhealth.vpis.data.ui.snake.DoAndDontUI;
import com.garreno.wbhealth.vpis.data.ui.snake.DoUI;
import com.garreno.wbhealth.vpis.data.ui.snake.DontUI;
import com.garreno.wbhealth.vpis.data.ui.snake.HabitatBehaviourSnakeUI;
import com.garreno.wbhealth.vpis.data.ui.snake.ImportantInformationUI;
import com.garreno.wbhealth.vpis.data.ui.snake.ListNonVenomSnakesUI;
import com.garreno.wbhealth.vpis.data.ui.snake.ListSnakesUI;
import com.garreno.wbhealth.vpis.data.ui.snake.ListVenomSnakesUI;
import com.garreno.wbhealth.vpis.data.ui.snake.PreventionTipsUI;
import com.garreno.wbhealth.vpis.data.ui.snake.PreventiveMeasuresTipsUI;
import com.garreno.wbhealth.vpis.data.ui.snake.PreventiveMeasuresUI;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * One test a job of the app, each clicking through HomeUI as a user would.
 */
public class JobsTest extends HomeHarness {

    /**
     * Expected header title of the poison overview when the Bengali language is chosen.
     */
    private static final String ABOUT_POISON_BENG = "\u09ac\u09bf\u09b7\u09c7\u09b0 \u0995\u09cd\u09b7\u09c7\u09a4\u09cd\u09b0\u09c7";

    /** From the screen shown, clicks each button and checks the screen it opens. */
    private void assertOpens(Runnable parent, Object... buttonsAndScreens) {
        // The varargs alternate a button id and the screen class it should open, so the index
        // steps by two; four pairs run with i = 0, 2, 4 and 6. Running parent before each click
        // returns to the screen that owns the buttons.
        for (int i = 0; i < buttonsAndScreens.length; i += 2) {
            parent.run();
            idle();
            click((Integer) buttonsAndScreens[i]);
            assertShown((Class<?>) buttonsAndScreens[i + 1]);
        }
    }

    @Test
    public void startShowsToolbarDrawerAndLanguageSelection() {
        // assertSame on two lookups proves the toolbar found in the activity is the one nested
        // inside the drawer layout.
        assertSame(home.findViewById(R.id.tool_bar), home.findViewById(R.id.drawer_layout).findViewById(R.id.tool_bar));
        // The navigation view must carry an inflated header at index 0.
        assertNotNull(((NavigationView) home.findViewById(R.id.nvView)).getHeaderView(0));
        assertShown(LanguageSelectionUI.class);
        assertEquals("Select Language", header());
    }

    @Test
    public void languageButtonsSetTheLanguageAndOpenModuleSelection() {
        click(R.id.btnEng);
        assertEquals("Eng", AppContext.SEL_LANG);
        assertShown(ModuleSelectionUI.class);
        assertEquals("Select Module", header());

        // Going back to language selection directly lets the second half try the other button on a
        // fresh module screen.
        home.addLanguageSelectionFrag(true);
        idle();
        click(R.id.btnBeng);
        // Checks only that the value no longer counts as English, which is the test every screen
        // branches on, rather than its exact spelling.
        assertFalse(AppContext.SEL_LANG.equalsIgnoreCase("Eng"));
        assertShown(ModuleSelectionUI.class);
        assertEquals("\u09ac\u09bf\u09b7\u09af\u09bc \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8", header());
    }

    @Test
    public void moduleButtonsOpenAboutSnakeAndAboutPoison() {
        open(R.id.btnEng, R.id.btnSnake);
        assertShown(AboutSnakeUI.class);
        assertEquals("About Snake", header());

        // Resetting to language selection before open() lets the second path start with the other
        // language.
        home.addLanguageSelectionFrag(true);
        idle();
        open(R.id.btnBeng, R.id.btnPoison);
        assertShown(AboutPoisonUI.class);
        assertEquals(ABOUT_POISON_BENG, header());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        NavigationView navigation = home.findViewById(R.id.nvView);
        DrawerLayout drawer = home.getDrawerLayout();
        // Parallel arrays: each drawer item id and the screen it should show; the about item lands
        // on language selection.
        int[] items = {R.id.abt_snake, R.id.abt_poison, R.id.disclaimer, R.id.about};
        Class<?>[] screens = {AboutSnakeUI.class, AboutPoisonUI.class, DisclaimerUI.class, LanguageSelectionUI.class};
        for (int i = 0; i < items.length; i++) {
            // Opening without animation puts the drawer fully open before the item is chosen.
            drawer.openDrawer(GravityCompat.START, false);
            // Runs the item's selection listener as a tap on the menu entry would.
            navigation.getMenu().performIdentifierAction(items[i], 0);
            idle();
            assertShown(screens[i]);
            // Lets the closing slide run, then stands in for the frame that draws its end.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            drawer.computeScroll();
            idle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void disclaimerShowsItsTextAndBackAsksBeforeExiting() {
        click(R.id.btnEng);
        // The disclaimer is normally reached from the drawer, so it is added straight through the
        // host method here.
        home.addDisclaimerFrag(true);
        idle();
        assertShown(DisclaimerUI.class);
        ArrayList<View> text = new ArrayList<>();
        // Collects views whose text matches the English disclaimer string; finding exactly one
        // proves the English layout was inflated after btnEng.
        shown().getView().findViewsWithText(text, home.getString(R.string.disclaimer_eng), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());
        // Back from the disclaimer does not leave the screen but raises the exit dialog checked
        // next.
        back();
        assertEquals("Do you want to exit?", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void backFromModuleSelectionReturnsToLanguageSelection() {
        click(R.id.btnEng);
        // Back from module selection returns to language selection instead of raising the exit
        // prompt.
        back();
        assertShown(LanguageSelectionUI.class);
    }

    @Test
    public void headerImageOpensTheScreenItNames() {
        // Path: English, poison overview, first aid, stings.
        open(R.id.btnEng, R.id.btnPoison, R.id.btnFrstAid, R.id.btnStngs);
        assertEquals("First Aid for Stings", header());
        // The header image leads to the stings page's parent, first aid, whose title then replaces
        // the stings one.
        home.getHeaderImageView().performClick();
        idle();
        assertShown(FirstAidUI.class);
        assertEquals("First Aid", header());
    }

    @Test
    public void tollFreeAsksForThePhonePermissionThenCalls() throws Exception {
        // Until CALL_PHONE is granted, every screen's button asks for it instead of calling.
        open(R.id.btnEng);
        // Every public HomeUI method named add... that takes one boolean is treated as a screen
        // opener and called with true, so each screen's own toll-free button is tried in turn.
        for (Method add : HomeUI.class.getMethods()) {
            if (add.getName().startsWith("add") && add.getParameterCount() == 1
                    && add.getParameterTypes()[0] == boolean.class) {
                add.invoke(home, true);
                idle();
                View button = shown().getView().findViewById(R.id.toll_free);
                // With the permission denied nothing is started after the request, so tapAndAnswer
                // returns null; the method name labels any failure.
                assertNull(add.getName(), tapAndAnswer(home, button, PackageManager.PERMISSION_DENIED));
            }
        }
        // This time the permission is granted, and the call intent is what the activity starts
        // after the answer.
        Intent call = tapAndAnswer(home, home.findViewById(R.id.toll_free), PackageManager.PERMISSION_GRANTED);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel: " + AppContext.PHONE_NUMBER, call.getData().toString());
        // Once granted, a tap calls straight away.
        click(R.id.toll_free);
        // No request intent comes first now; the next started activity is the call itself.
        assertEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * Taps a call button, which must ask for CALL_PHONE, and answers as the user would; returns
     * what the activity then starts.
     */
    private Intent tapAndAnswer(Activity activity, View button, int grant) {
        // The request is read right after the click without idling the looper, so the button has
        // to ask for the permission within its click handling.
        button.performClick();
        // Robolectric records the permission request as a started activity carrying the platform's
        // request-permissions action and a names extra.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked);
        // Only a granted answer is written into the shadow application, so a later permission
        // check sees it.
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        // Delivers the answer as the result of the request intent, with the same names and one
        // result code, so the activity's permission callback runs as after a real dialog.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grant}));
        // Robolectric returns null when nothing has been started, which is what a denied answer
        // should give.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void topicOpensOnlyWhileAutomaticTimeIsOn() {
        open(R.id.btnEng, R.id.btnSnake);
        // With automatic time off the topic button must refuse: the screen stays and an Error
        // dialog appears.
        autoTime(false);
        click(R.id.btnHabBeh);
        assertShown(AboutSnakeUI.class);
        assertEquals("Error", shadowOf(dialog()).getTitle().toString());

        autoTime(true);
        // Once the setting is back on, the same click opens the topic.
        click(R.id.btnHabBeh);
        assertShown(HabitatBehaviourSnakeUI.class);
    }

    @Test
    public void aboutSnakeOpensItsTopics() {
        open(R.id.btnEng);
        assertOpens(() -> home.addAboutSnakeFrag(true),
                R.id.btnDoDnt, DoAndDontUI.class,
                R.id.btnHabBeh, HabitatBehaviourSnakeUI.class,
                R.id.btnPreMsr, PreventiveMeasuresUI.class,
                R.id.btnSnkAtl, ListSnakesUI.class);
        // The video topic opens a separate activity, so it is checked by the component of the
        // started intent rather than by the fragment shown.
        home.addAboutSnakeFrag(true);
        idle();
        click(R.id.btnEduVid);
        assertEquals(EducationalVideoUI.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dosAndDontsPlayTheirNarration() {
        open(R.id.btnEng, R.id.btnSnake, R.id.btnDoDnt);
        assertPlaying(R.raw.do_dnt_1);
        // Button, screen, clip, and a view the screen animates (Robolectric keeps a shared
        // animation only on the views that started it after the first).
        Object[] pages = {R.id.btnImpInf, ImportantInformationUI.class, R.raw.imp_1, R.id.ll4,
                R.id.btnDont, DontUI.class, R.raw.dont_1, R.id.ll1,
                R.id.btnDo, DoUI.class, R.raw.do_1, R.id.ll3};
        // Each page takes four slots, so i runs 0, 4 and 8 for the three pages.
        for (int i = 0; i < pages.length; i += 4) {
            // Returning to the do's and don'ts screen first means every button is pressed from its
            // parent.
            home.addDoAndDontFrag(true);
            idle();
            click((Integer) pages[i]);
            assertShown((Class<?>) pages[i + 1]);
            assertPlaying((Integer) pages[i + 2]);
            assertNotNull(shown().getView().findViewById((Integer) pages[i + 3]).getAnimation());
        }
        // The newest player belongs to the last page opened, the do page.
        ShadowMediaPlayer doClip = players.get(players.size() - 1);
        // Leaving through the header image must stop that narration.
        home.getHeaderImageView().performClick();
        idle();
        assertFalse(doClip.isReallyPlaying());
    }

    private void assertPlaying(int raw) {
        // The player created most recently is the one the screen just started; its source must be
        // the android.resource URI of the expected raw clip, and it must actually be playing.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(clip(raw), player.getDataSource());
        assertTrue(player.isReallyPlaying());
    }

    @Test
    public void snakeListsPageForwardAndBack() {
        open(R.id.btnEng, R.id.btnSnake, R.id.btnSnkAtl);
        assertOpens(() -> home.addListSnakesFrag(true),
                R.id.btnNonVen, ListNonVenomSnakesUI.class,
                R.id.btnVen, ListVenomSnakesUI.class);
        // The venomous list is the last screen opened, so mainLay here is its page container.
        ViewGroup pages = home.findViewById(R.id.mainLay);
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());
        // next hides page 0 and shows page 1; prev reverses that.
        click(R.id.next);
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
        click(R.id.prev);
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());
    }

    @Test
    public void habitatPageShows() {
        open(R.id.btnBeng, R.id.btnSnake, R.id.btnHabBeh);
        assertShown(HabitatBehaviourSnakeUI.class);
        // The Bengali path must show this fixed title for the habitat screen.
        assertEquals("\u09b8\u09be\u09aa\u09c7\u09b0 \u09ac\u09be\u09b8\u09b8\u09cd\u09a5\u09be\u09a8 \u0993 \u09b8\u09cd\u09ac\u09ad\u09be\u09ac", header());
    }

    @Test
    public void preventiveMeasuresOpensBothTipsPagesAndBackReturns() {
        open(R.id.btnEng, R.id.btnSnake, R.id.btnPreMsr);
        // Back from either tips page must land on the preventive measures screen, not on an
        // earlier one.
        click(R.id.btnPreTip);
        assertShown(PreventionTipsUI.class);
        back();
        assertShown(PreventiveMeasuresUI.class);
        click(R.id.btnPreMsrTip);
        assertShown(PreventiveMeasuresTipsUI.class);
        back();
        assertShown(PreventiveMeasuresUI.class);
    }

    @Test
    public void educationalVideoCuesItsVideo() {
        // Built on its own, outside the harness's HomeUI, so its buttons and fragments are looked
        // up on this activity.
        EducationalVideoUI video = Robolectric.buildActivity(EducationalVideoUI.class).setup().get();
        View player = video.getFragmentManager().findFragmentById(R.id.youTubePlayerFragment).getView();
        // The test reads the player fragment's view as a TextView and expects it to show VIDEO_ID.
        assertEquals(EducationalVideoUI.VIDEO_ID, ((TextView) player).getText().toString());
        View call = video.findViewById(R.id.toll_free);
        // The video screen's call button follows the same ask-then-call rule as the fragments.
        assertNull(tapAndAnswer(video, call, PackageManager.PERMISSION_DENIED));
        assertEquals(Intent.ACTION_CALL, tapAndAnswer(video, call, PackageManager.PERMISSION_GRANTED).getAction());
    }

    @Test
    public void aboutPoisonOpensItsTopics() {
        open(R.id.btnEng);
        assertOpens(() -> home.addAboutPoisonFrag(true),
                R.id.btnFrstAid, FirstAidUI.class,
                R.id.btnPoiCntrl, PoisonControlUI.class,
                R.id.btnPoiList, ListCommonPoisonUI.class,
                R.id.btnMusPoi, MushroomPoisoningUI.class);
    }

    @Test
    public void firstAidOpensItsSixPages() {
        // Bengali is chosen here so the first-aid pages are opened with their Bengali layouts.
        open(R.id.btnBeng);
        assertOpens(() -> home.addFirstAidFrag(true),
                R.id.btnIngstdPoi, FirstAidIngestedPoisonUI.class,
                R.id.btnDerExp, FirstAidDermatologicalExposureUI.class,
                R.id.btnEyeExp, FirstAidEyeExposureUI.class,
                R.id.btnInhPoi, FirstAidInhaledPoisonUI.class,
                R.id.btnStngs, FirstAidStingsUI.class,
                R.id.btnClsdOnesPoi, FirstAidClosedOnesUI.class);
    }

    @Test
    public void poisonControlOpensItsThreePages() {
        open(R.id.btnEng);
        assertOpens(() -> home.addPoisonControlFrag(true),
                R.id.btnSfHndPst, SafeHandlingStoragePesticidesUI.class,
                R.id.btnAccPoiChld, PreventAccidentalPoisoningChildrenUI.class,
                R.id.btnPoiPrvMedEld, PreventPoisonMedicationElderlyUI.class);
    }

    @Test
    public void commonPoisonsPageShows() {
        open(R.id.btnEng, R.id.btnPoison, R.id.btnPoiList);
        assertShown(ListCommonPoisonUI.class);
        assertEquals("List of Common Poison", header());
    }

    @Test
    public void mushroomPoisoningOpensItsThreePages() {
        open(R.id.btnBeng);
        assertOpens(() -> home.addMushroomPoisoningFrag(true),
                R.id.btnImpInf, MushroomImpInfoUI.class,
                R.id.btnClFeat, MushroomClinicalFeaturesUI.class,
                R.id.btnMusPoi, ListPoisonousMushroomsUI.class);
        click(R.id.next);
        assertEquals(View.VISIBLE, ((ViewGroup) home.findViewById(R.id.mainLay)).getChildAt(1).getVisibility());
    }

    @Test
    public void hostServicesWork() {
        View button = home.findViewById(R.id.btnEng);
        // A focused button with the keyboard shown sets up the case setupUI should handle.
        shadowOf(home).setCurrentFocus(button);
        InputMethodManager keyboard = home.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(button, 0);
        home.setupUI(home.findViewById(R.id.home_frag_container));
        // obtain(downTime 0, eventTime 0, ACTION_DOWN, x 1, y 1, metaState 0) builds a bare
        // touch-down; dispatching it to a view under the container must close the soft keyboard.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        assertSame(home.findViewById(R.id.drawer_layout), home.getDrawerLayout());
        // Disabling the drawer must lock its start edge closed.
        home.setDrawerEnabled(false);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, home.getDrawerLayout().getDrawerLockMode(GravityCompat.START));

        click(R.id.btnEng);
        // From module selection, goBack must return to language selection, as a back press does.
        home.goBack();
        idle();
        assertShown(LanguageSelectionUI.class);
        home.clearBackStack();
        idle();
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
