/*
 * Shows one fixed page of tips for preventing accidental poisoning in children, picking an English
 * or Bengali layout and header title from AppContext.SEL_LANG. The host activity, reached through
 * HomeInterface from onAttach onward, owns the shared header. This fragment sets the header's
 * title, shows its image and makes a tap on it open the poison control screen. A toll-free button
 * on the page starts a call to AppContext.PHONE_NUMBER through Utility.startCall.
 */
package com.garreno.wbhealth.vpis.data.ui.poison;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * This class is used to display tips to prevent accidental poisoning in children.
 */
public class PreventAccidentalPoisoningChildrenUI extends Fragment {
    private Context context;
    private Menu menu = null;
    private HomeInterface inter;

    /**
     * Runs before onCreateView and onViewCreated, so inter is set when they use it. The cast
     * throws ClassCastException if the host activity does not implement HomeInterface.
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
        // Any SEL_LANG value other than Eng, in any letter case, selects the Bengali layout. The
        // view is inflated with attachToRoot false because the fragment manager adds it to the
        // container itself.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
            return inflater.inflate(R.layout.fragment_prevent_accidental_poisoning_children_eng_ui, container, false);
        else
            return inflater.inflate(R.layout.fragment_prevent_accidental_poisoning_children_beng_ui, container, false);
    }

    /**
     * When the framework asks this fragment for menu items, it inflates the shared menu resource
     * and makes the uploadStatus item visible.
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

        // Uses the same language test as onCreateView, so the header title always matches the
        // layout in use.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("Tips to Prevent Accidental Poisoning in Children");
        } else {
            inter.getHeaderTextView().setText("\u09b6\u09bf\u09b6\u09c1\u09a6\u09c7\u09b0 \u0986\u0995\u09b8\u09cd\u09ae\u09bf\u0995 \u09ac\u09bf\u09b7\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09be \u09aa\u09cd\u09b0\u09a4\u09bf\u09b0\u09cb\u09a7\u09c7\u09b0 \u09aa\u09b0\u09be\u09ae\u09b0\u09cd\u09b6");
        }

        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                inter.addPoisonControlFrag(true);
            }
        });

        // getView() returns the view that onCreateView just inflated, so both language layouts
        // must contain toll_free or this line throws NullPointerException.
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
    }
}
