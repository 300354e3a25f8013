/*
 * Holds one page of a paged result: page, size and pageCount describe the paging, and list carries
 * the rows as ListBean objects. ListBean is a mutable holder for one row of market data, with
 * names, prices, volumes and inflow, outflow and net flow over 1w, 1d, 1h and 30m windows, plus a
 * few ints and a boolean for display. Almost every value is a String; most start empty, but the
 * type, tv*, coin_img, volume_* and *_expected fields start null. Unlike the Realm entities,
 * neither class extends RealmObject, and every method only reads or writes a single field.
 */
package cc.block.one.entity;

import java.util.List;

public class ExchangeFlow {

    /**
     * Paging values are stored exactly as set; nothing here checks that page falls within
     * pageCount or that list holds no more than size rows, and each int reads as 0 until set.
     */
    private int page;
    private int size;
    private int pageCount;
    /**
     * Null until setList runs; getList hands back this same reference, so a caller that adds to or
     * sorts the returned list changes the rows held here.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created on their own without an ExchangeFlow. Its fields
     * are declared in scattered groups, and each field's initializer, not its position, decides
     * whether an unset value reads back as an empty string or as null.
     */
    public static class ListBean {

        /**
         * Identity and display strings start as empty strings, so a freshly created row can be
         * compared or concatenated without a null check until a setter stores null.
         */
        private String id = "";
        private String _id = "";
        /**
         * No initializer, so getType returns null until setType is called, unlike the empty-string
         * fields around it.
         */
        private String type;
        private String imgUrl = "";
        private String symbol = "";
        private String name = "";
        private String display_name = "";
        private String zhName = "";
        private String display_pair_name = "";
        private String exchange_name = "";
        /**
         * Its getter sits near the top of the class and its setter much further down; both touch
         * only this field.
         */
        private String marketCap = "";
        /**
         * One volume value per window (1w, 1d, 1h, 30m), each starting empty and independent of
         * the volume_ fields declared later, which start null.
         */
        private String main_volume_1w = "";
        private String main_volume_1d = "";
        private String main_volume_1h = "";
        private String main_volume_30m = "";
        private String price = "";
        /**
         * Capitalised name; getRateprice and setRateprice are its only accessors, and it is kept
         * separately from price with nothing linking the two.
         */
        private String Rateprice = "";
        /**
         * Starts empty like volume_BTC; the two are stored independently with no conversion
         * between them.
         */
        private String volume_USD = "";
        private String expected_volume = "";
        private String display_volume = "";
        /**
         * Percent change per window, stored as text; no parsing or sign handling happens here.
         */
        private String percent_1w = "";
        private String percent_1d = "";
        private String percent_1h = "";
        private String percent_30m = "";
        private String coin_name = "";
        private String dataCenter_name = "";//数据中心名称 例：Binance
        private String exchange_display_name = "";//交易所名称 例：Binance

        /**
         * Public as well as exposed through getVolumDoll and setVolumDoll, so direct field writes
         * and setter calls change the same value.
         */
        public int volumDoll = 0;
        private String exchangeName = "";

        /**
         * Unset ints read 0 and the boolean reads false; the explicit 0 on image_doll gives the
         * same start value as color's implicit one.
         */
        private int color;
        private int image_doll = 0;
        private boolean isExchange;

        /**
         * These flow values with no window suffix are separate fields from the windowed inflow_,
         * outflow_ and netflow_ groups; setting one does not update the others.
         */
        private String outflow = "";//净流出
        private String inflow = "";//净流入
        private String netflow = "";//净流入流出
        private String percent_volum = "";//所占比例

        /**
         * No initializer, so getCoin_img returns null, not an empty string, until set.
         */
        private String coin_img;//小图标地址

        public String getMarketCap() {
            return marketCap;
        }

        /**
         * volume_30m and its siblings are declared further down with no initializer, so these
         * getters return null until set, while main_volume_30m starts empty.
         */
        public String getVolume_30m() {
            return volume_30m;
        }

        public void setVolume_30m(String volume_30m) {
            this.volume_30m = volume_30m;
        }

