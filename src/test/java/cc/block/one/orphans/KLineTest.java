package cc.block.one.orphans;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.KLineActivity;
import fenlenex.view.android.klibrary.view.KView;
import cc.block.one.entity.CurrencyRateAll;
import cc.block.one.http.HttpMethodsBlockCCData;
import cc.block.one.http.HttpResponse;
import rx.Subscriber;

/** The native k-line screen, opened with the extras UIHelper.showKLineActivity puts. */
public class KLineTest extends OrphanTestBase {

    @Test
    public void showsThePairsPrice() {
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

        // the chart draws a candle body for each period it was given, in the rise or fall colour
        KView chart = kline.findViewById(R.id.my_charts_view);
        waitUntil(() -> chart.getVisibility() == View.VISIBLE);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1080, 1200);
        // (it opens with an animation that adds the candles one after another)
        waitUntil(() -> candleBodies(chart) > 1);
    }

    /** How many candle bodies the chart draws now, in the rise or fall colour. */
    private static int candleBodies(KView chart) {
        List<Integer> bodies = new ArrayList<>();
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 1200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (paint.getColor() == 0xFF03C087 || paint.getColor() == 0xFFF0524F) {
                    bodies.add(paint.getColor());
                }
            }
        });
        return bodies.size();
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
