/*
 * Shows a swipeable series of photos by reading paths from the launching intent, making one
 * fragment per path, giving the list to a pager adapter and opening on the page the intent's
 * "index" names.
 */
package cc.block.one.activity.youxun;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.NativeYouXunAllAdapter;
import cc.block.one.fragment.youxun.NativeYouXunPhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class NativeYouXunPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
                R.layout.app_activity_nativeyouxunphoto);

        ViewPager viewPager = (ViewPager) findViewById(
                R.id.viewpager);
        List<Fragment> fragmentList = new ArrayList<>();
        // The caller must supply the "path" extra; if it is absent, reading its length throws.
        String[] paths = getIntent().getStringArrayExtra("path");
        for (int i = 0; i < paths.length; i++) {
            NativeYouXunPhotoFragment fragment = new NativeYouXunPhotoFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its own path under "path", so page i shows paths[i].
            bundle.putString("path", paths[i]);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        viewPager.setAdapter(
                new NativeYouXunAllAdapter(getSupportFragmentManager(),
                        fragmentList));
        // A missing "index" opens page 0; with five paths, index 2 opens the third.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