        public String getVolume_1h() {
            return volume_1h;
        }

        public void setVolume_1h(String volume_1h) {
            this.volume_1h = volume_1h;
        }

        public String getVolume_1w() {
            return volume_1w;
        }

        public void setVolume_1w(String volume_1w) {
            this.volume_1w = volume_1w;
        }

        public String getVolume_1d() {
            return volume_1d;
        }

        public void setVolume_1d(String volume_1d) {
            this.volume_1d = volume_1d;
        }

        /**
         * The windowed expected fields are declared later without initializers; every expected
         * getter in this run returns null until its setter has been called.
         */
        public String getVolume_30m_expected() {
            return volume_30m_expected;
        }

        public void setVolume_30m_expected(String volume_30m_expected) {
            this.volume_30m_expected = volume_30m_expected;
        }

        public String getVolume_1h_expected() {
            return volume_1h_expected;
        }

        public void setVolume_1h_expected(String volume_1h_expected) {
            this.volume_1h_expected = volume_1h_expected;
        }

        public String getVolume_1d_expected() {
            return volume_1d_expected;
        }

        public void setVolume_1d_expected(String volume_1d_expected) {
            this.volume_1d_expected = volume_1d_expected;
        }

        public String getVolume_1w_expected() {
            return volume_1w_expected;
        }

        public void setVolume_1w_expected(String volume_1w_expected) {
            this.volume_1w_expected = volume_1w_expected;
        }

        /**
         * expected_volume differs from the windowed expected fields: it starts as an empty string
         * rather than null.
         */
        public String getExpected_volume() {
            return expected_volume;
        }

        public void setExpected_volume(String expected_volume) {
            this.expected_volume = expected_volume;
        }

        public String getDisplay_volume() {
            return display_volume;
        }

        public void setDisplay_volume(String display_volume) {
            this.display_volume = display_volume;
        }

        /**
         * Expected inflow per window; each value is held as given, with no relation enforced to
         * the matching outflow or netflow expected value.
         */
        public String getInflow_30m_expected() {
            return inflow_30m_expected;
        }

        public void setInflow_30m_expected(String inflow_30m_expected) {
            this.inflow_30m_expected = inflow_30m_expected;
        }

        public String getInflow_1h_expected() {
            return inflow_1h_expected;
        }

        public void setInflow_1h_expected(String inflow_1h_expected) {
            this.inflow_1h_expected = inflow_1h_expected;
        }

        public String getInflow_1d_expected() {
            return inflow_1d_expected;
        }

        public void setInflow_1d_expected(String inflow_1d_expected) {
            this.inflow_1d_expected = inflow_1d_expected;
        }

        public String getInflow_1w_expected() {
            return inflow_1w_expected;
        }

        public void setInflow_1w_expected(String inflow_1w_expected) {
            this.inflow_1w_expected = inflow_1w_expected;
        }

        /**
         * Expected outflow per window, null by default like the other expected values, and stored
         * exactly as the caller supplies it.
         */
        public String getOutflow_30m_expected() {
            return outflow_30m_expected;
        }

        public void setOutflow_30m_expected(String outflow_30m_expected) {
            this.outflow_30m_expected = outflow_30m_expected;
        }

        public String getOutflow_1h_expected() {
            return outflow_1h_expected;
        }

        public void setOutflow_1h_expected(String outflow_1h_expected) {
            this.outflow_1h_expected = outflow_1h_expected;
        }

        public String getOutflow_1d_expected() {
            return outflow_1d_expected;
        }

        public void setOutflow_1d_expected(String outflow_1d_expected) {
            this.outflow_1d_expected = outflow_1d_expected;
        }

        public String getOutflow_1w_expected() {
            return outflow_1w_expected;
        }

        public void setOutflow_1w_expected(String outflow_1w_expected) {
            this.outflow_1w_expected = outflow_1w_expected;
        }

        /**
         * Expected net flow per window; nothing computes it from the expected inflow and outflow,
         * so callers must set it themselves.
         */
        public String getNetflow_30m_expected() {
            return netflow_30m_expected;
        }

