/*
 * Full-width popup list used as a dropdown. init inflates the list layout, gives it a default
 * adapter and the light styling, and routes item clicks back to this window. A tap dismisses the
 * popup and reports the position to the IOnItemSelectListener, if one is set. refreshData and
 * changeColor act on whichever adapter is current, so one set through setAdatper receives later
 * data and theme changes.
 */
package cc.block.one.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import cc.block.one.R;
import cc.block.one.adapter.NormalSpinerAdapter;

import java.util.List;

public class SpinerPopWindow extends PopupWindow implements OnItemClickListener
{
    private Context mContext;
    private ListView mListView;
    
    private IOnItemSelectListener mItemSelectListener;
    private NormalSpinerAdapter mAdapter = null;

    /**
     * init reads this field and nothing changes it, so init always applies the light styling;
     * changeColor uses its own parameter instead.
     */
    private boolean isLight=true;

    public SpinerPopWindow(Context context)
    {
        super(context);
        
        mContext = context;
        init();
        
    }
    
    public void setAdatper(NormalSpinerAdapter adapter)
    {
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }
    
    public void setItemListener(IOnItemSelectListener listener)
    {
        mItemSelectListener = listener;
    }


    /**
     * Switches the popup background, list background and divider between the light and dark sets,
     * then tells the adapter which set to use and redraws the rows.
     */
    public void changeColor(boolean isLight){
        if (isLight==true){
            setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
            mListView.setBackgroundResource(R.mipmap.whitebackgroundkline);
            mListView.setDivider(new ColorDrawable(Color.parseColor("#e0e0e0")));
            // setDividerHeight must come after setDivider, because setDivider resets the height
            // from the drawable and a color drawable has no intrinsic height.
            mListView.setDividerHeight(1);
            mAdapter.setLight(true);
            mAdapter.notifyDataSetChanged();
        }else {
            setBackgroundDrawable(new ColorDrawable(0x202734));
            mListView.setBackgroundResource(R.mipmap.darkbackground);
            mListView.setDivider(new ColorDrawable(Color.parseColor("#131b21")));
            mListView.setDividerHeight(1);
            mAdapter.setLight(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void init()
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take focus, so key events such as back go to it.
        setFocusable(true);

        mListView = (ListView) view.findViewById(R.id.spiner_list_item);
        mAdapter = new NormalSpinerAdapter(mContext);
        mListView.setAdapter(mAdapter);
        // Clicks on rows arrive at onItemClick below, which closes the popup and forwards the
        // position.
        mListView.setOnItemClickListener(this);
        if (isLight==true){
            setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
            mListView.setBackgroundResource(R.mipmap.whitebackgroundkline);
            mListView.setDivider(new ColorDrawable(Color.parseColor("#e0e0e0")));
            mListView.setDividerHeight(1);
        }else {
            setBackgroundDrawable(new ColorDrawable(0x202734));
            mListView.setBackgroundResource(R.mipmap.darkbackground);
            mListView.setDivider(new ColorDrawable(Color.parseColor("#131b21")));
            mListView.setDividerHeight(1);
        }

    }
    
    public void refreshData(List<String> list, int selIndex)
    {
        // A null list or a selection of -1 is ignored and leaves the adapter's current rows as
        // they are; any other index is passed on unchecked.
        if (list != null && selIndex != -1)
        {
            mAdapter.refreshData(list, selIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is closed before the listener runs, so the listener sees it already dismissed.
        dismiss();
        if (mItemSelectListener != null)
        {
            mItemSelectListener.onItemClick(position);
        }
    }
    public interface IOnItemSelectListener{
        public void onItemClick(int pos);
    }
    
}
