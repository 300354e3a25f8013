/*
 * Connects the single horizontal list field of YouXunRecommendContentTopHolder to the
 * recycler_view_column view on bind, and sets that reference back to null on unbind.
 */
package cc.block.one.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendContentTopHolder$$ViewBinder<T extends YouXunRecommendContentTopHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.recyclerViewColumn = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view_column, "field 'recyclerViewColumn'"), R.id.recycler_view_column, "field 'recyclerViewColumn'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    holder.recyclerViewColumn = null;
  }
}
