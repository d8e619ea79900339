// Stand-in for the Masterpass merchant checkout SDK's BaseActivity, absent from the tree: the SDK's screens are AppCompat activities.
package com.sylatix.mp.checkout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
