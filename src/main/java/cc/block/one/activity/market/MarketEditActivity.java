/*
 * Lets the user reorder a saved list of coins or exchange tickers by dragging, then stores the new
 * order when the screen pauses. initData runs from onCreate and again from every onResume. It
 * picks the exchange list or the full list from the isSetExchange extra, and the logged-in or
 * local DAO from UserLoginData, and it wires a fresh adapter and ItemTouchHelper. A drag reorders
 * the adapter's items and marks the adapter changed. onPause then numbers the rows from 1, writes
 * them through the matching DAO, sends them to the server, and posts an event or notifies
 * ViewDataUtils.
 */
package cc.block.one.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.optional.CoinQuickAddActivity;
import cc.block.one.activity.optional.ExchangeQuickAddActivity;
import cc.block.one.adapter.market.SelectedAdapter;
import cc.block.one.blockcc_interface.OnStartDragListener;
import cc.block.one.common.SimpleItemTouchHelperCallback;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.MarketOptional;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.ViewDataUtils;

import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Listens for clicks on the two header buttons, and implements OnStartDragListener so that a drag
 * can be started for a given row.
 */
public class MarketEditActivity extends BaseActivity implements View.OnClickListener,OnStartDragListener {
    @Bind ( R.id.btn_head_back )
    ImageView btn_head_back;

    @Bind ( R.id.tv_search )
    ImageView tv_search;

    @Bind ( R.id.recyclerview )
    RecyclerView recyclerView;

