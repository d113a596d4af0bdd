/*
 * Plays a short round through the launcher's GameActivity, then opens Score from the intent that
 * round started and checks what Score shows and starts. The score display, the message band for a
 * given total, and the share, play and rate buttons are each checked. Every Score here is built
 * with Robolectric from an intent, so no real activity switch happens.
 */
package com.Elvitec.BrainTest;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	/**
	 * Both the share text and the rate intent carry this exact store address.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.Elvitec.BrainTest";

	/** One right answer, then a wrong one, and Score opened from the intent that GameActivity hands on. */
	static Score afterRound() throws ClassNotFoundException {
		GameActivity game = LauncherTest.launch();
		// The countdown starts 500 ms after resume, so the answers below land inside a running
		// round.
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		// One right answer scores 10, and the wrong one adds nothing, so Score receives "10".
		LauncherTest.answer(game, true);
		LauncherTest.answer(game, false);
		// Score is started 600 ms after a wrong answer, so this is the first moment its intent is
		// waiting.
		ShadowLooper.idleMainLooper(600, MILLISECONDS);
		return Robolectric.buildActivity(Score.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	static String message(Intent intent) {
		// Builds a fresh Score for each intent and returns only the band message.
		return Robolectric.buildActivity(Score.class, intent).setup().get().message.getText().toString();
	}

	@Test
	public void showsTheHandedScoreAndItsBand() throws ClassNotFoundException {
		Score score = afterRound();
		assertEquals("10", score.score.getText().toString());
		assertEquals("You need to practice hard!", score.message.getText().toString());
	}

	@Test
	public void bandsAtTheirEdges() {
		// An intent with no total falls in the same lowest band as 50.
		assertEquals("You need to practice hard!", message(new Intent()));
		// The edge pairs 50/60 and 600/610 each straddle a band change.
		assertEquals("You need to practice hard!", message(new Intent().putExtra("totalscore", 50)));
		assertEquals("You better understand the Game, Keep Practicing!",
				message(new Intent().putExtra("totalscore", 60)));
		assertEquals("You are the exceptionally smart!", message(new Intent().putExtra("totalscore", 600)));
		assertEquals("you are Phenomenal!", message(new Intent().putExtra("totalscore", 610)));
	}

	@Test
	public void shareOffersTheScoreLine() throws ClassNotFoundException {
		Score score = afterRound();
		score.share.performClick();
		Intent chooser = shadowOf(score).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the actual send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("My score in Brain test is- 10 Check your's at- " + STORE,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void playStartsAFreshRound() throws ClassNotFoundException {
		Score score = afterRound();
		score.play.performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(score).getNextStartedActivity().getComponent().getClassName());
		// Score finishes as it starts the new round.
		assertTrue(score.isFinishing());
	}

	@Test
	public void rateOpensTheStorePage() throws ClassNotFoundException {
		Score score = afterRound();
		score.rate.performClick();
		Intent view = shadowOf(score).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(STORE), view.getData());
	}
}
