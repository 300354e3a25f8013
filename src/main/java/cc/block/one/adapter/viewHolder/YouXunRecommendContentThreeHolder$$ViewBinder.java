/*
 * Binds and releases the five view fields of YouXunRecommendContentThreeHolder through
 * ButterKnife. bind finds each required view by id in source and casts it, and unbind nulls the
 * same fields.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendContentThreeHolder$$ViewBinder<T extends YouXunRecommendContentThreeHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    // There is no iv_alone lookup, so this layout needs only the title, popularity, time, close
    // and content ids. A missing one makes findRequiredView fail with the quoted field name.
    holder.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    holder.tvPopularity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'"), R.id.tv_popularity, "field 'tvPopularity'"));
    holder.tvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'"));
    holder.ivClose = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'"));
    holder.rlContent = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'"));
  }
  
  @Override
  public void unbind(T holder)
  {
    holder.tvTitle = null;
    holder.tvPopularity = null;
    holder.tvTime = null;
    holder.ivClose = null;
    holder.rlContent = null;
  }
}
