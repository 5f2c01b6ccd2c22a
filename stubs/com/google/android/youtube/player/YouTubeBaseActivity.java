// Stand-in for the YouTube Android Player API, which no registry serves: a plain Activity that
// can host a YouTubePlayerFragment.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
