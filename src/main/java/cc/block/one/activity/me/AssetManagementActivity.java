package cc.block.one.activity.me;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.fragment.AssetManagementFragment;

/**
 * 资产管理
 */

public class AssetManagementActivity extends BaseActivity {
    /**
     * The container that hosts the asset fragment.
     */
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_assetmanagement);
        ButterKnife.bind(this);
        // A new AssetManagementFragment is added to R.id.framelayout only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout,new AssetManagementFragment()).commit();
        }
    }

}
