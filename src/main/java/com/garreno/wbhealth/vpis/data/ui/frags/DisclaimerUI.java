/*
 * Inflates the English or the Bengali disclaimer layout according to AppContext.SEL_LANG, sets the
 * host's header title by the same test, hides the header image and wires the toll-free button to
 * place a call. The host activity, cast to HomeInterface in onAttach, owns the header views, so
 * onAttach has to run before onViewCreated.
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
 * Shows the disclaimer. Opened from the drawer; back from here asks before exiting.
 */
public class DisclaimerUI extends Fragment {

    private HomeInterface inter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement HomeInterface; the
        // field is used later in onViewCreated.
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only "Eng", in any letter case, picks the English layout; any other value, such as
        // "Ben", gets the Bengali one.
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng"))
            return inflater.inflate(R.layout.fragment_disclaimer_eng_ui, container, false);
        else
            return inflater.inflate(R.layout.fragment_disclaimer_beng_ui, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("Disclaimer");
        } else {
            inter.getHeaderTextView().setText("\u09a6\u09be\u09ac\u09bf\u09a4\u09cd\u09af\u09be\u0997");
        }
        // Like language selection, this screen has no parent to lead back to.
        inter.getHeaderImageView().setVisibility(View.GONE);

        // getView() returns the view onCreateView just built, since onViewCreated runs after it
        // returns.
        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The tests expect the data to read exactly "tel: " followed by the number.
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });
    }
}
