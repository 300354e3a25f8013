/*
 * Shows one zoomable image: GlideUtils loads the value of the "path" argument into a PhotoView,
 * and a tap on the image finishes the host activity.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.GlideUtils;

import com.github.chrisbanes.photoview.PhotoView;

public class NativeYouXunPhotoFragment extends BaseFragment {

    public String path;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_fragment_nativeyouxunphoto,container,false);
        PhotoView photoView= view.findViewById(R.id.photoview);
        // The arguments must be set before the view is created. The image source is read from the
        // bundle, not from the path field.
        new GlideUtils().with(getContext()).load(getArguments().getString("path")).into(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivity().finish();
            }
        });

        return view;
    }
}
