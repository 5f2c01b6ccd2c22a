/*
 * Picks the English or Bengali layout and header title by AppContext.SEL_LANG, then shows the
 * shared header image and points it back to language selection. init wires the toll-free call
 * button and the two module buttons, which ask the host to open the snake or the poison overview.
 * The host, reached through the HomeInterface cast in onAttach, does all the fragment switching.
 */
package com.garreno.wbhealth.vpis.data.ui.frags;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * Lets the user choose between the snakebite and the poisoning module.
 */
public class ModuleSelectionUI extends Fragment {

    private HomeInterface inter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Any language value other than "Eng", ignoring case, falls to the Bengali layout,
        // matching the header choice below.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
            return inflater.inflate(R.layout.fragment_module_selection_eng_ui, container, false);
        else
            return inflater.inflate(R.layout.fragment_module_selection_beng_ui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("Select Module");
        } else {
            inter.getHeaderTextView().setText("\u09ac\u09bf\u09b7\u09af\u09bc \u09ac\u09c7\u099b\u09c7 \u09a8\u09bf\u09a8");
        }

        // Language selection and the disclaimer hide this image, so it has to be shown again
        // whenever this screen opens.
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image is one view shared by the screens, so each screen that shows it
        // replaces the listener; here a tap goes to language selection.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.addLanguageSelectionFrag(true);
            }
        });
        init();
    }

    private void init() {
        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });

        // Found through the activity, not getView(), so the first view with this id anywhere in
        // the window is used.
        getActivity().findViewById(R.id.btnSnake).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.addAboutSnakeFrag(true);
            }
        });

        getActivity().findViewById(R.id.btnPoison).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.addAboutPoisonFrag(true);
            }
        });
    }
}
