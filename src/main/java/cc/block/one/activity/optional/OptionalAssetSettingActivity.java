/*
 * Screen for reordering the logged-in user's saved coin list. Each onResume fetches the list with
 * the user's token and rebuilds customSymbolList, the list the adapter was created with. Rows move
 * only by drags that start through onStartDrag; each move swaps items and marks the adapter
 * changed. On pause, a changed, non-empty order is sent as comma-joined ids, and a successful save
 * is announced on the EventBus.
 */
package cc.block.one.activity.optional;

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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.adapter.optional.OptionalAssetAdapter;
import cc.block.one.blockcc_interface.OnStartDragListener;
import cc.block.one.common.SimpleItemTouchHelperCallback;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.MarketOptional;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OptionalAssetSettingActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener {

	@Bind(R.id.btn_head_back)
	ImageView btn_head_back;
	@Bind(R.id.tv_search)
	ImageView tv_search;
	@Bind(R.id.recyclerview)
	RecyclerView recyclerView;
	@Bind(R.id.ll_top)
	LinearLayout llTop;

	/**
	 * Shared with the adapter, which is built from it; the list response clears and refills it in
	 * place so the adapter sees the new rows.
	 */
	private List<CoinOptionalData> customSymbolList = new ArrayList<>();
	private OptionalAssetAdapter adapter;
	private ItemTouchHelper mItemTouchHelper;

	private SubscriberOnNextListener getLoginOptionalOnNext;
	private SubscriberOnNextListener getSyncLoginOptionalOnNext;
	Boolean isSetExchange = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marketedit);
		ButterKnife.bind(this);
		ImmersionBar.setTitleBarMarginTop(OptionalAssetSettingActivity.this, llTop);
		initOnNext();
		initView();
	}




	private void initOnNext() {
		getLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse<MarketOptional>>() {
			@Override
			public void onNext(HttpResponse<MarketOptional> response) {

				// Only code 0 rebuilds the list; any other code leaves the old rows on screen.
				if (response.getCode().intValue() == 0) {
					Log.e("","");
					customSymbolList.clear();
					for (MarketOptional.ListBean bean : response.getData().getList()) {
						CoinOptionalData data = new CoinOptionalData();
						data.set_id(bean.get_id());
						data.setId(bean.getId());
						data.setIsAdd("yes");
						// The name is the market_all string, followed by a comma and the Chinese
						// name when one is present.
						if (bean.getZhName() != null && bean.getZhName().length() != 0)
							data.setName(MainApplication.context.getResources().getString(R.string.market_all)
									+ "," + bean.getZhName());
						else
							data.setName(MainApplication.context.getResources().getString(R.string.market_all));
						data.setSymbol(bean.getSymbol());
						data.setType("COIN");
						customSymbolList.add(data);
					}
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onError(Throwable e) {
				Log.e("","");
			}
		};
		getSyncLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
			@Override
			public void onNext(HttpResponse response) {
				if (response.getCode().intValue() == 0) {
					Log.e("","");
					// A successful save posts an OptionalAssetMessageEvent on the default EventBus
					// for any subscriber to react to.
					EventBus.getDefault().post(new OptionalAssetMessageEvent(""));
				}
			}

			@Override
			public void onError(Throwable e) {
				Log.e("saveLoginAssetOptional", "save failed", e);
				Toast.makeText(MainApplication.context, "Failed to save the new order", Toast.LENGTH_SHORT).show();
			}
		};
	}

	private void initView() {
		customSymbolList.clear();
		btn_head_back.setOnClickListener(this);
		tv_search.setOnClickListener(this);

		adapter = new OptionalAssetAdapter(customSymbolList, this);
		adapter.setToken(UserLoginData.getInstance().getToken());

		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
		mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

			public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				// 拖拽的模式
				Log.e("hsjkkk", "getMovementFlags()");
				// The list uses a LinearLayoutManager, so only the up/down branch applies; swipe
				// flags are 0, so rows cannot be swiped away.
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

			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				Log.e("hsjkkk", "onMove()");
				// Moves the item by adjacent swaps so the rows in between shift by one. Moving
				// from 1 to 3 swaps (1,2) then (2,3), leaving the item at 3 and the former rows 2
				// and 3 at 1 and 2.
				int start = viewHolder.getAdapterPosition();
				int end = target.getAdapterPosition();
				// 交换数据，并更新adapter
				if (start < end) {
					for (int i = start; i < end; i++) {
						Collections.swap(((OptionalAssetAdapter) recyclerView.getAdapter()).getmItems(), i, i + 1);
					}
				} else {
					for (int i = start; i > end; i--) {
						Collections.swap(((OptionalAssetAdapter) recyclerView.getAdapter()).getmItems(), i, i - 1);
					}
				}
				recyclerView.getAdapter().notifyItemMoved(start, end);
				// Marks the order as changed so onPause sends it.
				adapter.setIschange(true);
				return true;
			}

			@Override
			public boolean isLongPressDragEnabled() {
				// Long-press drag is off, so a drag begins only through startDrag, which
				// onStartDrag calls.
				return false;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
			}
		});

		mItemTouchHelper.attachToRecyclerView(recyclerView);

		adapter.setmItemHelper(mItemTouchHelper);

		adapter.setOnItemClickListener(new OptionalAssetAdapter.ItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder viewHolder, int postion) {
				Log.e("onItemClick", postion + "");
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int postion) {
				Log.e("onItemLongClick", postion + "");
			}
		});

		adapter.setActivity(this);
	}

	public void initInternet() {
		// Called from every onResume, so coming back from AssetManagementActivity reloads the
		// list.
		BlockccSubscriber<HttpResponse<MarketOptional>> subscriber = new BlockccSubscriber<>(getLoginOptionalOnNext);
		HttpMethodsBlockCC.getInstance().getLoginAsset(subscriber, UserLoginData.getInstance().getToken());
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		mItemTouchHelper.startDrag(viewHolder);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Only a changed order is saved, and an empty list is never sent.
		if (adapter.ischange()) {
			if (adapter.getItemCount() == 0)
				return;
			List<Integer> idList = new ArrayList<>();
			String str = "";
			// A comma goes before every id except the first: ids a, b and c give "a,b,c".
			int i = 0;
			for (CoinOptionalData data : adapter.getmItems()) {
				if (i++ > 0)
					str += ",";
				str += data.get_id();
			}
			saveLoginAssetOptional(str);
		}
	}


	public void saveLoginAssetOptional(String optionals) {
		BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(getSyncLoginOptionalOnNext);
		HttpMethodsBlockCC.getInstance().saveLoginAssetOptional(subscriber, UserLoginData.getInstance().getToken(), optionals);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_head_back:
				finish();
				break;
			case R.id.tv_search:
				// Leaving for AssetManagementActivity pauses this screen, and onPause saves any
				// changed order first.
				Intent intent = new Intent(this, AssetManagementActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		initInternet();
	}





}
