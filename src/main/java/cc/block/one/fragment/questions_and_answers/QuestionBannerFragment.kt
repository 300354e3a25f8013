/*
 * Shows one banner image that opens the topic screen when tapped. onViewCreated reads the image
 * URL and topic id from the arguments. initView then shows a bitmap kept from an earlier load, or
 * else loads the URL through Glide with rounded options, using the default image resource when the
 * URL is empty. The loaded bitmap is stored in the bitmap field, so if the view is created again
 * on the same fragment it is shown without a new request. Tapping the image starts
 * QuestionTopicActivity with the id as "topicId".
 */
package cc.block.one.fragment.questions_and_answers

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cc.block.one.R
import cc.block.one.activity.questions_and_answers.QuestionTopicActivity
import cc.block.one.fragment.requireView
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

class QuestionBannerFragment : Fragment() {
    var imgUrl = ""
    /**
     * The setter is exposed to the JVM under the name setId, while the getter keeps its default
     * name.
     */
    @set:JvmName("setId")
    var id_2 = ""
    var bitmap: Bitmap? = null
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_questionbanner, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analysArguments()
        initView()
    }

    private fun analysArguments() {
        imgUrl = arguments.getString("imgUrl", "")
        id_2 = arguments.getString("id", "")
    }

    private fun initView() {

        if (bitmap != null) {
            requireView().findViewById<ImageView>(R.id.ivBackground).setImageBitmap(bitmap)
        }

        // A request is made only when no bitmap is held yet.
        if (Utils.isNull(bitmap)) {
            if (!Utils.isNull(imgUrl)) {
                // The URL passes through GlideUtils.getMfcHeaderUrl before loading, and the
                // rounded options are built around R.mipmap.default_mfc.
                Glide.with(context).asBitmap().load(GlideUtils.getMfcHeaderUrl(imgUrl)).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(
                        R.mipmap.default_mfc)).into(object : BitmapImageViewTarget(requireView().findViewById<ImageView>(R.id.ivBackground)) {
                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                        if (requireView().findViewById<ImageView>(R.id.ivBackground) != null) {
                            (requireView().findViewById<ImageView>(R.id.ivBackground)).setImageBitmap(resource)
                            // Keeping the loaded bitmap lets a later initView on this fragment
                            // skip the request.
                            bitmap = resource
                        }

                    }
                })
            } else {
                // With an empty URL, the default_mfc resource is loaded by its path through the
                // same pipeline, so it gets the same rounded options.
                Glide.with(context).asBitmap().load(ViewUtils.idGetPath(R.mipmap.default_mfc, context)).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(
                        R.mipmap.default_mfc)).into(object : BitmapImageViewTarget(requireView().findViewById<ImageView>(R.id.ivBackground)) {
                    override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
                        super.onResourceReady(resource, transition)
                        if (requireView().findViewById<ImageView>(R.id.ivBackground) != null) {
                            (requireView().findViewById<ImageView>(R.id.ivBackground)).setImageBitmap(resource)
                            bitmap = resource
                        }

                    }
                })
            }
        }

        // An empty listener makes the content area clickable, so taps on it are consumed and do
        // nothing.
        requireView().findViewById<ConstraintLayout>(R.id.clContent).setOnClickListener {
        }

        requireView().findViewById<ImageView>(R.id.ivBackground).setOnClickListener {
            val intent = Intent(context, QuestionTopicActivity::class.java)
            // id_2 holds the "id" argument, or an empty string if that argument was missing.
            intent.putExtra("topicId", id_2)
            startActivity(intent)
        }
    }


}
