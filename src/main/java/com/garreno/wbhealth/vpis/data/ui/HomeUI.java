/*
 * Runs a single-activity shell for the app's content screens: a toolbar, a side drawer and one
 * container, home_frag_container, that shows one content fragment at a time. Each screen has an
 * add and a remove method. Both find the screen's fragment by its string tag, and the add method
 * drops any old instance, replaces the container with a fresh one and usually pushes a back-stack
 * entry. The Back key never pops that stack; onBackPressed finds the visible tagged fragment and
 * opens that screen's parent the same way, and it asks before exiting from the language and
 * disclaimer screens. Through HomeInterface the activity also gives its fragments drawer locking,
 * keyboard hiding and one MediaPlayer that plays a clip chosen by language and section code and is
 * released in onDestroy.
 */
package com.garreno.wbhealth.vpis.data.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.garreno.wbhealth.vpis.data.ui.frags.DisclaimerUI;
import com.garreno.wbhealth.vpis.data.ui.frags.LanguageSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.frags.ModuleSelectionUI;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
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
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * Implements HomeInterface so hosted fragments can drive navigation, the drawer, the keyboard and
 * audio, and handles drawer menu taps itself. Its own state is the drawer, its toggle, one saved
 * position and one MediaPlayer; the support FragmentManager holds the screens, and they are found
 * only by tag.
 */
public class HomeUI extends AppCompatActivity implements HomeInterface, NavigationView.OnNavigationItemSelectedListener {

    private final static String PHONE_NUMBER = "18005550100";

    /**
     * Fragment tags from here on each name the key one screen class is registered under by
     * replace() and found by with findFragmentByTag. The get and remove methods cast the found
     * fragment to that class, so each tag must stay bound to a single class, or the cast throws
     * ClassCastException.
     */
    private static final String MODULE_SELECTION_FRAG = "MODULE_SELECTION_FRAG";

    private static final String LANGUAGE_SELECTION_FRAG = "LANGUAGE_SELECTION_FRAG";

    private static final String DISCLAIMER_FRAG = "DISCLAIMER_FRAG";

    /**
     * Bundle key for mPosition in onSaveInstanceState and onRestoreInstanceState; unlike the
     * constants around it, it is not a fragment tag.
     */
    private static final String SELECTED_ITEM_POSITION = "ItemPosition";

    /**
     * Snake-section tags start here; the order of checks in onBackPressed, not the order of these
     * constants, decides which visible screen is matched first.
     */
    private static final String ABOUT_SNAKE_FRAG = "ABOUT_SNAKE_FRAG";

    private static final String DO_DONT_FRAG = "DO_DONT_FRAG";

    private static final String DO_FRAG = "DO_FRAG";
    private static final String DONT_FRAG = "DONT_FRAG";

    private static final String IMPORTANT_INFORMATION_FRAG = "IMPORTANT_INFORMATION_FRAG";

    private static final String LIST_SNAKES_FRAG = "LIST_SNAKES_FRAG";

    private static final String LIST_VENOM_SNAKES_FRAG = "LIST_VENOM_SNAKES_FRAG";
    private static final String LIST_NON_VENOM_SNAKES_FRAG = "LIST_NON_VENOM_SNAKES_FRAG";

    private static final String PREVENTIVE_MEASURES_FRAG = "PREVENTIVE_MEASURES_FRAG";

    private static final String HABITAT_BEHAVIOUR_SNAKE_FRAG = "HABITAT_BEHAVIOUR_SNAKE_FRAG";

    /**
     * Poison-section tags start here; the About Poison screen is the Back target of the first-aid,
     * common-poison, poison-control and mushroom-poisoning screens.
     */
    private static final String ABOUT_POISON_FRAG = "ABOUT_POISON_FRAG";

    private static final String POISON_CONTROL_FRAG = "POISON_CONTROL_FRAG";

    private static final String PREVENTION_TIPS_FRAG = "PREVENTION_TIPS_FRAG";

    /**
     * The first-aid hub and its six detail screens; Back on any detail screen reopens the hub
     * registered under FIRST_AID_FRAG.
     */
    private static final String FIRST_AID_FRAG = "FIRST_AID_FRAG";
    private static final String FIRST_AID_INGESTED_POISON_FRAG = "FIRST_AID_INGESTED_POISON_FRAG";
    private static final String FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG = "FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG";
    private static final String FIRST_AID_EYE_EXPOSURE_FRAG = "FIRST_AID_EYE_EXPOSURE_FRAG";
    private static final String FIRST_AID_INHALED_POISON_FRAG = "FIRST_AID_INHALED_POISON_FRAG";
    private static final String FIRST_AID_STINGS_FRAG = "FIRST_AID_STINGS_FRAG";
    private static final String FIRST_AID_CLOSED_ONES_FRAG = "FIRST_AID_CLOSED_ONES_FRAG";

    private static final String LIST_COMMON_POISON_FRAG = "LIST_COMMON_POISON_FRAG";

    /**
     * These three screens all return to the poison-control screen on Back.
     */
    private static final String SAFE_HANDLING_STORAGE_PESTICIDES_FRAG = "SAFE_HANDLING_STORAGE_PESTICIDES_FRAG";
    private static final String PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG = "PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG";
    private static final String PREVENT_POISON_MEDICATION_ELDERLY_FRAG = "PREVENT_POISON_MEDICATION_ELDERLY_FRAG";

    private static final String PREVENTIVE_MEASURES_TIPS_FRAG = "PREVENTIVE_MEASURES_TIPS_FRAG";

    /**
     * The mushroom-poisoning screen and its three detail screens; the last tag lacks the _FRAG
     * suffix but is used the same way.
     */
    private static final String MUSHROOM_POISONING_FRAG = "MUSHROOM_POISONING_FRAG";
    private static final String MUSHROOM_IMP_INFO_FRAG = "MUSHROOM_IMP_INFO_FRAG";
    private static final String MUSHROOM_CLINICAL_FEATURES_FRAG = "MUSHROOM_CLINICAL_FEATURES_FRAG";
    private static final String LIST_POISONOUS_MUSHROOM = "LIST_POISONOUS_MUSHROOM";

    /**
     * Set in onCreate and set again on each drawer tap; setDrawerEnabled reads it, so that method
     * depends on onCreate having run first.
     */
    private DrawerLayout drawer;
    /**
     * Ties the toolbar's navigation icon to the drawer; setDrawerEnabled(false) hides its
     * indicator while the drawer is locked closed.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Carried across activity recreation under SELECTED_ITEM_POSITION; as an int field it starts
     * at 0.
     */
    private int mPosition;

    /**
     * The one narration player. playMediaPlayer swaps it for a clip-specific player and releases
     * the one it replaces, and onDestroy releases whichever player it holds last.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Creates an empty, unprepared player so the field holds an object before the first clip is
     * chosen; playMediaPlayer releases it the first time it picks a clip.
     */
    public HomeUI() {
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first restores any saved fragments before the layout and the screens below
        // are set up.
        super.onCreate(savedInstanceState);
        // home_ui must contain tool_bar, drawer_layout, nvView, home_frag_container and the header
        // views looked up later, since every findViewById and transaction here depends on those
        // ids.
        setContentView(R.layout.home_ui);



        Toolbar toolbar = findViewById(R.id.tool_bar);
        // The toolbar becomes the action bar before the toggle is built, so the toggle can place
        // its icon on it.
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);

