/*
 * Connects the views of CoinMarketFragment's layout to the fragment's fields, and clears those
 * fields again afterwards. bind looks up each of sixteen views by resource id inside source
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. unbind
 * sets the same sixteen fields to null. The fragment calls ButterKnife.bind in onCreateView before
 * it touches any view, and ButterKnife.unbind in onDestroyView, so a callback that runs later has
 * to check these fields for null.
 */
package cc.block.one.fragment.newCoins;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinMarketFragment$$ViewBinder<T extends CoinMarketFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls does two things: findRequiredView fails the whole bind with an error that
     * quotes the field text when the id is absent from the inflated layout, and castView converts
     * the result to the field's declared type. A layout change that drops or renames one of these
     * ids therefore breaks the screen as soon as it is created, not later when the field is first
     * used.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.rela_ticker, "field 'rela_ticker'");
        target.rela_ticker = finder.castView(view, R.id.rela_ticker, "field 'rela_ticker'");
        view = finder.findRequiredView(source, R.id.llayout_rate, "field 'llayout_rate'");
        target.llayout_rate = finder.castView(view, R.id.llayout_rate, "field 'llayout_rate'");
        view = finder.findRequiredView(source, R.id.llayout_price, "field 'llayout_price'");
        target.llayout_price = finder.castView(view, R.id.llayout_price, "field 'llayout_price'");
        // The resource ids iam_rate and iam_price go to the fields ima_rate and ima_price, so
        // renaming either side has to keep this pairing.
        view = finder.findRequiredView(source, R.id.iam_rate, "field 'ima_rate'");
        target.ima_rate = finder.castView(view, R.id.iam_rate, "field 'ima_rate'");
        view = finder.findRequiredView(source, R.id.iam_price, "field 'ima_price'");
        target.ima_price = finder.castView(view, R.id.iam_price, "field 'ima_price'");
        view = finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
        target.im_price_currency = finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
        view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint'");
        target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
        view = finder.findRequiredView(source, R.id.tvVolume, "field 'tvVolume'");
        target.tvVolume = finder.castView(view, R.id.tvVolume, "field 'tvVolume'");
        view = finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
        target.ivTurnoverCurrency = finder.castView(view, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
        view = finder.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover'");
        target.llTurnover = finder.castView(view, R.id.ll_turnover, "field 'llTurnover'");
        view = finder.findRequiredView(source, R.id.rate, "field 'rate'");
        target.rate = finder.castView(view, R.id.rate, "field 'rate'");
        view = finder.findRequiredView(source, R.id.tv_changerate, "field 'tvChangerate'");
        target.tvChangerate = finder.castView(view, R.id.tv_changerate, "field 'tvChangerate'");
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
        target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    }

    /**
     * Nulls exactly the sixteen fields that bind set, so the fragment's views can be released once
     * its view is destroyed. A field added to bind must also be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recycleview = null;
        target.rela_ticker = null;
        target.llayout_rate = null;
        target.llayout_price = null;
        target.ima_rate = null;
        target.ima_price = null;
        target.im_price_currency = null;
        target.ivHint = null;
        target.tvVolume = null;
        target.ivTurnoverCurrency = null;
        target.llTurnover = null;
        target.rate = null;
        target.tvChangerate = null;
        target.llAll = null;
        target.rlContent = null;
    }
}
