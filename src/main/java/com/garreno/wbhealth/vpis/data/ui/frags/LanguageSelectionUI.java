/*
 * First screen of the flow: one layout serves both languages, since none is chosen yet, and the
 * header title is fixed English text. After the view exists, init wires the toll-free call button
 * and the two language buttons. Either language button writes AppContext.SEL_LANG before asking
 * the host to show module selection, so that screen and every later one find the choice already
 * set.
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
 * First screen. English or Bengali sets AppContext.SEL_LANG, which every later screen reads to
 * pick its layout, and then opens module selection.
 */
public class LanguageSelectionUI extends Fragment {

    private HomeInterface inter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement HomeInterface fails here with ClassCastException.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language_selection_ui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inter.getHeaderTextView().setText("Select Language");
        // This is the first screen, so the header has nothing to lead back to.
        inter.getHeaderImageView().setVisibility(View.GONE);
        // init reads getView(), so it must run from here or later, once the view is created.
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

        // Looked up through the activity rather than getView(), so the first view in the whole
        // window with this id gets the listener.
        getActivity().findViewById(R.id.btnEng).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppContext.SEL_LANG = "Eng";
                inter.addModuleSelectionFrag(true);
            }
        });

        getActivity().findViewById(R.id.btnBeng).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Later screens test only for "Eng", ignoring case, so this value sends them to
                // their Bengali layouts and titles.
                AppContext.SEL_LANG = "Ben";
                inter.addModuleSelectionFrag(true);
            }
        });
    }
}
