/*
 * Shows a guide page where the user picks a display currency, a rise/fall color scheme and a day
 * or night theme, and can go to the next page or skip the guide. onCreateView inflates the layout
 * and binds the views, and onDestroyView unbinds them. In between, every tap goes to
 * onViewClicked, which dispatches by view id to a select helper. Each helper highlights its own
 * option and resets the others in its group. A currency choice is set as MainApplication's global
 * rate and then announced, while color and theme choices are stored as booleans under "GreenUp"
 * and "ThemeMode".
 */
package cc.block.one.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.GuideActivity;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ViewDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuideUserHabitsFragment extends BaseFragment {

    /**
     * Every bound field is set by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView, so the select helpers below rely on the view existing.
     */
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.view_background_coin)
    View viewBackgroundCoin;
    @Bind(R.id.iv_bg_coin_one)
    ImageView ivBgCoinOne;
    @Bind(R.id.iv_coin_one)
    ImageView ivCoinOne;
    @Bind(R.id.tv_coin_one)
    TextView tvCoinOne;
    @Bind(R.id.iv_bg_coin_two)
    ImageView ivBgCoinTwo;
    @Bind(R.id.iv_coin_two)
    ImageView ivCoinTwo;
    @Bind(R.id.tv_coin_two)
    TextView tvCoinTwo;
    @Bind(R.id.iv_bg_coin_three)
    ImageView ivBgCoinThree;
    @Bind(R.id.iv_coin_three)
    ImageView ivCoinThree;
    @Bind(R.id.tv_coin_three)
    TextView tvCoinThree;
    @Bind(R.id.iv_bg_coin_four)
    ImageView ivBgCoinFour;
    @Bind(R.id.iv_coin_four)
    ImageView ivCoinFour;
    @Bind(R.id.tv_coin_four)
    TextView tvCoinFour;
    @Bind(R.id.view_background_color)
    View viewBackgroundColor;
    @Bind(R.id.iv_green_up)
    ImageView ivGreenUp;
    @Bind(R.id.tv_green_up)
    TextView tvGreenUp;
    @Bind(R.id.view_bg_green_up_num)
    View viewBgGreenUpNum;
    @Bind(R.id.iv_red_up)
    ImageView ivRedUp;
    @Bind(R.id.tv_red_up)
    TextView tvRedUp;
    @Bind(R.id.view_bg_red_up_num)
    View viewBgRedUpNum;
    @Bind(R.id.view_background_theme)
    View viewBackgroundTheme;
    @Bind(R.id.iv_light)
    ImageView ivLight;
    @Bind(R.id.tv_light)
    TextView tvLight;
    @Bind(R.id.iv_night)
    ImageView ivNight;
    @Bind(R.id.tv_night)
    TextView tvNight;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.cl_use_habits)
    ConstraintLayout clUseHabits;


    /**
     * Rebuilt by initData each time the view is created; it holds "CNY" then "USDT".
     */
    List<String> rateList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to container
        // itself; passing true would attach it a second time.
        View view = inflater.inflate(R.layout.app_fragment_guidepage_userhabits, container, false);
        // Binding must happen before any helper touches a field, since the fields are null until
        // bind has run.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData(){
        // A new list replaces the old one rather than being appended to, so recreating the view
        // never duplicates the two entries.
        rateList = new ArrayList<>();
        rateList.add("CNY");
        rateList.add("USDT");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null again. A later bind in onCreateView restores
        // them for a new view.
        ButterKnife.unbind(this);
    }

    /**
     * 选中人民币
     */
    private void selectCoinOne() {
        // Clearing the other three coins first leaves exactly one coin highlighted. The order
        // among these calls does not matter, because each helper only touches its own coin's three
        // views.
        unSelectCoinTwo();
        unSelectCoinThree();
        unSelectCoinFour();
        ivBgCoinOne.setImageResource(R.mipmap.bg_guide_coin_yellow);
        ivCoinOne.setImageResource(R.mipmap.ic_cny_white);
        tvCoinOne.setTextColor(getResources().getColor(R.color.yellow_8));
        // The global rate is set to "CNY" before onRateChange and the event run, so anything they
        // trigger that reads the global rate sees the new code. The event itself carries only an
        // empty string.
        MainApplication.setGlobalRate("CNY");
        ViewDataUtils.getInstance().onRateChange();
        //全局汇率切换
        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
    }

    /**
     * 选中USDT
     */
    private void selectCoinTwo() {
        // Same steps as selectCoinOne for the second coin. Tapping iv_bg_coin_two or tv_coin_two
        // ends with the global rate set to "USDT".
        unSelectCoinOne();
        unSelectCoinThree();
        unSelectCoinFour();
        ivBgCoinTwo.setImageResource(R.mipmap.bg_guide_coin_yellow);
        ivCoinTwo.setImageResource(R.mipmap.ic_usdt_white);
        tvCoinTwo.setTextColor(getResources().getColor(R.color.yellow_8));
        // Changes the stored rate and the highlight, then notifies rate listeners.
        MainApplication.setGlobalRate("USDT");
        ViewDataUtils.getInstance().onRateChange();
        //全局汇率切换
        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
    }

    /**
     * 选中美元
     */
    private void selectCoinThree() {
        unSelectCoinOne();
        unSelectCoinTwo();
        unSelectCoinFour();
        ivBgCoinThree.setImageResource(R.mipmap.bg_guide_coin_yellow);
        ivCoinThree.setImageResource(R.mipmap.ic_usd_white);
        tvCoinThree.setTextColor(getResources().getColor(R.color.yellow_8));
        // The third coin maps to "USD", which is distinct from the second coin's "USDT".
        MainApplication.setGlobalRate("USD");
        ViewDataUtils.getInstance().onRateChange();
        //全局汇率切换
        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
    }

    /**
     * 选中BTC
     */
    private void selectCoinFour() {
        unSelectCoinOne();
        unSelectCoinTwo();
        unSelectCoinThree();
        ivBgCoinFour.setImageResource(R.mipmap.bg_guide_coin_yellow);
        ivCoinFour.setImageResource(R.mipmap.ic_btc_white);
        tvCoinFour.setTextColor(getResources().getColor(R.color.yellow_8));
        // The fourth coin maps to "BTC". After any coin tap, the global rate holds the last tapped
        // coin's code.
        MainApplication.setGlobalRate("BTC");
        ViewDataUtils.getInstance().onRateChange();
        //全局汇率切换
        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
    }

    /**
     * 取消人命币选中状态
     */
    private void unSelectCoinOne() {
        // The unselected look is a white background, a gray icon and gray_9 text, in contrast to
        // the selected look of a yellow background, a white icon and yellow_8 text. Each coin's
        // select and unselect helpers must use matching icon pairs.
        ivBgCoinOne.setImageResource(R.mipmap.bg_guide_coin_white);
        ivCoinOne.setImageResource(R.mipmap.ic_cny_gray);
        tvCoinOne.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 取消USDT选中状态
     */
    private void unSelectCoinTwo() {
        ivBgCoinTwo.setImageResource(R.mipmap.bg_guide_coin_white);
        ivCoinTwo.setImageResource(R.mipmap.ic_usdt_gray);
        tvCoinTwo.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 取消美元选中状态
     */
    private void unSelectCoinThree() {
        ivBgCoinThree.setImageResource(R.mipmap.bg_guide_coin_white);
        ivCoinThree.setImageResource(R.mipmap.ic_usd_gray);
        tvCoinThree.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 取消BTC选中状态
     */
    private void unSelectCoinFour() {
        ivBgCoinFour.setImageResource(R.mipmap.bg_guide_coin_white);
        ivCoinFour.setImageResource(R.mipmap.ic_btc_gray);
        tvCoinFour.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 选中绿涨红跌
     */
    private void selectGreenUp() {
        // Only the green-up image and its label change here; the red-up side is reset by the call
        // below.
        ivGreenUp.setImageResource(R.mipmap.bg_guide_color_select);
        tvGreenUp.setTextColor(getResources().getColor(R.color.black_1));
        unSelectRedUp();
        // "GreenUp" true means the green-rises scheme. selectRedUp writes false under the same
        // key, so the stored value always reflects the last option tapped.
        SharedPreferences.getInstance().putBoolean("GreenUp", true);
    }

    /**
     * 选中红涨绿跌
     */
    private void selectRedUp() {
        ivRedUp.setImageResource(R.mipmap.bg_guide_color_select);
        tvRedUp.setTextColor(getResources().getColor(R.color.black_1));
        unSelectGreenUp();
        SharedPreferences.getInstance().putBoolean("GreenUp", false);
    }

    /**
     * 取消 绿涨红跌 选中状态
     */
    private void unSelectGreenUp() {
        // A resource id of 0 clears the image, so the unselected color option shows no overlay.
        // Light and night, by contrast, swap to an explicit unselect image.
        ivGreenUp.setImageResource(0);
        tvGreenUp.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 取消 红涨绿跌 选中状态
     */
    private void unSelectRedUp() {
        ivRedUp.setImageResource(0);
        tvRedUp.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 选中日间模式
     */
    private void selectLight() {
        ivLight.setImageResource(R.mipmap.ic_guide_light_select);
        tvLight.setTextColor(getResources().getColor(R.color.black_1));
        // "ThemeMode" true means the light theme, and selectNight writes false. The preference is
        // written before the other option is reset, which has no effect on the outcome because the
        // two touch separate views.
        SharedPreferences.getInstance().putBoolean("ThemeMode",true);
        unSelectNight();
    }

    /**
     * 选中夜间模式
     */
    private void selectNight() {
        ivNight.setImageResource(R.mipmap.ic_guide_night_select);
        tvNight.setTextColor(getResources().getColor(R.color.black_1));
        SharedPreferences.getInstance().putBoolean("ThemeMode",false);
        unSelectLight();
    }

    /**
     * 取消日间模式选中状态
     */
    private void unSelectLight() {
        // Resets only the light option's image and text; the stored "ThemeMode" value is left to
        // the select helper that calls this.
        ivLight.setImageResource(R.mipmap.ic_guide_light_unselect);
        tvLight.setTextColor(getResources().getColor(R.color.gray_9));
    }

    /**
     * 取消 夜间模式选中状态
     */
    private void unSelectNight() {
        ivNight.setImageResource(R.mipmap.ic_guide_night_unselect);
        tvNight.setTextColor(getResources().getColor(R.color.gray_9));
    }



    @OnClick({R.id.iv_bg_coin_one, R.id.tv_coin_one, R.id.iv_bg_coin_two, R.id.tv_coin_two,
            R.id.iv_bg_coin_three, R.id.tv_coin_three, R.id.iv_bg_coin_four,
            R.id.tv_coin_four, R.id.iv_green_up, R.id.iv_red_up, R.id.iv_light, R.id.tv_light,
            R.id.iv_night, R.id.tv_night, R.id.tv_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        // An option's image and its label share a case, so tapping either has the same effect. Ids
        // not listed here fall through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.iv_bg_coin_one:
            case R.id.tv_coin_one:
                selectCoinOne();
                break;
            case R.id.iv_bg_coin_two:
            case R.id.tv_coin_two:
                selectCoinTwo();
                break;
            case R.id.iv_bg_coin_three:
            case R.id.tv_coin_three:
                selectCoinThree();
                break;
            case R.id.iv_bg_coin_four:
            case R.id.tv_coin_four:
                selectCoinFour();
                break;
            // Only the green-up and red-up images are bound to clicks; their labels never reach
            // this switch.
            case R.id.iv_green_up:
                selectGreenUp();
                break;
            case R.id.iv_red_up:
                selectRedUp();
                break;
            case R.id.iv_light:
            case R.id.tv_light:
                selectLight();
                break;
            case R.id.iv_night:
            case R.id.tv_night:
                selectNight();
                break;
            case R.id.tv_next:
                // If the fragment is detached, getActivity returns null and instanceof is false,
                // as it is with any host other than GuideActivity. In both cases the tap does
                // nothing.
                if (getActivity() instanceof GuideActivity) {
                    GuideActivity guideActivity = (GuideActivity) getActivity();
                    guideActivity.selectNextPage();
                }
                break;
            case R.id.tv_skip:
                // Skip follows the same host check as next, but calls activitySkip instead of
                // selectNextPage.
                if (getActivity() instanceof GuideActivity) {
                    GuideActivity guideActivity = (GuideActivity) getActivity();
                    guideActivity.activitySkip();
                }
                break;
        }
    }
}
