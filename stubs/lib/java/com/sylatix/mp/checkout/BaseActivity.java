// Stand-in for the Masterpass merchant SDK's BaseActivity, absent from the tree: the AppCompat base of the SDK's screens.
package com.sylatix.mp.checkout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
