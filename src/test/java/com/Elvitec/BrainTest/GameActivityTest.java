package com.Elvitec.BrainTest;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	GameActivity game;

	@Before
	public void startCountdown() throws ClassNotFoundException {
		game = LauncherTest.launch();
		// The countdown starts 500 ms after resume, so each test begins with it already running.
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
	}

	static String dialogText() {
		// Throws ClassCastException unless the latest dialog's view is a TextView.
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		return ((TextView) dialog.getView()).getText().toString();
	}

	void assertScoreStarted(String score, int totalscore) {
		// This takes the next started intent off the queue, so a later call sees only activities
		// started after it.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Score.class.getName(), intent.getComponent().getClassName());
		assertEquals(score, intent.getStringExtra("score"));
		// The -1 default makes a missing totalscore extra fail the check.
		assertEquals(totalscore, intent.getIntExtra("totalscore", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void rightAnswerScoresAndDrawsAgain() {
		// Blank text and white ink, which is not in INKS, so the checks below pass only if a new
		// word and ink were drawn.
		game.text.setText("");
		game.text.setTextColor(Color.WHITE);
		LauncherTest.answer(game, true);
		assertEquals("10", game.score.getText().toString());
		assertTrue(LauncherTest.WORDS.contains(game.text.getText().toString()));
		assertNotNull(LauncherTest.ink(game));
		assertTrue(game.player.isPlaying());
	}

	@Test
	public void wrongAnswerEndsTheRound() {
		LauncherTest.answer(game, false);
		assertTrue(game.player.isPlaying());
		assertEquals("Wrong Answer !", dialogText());
		// Score starts exactly 600 ms after the wrong answer: none at 599 ms, one at the 600th.
		ShadowLooper.idleMainLooper(599, MILLISECONDS);
		assertNull(shadowOf(game).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertScoreStarted("0", 0);
		// The countdown was cancelled, so time running out starts no second Score.
		ShadowLooper.idleMainLooper(61000, MILLISECONDS);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void timesUpEndsTheRound() {
		// The count started 500 ms after resume; a few frames of the word's fade may have moved
		// the clock on since, so each check keeps clear of the edges.
		ShadowLooper.idleMainLooper(60500, MILLISECONDS);
		// At 61 s after resume, only a few frames past 60 s of counting, the time's-up dialog is
		// not yet shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowLooper.idleMainLooper(700, MILLISECONDS);
		assertEquals("Time's Up!", dialogText());
		assertNull(shadowOf(game).getNextStartedActivity());
		ShadowLooper.idleMainLooper(400, MILLISECONDS);
		assertScoreStarted("0", 0);
	}

	@Test
	public void leavingTheRoundStopsItsCount() throws ClassNotFoundException {
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		// Away and back 10 s in: the count starts over on resume, and only once, so one Score opens.
		ShadowLooper.idleMainLooper(10000, MILLISECONDS);
		host.callActivityOnPause(game);
		host.callActivityOnResume(game);
		ShadowLooper.idleMainLooper(63000, MILLISECONDS);
		assertScoreStarted("0", 0);
		assertNull(shadowOf(game).getNextStartedActivity());
		// Back at once on a new round: no count runs on to open Score after it is gone.
		game = LauncherTest.launch();
		game.onBackPressed();
		host.callActivityOnPause(game);
		host.callActivityOnDestroy(game);
		ShadowLooper.idleMainLooper(62000, MILLISECONDS);
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	void press(View button, int ink, int word) {
		// Setting the pair directly makes each press's outcome independent of the random draw.
		game.randomcolor = ink;
		game.randomword = word;
		button.performClick();
	}

	@Test
	public void eachButtonScoresOnItsSideOfThePairRule() {
		// A pair matches when ink and word are equal or sum to 15. So 3+12 and 8+7 match, while
		// 1+13 and 3+4 do not.
		press(game.correct, 3, 12); // red ink, the word red
		assertEquals("10", game.score.getText().toString());
		press(game.wrong, 1, 13); // black ink, the word orange
		assertEquals("20", game.score.getText().toString());
		press(game.correct, 3, 4); // red ink, the word blue
		assertEquals("Wrong Answer !", dialogText());
		press(game.wrong, 8, 7); // pink ink, the word pink
		assertEquals("20", game.score.getText().toString());
	}

	@Test
	public void clickSoundIsARawResource() throws IOException {
		assertEquals("raw", game.getResources().getResourceTypeName(R.raw.click));
		try (InputStream sound = game.getResources().openRawResource(R.raw.click)) {
			assertTrue(sound.read() >= 0);
		}
	}
}
