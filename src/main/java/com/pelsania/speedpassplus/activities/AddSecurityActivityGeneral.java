package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.fragments.AddSecurityFragmentGeneral;

public class AddSecurityActivityGeneral extends AppCompatActivity {

	private AddSecurityFragmentGeneral fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_security_genearl);
		// Looked up once in onCreate; showWelcomeScreen relies on this reference and fails if the
		// layout lacks the fragment.
		fragment = ((AddSecurityFragmentGeneral) getSupportFragmentManager().findFragmentById(R.id.add_security_fragment_general));
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Lets the hosted fragment's flow be switched to its welcome step from outside the fragment.
	 */
	public void showWelcomeScreen() {

		fragment.showWelcomeScreen();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_security, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		// Consumes the settings item without any action; other items go to the default handling.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
