/*
 * Shows the records of one portfolio in a paged list, with the charge and withdraw totals above
 * it, and lets the user add, edit or delete records. onResume and pull-to-refresh reset page to 0
 * and reload, which replaces the list and the totals. Load-more increments page and appends the
 * new rows. getPortifolioList records isRefresh for each request, so the shared listener knows
 * whether to replace or append. A failed load-more rolls page back. A delete removes the row at
 * once and reloads the first page if the server refuses it.
 */
package cc.block.one.activity.bookkeeping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.AssertRecordAdapter;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.PortifolioRecord;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AssertRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView replaces this with the global rate and falls back to USD when checkRate rejects it.
     * The field is static, so every instance shares it.
     */
    private static String NUMBER_RATE="USD";
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.add_record)
    ImageView add_record;
    @Bind(R.id.tv_output)
    TextView tv_output;
    @Bind(R.id.tv_input)
    TextView tv_input;
    //刷新列表
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //资产列表
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    AssertRecordAdapter assertRecordAdapter;
    String portfolio_id;
    SubscriberOnNextListener getPortifolioRecordOnNext, deletePortifolioRecordOnNext;
    /**
     * page is the zero-based page index sent to the server, and size is the page length.
     */
    @Bind(R.id.layout_header)RelativeLayout layoutHeader;int page=0;
    int size=15;
    /**
     * When true, the next response replaces the list and totals; when false, it appends rows only.
     */
    boolean isRefresh=true;
     Drawable currencyIcon=null ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assert_record);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this,layoutHeader);
        // The listeners are created here because the first load comes from onResume, which runs
        // after onCreate.
        initOnNext();
        initView();
    }

    public void initOnNext(){
        getPortifolioRecordOnNext=new SubscriberOnNextListener<HttpResponse<PortifolioRecord>>(){
            @Override
            public void onNext(HttpResponse<PortifolioRecord> o) {
                // A non-zero code is ignored, leaving the list and page unchanged.
                if(o.getCode()==0){
                    if (isRefresh){
                        // Totals arrive in USD and are converted into the chosen display currency.
                        tv_input.setText(Utils.formatDoubleAutoForTarget(o.getData().getCharge(),"USD",NUMBER_RATE));
                        tv_output.setText(Utils.formatDoubleAutoForTarget(o.getData().getWithdraw(),"USD",NUMBER_RATE));
                        tv_input.setCompoundDrawables(currencyIcon,null,null,null);
                        tv_output.setCompoundDrawables(currencyIcon,null,null,null);
                        assertRecordAdapter.setmList(o.getData().getList());
                        assertRecordAdapter.notifyDataSetChanged();
                    } else {
                        assertRecordAdapter.setMoreList(o.getData().getList());
                        assertRecordAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // This rolls back the increment made in onLoadMore. For example, if page 2 fails,
                // page returns to 1, so the next load-more asks for page 2 again.
                if(!isRefresh&&page>0){
                    page--;
                }
            }
        };
        deletePortifolioRecordOnNext=new SubscriberOnNextListener<HttpResponse>(){
            @Override
            public void onNext(HttpResponse o) {
              // Nothing to do on success, because the row was already removed locally before the
              // request.
              if(o.getCode()==0){
                  //删除成功
              }else {
                  // When the server refuses the delete, the first page is reloaded so the removed
                  // row shows again.
                  isRefresh=true;
                  page=0;
                  getPortifolioList();
              }

            }

            @Override
            public void onError(Throwable e) {
                isRefresh=true;
                page=0;
                getPortifolioList();
            }
        };
    }
    public void initView(){
        NUMBER_RATE= MainApplication.getGlobalRate();
        if(!Utils.checkRate(NUMBER_RATE)){
            NUMBER_RATE="USD";
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here.
        currencyIcon= getResources().getDrawable(RateUtils.blackRate(NUMBER_RATE));
        currencyIcon.setBounds(1, 1,  40,40);
        // The portfolio id is sent with every list request and handed to AddRecordActivity as
        // "portfolio".
        portfolio_id=getIntent().getStringExtra("_id");
        btn_head_back.setOnClickListener(this);
        add_record.setOnClickListener(this);
        assertRecordAdapter=new AssertRecordAdapter(this);
        assertRecordAdapter.setmItemClickListener(new AssertRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                String[] infos={"编辑","删除"};

                android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(AssertRecordActivity.this);
                builder.setItems(infos, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                          // Index 1 is delete; any other index, meaning index 0, opens the editor.
                          if(i==1){

                              // The request is sent and the row removed without waiting for the
                              // reply. A failure is repaired by the reload in
                              // deletePortifolioRecordOnNext.
                              deletePortifolioRecord(assertRecordAdapter.getmList().get(position).get_id());
                              assertRecordAdapter.getmList().remove(position);
                              assertRecordAdapter.notifyItemRemoved(position);
                          }else {
                              Intent intent=new Intent(AssertRecordActivity.this,AddRecordActivity.class);
                              intent.putExtra("_id",assertRecordAdapter.getmList().get(position).get_id());
                              intent.putExtra("coin_id",assertRecordAdapter.getmList().get(position).getCoin().get_id());
                              intent.putExtra("coin",assertRecordAdapter.getmList().get(position).getCoin().getSymbol());
                              // The boolean type is passed as the string "1" or "0".
                              intent.putExtra("type",assertRecordAdapter.getmList().get(position).isType()?"1":"0");
                              intent.putExtra("count",assertRecordAdapter.getmList().get(position).getCount());
                              intent.putExtra("remark",assertRecordAdapter.getmList().get(position).getRemark());
                              intent.putExtra("createTime",assertRecordAdapter.getmList().get(position).getCreateTime());
                              intent.putExtra("portfolio",portfolio_id);
                              startActivity(intent);
                          }
                    }
                });
                builder.show();
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(assertRecordAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header animation is closed after 800 ms whatever the request's outcome.
                refreshlayout.finishRefresh(800);
                isRefresh=true;
                page=0;
                getPortifolioList();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                isRefresh=false;
                // page is incremented before the request is sent, and onError undoes it if the
                // request fails.
                page++;
                getPortifolioList();
            }
        });
    }
    public void getPortifolioList(){
        // The mode at send time is restored into the shared field before delegating. For example,
        // if load-more starts with false and a refresh then sets true, the load-more reply still
        // appends.
        final boolean refresh=isRefresh;
        ProgressSubscriber subscriber=new ProgressSubscriber<>(new SubscriberOnNextListener<HttpResponse<PortifolioRecord>>(){
            @Override
            public void onNext(HttpResponse<PortifolioRecord> o) {
                isRefresh=refresh;
                getPortifolioRecordOnNext.onNext(o);
            }

            @Override
            public void onError(Throwable e) {
                isRefresh=refresh;
                getPortifolioRecordOnNext.onError(e);
            }
        },this);
        // The list loads without a progress dialog; the refresh layout gives the feedback.
        subscriber.setIs_progress_show(false);
        // page and size are sent as decimal strings.
        HttpMethodsBlockCC.getInstance().getPortifolioRecord(subscriber, UserLoginData.getInstance().getToken(),portfolio_id,page+"",size+"");
    }
    public void deletePortifolioRecord(String id){
        BlockccSubscriber subscriber=new BlockccSubscriber<>(deletePortifolioRecordOnNext);
        HttpMethodsBlockCC.getInstance().deletePortifolioRecord(subscriber, UserLoginData.getInstance().getToken(),id);
    }
    @Override
    public void onClick(View view) {
          switch (view.getId()){
              case R.id.btn_head_back:
                   finish();
                   break;
              case R.id.add_record:
                    Intent intent=new Intent(AssertRecordActivity.this,AddRecordActivity.class);
                    intent.putExtra("portfolio",portfolio_id);
                    startActivity(intent);
                  break;
          }
    }

    /**
     * Returning from AddRecordActivity lands here, so the first page is reloaded to show added or
     * edited records.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isRefresh=true;
        page=0;
        getPortifolioList();
    }
}
