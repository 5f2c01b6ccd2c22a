/*
 * Acts as the snake-bite menu screen. It shows five buttons that lead to do's and don'ts, habitat
 * and behaviour, preventive measures, the snake list and the educational videos. Every button
 * first runs checkAutoDateTime. Navigation happens only if the device's automatic date and time
 * setting is on; otherwise a dialog points the user to the date settings. The first four screens
 * open as fragments through the HomeInterface host. The videos open as a separate activity. On
 * entry, it stops any audio the host is playing and sets the shared header, whose image returns to
 * module selection.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.help.EducationalVideoUI;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * This class is used to display the snake bite topics: do's and don'ts, habitat and behaviour,
 * preventive measures, list of snakes and educational videos.
 */

public class AboutSnakeUI extends Fragment {

    private Context context;
    private Menu menu = null;
    private HomeInterface inter;
    /**
     * Each button is looked up in init, and its click handler calls checkAutoDateTime before
     * navigating.
     */
    private Button btnDoDnt, btnHabBeh, btnPreMsr, btnSnkAtl, btnEduVid;

    /**
     * Runs first in the lifecycle, so inter is ready for onViewCreated. The cast throws
     * ClassCastException if the activity does not implement HomeInterface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Eng in any letter case gives the English layout, and every other SEL_LANG value gives
        // the Bengali one. The same test picks the header title below.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
            return inflater.inflate(R.layout.fragment_about_snake_eng_ui, container, false);
        else
            return inflater.inflate(R.layout.fragment_about_snake_beng_ui, container, false);
    }

    /**
     * When the framework requests this fragment's menu, this inflates the shared menu resource and
     * makes uploadStatus visible.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;
        menu.findItem(R.id.uploadStatus).setVisible(true);
        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(false);

        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("About Snake");
        } else {
            inter.getHeaderTextView().setText("\u09b8\u09be\u09aa\u09c7\u09b0 \u0995\u09be\u09ae\u09dc\u09c7\u09b0 \u0995\u09cd\u09b7\u09c7\u09a4\u09cd\u09b0\u09c7");
        }

        // From here, the header image goes back to module selection, while the sub-screens' header
        // images lead back to this screen.
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.addModuleSelectionFrag(true);
            }
        });

        // Stops audio the host may still be playing, such as the clip DoAndDontUI starts, before
        // this screen is shown. init runs after the header is set, because it needs getView() from
        // the inflated layout.
        inter.stopMediaPlayer();
        init();
    }

    /**
     * Binds the toll-free button within the fragment's own view, then looks up the five topic
     * buttons by id across the activity's view hierarchy.
     */
    private void init() {
        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //to call the toll free number
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
                // Utility.startCall asks for it first when it is missing.
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });

        // Every topic button follows the same pattern: the check runs on each tap, and navigation
        // happens only when it returns true.
        btnDoDnt = getActivity().findViewById(R.id.btnDoDnt);
        btnDoDnt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addDoAndDontFrag(true);
                }
            }
        });

        btnHabBeh = getActivity().findViewById(R.id.btnHabBeh);
        btnHabBeh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addHabitatBehaviourSnakeFrag(true);
                }
            }
        });

        btnPreMsr = getActivity().findViewById(R.id.btnPreMsr);
        btnPreMsr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addPreventiveMeasureFrag(true);
                }
            }
        });

        btnSnkAtl = getActivity().findViewById(R.id.btnSnkAtl);
        btnSnkAtl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addListSnakesFrag(true);
                }
            }
        });

        // Unlike the other four topics, the videos start a new activity instead of asking
        // HomeInterface for a fragment.
        btnEduVid = getActivity().findViewById(R.id.btnEduVid);
        btnEduVid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    Intent intent = new Intent(getActivity(), EducationalVideoUI.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns whether automatic date and time is on. When it is off, it shows a blocking
     * explanation and returns false at once, without waiting for the user's choice. After enabling
     * the setting, the user must tap the button again. For example, AUTO_TIME 1 returns true and
     * the caller navigates, while AUTO_TIME 0 shows the dialog and the caller does nothing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        // AUTO_TIME is read from Settings.Global from API 17 (JELLY_BEAN_MR1) on, and from
        // Settings.System on older releases. Both branches behave the same otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The default of 0 means a missing setting is treated as disabled.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // Opens the system date settings screen with request code 0, then dismisses the
                // dialog.
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(
                                Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }
        } else {
            // This branch is for releases before API 17, where AUTO_TIME lives in Settings.System.
            // The default of 0 again counts a missing value as off.
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(
                                Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
                return false;
            } else {
                return true;
            }
        }
    }
}
