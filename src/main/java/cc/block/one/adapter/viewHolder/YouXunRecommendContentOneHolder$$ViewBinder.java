/*
 * Fills and clears the view fields of YouXunRecommendContentOneHolder for ButterKnife. bind looks
 * up each required view by id in source and casts it to the field's type. unbind sets the same six
 * fields back to null, so the holder no longer holds the views.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendContentOneHolder$$ViewBinder<T extends YouXunRecommendContentOneHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // The quoted field name is only used in the error ButterKnife raises when the id is missing or
    // the view has another type. A layout that lacks any of these six ids fails here, at bind
    // time, rather than at first use.
    holder.ivAlone = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_alone, "field 'ivAlone'"), R.id.iv_alone, "field 'ivAlone'"));
    holder.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    holder.tvPopularity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'"), R.id.tv_popularity, "field 'tvPopularity'"));
    holder.tvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    holder.ivClose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"));
    holder.rlContent = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    holder.ivAlone = null;
    holder.tvTitle = null;
    holder.tvPopularity = null;
    holder.tvTime = null;
    holder.ivClose = null;
    holder.rlContent = null;
  }
}