        // The two string resources are the accessibility texts the toggle announces when the
        // drawer opens or closes.
        toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // With the toggle registered as the drawer listener, its icon animates as the drawer
        // slides.
        drawer.setDrawerListener(toggle);
        // syncState sets the icon to match the drawer's current open or closed state; without it
        // the icon can show the wrong state at start.
        toggle.syncState();


        // Setting Navigation View Item Selected Listener to handle the item click of the navigation menu
        NavigationView navigationView = findViewById(R.id.nvView);
        navigationView.setNavigationItemSelectedListener(this);
        // bringToFront raises the navigation view above the content inside the drawer layout, so
        // its menu items receive the taps.
        navigationView.bringToFront();
        navigationView.getHeaderView(0);

        // Both results of firstLaunch open the language-selection screen with a back-stack entry.
        // This also runs when the activity is recreated, so a recreated activity shows language
        // selection again on top of the fragments restored by super.onCreate.
        if (firstLaunch()) {
            addLanguageSelectionFrag(true);
        }
        else {
            addLanguageSelectionFrag(true);
        }
    }

    /**
     * super runs first so fragment and view state is saved along with mPosition.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mPosition goes into the same bundle the system hands back to onRestoreInstanceState
        // after recreation.
        outState.putInt(SELECTED_ITEM_POSITION, mPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The framework calls this method only when there is saved state, so the bundle is
        // non-null here; if the key is missing, getInt returns 0.
        mPosition = savedInstanceState.getInt(SELECTED_ITEM_POSITION);
    }

    /**
     * Inflates blank_menu into the action bar; returning true makes the menu show, and taps on its
     * items go to onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    /**
     * Four menu ids map to screens, and each opens with a back-stack entry. Any other id only
     * checks the item and closes the drawer. Example: tapping the abt_poison item calls
     * addAboutPoisonFrag(true), which replaces the container with a new About Poison screen, and
     * then the drawer slides shut.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Checking the item makes the navigation view highlight it as the current choice.
        item.setChecked(true);

        if (id == R.id.about) {
            // The about item opens language selection, the same screen onCreate opens.
            addLanguageSelectionFrag(true);
        }
        else if (id == R.id.abt_snake) {
            addAboutSnakeFrag(true);
        }
        else if (id == R.id.abt_poison) {
            addAboutPoisonFrag(true);
        }
        else if (id == R.id.disclaimer) {
            // The disclaimer screen has no other opener in this activity; Back there asks to exit
            // rather than navigating.
            addDisclaimerFrag(true);
        }

        //Closing drawer on item click
        drawer = this.findViewById(R.id.drawer_layout);
        // The drawer is looked up again here; it is the same view onCreate stored. START is the
        // side the drawer slides from in the current layout direction.
        drawer.closeDrawer(GravityCompat.START);

        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        item.getItemId();

        // Options items get the framework's default handling, which returns false for items it
        // doesn't know.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Reads the firstLaunch flag from the private Preferences file; if the key was never written,
     * the default of true is returned.
     */
    private boolean firstLaunch() {
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences",MODE_PRIVATE);

        return sharedPreferences.getBoolean("firstLaunch",true);
    }

    /**
     * Shows a fresh language-selection screen. It opens from onCreate, from the drawer's about
     * item, and from Back on module selection. Every add method below repeats the same four steps:
     * remove the old tagged instance, replace the container with a new one, optionally push a
     * back-stack entry, and commit.
     */
    @Override
    public void addLanguageSelectionFrag(boolean backStack) {
        // The removal is committed as its own transaction. Pending transactions run in commit
        // order, so it takes effect before the replace below.
        removeLanguageSelectionFrag();
        FragmentTransaction fragmentTransaction;

        // Each call builds a new instance; an earlier instance is never reused, even if it is
        // still on the back stack.
        LanguageSelectionUI languageSelectionUI = new LanguageSelectionUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace takes out every fragment currently added to home_frag_container and adds this
        // one under its tag, which keeps a single screen visible.
        fragmentTransaction.replace(R.id.home_frag_container, languageSelectionUI,LANGUAGE_SELECTION_FRAG);
        // When backStack is true the transaction is recorded with no name. Only goBack or
        // clearBackStack ever pops it, so repeated navigation keeps growing the stack. Example:
        // opening language, module and language again leaves three entries.
        if (backStack)
            fragmentTransaction.addToBackStack(null);
        // TRANSIT_NONE makes the swap instant, with no animation.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // commit schedules the transaction on the main thread instead of running it at once; a
        // commit made after onSaveInstanceState throws IllegalStateException.
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment registered under the language-selection tag, if any; when the lookup
     * returns null nothing is committed. findFragmentByTag also searches fragments held by
     * back-stack entries, so the one found may not be on screen.
     */
    @Override
    public void removeLanguageSelectionFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        LanguageSelectionUI languageSelectionUI = (LanguageSelectionUI) fragmentManager.findFragmentByTag(LANGUAGE_SELECTION_FRAG);
        if (languageSelectionUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // remove, setTransition and commit are chained on one transaction, so the removal
            // commits with no animation.
            fragmentTransaction.remove(languageSelectionUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Before replacing the container with a new disclaimer screen, this removes a
     * language-selection fragment rather than an old disclaimer. The replace still clears whatever
     * the container holds, so only the new disclaimer is visible afterwards.
     */
    @Override
    public void addDisclaimerFrag(boolean backStack) {
        removeLanguageSelectionFrag();
        FragmentTransaction fragmentTransaction;

        DisclaimerUI disclaimerUI = new DisclaimerUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, disclaimerUI,DISCLAIMER_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Finds the disclaimer by its tag and, only if it exists, removes it in a separate committed
     * transaction; calling it with no disclaimer registered is a no-op.
     */
    @Override
    public void removeDisclaimerFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        DisclaimerUI disclaimerUI = (DisclaimerUI) fragmentManager.findFragmentByTag(DISCLAIMER_FRAG);
        if (disclaimerUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(disclaimerUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Back on either About screen, snake or poison, lands here, and each time it builds a new
     * instance and pushes a new back-stack entry. Back from here reopens language selection.
     */
    @Override
    public void addModuleSelectionFrag(boolean backStack) {
        removeModuleSelectionFrag();
        FragmentTransaction fragmentTransaction;

        ModuleSelectionUI moduleSelectionUI = new ModuleSelectionUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, moduleSelectionUI,MODULE_SELECTION_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered module-selection fragment, if any; addModuleSelectionFrag calls it
     * first so the tag refers to the new instance only.
     */
    @Override
    public void removeModuleSelectionFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ModuleSelectionUI moduleSelectionUI = (ModuleSelectionUI) fragmentManager.findFragmentByTag(MODULE_SELECTION_FRAG);
        if (moduleSelectionUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(moduleSelectionUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens from the drawer's abt_snake item. It is also the Back target of the snake list,
     * do-and-don't, preventive-measures and habitat screens, and Back from here reopens module
     * selection.
     */
    @Override
    public void addAboutSnakeFrag(boolean backStack) {
        removeAboutSnakeFrag();
        FragmentTransaction fragmentTransaction;

        AboutSnakeUI aboutSnakeUI = new AboutSnakeUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The tag given here is the one getAboutSnakeFrag looks for in onBackPressed; changing it
        // breaks that screen's Back routing.
        fragmentTransaction.replace(R.id.home_frag_container, aboutSnakeUI,ABOUT_SNAKE_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Looks up ABOUT_SNAKE_FRAG and removes the match; the cast to AboutSnakeUI is valid only
     * while that tag is given to no other class.
     */
    @Override
    public void removeAboutSnakeFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        AboutSnakeUI aboutSnakeUI = (AboutSnakeUI) fragmentManager.findFragmentByTag(ABOUT_SNAKE_FRAG);
        if (aboutSnakeUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(aboutSnakeUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens a new do-and-don't screen, which is the Back target of the important-information,
     * don't and do screens. Back from here reopens About Snake.
     */
    @Override
    public void addDoAndDontFrag(boolean backStack) {
        removeDoAndDontFrag();
        FragmentTransaction fragmentTransaction;

        DoAndDontUI doAndDontUI = new DoAndDontUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, doAndDontUI,DO_DONT_FRAG);
        // Only a true backStack records this swap; with false, the swap cannot be undone by
        // popping the stack.
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Clears the registered do-and-don't fragment, if one exists, before addDoAndDontFrag adds its
     * replacement.
     */
    @Override
    public void removeDoAndDontFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        DoAndDontUI doAndDontUI = (DoAndDontUI) fragmentManager.findFragmentByTag(DO_DONT_FRAG);
        if (doAndDontUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(doAndDontUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens a new important-information screen; onBackPressed never routes to it, and Back from it
     * goes to do-and-don't.
     */
    @Override
    public void addImportantInformationFrag(boolean backStack) {
        removeImportantInformationFrag();
        FragmentTransaction fragmentTransaction;

        ImportantInformationUI importantInformationUI = new ImportantInformationUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, importantInformationUI,IMPORTANT_INFORMATION_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under IMPORTANT_INFORMATION_FRAG if present. Because the lookup can
     * match a back-stack fragment, it may remove one that is not on screen.
     */
    @Override
    public void removeImportantInformationFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ImportantInformationUI importantInformationUI = (ImportantInformationUI) fragmentManager.findFragmentByTag(IMPORTANT_INFORMATION_FRAG);
        if (importantInformationUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(importantInformationUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens a new don't screen; Back from it goes to do-and-don't, like its sibling screens.
     */
    @Override
    public void addDontFrag(boolean backStack) {
        removeDontFrag();
        FragmentTransaction fragmentTransaction;

        DontUI dontUI = new DontUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, dontUI,DONT_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered don't fragment, if any; a null lookup leaves the manager untouched.
     */
    @Override
    public void removeDontFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        DontUI dontUI = (DontUI) fragmentManager.findFragmentByTag(DONT_FRAG);
        if (dontUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dontUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens a new do screen; Back from it goes to do-and-don't.
     */
    @Override
    public void addDoFrag(boolean backStack) {
        removeDoFrag();
        FragmentTransaction fragmentTransaction;

        DoUI doUI = new DoUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, doUI,DO_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under DO_FRAG, if one exists, as its own committed transaction.
     */
    @Override
    public void removeDoFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        DoUI doUI = (DoUI) fragmentManager.findFragmentByTag(DO_FRAG);
        if (doUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(doUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the snake list, which is the Back target of both the venomous and the non-venomous
     * list screens. Back from here goes to About Snake.
     */
    @Override
    public void addListSnakesFrag(boolean backStack) {
        removeListSnakesFrag();
        FragmentTransaction fragmentTransaction;

        ListSnakesUI listSnakesUI = new ListSnakesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, listSnakesUI,LIST_SNAKES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered snake-list fragment, if any; it runs before each new list screen is
     * added.
     */
    @Override
    public void removeListSnakesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ListSnakesUI listSnakesUI = (ListSnakesUI) fragmentManager.findFragmentByTag(LIST_SNAKES_FRAG);
        if (listSnakesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(listSnakesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the venomous-snake list; Back from it goes to the snake list.
     */
    @Override
    public void addListVenomSnakesFrag(boolean backStack) {
        removeListVenomSnakesFrag();
        FragmentTransaction fragmentTransaction;

        ListVenomSnakesUI listVenomSnakesUI = new ListVenomSnakesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, listVenomSnakesUI,LIST_VENOM_SNAKES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Looks up LIST_VENOM_SNAKES_FRAG and removes the match; nothing happens when the lookup is
     * null.
     */
    @Override
    public void removeListVenomSnakesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ListVenomSnakesUI listVenomSnakesUI = (ListVenomSnakesUI) fragmentManager.findFragmentByTag(LIST_VENOM_SNAKES_FRAG);
        if (listVenomSnakesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(listVenomSnakesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the non-venomous-snake list; Back from it goes to the snake list.
     */
    @Override
    public void addListNonVenomSnakesFrag(boolean backStack) {
        removeListNonVenomSnakesFrag();
        FragmentTransaction fragmentTransaction;

        ListNonVenomSnakesUI listNonVenomSnakesUI = new ListNonVenomSnakesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, listNonVenomSnakesUI,LIST_NON_VENOM_SNAKES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under LIST_NON_VENOM_SNAKES_FRAG if one is registered.
     */
    @Override
    public void removeListNonVenomSnakesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ListNonVenomSnakesUI listNonVenomSnakesUI = (ListNonVenomSnakesUI) fragmentManager.findFragmentByTag(LIST_NON_VENOM_SNAKES_FRAG);
        if (listNonVenomSnakesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(listNonVenomSnakesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the preventive-measures screen, which is the Back target of both tips screens. Back
     * from here goes to About Snake.
     */
    @Override
    public void addPreventiveMeasureFrag(boolean backStack) {
        removePreventiveMeasureFrag();
        FragmentTransaction fragmentTransaction;

        PreventiveMeasuresUI preventiveMeasuresUI = new PreventiveMeasuresUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, preventiveMeasuresUI,PREVENTIVE_MEASURES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered preventive-measures fragment, if any. The getter onBackPressed uses
     * for this tag is named getPreventiveMeasuresFrag.
     */
    @Override
    public void removePreventiveMeasureFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PreventiveMeasuresUI preventiveMeasuresUI = (PreventiveMeasuresUI) fragmentManager.findFragmentByTag(PREVENTIVE_MEASURES_FRAG);
        if (preventiveMeasuresUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(preventiveMeasuresUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the habitat-and-behaviour screen; Back from it goes to About Snake.
     */
    @Override
    public void addHabitatBehaviourSnakeFrag(boolean backStack) {
        removeHabitatBehaviourSnakeFrag();
        FragmentTransaction fragmentTransaction;

        HabitatBehaviourSnakeUI habitatBehaviourSnakeUI = new HabitatBehaviourSnakeUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, habitatBehaviourSnakeUI,HABITAT_BEHAVIOUR_SNAKE_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under HABITAT_BEHAVIOUR_SNAKE_FRAG if present, using its own committed
     * transaction.
     */
    @Override
    public void removeHabitatBehaviourSnakeFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        HabitatBehaviourSnakeUI habitatBehaviourSnakeUI = (HabitatBehaviourSnakeUI) fragmentManager.findFragmentByTag(HABITAT_BEHAVIOUR_SNAKE_FRAG);
        if (habitatBehaviourSnakeUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(habitatBehaviourSnakeUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the preventive-measures-tips screen; Back from it goes to preventive measures.
     */
    @Override
    public void addPreventiveMeasureTipsFrag(boolean backStack) {
        removePreventiveMeasureTipsFrag();
        FragmentTransaction fragmentTransaction;

        PreventiveMeasuresTipsUI preventiveMeasuresTipsUI = new PreventiveMeasuresTipsUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, preventiveMeasuresTipsUI,PREVENTIVE_MEASURES_TIPS_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered preventive-measures-tips fragment, if any; it is called first by
     * addPreventiveMeasureTipsFrag.
     */
    @Override
    public void removePreventiveMeasureTipsFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PreventiveMeasuresTipsUI preventiveMeasuresTipsUI = (PreventiveMeasuresTipsUI) fragmentManager.findFragmentByTag(PREVENTIVE_MEASURES_TIPS_FRAG);
        if (preventiveMeasuresTipsUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(preventiveMeasuresTipsUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the prevention-tips screen; Back from it goes to preventive measures, the same as the
     * other tips screen.
     */
    @Override
    public void addPreventionTipsFrag(boolean backStack) {
        removePreventionTipsFrag();
        FragmentTransaction fragmentTransaction;

        PreventionTipsUI preventionTipsUI = new PreventionTipsUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, preventionTipsUI,PREVENTION_TIPS_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under PREVENTION_TIPS_FRAG when the lookup finds one.
     */
    @Override
    public void removePreventionTipsFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PreventionTipsUI preventionTipsUI = (PreventionTipsUI) fragmentManager.findFragmentByTag(PREVENTION_TIPS_FRAG);
        if (preventionTipsUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(preventionTipsUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens from the drawer's abt_poison item. It is also the Back target of the first-aid,
     * common-poison, poison-control and mushroom-poisoning screens, and Back from here reopens
     * module selection.
     */
    @Override
    public void addAboutPoisonFrag(boolean backStack) {
        removeAboutPoisonFrag();
        FragmentTransaction fragmentTransaction;

        AboutPoisonUI aboutPoisonUI = new AboutPoisonUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, aboutPoisonUI,ABOUT_POISON_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // The commit is queued, so the new screen is not yet in the manager when this method
        // returns.
        fragmentTransaction.commit();

    }

    /**
     * Removes the registered About Poison fragment, if any; a null lookup means no commit is made.
     */
    @Override
    public void removeAboutPoisonFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        AboutPoisonUI aboutPoisonUI = (AboutPoisonUI) fragmentManager.findFragmentByTag(ABOUT_POISON_FRAG);
        if (aboutPoisonUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(aboutPoisonUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the first-aid hub, which is the Back target of all six first-aid detail screens. Back
     * from the hub goes to About Poison.
     */
    @Override
    public void addFirstAidFrag(boolean backStack) {
        removeFirstAidFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidUI firstAidUI = new FirstAidUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidUI,FIRST_AID_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under FIRST_AID_FRAG if present. addFirstAidFrag calls it every time a
     * detail screen backs out to the hub.
     */
    @Override
    public void removeFirstAidFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidUI firstAidUI = (FirstAidUI) fragmentManager.findFragmentByTag(FIRST_AID_FRAG);
        if (firstAidUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the ingested-poison first-aid screen; Back from it goes to the first-aid hub.
     */
    @Override
    public void addFirstAidIngestedPoisonFrag(boolean backStack) {
        removeFirstAidIngestedPoisonFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidIngestedPoisonUI firstAidIngestedPoisonUI = new FirstAidIngestedPoisonUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidIngestedPoisonUI,FIRST_AID_INGESTED_POISON_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered ingested-poison fragment, if any.
     */
    @Override
    public void removeFirstAidIngestedPoisonFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidIngestedPoisonUI firstAidIngestedPoisonUI = (FirstAidIngestedPoisonUI) fragmentManager.findFragmentByTag(FIRST_AID_INGESTED_POISON_FRAG);
        if (firstAidIngestedPoisonUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidIngestedPoisonUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the skin-exposure first-aid screen (FirstAidDermatologicalExposureUI); Back from it
     * goes to the first-aid hub.
     */
    @Override
    public void addFirstAidDermatologicalExposureFrag(boolean backStack) {
        removeFirstAidDermatologicalExposureFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidDermatologicalExposureUI firstAidDermatologicalExposureUI = new FirstAidDermatologicalExposureUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidDermatologicalExposureUI,FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG if the lookup finds one.
     */
    @Override
    public void removeFirstAidDermatologicalExposureFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidDermatologicalExposureUI firstAidDermatologicalExposureUI =
                (FirstAidDermatologicalExposureUI) fragmentManager.findFragmentByTag(FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG);
        if (firstAidDermatologicalExposureUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidDermatologicalExposureUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the eye-exposure first-aid screen; Back from it goes to the first-aid hub.
     */
    @Override
    public void addFirstAidEyeExposureFrag(boolean backStack) {
        removeFirstAidEyeExposureFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidEyeExposureUI firstAidEyeExposureUI = new FirstAidEyeExposureUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidEyeExposureUI,FIRST_AID_EYE_EXPOSURE_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered eye-exposure fragment, if any, in its own no-animation transaction.
     */
    @Override
    public void removeFirstAidEyeExposureFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidEyeExposureUI firstAidEyeExposureUI =
                (FirstAidEyeExposureUI) fragmentManager.findFragmentByTag(FIRST_AID_EYE_EXPOSURE_FRAG);
        if (firstAidEyeExposureUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidEyeExposureUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the inhaled-poison first-aid screen; Back from it goes to the first-aid hub.
     */
    @Override
    public void addFirstAidInhaledPoisonFrag(boolean backStack) {

        removeFirstAidInhaledPoisonFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidInhaledPoisonUI firstAidInhaledPoisonUI = new FirstAidInhaledPoisonUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidInhaledPoisonUI,FIRST_AID_INHALED_POISON_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under FIRST_AID_INHALED_POISON_FRAG when one exists.
     */
    @Override
    public void removeFirstAidInhaledPoisonFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidInhaledPoisonUI firstAidInhaledPoisonUI =
                (FirstAidInhaledPoisonUI) fragmentManager.findFragmentByTag(FIRST_AID_INHALED_POISON_FRAG);
        if (firstAidInhaledPoisonUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidInhaledPoisonUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the stings first-aid screen; Back from it goes to the first-aid hub.
     */
    @Override
    public void addFirstAidStingsFrag(boolean backStack) {

        removeFirstAidStingsFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidStingsUI firstAidStingsUI = new FirstAidStingsUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidStingsUI,FIRST_AID_STINGS_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered stings fragment, if any; with none found it commits nothing.
     */
    @Override
    public void removeFirstAidStingsFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidStingsUI firstAidStingsUI =
                (FirstAidStingsUI) fragmentManager.findFragmentByTag(FIRST_AID_STINGS_FRAG);
        if (firstAidStingsUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidStingsUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the FirstAidClosedOnesUI screen; Back from it goes to the first-aid hub.
     */
    @Override
    public void addFirstAidClosedOnesFrag(boolean backStack) {

        removeFirstAidClosedOnesFrag();
        FragmentTransaction fragmentTransaction;

        FirstAidClosedOnesUI firstAidClosedOnesUI = new FirstAidClosedOnesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, firstAidClosedOnesUI,FIRST_AID_CLOSED_ONES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under FIRST_AID_CLOSED_ONES_FRAG if present.
     */
    @Override
    public void removeFirstAidClosedOnesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FirstAidClosedOnesUI firstAidClosedOnesUI =
                (FirstAidClosedOnesUI) fragmentManager.findFragmentByTag(FIRST_AID_CLOSED_ONES_FRAG);
        if (firstAidClosedOnesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(firstAidClosedOnesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the common-poison list; Back from it goes to About Poison.
     */
    @Override
    public void addListCommonPoisonFrag(boolean backStack) {
        removeListCommonPoisonFrag();
        FragmentTransaction fragmentTransaction;

        ListCommonPoisonUI listCommonPoisonUI = new ListCommonPoisonUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, listCommonPoisonUI,LIST_COMMON_POISON_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered common-poison-list fragment, if any.
     */
    @Override
    public void removeListCommonPoisonFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ListCommonPoisonUI listCommonPoisonUI = (ListCommonPoisonUI) fragmentManager.findFragmentByTag(LIST_COMMON_POISON_FRAG);
        if (listCommonPoisonUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(listCommonPoisonUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the poison-control screen, which is the Back target of the pesticide-handling,
     * child-poisoning and elderly-medication screens. Back from here goes to About Poison.
     */
    @Override
    public void addPoisonControlFrag(boolean backStack) {
        removePoisonControlFrag();
        FragmentTransaction fragmentTransaction;

        PoisonControlUI poisonControlUI = new PoisonControlUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, poisonControlUI,POISON_CONTROL_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under POISON_CONTROL_FRAG if the lookup returns one.
     */
    @Override
    public void removePoisonControlFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PoisonControlUI poisonControlUI = (PoisonControlUI) fragmentManager.findFragmentByTag(POISON_CONTROL_FRAG);
        if (poisonControlUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(poisonControlUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the pesticide-handling screen; Back from it goes to poison control.
     */
    @Override
    public void addSafeHandlingStoragePesticidesFrag(boolean backStack) {
        removeSafeHandlingStoragePesticidesFrag();
        FragmentTransaction fragmentTransaction;

        SafeHandlingStoragePesticidesUI safeHandlingStoragePesticidesUI = new SafeHandlingStoragePesticidesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, safeHandlingStoragePesticidesUI,SAFE_HANDLING_STORAGE_PESTICIDES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered pesticide-handling fragment, if any.
     */
    @Override
    public void removeSafeHandlingStoragePesticidesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        SafeHandlingStoragePesticidesUI safeHandlingStoragePesticidesUI =
                (SafeHandlingStoragePesticidesUI) fragmentManager.findFragmentByTag(SAFE_HANDLING_STORAGE_PESTICIDES_FRAG);
        if (safeHandlingStoragePesticidesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(safeHandlingStoragePesticidesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the child-poisoning prevention screen; Back from it goes to poison control.
     */
    @Override
    public void addPreventAccidentalPoisoningChildrenFrag(boolean backStack) {
        removePreventAccidentalPoisoningChildrenFrag();
        FragmentTransaction fragmentTransaction;

        PreventAccidentalPoisoningChildrenUI preventAccidentalPoisoningChildrenUI = new PreventAccidentalPoisoningChildrenUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, preventAccidentalPoisoningChildrenUI,PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG when one exists.
     */
    @Override
    public void removePreventAccidentalPoisoningChildrenFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PreventAccidentalPoisoningChildrenUI preventAccidentalPoisoningChildrenUI =
                (PreventAccidentalPoisoningChildrenUI) fragmentManager.findFragmentByTag(PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG);
        if (preventAccidentalPoisoningChildrenUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(preventAccidentalPoisoningChildrenUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the elderly-medication prevention screen; Back from it goes to poison control.
     */
    @Override
    public void addPreventPoisonMedicationElderlyFrag(boolean backStack) {
        removePreventPoisonMedicationElderlyFrag();
        FragmentTransaction fragmentTransaction;

        PreventPoisonMedicationElderlyUI preventPoisonMedicationElderlyUI = new PreventPoisonMedicationElderlyUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, preventPoisonMedicationElderlyUI,PREVENT_POISON_MEDICATION_ELDERLY_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered elderly-medication fragment, if any, with no animation.
     */
    @Override
    public void removePreventPoisonMedicationElderlyFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        PreventPoisonMedicationElderlyUI preventPoisonMedicationElderlyUI =
                (PreventPoisonMedicationElderlyUI) fragmentManager.findFragmentByTag(PREVENT_POISON_MEDICATION_ELDERLY_FRAG);
        if (preventPoisonMedicationElderlyUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(preventPoisonMedicationElderlyUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the mushroom-poisoning screen, which is the Back target of its three detail screens.
     * Back from here goes to About Poison.
     */
    @Override
    public void addMushroomPoisoningFrag(boolean backStack) {
        removeMushroomPoisoningFrag();
        FragmentTransaction fragmentTransaction;

        MushroomPoisoningUI mushroomPoisoningUI = new MushroomPoisoningUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, mushroomPoisoningUI,MUSHROOM_POISONING_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under MUSHROOM_POISONING_FRAG if present.
     */
    @Override
    public void removeMushroomPoisoningFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        MushroomPoisoningUI mushroomPoisoningUI =
                (MushroomPoisoningUI) fragmentManager.findFragmentByTag(MUSHROOM_POISONING_FRAG);
        if (mushroomPoisoningUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(mushroomPoisoningUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the MushroomImpInfoUI screen; Back from it goes to mushroom poisoning.
     */
    @Override
    public void addMushroomImpInfoFrag(boolean backStack) {
        removeMushroomImpInfoFrag();
        FragmentTransaction fragmentTransaction;

        MushroomImpInfoUI mushroomImpInfoUI = new MushroomImpInfoUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, mushroomImpInfoUI,MUSHROOM_IMP_INFO_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the registered MushroomImpInfoUI fragment, if any.
     */
    @Override
    public void removeMushroomImpInfoFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        MushroomImpInfoUI mushroomImpInfoUI =
                (MushroomImpInfoUI) fragmentManager.findFragmentByTag(MUSHROOM_IMP_INFO_FRAG);
        if (mushroomImpInfoUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(mushroomImpInfoUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the mushroom clinical-features screen; Back from it goes to mushroom poisoning.
     */
    @Override
    public void addMushroomClinicalFeaturesFrag(boolean backStack) {
        removeMushroomClinicalFeaturesFrag();
        FragmentTransaction fragmentTransaction;

        MushroomClinicalFeaturesUI mushroomClinicalFeaturesUI = new MushroomClinicalFeaturesUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, mushroomClinicalFeaturesUI,MUSHROOM_CLINICAL_FEATURES_FRAG);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
    }

    /**
     * Removes the fragment under MUSHROOM_CLINICAL_FEATURES_FRAG when the lookup finds one.
     */
    @Override
    public void removeMushroomClinicalFeaturesFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        MushroomClinicalFeaturesUI mushroomClinicalFeaturesUI =
                (MushroomClinicalFeaturesUI) fragmentManager.findFragmentByTag(MUSHROOM_CLINICAL_FEATURES_FRAG);
        if (mushroomClinicalFeaturesUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(mushroomClinicalFeaturesUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }

    /**
     * Opens the poisonous-mushroom list under the LIST_POISONOUS_MUSHROOM tag; Back from it goes
     * to mushroom poisoning. Its name lacks the Frag suffix, but it works exactly like the other
     * add methods.
     */
    @Override
    public void addListPoisonousMushrooms (boolean backStack) {
        removeListPoisonousMushroomsFrag();
        FragmentTransaction fragmentTransaction;

        ListPoisonousMushroomsUI listPoisonousMushroomsUI = new ListPoisonousMushroomsUI();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frag_container, listPoisonousMushroomsUI,LIST_POISONOUS_MUSHROOM);
        if (backStack)
            fragmentTransaction.addToBackStack(null);

        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();

    }

    /**
     * Removes the registered poisonous-mushroom-list fragment, if any.
     */
    @Override
    public void removeListPoisonousMushroomsFrag() {
        FragmentTransaction fragmentTransaction;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ListPoisonousMushroomsUI listPoisonousMushroomsUI =
                (ListPoisonousMushroomsUI) fragmentManager.findFragmentByTag(LIST_POISONOUS_MUSHROOM);
        if (listPoisonousMushroomsUI != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(listPoisonousMushroomsUI).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
        }
    }


    /**
     * Requests a pop of every recorded entry. popBackStack is asynchronous, so the entry count
     * stays the same through the loop and each id read is still present. Popping entry 0 inclusive
     * already covers every later entry, so the later requests name entries that first pop removes.
     * Example: with 3 entries the loop queues pops for the ids at indexes 0, 1 and 2, and once
     * they run the stack is empty.
     */
    @Override
    public void clearBackStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            for(int i =0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
        catch (Exception e) {
            // Any exception, such as the IllegalStateException from popping after state is saved,
            // is printed and swallowed, and the caller gets no sign that it happened.
            e.printStackTrace();
        }
    }

    @Override
    public void removeAllFrag() {

    }

    /**
     * Back never pops the fragment stack here. Instead, every screen is looked up by tag, the
     * first visible one in this chain is found, and its parent is opened through an add method,
     * which pushes another entry. isVisible matters because findFragmentByTag also returns
     * fragments held only by back-stack entries. Example: on the stings screen, every earlier
     * check fails until firstAidStingsUI matches, so addFirstAidFrag(true) shows a new first-aid
     * hub.
     */
    @Override
    public void onBackPressed() {

        // Each lookup returns null when no fragment has that tag, and the null check in every
        // condition below guards against it.
        LanguageSelectionUI languageSelectionUI = getLanguageSelectionFrag();
        DisclaimerUI disclaimerUI = getDisclaimerFrag();
        ModuleSelectionUI moduleSelectionUI = getModuleSelectionFrag();
        AboutSnakeUI aboutSnakeUI = getAboutSnakeFrag();
        AboutPoisonUI aboutPoisonUI = getAboutPoisonFrag();
        FirstAidUI firstAidUI = getFirstAidFrag();
        FirstAidIngestedPoisonUI firstAidIngestedPoisonUI = getFirstAidIngestedPoisonFrag();
        FirstAidDermatologicalExposureUI firstAidDermatologicalExposureUI = getFirstAidDermatologicalExposureFrag();
        FirstAidEyeExposureUI firstAidEyeExposureUI = getFirstAidEyeExposureFrag();
        FirstAidInhaledPoisonUI firstAidInhaledPoisonUI = getFirstAidInhaledPoisonFrag();
        FirstAidStingsUI firstAidStingsUI = getFirstAidStingsFrag();
        FirstAidClosedOnesUI firstAidClosedOnesUI = getFirstAidClosedOnesFrag();
        ListCommonPoisonUI listCommonPoisonUI = getListCommonPoisonFrag();
        PoisonControlUI poisonControlUI = getPoisonControlFrag();
        SafeHandlingStoragePesticidesUI safeHandlingStoragePesticidesUI = getSafeHandlingStoragePesticidesFrag();
        PreventAccidentalPoisoningChildrenUI preventAccidentalPoisoningChildrenUI = getPreventAccidentalPoisoningChildrenFrag();
        PreventPoisonMedicationElderlyUI preventPoisonMedicationElderlyUI = getPreventPoisonMedicationElderlyFrag();
        DoAndDontUI doAndDontUI = getDoAndDontFrag();
        ImportantInformationUI importantInformationUI = getImportantInformationFrag();
        DontUI dontUI = getDontFrag();
        DoUI doUI = getDoFrag();
        PreventiveMeasuresUI preventiveMeasuresUI = getPreventiveMeasuresFrag();
        HabitatBehaviourSnakeUI habitatBehaviourSnakeUI = getHabitatBehaviourSnakeFrag();
        PreventionTipsUI preventionTipsUI = getPreventionTipsFrag();
        PreventiveMeasuresTipsUI preventiveMeasuresTipsUI = getPreventiveMeasuresTipsFrag();
        ListSnakesUI listSnakesUI = getListSnakesFrag();
        ListVenomSnakesUI listVenomSnakesUI = getListVenomSnakesFrag();
        ListNonVenomSnakesUI listNonVenomSnakesUI = getListNonVenomSnakesFrag();
        MushroomPoisoningUI mushroomPoisoningUI = getMushroomPoisoningFrag();
        MushroomImpInfoUI mushroomImpInfoUI = getMushroomImpInfoFrag();
        MushroomClinicalFeaturesUI mushroomClinicalFeaturesUI = getMushroomClinicalFeaturesFrag();
        ListPoisonousMushroomsUI listPoisonousMushroomsUI = getListPoisonousMushroomsFrag();

         // Language selection and the disclaimer are top-level screens, so Back there asks to exit
         // instead of navigating.
         if (languageSelectionUI != null && languageSelectionUI.isVisible()){
             showAlert(this);
        }
         else if(disclaimerUI != null && disclaimerUI.isVisible())
        {
            showAlert(this);
        }
        else if(moduleSelectionUI != null && moduleSelectionUI.isVisible()){
            // Module selection goes back to language selection, where a second Back then asks
            // before exiting.
            addLanguageSelectionFrag(true);
        }
        else if(aboutSnakeUI != null && aboutSnakeUI.isVisible()){
            addModuleSelectionFrag(true);
        }
        else if(aboutPoisonUI != null && aboutPoisonUI.isVisible()){
            addModuleSelectionFrag(true);
        }
        else if (firstAidUI != null && firstAidUI.isVisible()) {
            addAboutPoisonFrag(true);
        }
        else if (firstAidIngestedPoisonUI != null && firstAidIngestedPoisonUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (firstAidDermatologicalExposureUI != null && firstAidDermatologicalExposureUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (firstAidEyeExposureUI != null && firstAidEyeExposureUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (firstAidInhaledPoisonUI != null && firstAidInhaledPoisonUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (firstAidStingsUI != null && firstAidStingsUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (firstAidClosedOnesUI != null && firstAidClosedOnesUI.isVisible()) {
            addFirstAidFrag(true);
        }
        else if (listCommonPoisonUI != null && listCommonPoisonUI.isVisible()) {
            addAboutPoisonFrag(true);
        }
        else if (poisonControlUI != null && poisonControlUI.isVisible()) {
            addAboutPoisonFrag(true);
        }
        else if (safeHandlingStoragePesticidesUI != null && safeHandlingStoragePesticidesUI.isVisible()) {
            addPoisonControlFrag(true);
        }
        else if (preventAccidentalPoisoningChildrenUI != null && preventAccidentalPoisoningChildrenUI.isVisible()) {
            addPoisonControlFrag(true);
        }
        else if (preventPoisonMedicationElderlyUI != null && preventPoisonMedicationElderlyUI.isVisible()) {
            addPoisonControlFrag(true);
        }
        else if (listSnakesUI != null && listSnakesUI.isVisible()) {
            addAboutSnakeFrag(true);
        }
        else if (listVenomSnakesUI != null && listVenomSnakesUI.isVisible()) {
            addListSnakesFrag(true);
        }
        else if (listNonVenomSnakesUI != null && listNonVenomSnakesUI.isVisible()) {
            addListSnakesFrag(true);
        }
        else if (doAndDontUI != null && doAndDontUI.isVisible())
        {
            addAboutSnakeFrag(true);
        }
        else if (importantInformationUI != null && importantInformationUI.isVisible())
        {
            addDoAndDontFrag(true);
        }
        else if (dontUI != null && dontUI.isVisible())
        {
            addDoAndDontFrag(true);
        }
        else if (doUI != null && doUI.isVisible())
        {
            addDoAndDontFrag(true);
        }
        else if (preventiveMeasuresUI != null && preventiveMeasuresUI.isVisible())
        {
            addAboutSnakeFrag(true);
        }
        else if (habitatBehaviourSnakeUI != null && habitatBehaviourSnakeUI.isVisible())
        {
            addAboutSnakeFrag(true);
        }
        else if (preventionTipsUI != null && preventionTipsUI.isVisible())
        {
            addPreventiveMeasureFrag(true);
        }
        else if (preventiveMeasuresTipsUI != null && preventiveMeasuresTipsUI.isVisible())
        {
            addPreventiveMeasureFrag(true);
        }
        else if (mushroomPoisoningUI != null && mushroomPoisoningUI.isVisible())
        {
            addAboutPoisonFrag(true);
        }
        else if (mushroomImpInfoUI != null && mushroomImpInfoUI.isVisible())
        {
            addMushroomPoisoningFrag(true);
        }
        else if (mushroomClinicalFeaturesUI != null && mushroomClinicalFeaturesUI.isVisible())
        {
            addMushroomPoisoningFrag(true);
        }
        else if (listPoisonousMushroomsUI != null && listPoisonousMushroomsUI.isVisible())
        {
            addMushroomPoisoningFrag(true);
        }
        else {
            // No tagged screen is visible, for example when the container is empty, so the
            // activity closes without asking.
            finish();
        }
    }

    /**
     * Builds and shows a confirmation dialog on the given context. Yes dismisses the dialog and
     * finishes the activity, and No only dismisses it. show() does not block, so onBackPressed
     * returns before the user answers.
     */
    private void showAlert(Context context) {

        new AlertDialog.Builder(context)
                .setTitle("Warning!")
                .setIcon(R.drawable.warning)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // finish refers to the enclosing activity, so Yes ends the whole screen
                        // and not just the dialog.
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Each getter below returns the fragment registered under its tag, cast to its class, or null
     * when the tag is unknown. The result may be a fragment held only by the back stack, which is
     * why onBackPressed also checks isVisible.
     */
    private LanguageSelectionUI getLanguageSelectionFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (LanguageSelectionUI) fragmentManager.findFragmentByTag(LANGUAGE_SELECTION_FRAG);
    }

    /**
     * Returns the disclaimer fragment or null; onBackPressed uses it to decide whether to show the
     * exit dialog.
     */
    private DisclaimerUI getDisclaimerFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (DisclaimerUI) fragmentManager.findFragmentByTag(DISCLAIMER_FRAG);
    }

    /**
     * Returns the module-selection fragment or null; when visible, Back opens language selection.
     */
    private ModuleSelectionUI getModuleSelectionFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ModuleSelectionUI) fragmentManager.findFragmentByTag(MODULE_SELECTION_FRAG);
    }

    /**
     * Returns the About Snake fragment or null; the cast holds only while ABOUT_SNAKE_FRAG is
     * given to AboutSnakeUI alone.
     */
    private AboutSnakeUI getAboutSnakeFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (AboutSnakeUI) fragmentManager.findFragmentByTag(ABOUT_SNAKE_FRAG);
    }

    private AboutPoisonUI getAboutPoisonFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (AboutPoisonUI) fragmentManager.findFragmentByTag(ABOUT_POISON_FRAG);
    }

    /**
     * Returns the first-aid hub fragment or null; when it is visible, Back opens About Poison.
     */
    private FirstAidUI getFirstAidFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidUI) fragmentManager.findFragmentByTag(FIRST_AID_FRAG);
    }

    private FirstAidIngestedPoisonUI getFirstAidIngestedPoisonFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidIngestedPoisonUI) fragmentManager.findFragmentByTag(FIRST_AID_INGESTED_POISON_FRAG);
    }

    private FirstAidDermatologicalExposureUI getFirstAidDermatologicalExposureFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidDermatologicalExposureUI) fragmentManager.findFragmentByTag(FIRST_AID_DERMATOLOGICAL_EXPOSURE_FRAG);
    }

    private FirstAidEyeExposureUI getFirstAidEyeExposureFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidEyeExposureUI) fragmentManager.findFragmentByTag(FIRST_AID_EYE_EXPOSURE_FRAG);
    }

    private FirstAidInhaledPoisonUI getFirstAidInhaledPoisonFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidInhaledPoisonUI) fragmentManager.findFragmentByTag(FIRST_AID_INHALED_POISON_FRAG);
    }

    private FirstAidStingsUI getFirstAidStingsFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidStingsUI) fragmentManager.findFragmentByTag(FIRST_AID_STINGS_FRAG);
    }

    private FirstAidClosedOnesUI getFirstAidClosedOnesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (FirstAidClosedOnesUI) fragmentManager.findFragmentByTag(FIRST_AID_CLOSED_ONES_FRAG);
    }

    private ListCommonPoisonUI getListCommonPoisonFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ListCommonPoisonUI) fragmentManager.findFragmentByTag(LIST_COMMON_POISON_FRAG);
    }

    /**
     * Returns the poison-control fragment or null; when it is visible, Back opens About Poison.
     */
    private PoisonControlUI getPoisonControlFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PoisonControlUI) fragmentManager.findFragmentByTag(POISON_CONTROL_FRAG);
    }

    private SafeHandlingStoragePesticidesUI getSafeHandlingStoragePesticidesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (SafeHandlingStoragePesticidesUI) fragmentManager.findFragmentByTag(SAFE_HANDLING_STORAGE_PESTICIDES_FRAG);
    }

    private PreventAccidentalPoisoningChildrenUI getPreventAccidentalPoisoningChildrenFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PreventAccidentalPoisoningChildrenUI) fragmentManager.findFragmentByTag(PREVENT_ACCIDENTAL_POISONING_CHILDREN_FRAG);
    }

    private PreventPoisonMedicationElderlyUI getPreventPoisonMedicationElderlyFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PreventPoisonMedicationElderlyUI) fragmentManager.findFragmentByTag(PREVENT_POISON_MEDICATION_ELDERLY_FRAG);
    }

    /**
     * Returns the snake-list fragment or null; when it is visible, Back opens About Snake.
     */
    private ListSnakesUI getListSnakesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ListSnakesUI) fragmentManager.findFragmentByTag(LIST_SNAKES_FRAG);
    }

    private ListVenomSnakesUI getListVenomSnakesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ListVenomSnakesUI) fragmentManager.findFragmentByTag(LIST_VENOM_SNAKES_FRAG);
    }

    private ListNonVenomSnakesUI getListNonVenomSnakesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ListNonVenomSnakesUI) fragmentManager.findFragmentByTag(LIST_NON_VENOM_SNAKES_FRAG);
    }

    /**
     * Looks up under DO_DONT_FRAG, the tag addDoAndDontFrag registers with.
     */
    private DoAndDontUI getDoAndDontFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (DoAndDontUI) fragmentManager.findFragmentByTag(DO_DONT_FRAG);
    }

    private ImportantInformationUI getImportantInformationFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ImportantInformationUI) fragmentManager.findFragmentByTag(IMPORTANT_INFORMATION_FRAG);
    }

    private DontUI getDontFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (DontUI) fragmentManager.findFragmentByTag(DONT_FRAG);
    }

    private DoUI getDoFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (DoUI) fragmentManager.findFragmentByTag(DO_FRAG);
    }

    /**
     * Looks up the tag addPreventiveMeasureFrag registers, even though this getter's name uses the
     * plural Measures.
     */
    private PreventiveMeasuresUI getPreventiveMeasuresFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PreventiveMeasuresUI) fragmentManager.findFragmentByTag(PREVENTIVE_MEASURES_FRAG);
    }

    private HabitatBehaviourSnakeUI getHabitatBehaviourSnakeFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (HabitatBehaviourSnakeUI) fragmentManager.findFragmentByTag(HABITAT_BEHAVIOUR_SNAKE_FRAG);
    }

    private PreventionTipsUI getPreventionTipsFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PreventionTipsUI) fragmentManager.findFragmentByTag(PREVENTION_TIPS_FRAG);
    }

    private PreventiveMeasuresTipsUI getPreventiveMeasuresTipsFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (PreventiveMeasuresTipsUI) fragmentManager.findFragmentByTag(PREVENTIVE_MEASURES_TIPS_FRAG);
    }

    /**
     * Returns the mushroom-poisoning fragment or null; when it is visible, Back opens About
     * Poison.
     */
    private MushroomPoisoningUI getMushroomPoisoningFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (MushroomPoisoningUI) fragmentManager.findFragmentByTag(MUSHROOM_POISONING_FRAG);
    }

    private MushroomImpInfoUI getMushroomImpInfoFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (MushroomImpInfoUI) fragmentManager.findFragmentByTag(MUSHROOM_IMP_INFO_FRAG);
    }

    private MushroomClinicalFeaturesUI getMushroomClinicalFeaturesFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (MushroomClinicalFeaturesUI) fragmentManager.findFragmentByTag(MUSHROOM_CLINICAL_FEATURES_FRAG);
    }

    /**
     * Looks up under LIST_POISONOUS_MUSHROOM, the tag addListPoisonousMushrooms registers with.
     */
    private ListPoisonousMushroomsUI getListPoisonousMushroomsFrag() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        return (ListPoisonousMushroomsUI) fragmentManager.findFragmentByTag(LIST_POISONOUS_MUSHROOM);
    }



    /**
     * Runs the framework's Back handling and skips the routing in onBackPressed. It pops the top
     * back-stack entry if there is one and otherwise finishes the activity.
     */
    @Override
    public void goBack() {
        super.onBackPressed();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // Looks the view up again on each call; it is the same DrawerLayout stored in drawer.
        return findViewById(R.id.drawer_layout);
    }

    @Override
    public TextView getHeaderTextView() {
        // Finds header_title_tv anywhere in the activity's view tree, the navigation header
        // included; the result is null if no view has that id.
        return findViewById(R.id.header_title_tv);
    }

    @Override
    public ImageView getHeaderImageView() {
        // Found the same way as the title view; the result is null when the layout has no
        // header_image_bck.
        return findViewById(R.id.header_image_bck);
    }

    /**
     * false locks the drawer closed, so swipes cannot open it, and hides the toggle's icon; true
     * unlocks the drawer and shows the icon again. It uses the drawer and toggle set in onCreate.
     */
    @Override
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawer.setDrawerLockMode(lockMode);
        toggle.setDrawerIndicatorEnabled(enabled);
    }

    /**
     * Walks the view tree from view downward and gives every view except an EditText a touch
     * listener that hides the keyboard, so a touch outside a text field closes it. Any touch
     * listener already set on those views is replaced.
     */
    @Override
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        try {

            // An EditText gets no listener, so touching a text field leaves the keyboard open.
            if (!(view instanceof EditText)) {

                view.setOnTouchListener(new View.OnTouchListener() {

                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View v, MotionEvent event) {
                        hideKeyboard();
                        // Returning false leaves the touch unconsumed, so clicks and scrolls still
                        // reach the view's own handling.
                        return false;
                    }
                });
            }

            //Iterate through all child Views to attach touch listener
            if (view instanceof ViewGroup) {
                // The recursion covers nested groups at any depth. Example: a LinearLayout holding
                // a TextView and an EditText gets the listener on the layout and on the TextView
                // only.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setupUI(innerView);
                }
            }
        } catch (Exception e) {
            // Each recursive call has its own try, so an exception in one subtree is printed and
            // the walk goes on with the sibling views.
            e.printStackTrace();
        }

    }

    @Override
    public void hideKeyboard() {
        // Hide soft-keyboard
        try {
            // Hides the soft keyboard for the focused view's window. HIDE_NOT_ALWAYS leaves it
            // open if it was shown with SHOW_FORCED.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus returns null; the resulting
            // NullPointerException is caught below, so nothing is hidden.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a raw audio clip by language and section code and starts it. Both arguments must be
     * non-null, since equalsIgnoreCase is called on them. Eng, in any letter case, picks the clips
     * ending in _1, and any other language string picks those ending in _2. Example: eng with D3
     * creates a player for do_1, and xx with i1 creates one for imp_2.
     */
    @Override
    public void playMediaPlayer(String language, String sectionCode) {

        // Holds the current player so that, once a new clip is chosen, the replaced player can be
        // found and released.
        MediaPlayer previous = mediaPlayer;

        if(language.equalsIgnoreCase("Eng"))
        {
            // Section codes are compared ignoring case, and the first match wins;
            // MediaPlayer.create returns a player that is already prepared and ready to start.
            if(sectionCode.equalsIgnoreCase("d1"))
                mediaPlayer = MediaPlayer.create(this, R.raw.do_dnt_1);
            else if(sectionCode.equalsIgnoreCase("i1"))
                mediaPlayer = MediaPlayer.create(this, R.raw.imp_1);

            else if(sectionCode.equalsIgnoreCase("d2"))
                mediaPlayer = MediaPlayer.create(this, R.raw.dont_1);
            else if(sectionCode.equalsIgnoreCase("d3"))
                mediaPlayer = MediaPlayer.create(this, R.raw.do_1);
        }
        else
        {
            // This branch mirrors the Eng branch with the same four codes but the _2 clip set.
            if(sectionCode.equalsIgnoreCase("d1"))
                mediaPlayer = MediaPlayer.create(this, R.raw.do_dnt_2);
            else if(sectionCode.equalsIgnoreCase("i1"))
                mediaPlayer = MediaPlayer.create(this, R.raw.imp_2);

            else if(sectionCode.equalsIgnoreCase("d2"))
                mediaPlayer = MediaPlayer.create(this, R.raw.dont_2);
            else if(sectionCode.equalsIgnoreCase("d3"))
                mediaPlayer = MediaPlayer.create(this, R.raw.do_2);
        }
        // With a section code outside d1, i1, d2 and d3, no new player is created. This starts
        // whatever mediaPlayer already holds. A player that a new clip replaces is released.
        if (previous != mediaPlayer)
            previous.release();
        mediaPlayer.start();
    }

    @Override
    public void stopMediaPlayer() {

        // A stopped player cannot start again until it is prepared; playMediaPlayer with a known
        // section code replaces it with a freshly prepared player.
        mediaPlayer.stop();
        mediaPlayer.pause();
    }

    /**
     * The narration player goes with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first; after release the player's native resources are freed, and it must not
        // be used again.
        mediaPlayer.release();
    }

    /**
     * A toll-free button asks for CALL_PHONE when it is missing; once it is granted, the call that
     * was tapped for is placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed to Utility together with this activity.
        Utility.onCallPermissionResult(this, requestCode, grantResults);
    }


}
