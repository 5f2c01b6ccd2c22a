/*
 * Shows the do's and don'ts screen for snake bite, in English or Bengali according to
 * AppContext.SEL_LANG. On entry, it stops any audio the host is playing and asks the host to play
 * the d1 clip in the selected language. The header image stops that audio and returns to the snake
 * menu. Three buttons lead to important information, the don'ts and the do's. Each is gated by the
 * same automatic date and time check that AboutSnakeUI uses, and the host activity reached through
 * HomeInterface carries out every screen change.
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
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * This class is used to display Do's and Don'ts for snake bite.
 * User can enter into this through AboutSnakeUI.
 */

public class DoAndDontUI extends Fragment {
    private Context context;
    private Menu menu = null;
    private HomeInterface inter;
    /**
     * Looked up in init. Each button's handler calls checkAutoDateTime and then swaps this screen
     * for its target.
     */
    private Button btnImpInf, btnDo, btnDont;

    /**
     * Runs before the view methods, so inter is set when they call it. The cast throws
     * ClassCastException for a host that does not implement HomeInterface.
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
        // Eng in any letter case selects the English layout, and any other value selects the
        // Bengali one. The header title below uses the same test.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
            return inflater.inflate(R.layout.fragment_do_dont_eng_ui, container, false);
        else
            return inflater.inflate(R.layout.fragment_do_dont_beng_ui, container, false);
    }

    /**
     * Inflates the shared menu resource and makes uploadStatus visible when the framework requests
     * this fragment's menu.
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
            inter.getHeaderTextView().setText("Do\u2019s and Don\u2019ts");
        } else {
            inter.getHeaderTextView().setText("\u09b8\u09be\u09aa\u09c7 \u0995\u09be\u09ae\u09dc\u09be\u09b2\u09c7 \u0995\u09bf \u0995\u09b0\u09ac\u09c7\u09a8 \u0986\u09b0 \u0995\u09bf \u0995\u09b0\u09ac\u09c7\u09a8 \u09a8\u09be");
        }

        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The audio is stopped before going back, so the d1 clip does not keep playing on the
        // snake menu.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.stopMediaPlayer();
                inter.addAboutSnakeFrag(true);
            }
        });
        // Stopping first means only this screen's clip plays if the previous screen left audio
        // running. SEL_LANG picks which language's clip the host plays.
        inter.stopMediaPlayer();
        inter.playMediaPlayer(AppContext.SEL_LANG, "d1");
        init();
    }

    /**
     * Binds the toll-free button within the fragment's own view. The three topic buttons are
     * looked up by id across the whole activity.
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

        // Every button here calls addDoAndDontFrag with false and then its target with true, in
        // that order, and only after the date and time check passes.
        btnImpInf = getActivity().findViewById(R.id.btnImpInf);
        btnImpInf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addDoAndDontFrag(false);
                    inter.addImportantInformationFrag(true);
                }
            }
        });

        btnDont = getActivity().findViewById(R.id.btnDont);
        btnDont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addDoAndDontFrag(false);
                    inter.addDontFrag(true);
                }
            }
        });

        btnDo = getActivity().findViewById(R.id.btnDo);
        btnDo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    inter.addDoAndDontFrag(false);
                    inter.addDoFrag(true);
                }
            }
        });
    }

    /**
     * Returns true only when automatic date and time is on. Otherwise it shows a dialog offering
     * the date settings and returns false immediately, before the user chooses. The user must then
     * tap the button again. For example, AUTO_TIME 0 blocks navigation and AUTO_TIME 1 lets it
     * proceed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 on, the setting is read from Settings.Global. A missing value defaults
            // to 0 and so counts as disabled.
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date settings with request code 0, then closes the
                        // dialog.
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
            // Before API 17, the same setting is read from Settings.System, with the same default
            // of 0 and the same dialog.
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
