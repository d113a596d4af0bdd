/*
 * Runs a one-minute color-word round. A word naming one of seven colors is shown in a randomly
 * drawn text color, and the player presses the correct view if the word names its own color or the
 * wrong view if it does not. color() and word() each store a draw from 1 to 14, and onClick
 * compares the two draws by pair. Each right answer adds 10 and redraws. A wrong answer, or the
 * timer running out, shows a short dialog, puts the score into the Score intent and starts Score
 * after a delay.
 */
package com.Elvitec.BrainTest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

public class GameActivity extends Activity implements View.OnClickListener {
	TextView timer, score, text;
	ImageView correct, wrong;
	/**
	 * randomcolor and randomword keep the latest draws between calls so onClick can judge them;
	 * totalscore starts at 0 and only rises, in steps of 10.
	 */
	int randomcolor, randomword, totalscore = 0;
	/**
	 * Built once in onCreate and given its score extras only just before onFinish or wronganswer
	 * launches it.
	 */
	Intent intent;
	CountDownTimer count;
	Handler starthandler;
	MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameactivity);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE").build();
		mAdView.loadAd(adRequest);

		timer = findViewById(R.id.timer);
		score = findViewById(R.id.score);
		text = findViewById(R.id.text);

		correct = findViewById(R.id.correct);
		wrong = findViewById(R.id.wrong);

		// random method call
		color();
		// Both draws must come after text is found, since each sets it. They are independent, so a
		// matching pair comes up with chance 7 × (2/14)² = 1/7.
		word();
		animation();

		// setting initial score
		score.setText("" + totalscore);

		intent = new Intent(this, Score.class);

		// playing sound on every click
		player = new MediaPlayer();
		// The click sound is loaded through an android.resource URI and prepared synchronously so
		// start() can play it at once on each press; if loading fails, the trace is printed and
		// play continues.
		String path = "android.resource://" + this.getPackageName() + "/" + R.raw.click;
		try {
			player.setDataSource(getApplicationContext(), Uri.parse(path));
			player.prepare();

		} catch (IOException e) {
			e.printStackTrace();
		}

		// clicklistener
		correct.setOnClickListener(this);
		wrong.setOnClickListener(this);

		// timer
		count = new CountDownTimer(61000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

				// Ticks come about every 1000 ms from 61000, and one second is taken off before
				// dividing. The first tick shows (61000 - 1000) / 1000 = 60, and a tick at 10500
				// shows 9, unpadded, as "00:9".
				timer.setText("Time:- 00:" + ((millisUntilFinished - 1000) / 1000));

			}

			@Override
			public void onFinish() {

				// onFinish runs only if the timer was not cancelled, so reaching it means the
				// minute ran out; both the shown text and the int go to Score.
				String scorenew = score.getText().toString();
				intent.putExtra("score", scorenew);
				intent.putExtra("totalscore", totalscore);
				final AlertDialog alt = new AlertDialog.Builder(GameActivity.this)
						.create();
				TextView myMsg = new TextView(GameActivity.this);
				myMsg.setText("Time's Up!");
				myMsg.setGravity(Gravity.CENTER);
				alt.setView(myMsg);
				alt.show();
				alt.getWindow().setLayout(800, 800);

				// The 500 ms delay leaves the dialog visible briefly before Score starts and this
				// screen finishes.
				final Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						startActivity(intent);
						finish();
					}
				}, 500);

			}
		};

	}

	private void word() {
		Random rword = new Random();
		int LowWord = 1;
		// nextInt(14) gives 0 to 13, so randomword is 1 to 14. Values n and 15 - n name the same
		// color: for example, 3 and 12 both give "red".
		randomword = rword.nextInt(14) + LowWord;
		if (randomword == 1 || randomword == 14) {
			text.setText("black");
		} else if (randomword == 2 || randomword == 13) {
			text.setText("orange");
		} else if (randomword == 3 || randomword == 12) {
			text.setText("red");
		} else if (randomword == 4 || randomword == 11) {
			text.setText("blue");
		} else if (randomword == 5 || randomword == 10) {
			text.setText("green");
		} else if (randomword == 6 || randomword == 9) {
			text.setText("brown");
		} else if (randomword == 7 || randomword == 8) {
			text.setText("pink");
		}
	}

	private void color() {
		Random rcolor = new Random();
		int LowColor = 1;
		// Uses the same range and n / 15 - n pairing as word(), so draws in the same pair mean the
		// word names its own color.
		randomcolor = rcolor.nextInt(14) + LowColor;
		if (randomcolor == 1 || randomcolor == 14) {
			text.setTextColor(getResources().getColor(R.color.black));
		} else if (randomcolor == 2 || randomcolor == 13) {
			text.setTextColor(getResources().getColor(R.color.orange));
		} else if (randomcolor == 3 || randomcolor == 12) {
			text.setTextColor(getResources().getColor(R.color.Red));
		} else if (randomcolor == 4 || randomcolor == 11) {
			text.setTextColor(getResources().getColor(R.color.blue));
		} else if (randomcolor == 5 || randomcolor == 10) {
			text.setTextColor(getResources().getColor(R.color.green));
		} else if (randomcolor == 6 || randomcolor == 9) {
			text.setTextColor(getResources().getColor(R.color.brown));
		} else if (randomcolor == 7 || randomcolor == 8) {
			text.setTextColor(getResources().getColor(R.color.pink));
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch plays the click, finds the pair holding randomcolor, then checks only
		// whether randomword is in that pair. For example, randomcolor 4 (blue) with randomword 11
		// ("blue") scores on correct and ends the round on wrong; with randomword 5 ("green") it
		// is the reverse.
		switch (v.getId()) {
		case R.id.correct:
			player.start();
			if (randomcolor == 1 || randomcolor == 14) {
				if (randomword == 1 || randomword == 14) {
					totalscore += 10;
					score.setText("" + totalscore);

					// A right answer flashes the text and redraws color, then word, so the next
					// press is judged against the new pair.
					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 2 || randomcolor == 13) {
				if (randomword == 2 || randomword == 13) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 3 || randomcolor == 12) {
				if (randomword == 3 || randomword == 12) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 4 || randomcolor == 11) {
				if (randomword == 4 || randomword == 11) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 5 || randomcolor == 10) {
				if (randomword == 5 || randomword == 10) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 6 || randomcolor == 9) {
				if (randomword == 6 || randomword == 9) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			} else if (randomcolor == 7 || randomcolor == 8) {
				if (randomword == 7 || randomword == 8) {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				} else {
					wronganswer();
				}
			}
			break;
		case R.id.wrong:
			player.start();
			if (randomcolor == 1 || randomcolor == 14) {
				if (randomword == 1 || randomword == 14) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 2 || randomcolor == 13) {
				if (randomword == 2 || randomword == 13) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 3 || randomcolor == 12) {
				if (randomword == 3 || randomword == 12) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 4 || randomcolor == 11) {
				if (randomword == 4 || randomword == 11) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 5 || randomcolor == 10) {
				if (randomword == 5 || randomword == 10) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 6 || randomcolor == 9) {
				if (randomword == 6 || randomword == 9) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			} else if (randomcolor == 7 || randomcolor == 8) {
				if (randomword == 7 || randomword == 8) {
					wronganswer();
				} else {
					totalscore += 10;
					score.setText("" + totalscore);

					animation();
					color();
					word();
				}
			}
			break;
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// A fresh Handler is made on each resume, and onPause removes its pending start. start()
		// counts again from the full 61000 ms, so returning to the screen gives a new minute while
		// totalscore is kept.
		starthandler = new Handler();
		starthandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				count.start();

			}
		}, 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen stops the count, and its start if still pending, so that onResume's
		// start is the only count running and none goes on after the round is left.
		starthandler.removeCallbacksAndMessages(null);
		count.cancel();
	}

	public void wronganswer() {
		String scorenew = score.getText().toString();
		intent.putExtra("score", scorenew);
		intent.putExtra("totalscore", totalscore);
		// Cancelling first keeps onFinish from showing a second dialog and launching Score again
		// during the 600 ms wait.
		count.cancel();
		final AlertDialog alt = new AlertDialog.Builder(GameActivity.this)
				.create();
		TextView myMsg = new TextView(GameActivity.this);
		myMsg.setText("Wrong Answer !");
		myMsg.setGravity(Gravity.CENTER);
		alt.setView(myMsg);
		alt.show();
		alt.getWindow().setLayout(800, 800);

		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(intent);
				finish();
			}
		}, 600);

	}

	public void animation() {

		// Fades the word in over 10 ms, a brief flash marking each new draw.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(10);
		text.startAnimation(anim);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player prepared in onCreate; it is not used after this point.
		player.release();
	}
}
