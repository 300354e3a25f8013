/*
 * Binds the night-mode row. setData shows the item's icon and title, sets the switch to the
 * current theme and attaches a change listener. Each change records a theme value, releases the
 * audio player, and replaces the current activity with a new MainActivity.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.data.MineFragmentAdapterData;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThemeUtils;

import com.suke.widget.SwitchButton;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

public class MineFragmentContentThreeViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sb_night)
    SwitchButton sbNight;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    Context mContext;

    public MineFragmentContentThreeViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    public void setData(MineFragmentAdapterData data) {
        ivTitle.setImageResource(data.getIvTitle());
        tvTitle.setText(data.getTitle());

        // The switch is checked exactly when the current theme is not light.
        if (ThemeUtils.isThemeLight()) {
            sbNight.setChecked(false);
        } else {
            sbNight.setChecked(true);
        }

        // setData replaces the listener on each bind, so a reused holder keeps only the latest
        // one.
        sbNight.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                MobclickAgentUtils.onEvent(mContext, "mine_nightMode");

                // The stored value comes from the current theme, not from isChecked, so it is
                // flipped relative to the theme in effect. With the light theme active, false is
                // written.
                SharedPreferences.getInstance().putBoolean("ThemeMode", !ThemeUtils.isThemeLight());
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("currIndex", 4);
                XmPlayerManager.release();
                // The finish call that follows casts mContext, so the context passed to the
                // constructor must be an Activity.
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
    }
}
