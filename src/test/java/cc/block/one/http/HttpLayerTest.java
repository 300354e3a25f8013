package cc.block.one.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cc.block.one.AppTestBase;
import cc.block.one.entity.CoinPairsOptional;
import cc.block.one.entity.DetailCoin;
import cc.block.one.entity.Quotechange;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

/** The API calls go to the stand-in and come back parsed, or refused, to the caller's listener. */
public class HttpLayerTest extends AppTestBase {

    /** Collects what reaches a listener. */
    static class Heard<T> extends SubscriberOnNextListener<T> {
        final List<T> answers = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void onNext(T t) {
            answers.add(t);
        }

        @Override
        public void onError(Throwable e) {
            errors.add(e);
        }

        boolean heard() {
            return !answers.isEmpty() || !errors.isEmpty();
        }
    }

    @Test
    public void supportedCoinsComeBackParsed() {
        Heard<HttpResponse<Quotechange>> heard = new Heard<>();
        HttpMethodsBlockCC.getInstance().getSupportCoin(new BlockccSubscriber<>(heard), "0");
        waitUntil(heard::heard);

        HttpResponse<Quotechange> response = heard.answers.get(0);
        // what MainActivity reads before it stores the coins: code 0, each coin's id and symbol
        assertEquals(0, (int) response.getCode());
        assertFalse(response.getData().getList().isEmpty());
        for (Quotechange.ListBean coin : response.getData().getList()) {
            assertFalse(coin.getId().isEmpty() || coin.getSymbol().isEmpty());
        }
    }

    @Test
    public void refusedCallsReachTheListener() {
        // a token the server does not know: an answer, not an error, that the app's listeners take
        // as a refusal (a code other than 0) with a message to show
        Heard<HttpResponse<CoinPairsOptional>> badToken = new Heard<>();
        HttpMethodsBlockCC.getInstance().getLoginTickers(new BlockccSubscriber<>(badToken), "no-such-token", "0", "0");
        waitUntil(badToken::heard);
        assertNotEquals(0, (int) badToken.answers.get(0).getCode());
        assertNotNull(badToken.answers.get(0).getMsg());

        // a coin the server does not know: a refusal without data
        Heard<HttpResponse<DetailCoin>> unknown = new Heard<>();
        HttpMethodsBlockCC.getInstance().getCoin(new BlockccSubscriber<>(unknown), "no-such-coin", "");
        waitUntil(unknown::heard);
        assertNotEquals(0, (int) unknown.answers.get(0).getCode());
        assertNull(unknown.answers.get(0).getData());
    }

    @Test
    public void loadingDialogGoesWithTheAnswerAfterItsScreenClosed() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Heard<HttpResponse<Quotechange>> heard = new Heard<>();
        HttpMethodsBlockCC.getInstance().getSupportCoin(new ProgressSubscriber<>(heard, screen), "0");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.finish();
        waitUntil(heard::heard);
        // the dialog goes at the answer's end, which the io thread hands to the main looper after the answer
        waitUntil(() -> !loading.isShowing());
    }
}
