/*
 * Plays one fixed YouTube video inside a YouTubePlayerFragment and offers a button that calls the
 * toll-free number. onCreate sets the layout, wires the call button, then finds the player
 * fragment and starts its initialization with this activity as the listener. The player library
 * answers through exactly one of the two callbacks: success cues the video, failure shows a toast.
 * Permission results go to Utility so a call waiting on CALL_PHONE can continue.
 */
package com.garreno.wbhealth.vpis.data.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.garreno.wbhealth.vpis.data.ui.R;
import com.garreno.wbhealth.vpis.data.ui.util.AppContext;
import com.garreno.wbhealth.vpis.data.ui.util.Utility;

/**
 * Extends YouTubeBaseActivity because the YouTube player library requires its player fragment to
 * be hosted by that activity type.
 */
public class EducationalVideoUI extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	public static final String VIDEO_ID = "1V3fEFpb-Is";
	
	YouTubePlayerFragment youTubePlayerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.educational_video_eng_ui);
		findViewById(R.id.toll_free).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri
						.parse("tel: " + AppContext.PHONE_NUMBER));
				// ACTION_CALL places the call without showing the dialer. It needs the CALL_PHONE
				// permission, which Utility.startCall asks for first when it is missing.
				Utility.startCall(EducationalVideoUI.this, callIntent);
			}
		});
		// Uses the platform fragment manager because YouTubePlayerFragment is a platform fragment;
		// the lookup only works after setContentView has inflated the layout that declares it.
		youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager()
				.findFragmentById(R.id.youTubePlayerFragment);
		// Initialization completes asynchronously, so nothing plays until a callback below runs.
		youTubePlayerFragment.initialize(API_KEY, this);
	}

	/**
	 * Places the toll-free call that asked for CALL_PHONE, once it is granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Utility.onCallPermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult result) {
		// Any failure result, whatever its cause, produces this same message.
		Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer youTubePlayer, boolean wasRestored) {
		// cueVideo loads the video without starting playback, and it runs again even when
		// wasRestored is true.
		youTubePlayer.cueVideo(VIDEO_ID);

	}
}
