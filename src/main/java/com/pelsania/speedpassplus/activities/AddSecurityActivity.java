package com.pelsania.speedpassplus.activities;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelsania.speedpassplus.R;
import com.pelsania.speedpassplus.fragments.AddSecurityFragment;

/**
 * Hosts the add-security fragment and opens it on the create-PIN step every time the activity
 * becomes visible.
 */
public class AddSecurityActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_security);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The fragment is declared in the layout, so it exists once onCreate has set the content
		// view; a layout without this id would throw here.
		AddSecurityFragment securityFragment = 
			(AddSecurityFragment) getSupportFragmentManager().findFragmentById(R.id.add_security_fragment);

		// Runs on every onStart, so returning from another app or screen resets the flow to the
		// create-PIN screen.
		securityFragment.showCreatePinScreen();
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
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
