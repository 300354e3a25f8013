/*
 * Shows a project's fundraising or listing status as up to six text lines, plus an optional line
 * whose price can be tapped. onCreateView inflates the layout, binds the views through the
 * generated ViewBinder, and then runs initData and initView in that order. initData parses the
 * JSON passed in the arguments, fills the six message fields according to the admin status, and
 * writes the average-price text straight into its view. initView then copies the messages into
 * their TextViews. The parsed data stays in a field so that a tap on the price can open the coin
 * screen with the project's id and symbol.
 */
package cc.block.one.fragment.coinproject;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;

import com.google.gson.Gson;

import java.util.Calendar;

/**
 * Must be created with an arguments Bundle whose "data" entry holds CoinProjectDetailsData as
 * JSON; initData reads nothing else from the arguments.
 */
public class CoinProjectDetailsStatusOneFragment extends Fragment {

    /**
     * The views below are assigned by the ViewBinder's bind during onCreateView and set back to
     * null by its unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.tv_message_one)
    TextView tvMessageOne;
    @Bind(R.id.tv_message_two)
    TextView tvMessageTwo;
    @Bind(R.id.tv_message_three)
    TextView tvMessageThree;
    @Bind(R.id.tv_message_four)
    TextView tvMessageFour;
    @Bind(R.id.tv_message_five)
    TextView tvMessageFive;
    @Bind(R.id.tv_message_six)
    TextView tvMessageSix;
    @Bind(R.id.view_publicinformationline)
    View viewPublicinformationline;
    @Bind(R.id.tv_average_price)
    TextView tvAveragePrice;
    @Bind(R.id.view_averagepriceline)
    View viewAveragepriceline;
    @Bind(R.id.group_average_price)
    Group groupAveragePrice;

    /**
     * Written only by initData and read by initView. A message stays null when the status matches
     * no case, and messageSix is the only one whose emptiness, as judged by Utils.isNull, hides
     * its row.
     */
    String messageOne, messageTwo, messageThree, messageFour, messageFive, messageSix;

