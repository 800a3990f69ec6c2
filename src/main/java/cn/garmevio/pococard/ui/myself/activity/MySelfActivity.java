/*
 * Sets up the toolbar before adding the fragment, and adds the fragment only on a fresh start.
 */
package cn.garmevio.pococard.ui.myself.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.ui.myself.fragment.MySelfFragment;
import cn.garmevio.pococard.wedget.toolbar.BaseToolbar;

/**
 * "My" page opened from the main toolbar; it hosts MySelfFragment under a toolbar with back.
 */
public class MySelfActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_self);
        BaseToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left toolbar button ends the activity, like a back press.
                finish();
            }
        });
        toolbar.setTitle("我的");
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in fl_container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new MySelfFragment())
                    .commit();
        }
    }
}