        public void setNetflow_30m_expected(String netflow_30m_expected) {
            this.netflow_30m_expected = netflow_30m_expected;
        }

        public String getNetflow_1h_expected() {
            return netflow_1h_expected;
        }

        public void setNetflow_1h_expected(String netflow_1h_expected) {
            this.netflow_1h_expected = netflow_1h_expected;
        }

        public String getNetflow_1d_expected() {
            return netflow_1d_expected;
        }

        public void setNetflow_1d_expected(String netflow_1d_expected) {
            this.netflow_1d_expected = netflow_1d_expected;
        }

        public String getNetflow_1w_expected() {
            return netflow_1w_expected;
        }

        public void setNetflow_1w_expected(String netflow_1w_expected) {
            this.netflow_1w_expected = netflow_1w_expected;
        }

        public String getCoin_img() {
            return coin_img;
        }

        public void setCoin_img(String coin_img) {
            this.coin_img = coin_img;
        }

        /**
         * Starts empty; declared among the accessors, which makes no difference because all field
         * initializers run when the row is constructed.
         */
        private String baseCurrency = "";

        /**
         * Five display strings with no initializer, each null until its setter runs; none is
         * derived from the numeric fields.
         */
        private String tvFlowInOut;
        private String tvRank;
        private String tvTurnover;
        private String tvNetflowRatio;
        private String tvNetflow;

        private String volume_30m;
        private String volume_1h;
        private String volume_1w;
        private String volume_1d;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTvFlowInOut() {
            return tvFlowInOut;
        }

        public void setTvFlowInOut(String tvFlowInOut) {
            this.tvFlowInOut = tvFlowInOut;
        }

        public String getTvRank() {
            return tvRank;
        }

        public void setTvRank(String tvRank) {
            this.tvRank = tvRank;
        }

        public String getTvTurnover() {
            return tvTurnover;
        }

        public void setTvTurnover(String tvTurnover) {
            this.tvTurnover = tvTurnover;
        }

        public String getTvNetflowRatio() {
            return tvNetflowRatio;
        }

        public void setTvNetflowRatio(String tvNetflowRatio) {
            this.tvNetflowRatio = tvNetflowRatio;
        }

        public String getTvNetflow() {
            return tvNetflow;
        }

        public void setTvNetflow(String tvNetflow) {
            this.tvNetflow = tvNetflow;
        }

        /**
         * Reads change1d, which is declared just below; Java allows a method to use a field
         * declared later, and the field still starts as an empty string.
         */
        public String getChange1d() {
            return change1d;
        }

        public void setChange1d(String change1d) {
            this.change1d = change1d;
        }

        private String change1d = "";

        /**
         * Only a string is kept; comparing it with zero requires the caller to parse it, and an
         * empty value has no sign at all.
         */
        private String netflow_change = "";//大于0为流入，小于0为流出
        private String volume_BTC = "";

        /**
         * Each flow group covers the same four windows and starts empty; nothing keeps netflow
         * equal to inflow minus outflow for a window.
         */
        private String inflow_1w = "";//买入量（7d）
        private String inflow_1d = "";
        private String inflow_1h = "";
        private String inflow_30m = "";

        private String outflow_1w = "";//卖出量（7d）
        private String outflow_1d = "";
        private String outflow_1h = "";
        private String outflow_30m = "";

        private String netflow_1w = "";//净流入（7d）
        private String netflow_1d = "";
        private String netflow_1h = "";
        private String netflow_30m = "";

        //交易量提示图片
        public int rateImage = 0;

        private String volume_1w_expected;
        private String volume_1d_expected;
        private String volume_1h_expected;
        private String volume_30m_expected;

        private String inflow_1w_expected;
        private String inflow_1d_expected;
        private String inflow_1h_expected;
        private String inflow_30m_expected;

        private String outflow_1w_expected;
        private String outflow_1d_expected;
        private String outflow_1h_expected;
        private String outflow_30m_expected;