    private SelectedAdapter adapter;
    /**
     * Handed to SelectedAdapter's constructor in initData; rows are added to it after the adapter
     * is built, and notifyDataSetChanged is called after each fill.
     */
    private List<CoinOptionalData> customSymbolList = new ArrayList<>();
    /**
     * Read from the intent in analysisIntent. It selects exchange-list behaviour in initData,
     * onPause, onClick and the save callback.
     */
    Boolean isSetExchange=false;
    /**
     * Kept so that the helper from an earlier initData call can be detached before a new one is
     * attached, and so onStartDrag has a helper to use.
     */
    private ItemTouchHelper mItemTouchHelper;
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketedit);
        // Binding comes first because ImmersionBar needs llTop. analysisIntent must run before
        // initData, which branches on isSetExchange.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        analysisIntent();
        initData();
    }

    private void analysisIntent() {
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, so the screen then edits the full coin list.
        isSetExchange = intent.getBooleanExtra("isSetExchange",false);
    }

    private void initData() {
        // Turns a server response into rows, but only when the response code is 0; the whole list
        // is replaced and the adapter notified.
        getLoginOptionalOnNext=new Subscriber<HttpResponse<MarketOptional>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("","");
            }

            @Override
            public void onNext(HttpResponse<MarketOptional> dataHttpResponse) {
                if (dataHttpResponse.getCode() == 0) {
                    Log.e("","");
                    customSymbolList.clear();
                    List<MarketOptional.ListBean> list=dataHttpResponse.getData().getList();
                    for (MarketOptional.ListBean listBean:list
                            ) {
                        CoinOptionalData coinOptionalData = new CoinOptionalData();
                        coinOptionalData.set_id(listBean.get_id());
                        coinOptionalData.setId(listBean.getId());
                        coinOptionalData.setIsAdd("yes");
                        // A null or empty isCoin makes a TICKER row named by pair and exchange.
                        // Otherwise the row is a COIN row named by the market_all string, with
                        // ",zhName" appended when zhName is present.
                        if (listBean.getIsCoin() == null || listBean.getIsCoin().equals("")) {
                            coinOptionalData.setName(listBean.getDisplay_pair_name());
                            coinOptionalData.setSymbol(listBean.getExchange_display_name());
                            coinOptionalData.setType("TICKER");
                        } else {
                            if (listBean.getZhName()==null||listBean.getZhName().length()==0)
                            coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all));
                            else
                                coinOptionalData.setName(MainApplication.context.getResources().getString(R.string.market_all)+","+listBean.getZhName());

                            coinOptionalData.setSymbol(listBean.getSymbol());
                            coinOptionalData.setType("COIN");
                        }
                        customSymbolList.add(coinOptionalData);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // initData runs on both onCreate and onResume. Clearing here stops rows being appended
        // twice, though each call still builds a new adapter whose change flag is the one onPause
        // reads.
        customSymbolList.clear();
        btn_head_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        adapter = new SelectedAdapter(customSymbolList,this);
        // The adapter gets the current login token at the time initData runs.
        adapter.setToken(UserLoginData.getInstance().getToken());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both DAO calls filter with "yes", the same isAdd value that rows built from the server
        // response get.
        if (isSetExchange){
            if (!UserLoginData.getInstance().isLogin()){
                List<CoinOptionalData> localOptionals = LocalOptionalDao.getInstance().getExchangeByPostion("yes");
                if (localOptionals.size()>0){
                    int size=localOptionals.size();
                    if (size>0)for (int i=0;i<size;i++){
                        customSymbolList.add(localOptionals.get(i));
                    }

                }
                adapter.notifyDataSetChanged();
            }else {
                List<CoinOptionalData> loginOptionals = LoginOptionalDao.getInstance().getExchangeByPostion("yes");
                if (loginOptionals.size()>0){
                    int size=loginOptionals.size();
                    if (size>0)for (int i=0;i<size;i++){
                        customSymbolList.add(loginOptionals.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }else {
            if (!UserLoginData.getInstance().isLogin()){
                List<CoinOptionalData> localOptionals = LocalOptionalDao.getInstance().getByPostion("yes");
                if (localOptionals.size()>0){
                    int size=localOptionals.size();
                    if (size>0)for (int i=0;i<size;i++){
                        customSymbolList.add(localOptionals.get(i));
                    }

                }
                adapter.notifyDataSetChanged();
            }else {
                List<CoinOptionalData> loginOptionals = LoginOptionalDao.getInstance().getByPostion("yes");
                if (loginOptionals.size()>0){
                    int size=loginOptionals.size();
                    if (size>0)for (int i=0;i<size;i++){
                        customSymbolList.add(loginOptionals.get(i));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // 创建ItemTouchHelper
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        callback = new  ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
// Long-press drag is off, so a row moves only after startDrag is called, either through
// onStartDrag or through the helper passed to the adapter in setmItemHelper.
return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Log.e("hsjkkk","onMove()");
                // Swapping neighbours one step at a time shifts the dragged row and keeps the
                // others in order. For example, moving from 1 to 3 in [A,B,C,D] swaps (1,2) then
                // (2,3), giving [A,C,D,B].
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(((SelectedAdapter) recyclerView.getAdapter()).getmItems(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(((SelectedAdapter) recyclerView.getAdapter()).getmItems(), i, i - 1);
                    }
                }

                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                // Marks the adapter as changed so that onPause persists the new order; without a
                // move, onPause saves nothing.
                adapter.setIschange(true);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                Log.e("hsjkkk","getMovementFlags()");
                // A grid allows drags in four directions; any other layout manager, here
                // LinearLayoutManager, allows only up and down. Swipe flags are zero, so rows
                // cannot be swiped and onSwiped stays empty.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }
        };
        // Detaching the earlier helper matters because initData runs on every resume; otherwise
        // several helpers would handle touches on the same RecyclerView.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper = itemTouchHelper;
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.setmItemHelper(mItemTouchHelper);
        adapter.setOnItemClickListener(new SelectedAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {

                Log.e("onItemClick",pos+"");
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int pos) {
                Log.e("onItemLongClick",pos+"");

            }
        });
       adapter.setActivity(this);
        // Handles the server reply to a save. On code 0 in exchange mode it posts an
        // OptionalExchangeMessageEvent; in coin mode it does nothing further.
        getSyncLoginOptionalOnNext =new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse dataHttpResponse) {
                if (dataHttpResponse.getCode()==0){
                    Log.e("","");
                    if (isSetExchange){
                        EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        };
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // mItemTouchHelper is assigned in initData, which runs in onCreate before any row can
        // exist.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both listeners are created in initData, so the methods that use them depend on initData
     * having run first.
     */
    private Subscriber getLoginOptionalOnNext;
    private SubscriberOnNextListener getSyncLoginOptionalOnNext;
    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is stored or sent unless a drag happened, and an empty list returns early even
        // if it was marked changed.
        if (adapter.ischange()) {
          if (adapter.getItemCount()==0)return;
          //数据库postion
            List<CoinOptionalData> list =new ArrayList<>();
            // Positions start at 1, so the top row is stored as 1. Only position, _id, type and id
            // are copied into the rows given to the DAO.
            int i=1;
            for (CoinOptionalData c:adapter.getmItems()
                    ) {
                CoinOptionalData coinOptionalData=new CoinOptionalData();
                coinOptionalData.setPosition(i);
                coinOptionalData.set_id(c.get_id());
                coinOptionalData.setType(c.getType());
                coinOptionalData.setId(c.getId());
                list.add(coinOptionalData);
                i+=1;
            }
            // The DAO update follows the same exchange/all and login/local choice that initData
            // used to load the list.
            if (isSetExchange){
                if (UserLoginData.getInstance().isLogin()) {
                    LoginOptionalDao.getInstance().updateExchangeByPostion(list);
                }else
                    LocalOptionalDao.getInstance().updateExchangeByPostion(list);
            }else {
                if (UserLoginData.getInstance().isLogin()) {
                    LoginOptionalDao.getInstance().updateALLByPostion(list);
                }else {
                    LocalOptionalDao.getInstance().updateALLByPostion(list);
                }
            }

            // Each entry is a one-property object keyed by the row's type, with its _id as the
            // value, for example {"COIN": _id}. The list order is the new display order, and it is
            // sent whether or not the user is logged in.
            List<JsonObject> items = new ArrayList<>();
            for ( int index = 0; index < list.size(); index++ ) {
                JsonObject item = new JsonObject( );
                item.addProperty( list.get( index ).getType( ) , list.get( index ).get_id( ) );
                items.add( item );
            }
            saveLoginExchangeOptional(items);

            // Only a logged-out exchange edit posts the event here; a logged-in one gets it from
            // getSyncLoginOptionalOnNext after the server answers with code 0. Coin edits instead
            // call ViewDataUtils.onOptionalCoinChanges.
            if(isSetExchange) {
if (!UserLoginData.getInstance().isLogin()){
    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
    }
            }
            else
            ViewDataUtils.getInstance().onOptionalCoinChanges();
        }

    }
    /**
     * Sends a map of items through saveCoinAndTickers with the current token, reporting the result
     * to getSyncLoginOptionalOnNext.
     */
    public void  saveLoginOptional(Map<String,Object> items){
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getSyncLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().saveCoinAndTickers(blockccSubscriber, UserLoginData.getInstance().getToken(),items);
    }

    public void  saveLoginExchangeOptional(List<JsonObject> items){
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getSyncLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().saveLoginExchange(blockccSubscriber,
                UserLoginData.getInstance().getToken(), items );
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. The search button opens the exchange or coin quick-add screen to
        // match the current mode, and onResume reloads the list on return.
        switch (v.getId()){
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.tv_search:
                    if (isSetExchange){
                        startActivity(new Intent(MarketEditActivity.this,ExchangeQuickAddActivity.class));
                    }else {
                        startActivity(new Intent(MarketEditActivity.this,CoinQuickAddActivity.class));
                    }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the list, adapter and drag helper, so rows added in the quick-add screens
        // appear.
        initData();
    }

    /**
     * Requests the server's ticker list for isocode, with the response handled by the subscriber
     * that initData creates.
     */
    public void  getLoginOptional(String isocode){

        HttpMethodsBlockCC.getInstance().getLoginTickers(getLoginOptionalOnNext,isocode);
    }
}
