/*
 * Hosts one MovieFragment as the only page of a ViewPager, under a toolbar whose left button
 * closes the screen. The caller's IS_SORTING extra is passed on in the fragment's arguments. When
 * the user comes back from the app settings screen that the fragment opened, a new permission
 * request event is posted.
 */
package cn.garmevio.pococard.ui.movielist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.garmevio.pococard.R;
import cn.garmevio.pococard.base.NormalVpAdapter;
import cn.garmevio.pococard.bean.eventbus.NotifyPermissionRequest;
import cn.garmevio.pococard.ui.movielist.fragment.MovieFragment;
import cn.garmevio.pococard.utils.FixVersionStatusBarUtils;
import cn.garmevio.pococard.wedget.toolbar.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        FixVersionStatusBarUtils.setLightMode(this);
        BaseToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("影集");
        ViewPager vpContainer = findViewById(R.id.vp_container);
        List<Fragment> fragments = new ArrayList<>();
        // The fragment reads this bundle in initEventAndData, so the arguments must be set before
        // the fragment is added.
        MovieFragment movieFragment = new MovieFragment();
        Bundle bundle = new Bundle();
        // A missing extra counts as true, so the fragment shows its small progress bar as if a
        // sort were running.
        boolean isSort = getIntent().getBooleanExtra(MovieFragment.IS_SORTING, true);
        bundle.putBoolean(MovieFragment.IS_SORTING, isSort);
        movieFragment.setArguments(bundle);
        // The fragment list holds just this one page.
        fragments.add(movieFragment);
        vpContainer.setAdapter(new NormalVpAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page MovieFragment opened: the permissions are asked for again.
        if (requestCode == MovieFragment.TO_SETTING_CODE) {
            EventBus.getDefault().post(new NotifyPermissionRequest(false));
        }
    }
}