        private String netflow_1w_expected;
        private String netflow_1d_expected;
        private String netflow_1h_expected;
        private String netflow_30m_expected;

        /**
         * imgUrl starts empty and is unrelated to coin_img, which starts null; the two are set and
         * read independently.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * rateImage is a public int defaulting to 0 and is also reachable through these accessors,
         * so both routes share one value.
         */
        public int getRateImage() {
            return rateImage;
        }

        public void setRateImage(int rateImage) {
            this.rateImage = rateImage;
        }

        public int getVolumDoll() {
            return volumDoll;
        }

        public void setVolumDoll(int volumDoll) {
            this.volumDoll = volumDoll;
        }

        /**
         * exchangeName, exchange_name and exchange_display_name are three independent fields;
         * setting any one leaves the other two unchanged.
         */
        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }

        public String getDataCenter_name() {
            return dataCenter_name;
        }

        public void setDataCenter_name(String dataCenter_name) {
            this.dataCenter_name = dataCenter_name;
        }

        public String getExchange_display_name() {
            return exchange_display_name;
        }

        public void setExchange_display_name(String exchange_display_name) {
            this.exchange_display_name = exchange_display_name;
        }

        /**
         * id and _id are separate fields that both start empty; no accessor copies one into the
         * other.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDisplay_pair_name() {
            return display_pair_name;
        }

        public void setDisplay_pair_name(String display_pair_name) {
            this.display_pair_name = display_pair_name;
        }

        public String getExchange_name() {
            return exchange_name;
        }

        public void setExchange_name(String exchange_name) {
            this.exchange_name = exchange_name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        /**
         * Setter for marketCap, whose getter appears near the top of the class.
         */
        public void setMarketCap(String marketCap) {
            this.marketCap = marketCap;
        }

        public String getMain_volume_1w() {
            return main_volume_1w;
        }

        public void setMain_volume_1w(String main_volume_1w) {
            this.main_volume_1w = main_volume_1w;
        }

        public String getMain_volume_1d() {
            return main_volume_1d;
        }

        public void setMain_volume_1d(String main_volume_1d) {
            this.main_volume_1d = main_volume_1d;
        }

        public String getMain_volume_30m() {
            return main_volume_30m;
        }

        public void setMain_volume_30m(String main_volume_30m) {
            this.main_volume_30m = main_volume_30m;
        }

        public String getMain_volume_1h() {
            return main_volume_1h;
        }

