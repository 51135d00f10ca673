/*
 * Forwards at once to AuthorityActivity in a new task with no transition animation, then finishes,
 * so it never stays on the back stack.
 */
package com.fast.charge.pro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SetupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, AuthorityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

}
