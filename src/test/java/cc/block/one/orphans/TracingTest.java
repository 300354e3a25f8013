package cc.block.one.orphans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import cc.block.one.R;
import cc.block.one.activity.me.AddTradelActivity;
import cc.block.one.activity.me.RealTimeTracingActivity;
import cc.block.one.adapter.SearchHintAdapter;
import cc.block.one.entity.Search4Suggest;

/** Real-time tracing, opened by a STEAL recent-chip (a plain Intent). */
public class TracingTest extends OrphanTestBase {

    @Test
    public void listsTheUsersStaresWithTheirCounts() throws Exception {
        String token = loginNewAccount();
        String stare = "{\"coinId\":\"nimbus\",\"rate\":\"USD\",\"pushWay\":[\"jpush\"],"
                + "\"stares\":[{\"type\":\"COIN_PRICE_REACH\",\"high\":\"50000\",\"low\":\"\",\"continued\":false,\"rate\":\"USD\"},"
                + "{\"type\":\"COIN_PRICE_RISE\"}]}";
        assertEquals(0, call("POST", "/api/new/v2/stare/save", token, stare).get("code").getAsInt());

        RealTimeTracingActivity tracing = open(RealTimeTracingActivity.class);
        waitFor(tracing, "50000 USD");
        // the counts come in an answer of their own, before or after the list's
        TextView staring = tracing.findViewById(R.id.tv_staring);
        waitUntil(() -> staring.length() > 0);
        assertEquals("2", ((TextView) tracing.findViewById(R.id.tv_stared)).getText().toString());
        assertEquals("2", staring.getText().toString());
        waitFor(tracing, "NMB");
        // the rise stare is drawn in the trend list
        RecyclerView trend = tracing.findViewById(R.id.recy_trendlook);
        waitUntil(() -> trend.isShown() && trend.getChildCount() > 0 && trend.getChildAt(0).getHeight() > 0);

        // the add button opens the editor, its decline row drawn with the others; an exchange of its list is saved
        touch(tracing.findViewById(R.id.ll_exchange));
        AddTradelActivity editor = start(AddTradelActivity.class, shadowOf(tracing).getNextStartedActivity());
        waitFor(editor, "Trend down");
        touch(editor.findViewById(R.id.rela_exchange));
        answersArrive();   // the picker's own first search (the empty name) has answered before the user types
        idle();
        type(editor.findViewById(R.id.edit_search), "Sakura");
        waitFor(editor, "Sakura EX");
        touch(((RecyclerView) editor.findViewById(R.id.recy_search_hint)).getChildAt(0));
        touch(editor.findViewById(R.id.tv_sure));
        touch(editor.findViewById(R.id.tv_ok));
        waitUntil(() -> {
            try {
                return call("GET", "/api/new/v2/stare/list", token, null).toString().contains("EXCHANGE_NOTICE");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void arbitrageDialogListsThePairsOfTheAlertsCoin() throws Exception {
        String token = loginNewAccount();
        String stare = "{\"coinId\":\"pebble\",\"tickerId\":\"4cc9df19b555034465fda797\",\"pushWay\":[\"jpush\"],"
                + "\"stares\":[{\"type\":\"COIN_COMPARE_ALERTS\",\"percent\":\"5\",\"tickerId\":\"380decfe53be3041d8c1377f\"}]}";
        assertEquals(0, call("POST", "/api/new/v2/stare/save", token, stare).get("code").getAsInt());

        RealTimeTracingActivity tracing = open(RealTimeTracingActivity.class);
        RecyclerView price = tracing.findViewById(R.id.recy_pricelook);
        waitUntil(() -> price.isShown() && price.getChildCount() > 0 && price.getChildAt(0).getHeight() > 0);
        touch(price.getChildAt(0));
        touch(tracing.findViewById(R.id.rela_exchange));
        RecyclerView grid = tracing.findViewById(R.id.recy_search_hint);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // the targets offered are the alert coin's pairs (PBL has five), not the first page of every coin's
        List<Search4Suggest.ListBean> rows = ((SearchHintAdapter) grid.getAdapter()).getDataList();
        assertEquals(5, rows.size());
        for (Search4Suggest.ListBean row : rows) {
            assertEquals("PBL", row.getSymbol());
        }
        // a new spread, saved on the alert's own target, keeps the alert's coin
        type(tracing.findViewById(R.id.edit_price), "7");
        touch(tracing.findViewById(R.id.tv_sure));
        String[] list = new String[1];
        waitUntil(() -> {
            try {
                list[0] = call("GET", "/api/new/v2/stare/list", token, null).toString();
                return list[0].contains("\"7.0\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(list[0].contains("\"id\":\"pebble\""));
    }
}
