/*
 * Sends the user's trimmed feedback text, with the package name, as a JSON body to the address in
 * app_feedback_url. The request runs on ExecutorUtil's pool. Its answer is handled back on the UI
 * thread: an empty answer shows a retry message, anything else thanks the user and closes the
 * screen.
 */
package com.fast.charge.pro.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fast.charge.pro.base.ColoredStatusBarActivity;
import com.fast.charge.pro.util.ExecutorUtil;
import com.fast.charge.pro.util.HttpRequester;
import com.simple.battery.saver.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's feedback as JSON to the feedback address; the screen closes once the server
 * has taken it.
 */
public class FeedBackActivity extends ColoredStatusBarActivity {
    private EditText contentText;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_feedback);
        findViewById(R.id.dq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contentText = (EditText) findViewById(R.id.app_feedback_text);
        resultText = (TextView) findViewById(R.id.app_feedback_result);
        findViewById(R.id.app_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed before sending, so input made only of whitespace counts as
                // empty.
                send(contentText.getText().toString().trim());
            }
        });
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            resultText.setText("Please write your feedback first");
            return;
        }
        // Read on the UI thread so the background task only needs the final locals.
        final String url = getString(R.string.app_feedback_url);
        final JSONObject body = new JSONObject();
        try {
            body.put("pack", getPackageName());
            body.put("content", content);
        } catch (JSONException e) {
            return;
        }
        // postSync blocks, so it runs on the pool and the answer comes back to the UI thread.
        ExecutorUtil.execute2(new Runnable() {
            @Override
            public void run() {
                // A null or empty answer is treated as a failed send. Any other answer counts as
                // success.
                final String answer = HttpRequester.getInstance().postSync(url, body.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(answer)) {
                            // The screen stays open so the user can press send again.
                            resultText.setText("Sending failed, please try again");
                        } else {
                            resultText.setText("Thank you for your feedback");
                            // The thanks text is set just before the screen closes.
                            finish();
                        }
                    }
                });
            }
        });
    }
}
