/*
 * Shows a list of MineWarningAdapterData rows, each bound by a MineWarningViewHolder that is
 * handed the adapter itself. The adapter also sends delete requests through getDeleteStare, using
 * the token set by setToken and a result listener built once in the constructor. It stores a
 * ViewHolderSettingClickListener that its holders can reach through the getter.
 */
package cc.block.one.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.mine.viewHolder.MineWarningViewHolder;
import cc.block.one.data.MineWarningAdapterData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class MineWarningAdapter extends RecyclerView.Adapter {

    List<MineWarningAdapterData> listData;
    Context mContext;
    /**
     * Built once in the constructor and shared by the subscriber of every delete request.
     */
    private SubscriberOnNextListener getDeleteStareOnNext;
    ViewHolderSettingClickListener viewHolderSettingClickListener;
    String token;

    public MineWarningAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
        // Neither handler changes listData or the view, so a row is not removed here when a delete
        // returns.
        getDeleteStareOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                httpResponse.getCode().intValue();

            }

            @Override
            public void onError(Throwable e) {
                Log.e("" ,"");
            }
        };

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_mine_warning,
                viewGroup, false);
        return new MineWarningViewHolder(view ,mContext ,this);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        // Guards the cast. onCreateViewHolder only creates this holder type, so the branch runs
        // for every row.
        if(viewHolder instanceof MineWarningViewHolder){
            ((MineWarningViewHolder)viewHolder).setData(listData.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 删除自选
     * @param coinId
     */
    public void getDeleteStare(String coinId){
        // Each call wraps the shared listener in a new subscriber and sends the request with
        // whatever token is set at that moment.
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(getDeleteStareOnNext);
        HttpMethodsBlockCC.getInstance().getDeleteStare(subscriber ,token ,coinId);
    }

    public List<MineWarningAdapterData> getListData() {
        return listData;
    }

    /**
     * Keeps the given list itself and does not refresh the view.
     */
    public void setListData(List<MineWarningAdapterData> listData) {
        this.listData = listData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ViewHolderSettingClickListener getViewHolderSettingClickListener() {
        return viewHolderSettingClickListener;
    }

    public void setViewHolderSettingClickListener(ViewHolderSettingClickListener viewHolderSettingClickListener) {
        this.viewHolderSettingClickListener = viewHolderSettingClickListener;
    }

    /**
     * Click callback carrying a position and an icon name; the adapter itself only stores it.
     */
    public interface ViewHolderSettingClickListener{
        void click(int position ,String iconName);

    }

}
