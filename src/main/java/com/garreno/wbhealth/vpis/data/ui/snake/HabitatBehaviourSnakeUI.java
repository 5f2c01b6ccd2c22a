/*
 * Shows the snake habitat and behaviour page: a layout chosen by AppContext.SEL_LANG, a matching
 * header title, and a header image that calls addAboutSnakeFrag on the host. Unlike the Do's and
 * Don'ts pages, it starts no animation or narration. The HomeInterface cast in onAttach supplies
 * the header views and navigation, and the toll-free button passes a direct call intent to
 * Utility.startCall.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class HabitatBehaviourSnakeUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private Menu menu = null;
    private Button btnPreTip, btnPreMsr;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            return inflater.inflate(R.layout.fragment_habitat_behaviour_snake_eng_ui, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_habitat_behaviour_snake_beng_ui, container, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        this.menu = menu;

        MenuItem item = this.menu.findItem(R.id.uploadStatus);
        item.setVisible(true);

        getActivity().invalidateOptionsMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            inter.getHeaderTextView().setText("Habitat & Behaviour of Snake");
        } else {
            inter.getHeaderTextView().setText("সাপের বাসস্থান ও স্বভাব");
        }
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // This click does not stop the shared media player before navigating, because this page
        // starts no clip of its own.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.addAboutSnakeFrag(true);
            }
        });

        // The button lives in this fragment's own layout, so both language layouts must contain a
        // view with id toll_free, or findViewById returns null and setOnClickListener throws.
        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placing the call needs the CALL_PHONE permission. Without it, Utility.startCall
                // asks for it first.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });
    }
}
