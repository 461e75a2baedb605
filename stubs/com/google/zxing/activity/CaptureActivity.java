// Stand-in for CaptureActivity of the copied "zxing lib" module (com.google.zxing.activity; not
// part of ZXing, no registry serves it). The camera scanner is a device here: the screen asks for
// the code's text instead and returns it, as a scan would, under "qr_scan_result".
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Scanner screen: its result is the code's text in the "qr_scan_result" extra. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("qr_scan_result", code.getText().toString()));
            finish();
        });
        root.addView(code);
        root.addView(ok);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