    /**
     * Kept after initData returns because the price click listener reads its id and symbol at tap
     * time.
     */
    CoinProjectDetailsData data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.app_fragment_coinproject_details_status_one, container, false);
        // Binding must come before initData, which writes to tvAveragePrice and groupAveragePrice.
        ButterKnife.bind(this, rootView);
        initData();
        // initView runs second because it only copies the strings that initData has left in the
        // message fields.
        initView();
        return rootView;
    }

    private void initData() {
        // Any exception from here on, such as absent arguments or malformed JSON, ends the method
        // and is logged. Messages not yet assigned stay null, and the average-price group is
        // hidden.
        try {
            Bundle bundle = getArguments();
            // Gson maps the JSON string onto CoinProjectDetailsData. A null string makes fromJson
            // return null, so the switch below throws into the catch.
            data = new Gson().fromJson(bundle.getString("data"), CoinProjectDetailsData.class);
            // Used first to collect exchange names joined with "|", then reused after the switch
            // to build the whole average-price sentence.
            String exchange = "";
            // The admin status picks which six lines appear and in what order. Statuses 3, 4 and 7
            // produce the same lines, and status 2 differs from them only by showing the winner
            // rate in line two. Status 1 fills five lines, status 5 describes the listing, and any
            // other value, 6 included, leaves every message null.
            switch (data.getStatus_admin()) {
            case 1:
                // Every line follows one pattern: a label string, ": ", then the formatted value,
                // or "- -" when Utils.isNull reports the value missing.
                if (!Utils.isNull(data.getIssue_price())) {
                    messageOne = getResources().getString(R.string.Average_price_of_issue) + ": " + Utils.toPrecision
                            (data.getIssue_price(), 7) + getResources().getString(R.string.Dollar);
                } else {
                    messageOne = getResources().getString(R.string.Average_price_of_issue) + ": - -";
                }
                if (!Utils.isNull(data.getStart_time())) {
                    // Start and end times go through TimeUtils.timestampYMDHMDate, the formatter
                    // used for every end-time line.
                    messageTwo = getResources().getString(R.string.Public_offering_begins) + ": " + TimeUtils
                            .timestampYMDHMDate(data.getStart_time());
                } else {
                    messageTwo = getResources().getString(R.string.Public_offering_begins) + ": - -";
                }
                if (!Utils.isNull(data.getEnd_time())) {
                    messageFour = getResources().getString(R.string.End_of_public_offering) + ": " + TimeUtils
                            .timestampYMDHMDate(data.getEnd_time());
                } else {
                    messageFour = getResources().getString(R.string.End_of_public_offering) + ": - -";
                }
                if (!Utils.isNull(data.getPlan_price())) {
                    // formatUintAutoForTarget returns an array whose first two elements are joined
                    // directly before the Dollar string; each amount line below uses the same
                    // call.
                    String[] plan_price = Utils.formatUintAutoForTarget(String.valueOf(data.getPlan_price()),
                            "USD", "USD");
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": " + plan_price[0] +
                            plan_price[1] + getResources().getString(R.string.Dollar);
                } else {
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": - -";
                }
                if (!Utils.isNull(data.getPub_info())) {
                    // An entry is appended only when its exchange passes Utils.isNull, and each is
                    // followed by "|". For example, exchanges A, missing and B give "A|B|".
                    for (CoinProjectDetailsData.PubInfoBean item : data.getPub_info()) {
                        if (!Utils.isNull(item.getExchange())) {
                            exchange += item.getExchange() + "|";
                        }
                    }
                }
                // A non-empty accumulator always ends with "|", so dropping the last character
                // turns "A|B|" into "A|B". With no names collected, the line shows "- -".
                if (!Utils.isNull(exchange)) {
                    messageFive = getResources().getString(R.string.Public_offering_platform) + ": " + exchange
                            .substring(0, exchange.length() - 1);
                } else {
                    messageFive = getResources().getString(R.string.Public_offering_platform) + ": - -";
                }
                // Status 1 has only five lines; the null makes initView hide the sixth row.
                messageSix = null;
                break;
            case 3:
            case 4:
                if (!Utils.isNull(data.getReal_price())) {
                    String[] real_price = Utils.formatUintAutoForTarget(String.valueOf(data.getReal_price()),
                            "USD", "USD");
                    messageOne = getResources().getString(R.string.Amount_raised) + ": " + real_price[0] + real_price[1] +
                            getResources().getString(R.string.Dollar);
                } else {
                    messageOne = getResources().getString(R.string.Amount_raised) + ": - -";
                }
                if (!Utils.isNull(data.getDone_rate())) {
                    // The rate is scaled by 100 and printed with Double's default formatting, so a
                    // rate of 0.25 shows as "25.0%".
                    messageTwo = getResources().getString(R.string.Fundraising_completed) + ": " + String.valueOf
                            (Double.valueOf(data.getDone_rate()) * 100) + "%";
                } else {
                    messageTwo = getResources().getString(R.string.Fundraising_completed) + ": - -";
                }
                if (!Utils.isNull(data.getPlan_price())) {
                    String[] planPrice = Utils.formatUintAutoForTarget(String.valueOf(data.getPlan_price()),
                            "USD", "USD");
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": " + planPrice[0] +
                            planPrice[1] + getResources().getString(R.string.Dollar);
                } else {
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": - -";
                }
                if (!Utils.isNull(data.getIssue_price())) {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": " + Utils.toPrecision
                            (data.getIssue_price(), 7) + getResources().getString(R.string.Dollar);
                } else {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": - -";
                }
                if (!Utils.isNull(data.getEnd_time())) {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": " + TimeUtils
                            .timestampYMDHMDate(data.getEnd_time());
                } else {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": - -";
                }
                // The exchange list is built as in status 1 but lands in line six, because the end
                // time takes line five here.
                if (!Utils.isNull(data.getPub_info())) {
                    for (CoinProjectDetailsData.PubInfoBean item : data.getPub_info()) {
                        if (!Utils.isNull(item.getExchange())) {
                            exchange += item.getExchange() + "|";
                        }
                    }
                }
                if (!Utils.isNull(exchange)) {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": " + exchange
                            .substring(0, exchange.length() - 1);
                } else {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": - -";
                }
                break;
            case 7:
                // Produces the same lines as statuses 3 and 4.
                if (!Utils.isNull(data.getReal_price())) {
                    String[] real_price = Utils.formatUintAutoForTarget(String.valueOf(data.getReal_price()),
                            "USD", "USD");
                    messageOne = getResources().getString(R.string.Amount_raised) + ": " + real_price[0] + real_price[1] +
                            getResources().getString(R.string.Dollar);
                } else {
                    messageOne = getResources().getString(R.string.Amount_raised) + ": - -";
                }
                if (!Utils.isNull(data.getDone_rate())) {
                    messageTwo = getResources().getString(R.string.Fundraising_completed) + ": " + String.valueOf
                            (Double.valueOf(data.getDone_rate()) * 100) + "%";
                } else {
                    messageTwo = getResources().getString(R.string.Fundraising_completed) + ": - -";
                }
                if (!Utils.isNull(data.getPlan_price())) {
                    String[] planPrice = Utils.formatUintAutoForTarget(String.valueOf(data.getPlan_price()),
                            "USD", "USD");
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": " + planPrice[0] +
                            planPrice[1] + getResources().getString(R.string.Dollar);
                } else {
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": - -";
                }
                if (!Utils.isNull(data.getIssue_price())) {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": " + Utils.toPrecision
                            (data.getIssue_price(), 7) + getResources().getString(R.string.Dollar);
                } else {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": - -";
                }
                if (!Utils.isNull(data.getEnd_time())) {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": " + TimeUtils
                            .timestampYMDHMDate(data.getEnd_time());
                } else {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": - -";
                }
                if (!Utils.isNull(data.getPub_info())) {
                    for (CoinProjectDetailsData.PubInfoBean item : data.getPub_info()) {
                        if (!Utils.isNull(item.getExchange())) {
                            exchange += item.getExchange() + "|";
                        }
                    }
                }
                if (!Utils.isNull(exchange)) {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": " + exchange
                            .substring(0, exchange.length() - 1);
                } else {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": - -";
                }
                break;
            case 2:
                if (!Utils.isNull(data.getReal_price())) {
                    String[] real_price = Utils.formatUintAutoForTarget(String.valueOf(data.getReal_price()),
                            "USD", "USD");
                    messageOne = getResources().getString(R.string.Amount_raised) + ": " + real_price[0] + real_price[1] +
                            getResources().getString(R.string.Dollar);
                } else {
                    messageOne = getResources().getString(R.string.Amount_raised) + ": - -";
                }
                // Status 2 shows the winner rate in place of the completion rate, scaled the same
                // way: 0.5 shows as "50.0%".
                if (!Utils.isNull(data.getWinner_rate())) {
                    messageTwo = getResources().getString(R.string.WinningRate) + ": " + String.valueOf
                            (Double.valueOf(data.getWinner_rate()) * 100) + "%";
                } else {
                    messageTwo = getResources().getString(R.string.WinningRate) + ": - -";
                }
                if (!Utils.isNull(data.getPlan_price())) {
                    String[] planPrice = Utils.formatUintAutoForTarget(String.valueOf(data.getPlan_price()),
                            "USD", "USD");
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": " + planPrice[0] +
                            planPrice[1] + getResources().getString(R.string.Dollar);
                } else {
                    messageThree = getResources().getString(R.string.TotalFundRaising) + ": - -";
                }
                if (!Utils.isNull(data.getIssue_price())) {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": " + Utils.toPrecision
                            (data.getIssue_price(), 7) + getResources().getString(R.string.Dollar);
                } else {
                    messageFour = getResources().getString(R.string.Average_price_of_issue) + ": - -";
                }
                if (!Utils.isNull(data.getEnd_time())) {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": " + TimeUtils
                            .timestampYMDHMDate(data.getEnd_time());
                } else {
                    messageFive = getResources().getString(R.string.End_of_public_offering) + ": - -";
                }
                if (!Utils.isNull(data.getPub_info())) {
                    for (CoinProjectDetailsData.PubInfoBean item : data.getPub_info()) {
                        if (!Utils.isNull(item.getExchange())) {
                            exchange += item.getExchange() + "|";
                        }
                    }
                }
                if (!Utils.isNull(exchange)) {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": " + exchange
                            .substring(0, exchange.length() - 1);
                } else {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": - -";
                }
                break;
            case 5:
                // Only the first pub_info entry names the initial exchange, while line six below
                // still lists all of them.
                if (!Utils.isNull(data.getPub_info()) && !Utils.isNull(data.getPub_info().get(0).getExchange())) {
                    messageOne = getResources().getString(R.string.InitialExchange) + ": " + data
                            .getPub_info().get(0).getExchange();
                } else {
                    messageOne = getResources().getString(R.string.InitialExchange) + ": - -";
                }
                if (!Utils.isNull(data.getMarket_time())) {
                    // market_time is converted with longValue and formatted by timestampYMDDate, a
                    // different TimeUtils method from the one used for end times.
                    messageTwo = getResources().getString(R.string.First_date) + ": "
                            + TimeUtils.timestampYMDDate(data.getMarket_time().longValue());
                } else {
                    messageTwo = getResources().getString(R.string.First_date) + ": - -";
                }
                // Status 5 puts the issue price before the total fundraising, the reverse of the
                // order in statuses 2, 3, 4 and 7.
                if (!Utils.isNull(data.getIssue_price())) {
                    messageThree = getResources().getString(R.string.Average_price_of_issue) + ": " + Utils.toPrecision
                            (data.getIssue_price(), 7) + getResources().getString(R.string.Dollar);
                } else {
                    messageThree = getResources().getString(R.string.Average_price_of_issue) + ": - -";
                }
                if (!Utils.isNull(data.getPlan_price())) {
                    String[] planPrice = Utils.formatUintAutoForTarget(String.valueOf(data.getPlan_price()),
                            "USD", "USD");
                    messageFour = getResources().getString(R.string.TotalFundRaising) + ": " + planPrice[0] +
                            planPrice[1] + getResources().getString(R.string.Dollar);
                } else {
                    messageFour = getResources().getString(R.string.TotalFundRaising) + ": - -";
                }
                if (!Utils.isNull(data.getPub_total())) {
                    String[] pubTotalDel = Utils.formatUintAutoForTarget(String.valueOf(data.getPub_total()),
                            "USD", "USD");
                    // The share of all tokens is appended only when coin_total is present and
                    // non-zero, which keeps the division from yielding an infinite or NaN value.
                    // For example, pub_total 2,000,000 of coin_total 10,000,000 gives 2000000 ×
                    // 100 / 10000000 = 20.0, shown as "(20.0%" followed by the Total_tokens string
                    // and ")".
                    if (!Utils.isNull(data.getCoin_total()) && data.getCoin_total().doubleValue() != 0.0) {
                        messageFive = getResources().getString(R.string.Quantity_of_public_offering) + ": " +
                                pubTotalDel[0] + pubTotalDel[1] + data.getSymbol() + "(" + String.valueOf(data
                                .getPub_total().doubleValue() * 100.0 / data.getCoin_total().doubleValue()) + "%"
                                + getResources().getString(R.string.Total_tokens) + ")";
                    } else {
                        messageFive = getResources().getString(R.string.Quantity_of_public_offering) + ": " +
                                pubTotalDel[0] + pubTotalDel[1] + data.getSymbol();
                    }
                } else {
                    messageFive = getResources().getString(R.string.Quantity_of_public_offering) + ": - -";
                }
                if (!Utils.isNull(data.getPub_info())) {
                    for (CoinProjectDetailsData.PubInfoBean item : data.getPub_info()) {
                        if (!Utils.isNull(item.getExchange())) {
                            exchange += item.getExchange() + "|";
                        }
                    }
                }
                if (!Utils.isNull(exchange)) {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": " + exchange
                            .substring(0, exchange.length() - 1);
                } else {
                    messageSix = getResources().getString(R.string.Public_offering_platform) + ": - -";
                }
                break;
            // initView then sets null text on rows one to five and hides row six.
            default:
                break;
            }
            // The average-price group is hidden when the coin or its supported exchanges are
            // missing, for statuses 5 and 6, and for status 4 when market_time is missing or later
            // than the current time in milliseconds. For example, status 4 with a market_time one
            // hour ahead of now hides the group.
            if (Utils.isNull(data.getCoin()) || Utils.isNull(data.getCoin().getSupport())
                    || data.getStatus_admin() == 6 || data.getStatus_admin() == 5
                    || (Utils.isNull(data.getMarket_time()) && data.getStatus_admin() == 4)
                    || (!Utils.isNull(data.getMarket_time()) && data.getMarket_time() > Calendar.getInstance()
                    .getTimeInMillis() && data.getStatus_admin() == 4)) {
                groupAveragePrice.setVisibility(View.GONE);
            } else {
                // With a single supporting exchange, the sentence names only that exchange.
                // Otherwise it names the first one and adds ex_num as an int between the sort and
                // Home_exchange_is_online strings.
                if (data.getCoin().getSupport().size() == 1) {
                    exchange = data.getSymbol() + getResources().getString(R.string.on) + data.getCoin()
                            .getSupport().get(0) + getResources().getString(R.string.exchange_is_online) + ","
                            + getResources().getString(R.string.Average_price) + ": ";
                } else {
                    exchange = data.getSymbol() + getResources().getString(R.string.on) + data.getCoin()
                            .getSupport().get(0) + getResources().getString(R.string.sort)
                            + data.getCoin().getEx_num().intValue()
                            + getResources().getString(R.string.Home_exchange_is_online) + ","
                            + getResources().getString(R.string.Average_price) + ": ";
                }
                // the price after this prefix is the clickable part
                int priceStart = exchange.length();
                // The coin's price goes after the prefix, followed by the Dollar string.
                exchange += Utils.toPrecision(data.getCoin().getPrice(), 7) + getResources()
                        .getString(R.string.Dollar);
                SpannableString spannableString = new SpannableString(exchange);
                // The whole sentence gets the theme's ItemTextSecondaryColor, resolved through
                // AttrUtils; the clickable span below recolours just the price.
                spannableString.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),
                        R.attr.ItemTextSecondaryColor)), 0, exchange.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // Tapping the price opens the coin screen through UIHelper, with the project's id
                // and symbol read from data at tap time.
                ClickableSpan clickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        UIHelper.showNewsCoinActivity(getContext(), data.getId(), data.getSymbol());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super runs first, so the blue colour and the removed underline replace
                        // the link styling that ClickableSpan applies by default.
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.blue_4));
                        ds.setUnderlineText(false);
                    }
                };

                // The link starts where the price starts and ends two characters before the end of
                // the text, so the last two characters stay outside it.
                spannableString.setSpan(clickableSpan, priceStart, spannableString.length() - 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView would not pass taps on to the
                // ClickableSpan.
                tvAveragePrice.setMovementMethod(LinkMovementMethod.getInstance());
                // Sets the background drawn behind the link while it is pressed.
                tvAveragePrice.setHighlightColor(Color.parseColor("#36969696"));
                tvAveragePrice.setText(spannableString);
            }
        } catch (Exception e) {
            // The stack trace goes to the log; messages already built before the failure are still
            // shown by initView.
            Log.e("CoinProjectDetails", "initData failed", e);
            groupAveragePrice.setVisibility(View.GONE);
        }
    }

    /**
     * Rows one to five are set unconditionally. Row six is hidden when messageSix is judged empty,
     * which happens for status 1, for unknown statuses, or after a failure that came before it was
     * set.
     */
    private void initView() {
        tvMessageOne.setText(messageOne);
        tvMessageTwo.setText(messageTwo);
        tvMessageThree.setText(messageThree);
        tvMessageFour.setText(messageFour);
        tvMessageFive.setText(messageFive);
        if (!Utils.isNull(messageSix)) {
            tvMessageSix.setText(messageSix);
        } else {
            tvMessageSix.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the ViewBinder's unbind, which nulls every bound field so that none of them refers
        // to the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
