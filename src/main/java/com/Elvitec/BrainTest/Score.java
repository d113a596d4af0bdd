/*
 * Shows the result of a round. It reads the score text and the int score from the intent
 * GameActivity sent, displays the text, and picks a message by which band the int falls in. The
 * buttons share the score as plain text through a chooser, open the app's store page, or start a
 * new GameActivity and close this screen.
 */
package com.Elvitec.BrainTest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Score extends Activity implements View.OnClickListener {
	String totalscore;
	int scoremark;
	Intent intent;
	Button play, rate, share;
	TextView score,message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
				.build();
		mAdView.loadAd(adRequest);

		intent = getIntent();

		totalscore = intent.getStringExtra("score");
		// The int, not the text, chooses the message; if the extra is absent it reads as 0, giving
		// the lowest band.
		scoremark = intent.getIntExtra("totalscore", 0);
		score = findViewById(R.id.score);
		score.setText(totalscore);
		
		message=findViewById(R.id.message);

		share = findViewById(R.id.share);
		rate = findViewById(R.id.rate);
		play = findViewById(R.id.play);
		
		// The bands leave gaps such as 51 to 59, but GameActivity's score moves only in steps of
		// 10 from 0. So every score up to 600 lands in a listed band, and anything above 600 gets
		// the final message.
		if((scoremark>=0)&&(scoremark<=50)){
			message.setText("You need to practice hard!");
		}else if((scoremark>=60)&&(scoremark<=100)){
			message.setText("You better understand the Game, Keep Practicing!");
		}else if((scoremark>=110)&&(scoremark<=160)){
			message.setText("You are a good learner!");
		}else if((scoremark>=170)&&(scoremark<=250)){
			message.setText("You are Sharper in your group!");
		}else if((scoremark>=260)&&(scoremark<=350)){
			message.setText("You have decent brain!");
		}else if((scoremark>=360)&&(scoremark<=420)){
			message.setText("You are good than the other average person!");
		}else if((scoremark>=430)&&(scoremark<=500)){
			message.setText("You are the Best!");
		}else if((scoremark>=510)&&(scoremark<=600)){
			message.setText("You are the exceptionally smart!");
		}else{
			message.setText("you are Phenomenal!");
		}
		
		share.setOnClickListener(this);
		rate.setOnClickListener(this);
		play.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.share:
			Share();
			break;
		case R.id.play:
			startActivity(new Intent(Score.this, GameActivity.class));
			// finish() drops this screen, so going back from the new round does not return here.
			finish();
			break;
		case R.id.rate:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.Elvitec.BrainTest")));
			break;

		}

	}

	public void Share() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"My score in Brain test is- "+totalscore+" Check your's at- https://play.google.com/store/apps/details?id=com.Elvitec.BrainTest");
		// totalscore here is the score text from the intent, not the int in scoremark; the chooser
		// lets the user pick the sharing app each time.
		startActivity(Intent.createChooser(shareIntent, "Share with"));
	}
}
