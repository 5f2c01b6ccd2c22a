/*
 * Shows the "Do's" page: it picks an English or non-English layout from AppContext.SEL_LANG, then
 * onViewCreated sets the shared header, wires the header image, animates the main views and starts
 * a narration clip. All header, navigation and audio work goes through the HomeInterface taken
 * from the host in onAttach, which the fragment lifecycle runs before onCreateView and
 * onViewCreated. The toll-free button hands a direct call intent to Utility.startCall.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.inter.HomeInterface;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

public class DoUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private Menu menu = null;
    private TextView btnDo1, btnDo2, btnDo5;
    private LinearLayout ll1, ll2, ll3;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            return inflater.inflate(R.layout.fragment_do_eng_ui, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_do_beng_ui, container, false);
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
            inter.getHeaderTextView().setText("Do’s");
        } else {
            inter.getHeaderTextView().setText("সাপে কামড়ালে কি করবেন");
        }
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The shared narration is stopped before addDoAndDontFrag so this page's clip does not run
        // on into whatever that call shows.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.stopMediaPlayer();
                inter.addDoAndDontFrag(true);
            }
        });

        // One Animation instance drives all five views. reset() rewinds it, and each
        // clearAnimation drops any earlier animation on a view so that startAnimation starts
        // fresh.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim);
        anim.reset();
        btnDo1 = getView().findViewById(R.id.btnDo1);
        btnDo2 = getView().findViewById(R.id.btnDo2);
        btnDo5 = getView().findViewById(R.id.btnDo5);
        ll1 = getView().findViewById(R.id.ll1);
        ll2 = getView().findViewById(R.id.ll2);
        ll3 = getView().findViewById(R.id.ll3);
        btnDo1.clearAnimation();
        btnDo1.startAnimation(anim);
        btnDo2.clearAnimation();
        btnDo2.startAnimation(anim);
        ll1.clearAnimation();
        ll1.startAnimation(anim);
        ll2.clearAnimation();
        ll2.startAnimation(anim);
        ll3.clearAnimation();
        ll3.startAnimation(anim);


        // Stopping first keeps an earlier page's clip from overlapping this one. "d3" is passed to
        // the host unchanged as the clip key, together with the current language.
        inter.stopMediaPlayer();
        inter.playMediaPlayer(AppContext.SEL_LANG, "d3");

        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission at runtime.
                // Without it, Utility.startCall asks for it first.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });


    }
}
