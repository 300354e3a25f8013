/*
 * Shows countries with their phone codes, sorted by a first letter taken from the Chinese name's
 * pinyin or from the English name, together with a letter side bar and a search box. initView
 * loads entries from CountryCodeDao, copies them, tags each with a letter in filledData, sorts
 * them, and hands the list to the main adapter, the section decoration and the hint adapter.
 * Typing filters the hint list. Tapping an entry in either list stores "+" and its code under
 * "Phone_code" in SharedPreferences and closes the screen.
 */
package cc.block.one.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CountryCodeDao;
import cc.block.one.R;
import cc.block.one.adapter.CountyCodeAdapter;
import cc.block.one.adapter.HintCountyCodeAdapter;
import cc.block.one.common.CountryDecoration;
import cc.block.one.common.PinyinCountryComparator;
import cc.block.one.common.PinyinUtils;
import cc.block.one.entity.CountryCode;
import cc.block.one.tool.SharedPreferences;
import cc.solart.wave.WaveSideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_candle_first)
    TextView tv_candle_first;
    @Bind(R.id.image_cancel)
    ImageView image_cancel;
    @Bind(R.id.ed_search)
    EditText search;
    @Bind(R.id.sideBar)
    WaveSideBarView sideBar; //字母导航栏，点击字母跳转到对应国家
    @Bind(R.id.city_list)
    RecyclerView recyclerView;//与字母导航栏联动的国家区号列表
    @Bind(R.id.currency_hint)  //搜索框下的匹配提示列表
            RecyclerView currency_hint;
    private PinyinCountryComparator mComparator;
    private CountryDecoration mDecoration;
    private LinearLayoutManager manager;
    private List<CountryCode> mDateList = new ArrayList<>();
    CountyCodeAdapter countyCodeAdapter;
    HintCountyCodeAdapter hintCountyCodeAdapter;

    /**
     * Read once when the activity object is built, so a later change of the setting only reaches a
     * new instance; any value other than "zh" makes filledData sort by English names.
     */
    String Langeage = SharedPreferences.getInstance().getString("Language_setting", "zh");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_optional);
        ButterKnife.bind(this);
        initView();

    }
public void initView(){
    tv_candle_first.setOnClickListener(this);
    manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    mComparator = new PinyinCountryComparator();
    sideBar.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
        @Override
        public void onLetterChange(String letter) {

            // countyCodeAdapter is assigned further down in initView, and touches are handled only
            // after initView returns, so it is set by then. A result of -1 means no row starts
            // with that letter, and the list then stays where it is.
            int position = countyCodeAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    });
    // Only the name, English name and phone code are copied, and the letter is set later on new
    // objects made in filledData.
    List<CountryCode> currencyList = new ArrayList<>();
    List<CountryCode> mlist = CountryCodeDao.getInstance().getIfon();
    for (CountryCode countryCode : mlist) {
        CountryCode currency = new CountryCode();
        currency.setName(countryCode.getName());
        currency.setEn_name(countryCode.getEn_name());
        currency.setPhone_code(countryCode.getPhone_code());
        currencyList.add(currency);
    }
    mDateList = filledData(currencyList);
    countyCodeAdapter = new CountyCodeAdapter(this, mDateList);
    hintCountyCodeAdapter = new HintCountyCodeAdapter(this, mDateList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CountryCodeActivity.this);
    currency_hint.setLayoutManager(linearLayoutManager);
    currency_hint.setAdapter(hintCountyCodeAdapter);
    // Sorts mDateList in place. The click handler below looks up mDateList by the clicked row, so
    // the rows have to follow this sorted order.
    Collections.sort(mDateList, mComparator);
    recyclerView.setAdapter(countyCodeAdapter);
    mDecoration = new CountryDecoration(this, mDateList);
    recyclerView.addItemDecoration(mDecoration);
    countyCodeAdapter.setOnItemClickListener(new CountyCodeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
             // A phone code of 86, for example, is saved as "+86" before the screen closes.
             SharedPreferences.getInstance().putString("Phone_code","+"+mDateList.get(postion).getPhone_code());
            finish();
        }
    });
    search.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The whole current text is passed on every change, not only the changed part, and the
            // hint list is hidden once the text becomes empty.
            hintCountyCodeAdapter.filter(s.toString());
            if (s.length() > 0) {
                currency_hint.setVisibility(View.VISIBLE);
            } else {
                currency_hint.setVisibility(View.GONE);
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
    hintCountyCodeAdapter.setOnItemClickListener(new HintCountyCodeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            // Positions here refer to the filtered list, so the code is read from
            // getFilterSymbolPair rather than from mDateList. The keyboard is hidden first, and
            // then the screen closes.
            SharedPreferences.getInstance().putString("Phone_code","+"+hintCountyCodeAdapter.getFilterSymbolPair().get(postion).getPhone_code());
            hintKbTwo();
            finish();
        }
    });
}
    //隐藏键盘
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs a window token, so nothing happens when no view has focus
        // or the focused view has no token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }



    /**
     * Returns new entries, each with a letter in A–Z or "#". The letter comes from getPingYin of
     * the Chinese name when Langeage is "zh" and from getPingYin of the English name otherwise. An
     * input of zero or one entries gives an empty list. If getPingYin returns "faguo", sortString
     * is "F"; a first character such as a digit fails the [A-Z] match and becomes "#".
     * substring(0, 1) needs the converted name to have at least one character.
     */
    private List<CountryCode> filledData(List<CountryCode> data) {
        List<CountryCode> mSortList = new ArrayList<>();
        if (data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                CountryCode code = new CountryCode();
                code.setName(data.get(i).getName());
                code.setEn_name(data.get(i).getEn_name());
                code.setPhone_code(data.get(i).getPhone_code());
								if(Langeage.equals("zh")) {
									String pinyin = PinyinUtils.getPingYin(data.get(i).getName());
									String sortString = pinyin.substring(0, 1).toUpperCase();
									// 正则表达式，判断首字母是否是英文字母
									if (sortString.matches("[A-Z]")) {
										code.setLetter(sortString.toUpperCase());
									} else {
										code.setLetter("#");
									}
									mSortList.add(code);
								}else{
									String pinyin = PinyinUtils.getPingYin(data.get(i).getEn_name());
									String sortString = pinyin.substring(0, 1).toUpperCase();
									// 正则表达式，判断首字母是否是英文字母
									if (sortString.matches("[A-Z]")) {
										code.setLetter(sortString.toUpperCase());
									} else {
										code.setLetter("#");
									}
									mSortList.add(code);
								}
            }
        }
        return mSortList;
    }

    @Override
    public void onClick(View v) {
        // Only tv_candle_first is handled, and it closes the screen without saving a code.
        switch (v.getId()) {
            case R.id.tv_candle_first:
                finish();
        }

    }
}
