package cc.block.one.share;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import cc.block.one.R;
import cc.block.one.activity.questions_and_answers.ToAskQuestionActivity;

public class ScratchLayTest extends ShareTestBase {
    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("LAY " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void look() throws Exception {
        login();
        ToAskQuestionActivity ask = launch(ToAskQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToAskQuestionActivity.class));
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(50); }
        dump(ask.getWindow().getDecorView(), "");
    }
}
