/*
 * Shows the "Don'ts" page with the same steps as the Do's page. It chooses a layout by
 * AppContext.SEL_LANG, sets the shared header and its image click, asks the host to removeAllFrag,
 * animates six text views and one layout, and plays a narration clip. Every host interaction goes
 * through the HomeInterface captured in onAttach, so the fragment only works inside an activity
 * that implements it. A toll-free button places a direct call through Utility.startCall.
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

public class DontUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private Menu menu = null;
    private TextView btnDnt2, btnDnt3, btnDnt4, btnDnt5,btnDnt6,btnDnt7;
    private LinearLayout ll1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            return inflater.inflate(R.layout.fragment_dont_eng_ui, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_dont_beng_ui, container, false);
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
            inter.getHeaderTextView().setText("Don’ts");
        } else {
            inter.getHeaderTextView().setText("সাপে কামড়ালে কি করবেন না");
        }
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The click stops the shared player before calling addDoAndDontFrag, so the Don'ts clip
        // does not keep playing on the next screen.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inter.stopMediaPlayer();
                inter.addDoAndDontFrag(true);
            }
        });

        // This runs on every view creation, after the header is configured and before the
        // animations and audio start.
        inter.removeAllFrag();

        // A single Animation is shared by all seven views; reset() rewinds it and clearAnimation
        // on each view discards any animation left from before.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim);
        anim.reset();
        btnDnt2 = getView().findViewById(R.id.btnDnt2);
        btnDnt3 = getView().findViewById(R.id.btnDnt3);
        btnDnt4 = getView().findViewById(R.id.btnDnt4);
        btnDnt5 = getView().findViewById(R.id.btnDnt5);
        btnDnt6 = getView().findViewById(R.id.btnDnt6);
        btnDnt7 = getView().findViewById(R.id.btnDnt7);

        ll1 = getView().findViewById(R.id.ll1);

        btnDnt2.clearAnimation();
        btnDnt2.startAnimation(anim);
        btnDnt3.clearAnimation();
        btnDnt3.startAnimation(anim);
        btnDnt4.clearAnimation();
        btnDnt4.startAnimation(anim);
        btnDnt5.clearAnimation();
        btnDnt5.startAnimation(anim);
        btnDnt6.clearAnimation();
        btnDnt6.startAnimation(anim);
        btnDnt7.clearAnimation();
        btnDnt7.startAnimation(anim);
        ll1.clearAnimation();
        ll1.startAnimation(anim);

        // The shared player is stopped before "d2" is requested, so two clips never overlap. The
        // key and SEL_LANG are passed to the host unchanged.
        inter.stopMediaPlayer();
        inter.playMediaPlayer(AppContext.SEL_LANG, "d2");

        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct call intent. It requires the CALL_PHONE permission, which
                // Utility.startCall asks for first when it is missing.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });
    }
}
