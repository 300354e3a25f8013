/*
 * Supplies plain text rows for a spinner popup list, reusing each row's TextView through a
 * ViewHolder tag and colouring the text by the isLight flag.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.block.one.R;

import java.util.ArrayList;
import java.util.List;

public class NormalSpinerAdapter extends BaseAdapter {

  public static class ViewHolder {
    public TextView mTextView;
  }

  private Context mContext;
  private List<String> mObjects = new ArrayList<String>();
  private LayoutInflater mInflater;
  private int mSelectItem = 0;
  private boolean isLight = true;


  public NormalSpinerAdapter(Context context) {
    init(context);
  }


  public boolean isLight() {
    return isLight;
  }

  public void setLight(boolean light) {
    isLight = light;
  }

  /**
   * Stores the caller's list and clamps selIndex into 0 to size - 1: with five entries 9 becomes 4
   * and -2 becomes 0, and an empty list leaves -1. It does not notify the adapter.
   */
  public void refreshData(List<String> objects, int selIndex) {
    mObjects = objects;
    if (selIndex < 0) {
      selIndex = 0;
    }
    if (selIndex >= mObjects.size()) {
      selIndex = mObjects.size() - 1;
    }
    mSelectItem = selIndex;
  }

  private void init(Context context) {
    mContext = context;
  }

  @Override
  public int getCount() {
    return this.mObjects.size();
  }

  @Override
  public Object getItem(int position) {
    return this.mObjects.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup arg2) {
    ViewHolder holder = null;
    // The inflater is fetched only when a new row is inflated; recycled rows reuse the holder
    // stored as the view's tag.
    if (convertView == null) {
      mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = mInflater.inflate(R.layout.spiner_window_layout_list_item, null);
      holder = new ViewHolder();
      holder.mTextView = (TextView) convertView.findViewById(R.id.textview);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    Object item = getItem(position);
    holder.mTextView.setText(item.toString());
    // Both branches set a colour, so a recycled row never keeps the other palette.
    if (isLight) {
      holder.mTextView.setTextColor(Color.parseColor("#545c64"));
    } else {
      holder.mTextView.setTextColor(Color.parseColor("#7283a9"));
    }
    return convertView;
  }

}
