package com.Elvitec.BrainTest;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: Robolectric is the app's host here. It does the host's part (tells Robolectric's media
 * player of the click sound, then starts the manifest's launcher activity) and prints the round
 * screen. It is job 1's test as well.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * ink() scans INKS in order and returns the first colour that matches the text colour.
	 */
	static final List<String> WORDS = Arrays.asList("black", "orange", "red", "blue", "green", "brown", "pink");
	static final int[] INKS = { R.color.black, R.color.orange, R.color.Red, R.color.blue, R.color.green,
			R.color.brown, R.color.pink };

	static GameActivity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's player plays only the sources it is told of: the URI that GameActivity builds.
		Uri click = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.click);
		// The click is registered as 50 ms long with no preparation delay, so the player is
		// playing as soon as it is clicked.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, click), new ShadowMediaPlayer.MediaInfo(50, 0));
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The launcher activity is resolved from the manifest, so the cast below throws if that
		// activity is not GameActivity.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, which starts the 500 ms
		// delay before the count.
		return (GameActivity) Robolectric.buildActivity(start, main).setup().get();
	}

	/** The name of the colour resource that the word is drawn in, or null for another colour. */
	static String ink(GameActivity game) {
		for (int ink : INKS) {
			// The resolved colour is compared with the text colour, so two resources with the same
			// colour name only the first.
			if (game.getResources().getColor(ink) == game.text.getCurrentTextColor()) {
				return game.getResources().getResourceEntryName(ink);
			}
		}
		return null;
	}

	/** Presses the button that the drawn ink and word call for when right, else the other one. */
	static void answer(GameActivity game, boolean right) {
		// This uses the same pair rule as the game: equal indices, or indices summing to 15.
		boolean match = game.randomcolor == game.randomword || game.randomcolor + game.randomword == 15;
		(match == right ? game.correct : game.wrong).performClick();
	}

	@Test
	public void launcherStartsARound() throws ClassNotFoundException {
		GameActivity game = launch();
		// The count starts 500 ms after resume and ticks each second; the checks fall between ticks.
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		System.out.println(game.timer.getText() + "  score: " + game.score.getText() + "  word: "
				+ game.text.getText() + "  ink: " + ink(game));
		assertEquals("Time:- 00:60", game.timer.getText().toString());
		assertEquals("0", game.score.getText().toString());
		assertTrue(WORDS.contains(game.text.getText().toString()));
		assertNotNull(ink(game));
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		assertEquals("Time:- 00:59", game.timer.getText().toString());
	}
}
