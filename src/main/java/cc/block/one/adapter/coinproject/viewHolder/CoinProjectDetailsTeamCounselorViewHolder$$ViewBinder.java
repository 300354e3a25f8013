/*
 * Binds the counselor row's portrait image, name and content text views into the holder's fields,
 * each by its layout id, and nulls the same three fields on unbind. Every lookup uses
 * findRequiredView, so a layout lacking any of these ids fails at bind time with that field's
 * description in the message.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinProjectDetailsTeamCounselorViewHolder$$ViewBinder<T extends CoinProjectDetailsTeamCounselorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_consultant, "field 'ivConsultant'");
        target.ivConsultant = finder.castView(view, R.id.iv_consultant, "field 'ivConsultant'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivConsultant = null;
        target.tvName = null;
        target.tvContent = null;
    }
}