        public void setMain_volume_1h(String main_volume_1h) {
            this.main_volume_1h = main_volume_1h;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRateprice() {
            return Rateprice;
        }

        /**
         * Assigns without this. because the parameter rateprice differs in case from the field
         * Rateprice, so the name resolves to the field.
         */
        public void setRateprice(String rateprice) {
            Rateprice = rateprice;
        }

        public String getVolume_USD() {
            return volume_USD;
        }

        public void setVolume_USD(String volume_USD) {
            this.volume_USD = volume_USD;
        }

        /**
         * Returns the raw text set through setNetflow_change, empty by default, without
         * interpreting its sign.
         */
        public String getNetflow_change() {
            return netflow_change;
        }

        public void setNetflow_change(String netflow_change) {
            this.netflow_change = netflow_change;
        }

        public String getPercent_1w() {
            return percent_1w;
        }

        public void setPercent_1w(String percent_1w) {
            this.percent_1w = percent_1w;
        }

        public String getPercent_1d() {
            return percent_1d;
        }

        public void setPercent_1d(String percent_1d) {
            this.percent_1d = percent_1d;
        }

        public String getPercent_1h() {
            return percent_1h;
        }

        public void setPercent_1h(String percent_1h) {
            this.percent_1h = percent_1h;
        }

        public String getPercent_30m() {
            return percent_30m;
        }

        public void setPercent_30m(String percent_30m) {
            this.percent_30m = percent_30m;
        }

        public String getNetflow() {
            return netflow;
        }

        public void setNetflow(String netflow) {
            this.netflow = netflow;
        }

        /**
         * Returns 0 if setColor was never called, since color has no initializer.
         */
        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getImage_doll() {
            return image_doll;
        }

        public void setImage_doll(int image_doll) {
            this.image_doll = image_doll;
        }

        /**
         * The accessor pair is named isExchange/setExchange, so bean-style tools see the property
         * as exchange, while the field itself is isExchange.
         */
        public boolean isExchange() {
            return isExchange;
        }

        public void setExchange(boolean exchange) {
            isExchange = exchange;
        }

        /**
         * outflow, inflow and netflow are read here as single strings, each empty until set.
         */
        public String getOutflow() {
            return outflow;
        }

        public void setOutflow(String outflow) {
            this.outflow = outflow;
        }

        public String getInflow() {
            return inflow;
        }

        public void setInflow(String inflow) {
            this.inflow = inflow;
        }

        public String getPercent_volum() {
            return percent_volum;
        }

        public void setPercent_volum(String percent_volum) {
            this.percent_volum = percent_volum;
        }

        public String getBaseCurrency() {
            return baseCurrency;
        }

        public void setBaseCurrency(String baseCurrency) {
            this.baseCurrency = baseCurrency;
        }

        /**
         * Returns _id, which is a different field from the one getId returns.
         */
        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public String getZhName() {
            return zhName;
        }

        public void setZhName(String zhName) {
            this.zhName = zhName;
        }

        public String getVolume_BTC() {
            return volume_BTC;
        }

        public void setVolume_BTC(String volume_BTC) {
            this.volume_BTC = volume_BTC;
        }

        /**
         * Windowed inflow and outflow accessors follow, paired per window from 1w down to 30m;
         * each only reads or writes its own field.
         */
        public String getOutflow_1w() {
            return outflow_1w;
        }

        public void setOutflow_1w(String outflow_1w) {
            this.outflow_1w = outflow_1w;
        }

        public String getInflow_1w() {
            return inflow_1w;
        }

        public void setInflow_1w(String inflow_1w) {
            this.inflow_1w = inflow_1w;
        }

        public String getOutflow_1d() {
            return outflow_1d;
        }

        public void setOutflow_1d(String outflow_1d) {
            this.outflow_1d = outflow_1d;
        }

        public String getInflow_1d() {
            return inflow_1d;
        }

        public void setInflow_1d(String inflow_1d) {
            this.inflow_1d = inflow_1d;
        }

        public String getOutflow_1h() {
            return outflow_1h;
        }

        public void setOutflow_1h(String outflow_1h) {
            this.outflow_1h = outflow_1h;
        }

        public String getInflow_1h() {
            return inflow_1h;
        }

        public void setInflow_1h(String inflow_1h) {
            this.inflow_1h = inflow_1h;
        }

        public String getOutflow_30m() {
            return outflow_30m;
        }

        public void setOutflow_30m(String outflow_30m) {
            this.outflow_30m = outflow_30m;
        }

        public String getInflow_30m() {
            return inflow_30m;
        }

        public void setInflow_30m(String inflow_30m) {
            this.inflow_30m = inflow_30m;
        }

        /**
         * Net flow accessors come in 1w, 1h, 1d, 30m order; each returns the stored text
         * unchanged, empty by default.
         */
        public String getNetflow_1w() {
            return netflow_1w;
        }

        public void setNetflow_1w(String netflow_1w) {
            this.netflow_1w = netflow_1w;
        }

        public String getNetflow_1h() {
            return netflow_1h;
        }

        public void setNetflow_1h(String netflow_1h) {
            this.netflow_1h = netflow_1h;
        }

        public String getNetflow_1d() {
            return netflow_1d;
        }

        public void setNetflow_1d(String netflow_1d) {
            this.netflow_1d = netflow_1d;
        }

        /**
         * Last accessor of the row; like all the others it applies no formatting, so a value set
         * as "-12.5" is returned as exactly "-12.5".
         */
        public String getNetflow_30m() {
            return netflow_30m;
        }

        public void setNetflow_30m(String netflow_30m) {
            this.netflow_30m = netflow_30m;
        }
    }

}
