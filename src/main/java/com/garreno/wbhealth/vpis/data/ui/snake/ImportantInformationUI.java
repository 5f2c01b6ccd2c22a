/*
 * Shows the "Important Information" page: it picks a layout by AppContext.SEL_LANG, sets the
 * shared header, asks the host to removeAllFrag, animates four layouts and plays clip "i1" on the
 * host's shared player. It also owns a separate MediaPlayer of its own, which it stops when the
 * header image is clicked and stops and releases in onDestroy. Navigation, header views and shared
 * audio all go through the HomeInterface obtained in onAttach.
 */
package com.garreno.wbhealth.vpis.data.ui.snake;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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

public class ImportantInformationUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    /**
     * This player is owned by this fragment and is separate from the shared one reached through
     * inter. The header click and onDestroy stop it, and onDestroy releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private Menu menu = null;
    private TextView btnInf1, btnInf2, btnInf3;
    private LinearLayout ll1, ll2, ll3, ll4;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppContext.SEL_LANG.equalsIgnoreCase("Eng")) {
            return inflater.inflate(R.layout.fragment_important_information_eng_ui, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_important_information_beng_ui, container, false);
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
            inter.getHeaderTextView().setText("Important Information");
        } else {
            inter.getHeaderTextView().setText("গুরুত্বপূর্ণ তথ্য");
        }
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // This click stops the fragment's own player through the private stopMediaPlayer, not the
        // shared one reached through inter, and then calls addDoAndDontFrag.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopMediaPlayer();
                inter.addDoAndDontFrag(true);
            }
        });

        // The host's removeAllFrag runs on each view creation, before the views are looked up and
        // animated.
        inter.removeAllFrag();

        // One Animation is shared by ll1 to ll4. It is reset first, and each clearAnimation
        // removes any earlier animation so that every layout starts from the beginning.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim);
        anim.reset();
        btnInf1 = getView().findViewById(R.id.btnInf1);
        btnInf2 = getView().findViewById(R.id.btnInf2);
        btnInf3 = getView().findViewById(R.id.btnInf3);
        ll1 = getView().findViewById(R.id.ll1);
        ll2 = getView().findViewById(R.id.ll2);
        ll3 = getView().findViewById(R.id.ll3);
        ll4 = getView().findViewById(R.id.ll4);

        ll1.clearAnimation();
        ll1.startAnimation(anim);
        ll2.clearAnimation();
        ll2.startAnimation(anim);
        ll3.clearAnimation();
        ll3.startAnimation(anim);
        ll4.clearAnimation();
        ll4.startAnimation(anim);

        // The shared clip is stopped before "i1" is requested, so nothing from the previous page
        // overlaps it. The key and SEL_LANG are passed to the host unchanged.
        inter.stopMediaPlayer();
        inter.playMediaPlayer(AppContext.SEL_LANG, "i1");

        getView().findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel: " + AppContext.PHONE_NUMBER));
                Utility.startCall(getActivity(), callIntent);
            }
        });
    }

    /**
     * Checks isPlaying first, so stop() is only called while audio is actually playing. The player
     * must not be released yet, because isPlaying throws IllegalStateException once it has been.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Audio from this fragment's player must not outlive the fragment, nor the player itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping must come before release(): after release the player's isPlaying call would
        // throw, and release frees the player for good.
        stopMediaPlayer();
        mediaPlayer.release();
    }
}
