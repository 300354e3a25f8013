package cc.block.one.orphans;

import android.content.Intent;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.KLineActivity;
import cc.block.one.entity.CurrencyRateAll;
import cc.block.one.http.HttpMethodsBlockCCData;
import cc.block.one.http.HttpResponse;
import rx.Subscriber;

/** X07: the native k-line screen, opened with the extras UIHelper.showKLineActivity puts. */
public class KLineTest extends OrphanTestBase {

    @Test
    public void x07_showsThePairsPrice() {
        loadRatesAsTheStartDoes();
        Intent intent = new Intent(MainApplication.context, KLineActivity.class);
        intent.putExtra("exchangeName", "northgate");
        intent.putExtra("postion", 0);
        intent.putExtra("_id", "4cc9df19b555034465fda797");
        intent.putExtra("symbolPairName", "PBL_USDA");
        KLineActivity kline = start(KLineActivity.class, intent);
        // the last price in the pair's own quote currency (PBL trades near 0.087 USDA)
        TextView price = kline.findViewById(R.id.base_price);
        waitUntil(() -> price.getText().toString().matches("0\\.0[0-9]+"));
    }

    /** The rate table MainActivity loads when the app starts (prices are shown converted with it). */
    private static void loadRatesAsTheStartDoes() {
        Map<String, Double> rates = new HashMap<>();
        HttpMethodsBlockCCData.getInstance().getExRate(new Subscriber<HttpResponse<CurrencyRateAll>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResponse<CurrencyRateAll> response) {
                response.getData().getRates().forEach(r -> rates.put(r.getCurrency(), r.getRate()));
                rates.put("USD", 1.0);
            }
        });
        waitUntil(() -> rates.containsKey("USDA"));
        MainApplication.setMapRateList(rates);
    }
}
