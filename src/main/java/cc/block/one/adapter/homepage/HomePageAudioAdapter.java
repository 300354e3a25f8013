/*
 * Lists audio items and plays them through the XmPlayerManager singleton. The row click listener
 * is attached once when the holder is created and looks up the row's current adapter position, so
 * recycled rows play the item they now show. play either pauses the current item or builds one
 * Track from the tapped item and starts it, remembering its position.
 */
package cc.block.one.adapter.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.homepage.HomePageAudioActivity;
import cc.block.one.adapter.homepage.viewholder.HomePageAudioViewHolder;
import cc.block.one.data.HomePageFmData;
import cc.block.one.tool.Utils;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio briefings. A tap plays that item as a one-track list, as the home FM card does; a tap on
 * the item that is playing pauses it.
 */
public class HomePageAudioAdapter extends RecyclerView.Adapter {
    HomePageAudioActivity mActivity;
    List<HomePageFmData.ListBean> dataList = new ArrayList<>();
    /**
     * Position last sent to the player, or -1 until something is played. A pause leaves it
     * unchanged, so tapping the paused item again does not resume it; it builds and starts a new
     * one-track list.
     */
    int playingPosition = -1;

    public HomePageAudioAdapter(HomePageAudioActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.app_recycle_item_homepage_audio, parent, false);
        final HomePageAudioViewHolder holder = new HomePageAudioViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    private void play(int position) {
        // getAdapterPosition gives -1 while the row is being removed or rebound; such taps are
        // ignored.
        if (position < 0) {
            return;
        }
        XmPlayerManager playerManager = XmPlayerManager.getInstance(mActivity);
        if (position == playingPosition && playerManager.isPlaying()) {
            playerManager.pause();
            return;
        }
        HomePageFmData.ListBean data = dataList.get(position);
        Track track = new Track();
        // An empty or non-numeric fromId leaves the track without a data id. The parse failure is
        // swallowed, and the track is still handed to the player with only its title and kind.
        if (!Utils.isNull(data.getFromId())) {
            try {
                track.setDataId(Long.valueOf(data.getFromId()));
            } catch (Exception e) {
            }
        }
        track.setTrackTitle(data.getTitle());
        track.setKind("track");
        List<Track> listTrack = new ArrayList<>();
        listTrack.add(track);
        playingPosition = position;
        // Starts at index 0 of this one-track list, the item just built.
        playerManager.playList(listTrack, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomePageAudioViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<HomePageFmData.ListBean> getDataList() {
        return dataList;
    }
}
