/*
 * Shows introductory details for one exchange: description, country, level, coin and pair counts,
 * market types and a grid of web and social links. The exchange arrives through setExchange. On
 * every onResume, the current app language is read and showData fills the views, returning early
 * while no exchange has been set. The link grid is built as four parallel lists, in a fixed order,
 * that are handed to the adapter.
 */
package cc.block.one.fragment.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.market.CoinBasicAdapter;
import cc.block.one.entity.Exchange;
import cc.block.one.tool.Utils;
import cc.block.one.view.showalltextview.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeBasicFragment extends Fragment {
    @Bind(R.id.tv_abstract)
    ShowAllTextView tv_abstract;
    @Bind(R.id.view_abstract_line)
    View view_abstract_line;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_coin_count)
    TextView tv_coin_count;
    @Bind(R.id.tv_pair_count)
    TextView tv_pair_count;
    @Bind(R.id.tv_country)
    TextView tv_country;
    @Bind(R.id.ll_base)
    LinearLayout ll_base;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set in onResume before showData runs. "zh" selects the Chinese description and country name;
     * any other value selects English.
     */
    private String language;
    /**
     * Null until setExchange is called. An exchange set after onResume appears on the next resume,
     * or when showData is called directly.
     */
    private Exchange exchange = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.app_fragment_exchange_basic, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {

        // Five columns per row; at most five links are built, so they fit in a single row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(manager);
        CoinBasicAdapter coinBasicAdapter = new CoinBasicAdapter(getContext());
        recyclerView.setAdapter(coinBasicAdapter);
    }

    public Exchange getExchange() {
        return exchange;
    }

    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
    }

    public void showData() {
        if (exchange == null) return;

        if (language.equals("zh")) {
            if (exchange.getDescriptions().getZh().size() > 0) {
                tv_abstract.setText(exchange.getDescriptions().getZh().get(0));
            } else {
                // With no description, the abstract and its divider line are removed from ll_base
                // rather than hidden, and they stay removed for the life of this view tree.
                ll_base.removeView(tv_abstract);
                ll_base.removeView(view_abstract_line);
            }
            // The country is only set when a name exists; otherwise the view keeps its previous
            // text.
            if (exchange.getCountry() != null && exchange.getCountry().getName() != null) {
                tv_country.setText(exchange.getCountry().getName());
            }
        } else {
            if (exchange.getDescriptions().getEn().size() > 0) {
                tv_abstract.setText(exchange.getDescriptions().getEn().get(0));
            } else {
                ll_base.removeView(tv_abstract);
                ll_base.removeView(view_abstract_line);
            }
            if (exchange.getCountry() != null && exchange.getCountry().getEn_name() != null) {
                tv_country.setText(exchange.getCountry().getEn_name());
            }
        }

        // An empty level clears the view so that no older value stays visible.
        if (!Utils.isNull(exchange.getLevel())) {
            tv_level.setText(exchange.getLevel());
        } else {
            tv_level.setText("");
        }
        tv_coin_count.setText(String.valueOf(exchange.getCoinNum()));
        tv_pair_count.setText(String.valueOf(exchange.getPairNum()));

        // Type codes "0", "1" and "2" add the spot, futures and currency strings, each followed by
        // a space; other codes are skipped. For example, ["0","2"] gives the spot text, a space,
        // the currency text and a trailing space.
        String str_type = "";
        if (exchange.getExchangeType().size() > 0) {
            for (int i = 0; i < exchange.getExchangeType().size(); i++) {
                if (exchange.getExchangeType().get(i).equals("0")) {
                    str_type = str_type + getResources().getString(R.string.firstpage_Spot) + " ";
                } else if (exchange.getExchangeType().get(i).equals("1")) {
                    str_type = str_type + getResources().getString(R.string.firstpage_futures) + " ";
                } else if (exchange.getExchangeType().get(i).equals("2")) {
                    str_type = str_type + getResources().getString(R.string.firstpage_currency) + " ";
                }
            }
        }

        tv_type.setText(str_type);
        // Index i of each list describes the same link: its icon, label, url and event key. All
        // four lists must grow together.
        List<Integer> imageList = new ArrayList<>();
        List<String> contentList = new ArrayList<>();
        List<String> urlList = new ArrayList<>();
        List<String> mobclickAgentList = new ArrayList<>();
        // Links are added in a fixed order: website, Weibo, Facebook, Telegram, Twitter. Missing
        // links are skipped, which shifts the indexes of those that follow.
        if (!Utils.isNull(exchange.getLink())) {
            imageList.add(R.mipmap.officialwebsite);
            contentList.add(getResources().getString(R.string.officialwebsite));
            urlList.add(exchange.getLink());
            mobclickAgentList.add("exchangeDetail_Introduction_website");
        }

        if (!Utils.isNull(exchange.getWeibo())) {
            imageList.add(R.mipmap.weibo);
            contentList.add(getResources().getString(R.string.help_weibo));
            urlList.add(exchange.getWeibo());
            mobclickAgentList.add("exchangeDetail_Introduction_weibo");
        }

        if (!Utils.isNull(exchange.getFacebook())) {
            imageList.add(R.mipmap.facebook);
            contentList.add(getResources().getString(R.string.facebook));
            urlList.add(exchange.getFacebook());
            mobclickAgentList.add("exchangeDetail_Introduction_facebook");
        }

        if (!Utils.isNull(exchange.getTelegram())) {
            imageList.add(R.mipmap.telegram);
            contentList.add(getResources().getString(R.string.telegram));
            urlList.add(exchange.getTelegram());
            mobclickAgentList.add("exchangeDetail_Introduction_telegram");
        }

        // Twitter is an object, so both the object and its url are checked before the url is used.
        if (!Utils.isNull(exchange.getTwitter()) && !Utils.isNull(exchange.getTwitter().getUrl())) {
            imageList.add(R.mipmap.twitter);
            contentList.add(getResources().getString(R.string.twitter));
            urlList.add(exchange.getTwitter().getUrl());
            mobclickAgentList.add("exchangeDetail_Introduction_Twitter");
        }

        ((CoinBasicAdapter) (recyclerView.getAdapter())).setImageList(imageList);
        ((CoinBasicAdapter) (recyclerView.getAdapter())).setContentList(contentList);
        ((CoinBasicAdapter) (recyclerView.getAdapter())).setUrlList(urlList);
        ((CoinBasicAdapter) (recyclerView.getAdapter())).setMobclickAgentList(mobclickAgentList);
        // A full reload is used because all four lists are replaced at once.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The language is read again on every resume, so a change of app language is applied when
        // the user returns.
        language = MainApplication.getLanguage();
        showData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; showData must not run on this instance until a new view has been
        // bound.
        ButterKnife.unbind(this);
    }

}
