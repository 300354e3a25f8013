package cc.block.one.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cc.block.one.R;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.questions_and_answers.AnswerDetailActivity;
import cc.block.one.activity.questions_and_answers.QuestionDetailActivity;
import cc.block.one.activity.questions_and_answers.QuestionTopicActivity;
import cc.block.one.activity.questions_and_answers.ToAnswerActivity;
import cc.block.one.activity.questions_and_answers.ToAskQuestionActivity;
import cc.block.one.fragment.QuestionsAndAnswersFragment;
import cc.block.one.tool.ThreadPoolExecutorUtils;

/** The Q&A tab: the question feed, topics, a question with its answers, an answer with comments, asking and answering. */
public class QuestionsAndAnswersTest extends ShareTestBase {
    static final String SEED_QUESTION = "2cc0a011995baaa3eb69279a";
    static final String SEED_ANSWER = "40b25eac438260c9ad4e3142";
    static final String WALLET_TOPIC = "3fbd9cd577b36cd03d3c84b7";

    @Test
    public void qaTabShowsTheQuestionFeed() throws Exception {
        String latest = call("GET", "/api/v3/questions?sort=last_answer_time,DE2SC&page=0&size=1", null, null)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("question").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("currIndex", 2);
        MainActivity main = launch(MainActivity.class, intent);
        View root = main.getWindow().getDecorView();
        // the topic banners head the feed; below them, as the user scrolls, the question answered last
        waitUntil(() -> {
            ViewPager banners = root.findViewById(R.id.vpBanner);
            if (banners == null || banners.getAdapter() == null || banners.getAdapter().getCount() < 3) {
                return false;
            }
            View feed = banners;
            while (!(feed instanceof RecyclerView)) {
                feed = (View) feed.getParent();
            }
            ((RecyclerView) feed).scrollToPosition(1);
            idle();
            return shows(feed, latest);
        });
    }

    // the Q&A tab's view made again (its host detaches and attaches it) shows its tabs again
    @Test
    public void qaTabShowsItsTabsAfterItsViewIsMadeAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("currIndex", 2);
        MainActivity main = launch(MainActivity.class, intent);
        QuestionsAndAnswersFragment qa = fragment(main, QuestionsAndAnswersFragment.class);
        main.getSupportFragmentManager().beginTransaction().detach(qa).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(qa).commitNow();
        waitUntil(() -> shows(qa.getView(), "答题有奖"));
    }

    @Test
    public void topicShowsItsHeaderAndQuestions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionTopicActivity.class);
        intent.putExtra("topicId", WALLET_TOPIC);
        QuestionTopicActivity topic = launch(QuestionTopicActivity.class, intent);
        View root = topic.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Wallet safety") && shows(root, "Is a hardware wallet needed for small amounts?"));
    }

    @Test
    public void questionShowsItsAnswersMostLikedFirst() throws Exception {
        login();
        QuestionDetailActivity detail = launch(QuestionDetailActivity.class, questionIntent(SEED_QUESTION));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Neverphotographtheseed") && shows(root, "How do I back up a wallet seed phrase safely?"));
        // the question, its Write answer and Share stand in sight as it opens, above the answer tabs
        View question = detail.findViewById(R.id.tvQuestion);
        View write = detail.findViewById(R.id.tvWriteAnswer);
        View share = findText(root, "Share");
        for (View v : new View[] {question, write, share}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue("in sight as it opens: " + v, v != null && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight());
        }
        ShadowActivity shadow = shadowOf(detail);
        touch(question);
        assertEquals(null, shadow.getNextStartedActivity());
        touch(write);
        assertEquals(ToAnswerActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        touch(detail.findViewById(R.id.ivShare));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());   // the share board
    }

    // a finger pushing the answers up first scrolls the question away above the answer tabs
    @Test
    public void answersPushedUpScrollTheQuestionAway() throws Exception {
        QuestionDetailActivity detail = launch(QuestionDetailActivity.class, questionIntent(SEED_QUESTION));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> shows(root, "Neverphotographtheseed"));
        frames(2);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        View answers = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            if (list != null && cc.block.one.dev.Finger.cannotReach(list) == null) answers = list;
        }
        assertEquals(null, cc.block.one.dev.Finger.drag(answers, 0, -150, false));
        frames(40);
        assertTrue(detail.findViewById(R.id.scrollView).getScrollY() > 0);
    }

    // the user goes back before the question's answers come in, and the app goes on
    @Test
    public void backBeforeTheAnswersArriveLeavesTheAppRunning() throws Exception {
        // the pool that sends the screen's first requests is busy, as on a slow phone, so they go out after the user left
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 4; i++) {
            ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        ActivityController<QuestionDetailActivity> detail =
                Robolectric.buildActivity(QuestionDetailActivity.class, questionIntent(SEED_QUESTION)).setup();
        detail.pause().stop().destroy();
        busy.countDown();
        Thread.sleep(200);
        answersArrive();
        idle();
    }

    @Test
    public void commentOnAnAnswerIsListed() throws Exception {
        login();
        Intent intent = questionIntent(SEED_QUESTION);
        intent.setClass(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class);
        intent.putExtra("answer_id", SEED_ANSWER);
        AnswerDetailActivity answer = launch(AnswerDetailActivity.class, intent);
        View root = answer.getWindow().getDecorView();
        RecyclerView rows = answer.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 5);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil(() -> shows(root, "Good point about two places."));
        assertEquals(View.GONE, answer.findViewById(R.id.clInput).getVisibility());   // closed until "Write a comment" opens it
        touch(answer.findViewById(R.id.viewBottomInputBackground));
        type(answer.findViewById(R.id.etInput), "Stored in two cities here.");
        touch(answer.findViewById(R.id.ivSend));
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list reloads after the post and scrolls to its header; the new comment is the first below it
        waitUntil(() -> {
            rows.scrollToPosition(3);
            idle();
            return shows(root, "Stored in two cities here.");
        });
    }

    // the Q&A tab's ask control opens the ask screen
    @Test
    public void askedQuestionWithAPictureOpensAndIsListed() throws Exception {
        String token = login();
        grantStorage();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        tab.putExtra("currIndex", 2);
        MainActivity main = launch(MainActivity.class, tab);
        View qa = fragment(main, QuestionsAndAnswersFragment.class).getView();
        // the 最新 page; the 答题有奖 page beside it lists unanswered questions without answer rows
        View latest = latestPage(main);
        RecyclerView feed = latest.findViewById(R.id.recyclerView);
        settleUntil(() -> {
            feed.scrollToPosition(1);
            return shows(latest, "4 赞");
        });
        touch(qa.findViewById(R.id.tvAdd));
        Intent asking = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();   // taken off the started list too: only the detail page is awaited there
        ToAskQuestionActivity ask = launch(ToAskQuestionActivity.class, asking);
        pickPhoto(ask, R.id.rvPhotos, 233);
        type(ask.findViewById(R.id.etQuestion), "Where can I see a coin's supply?");
        touch(ask.findViewById(R.id.ivSend));
        ShadowActivity shadow = shadowOf(ask);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, shadow.getResultCode()); // the Q&A tab that asked reloads its lists on it
        JsonObject question = call("GET", "/api/v3/questions/" + opened.getStringExtra("question_id"), token, null)
                .getAsJsonObject("data");
        assertEquals("Where can I see a coin's supply?", question.get("question").getAsString());
        JsonArray images = question.getAsJsonArray("images");
        assertEquals(1, images.size());
        waitUntil(() -> uploaded(images.get(0).getAsString()));
        // the reloaded feed heads with it, unanswered: its row shows no answer preview of the row it reuses
        shadowOf(main).receiveResult(asking, 1, null);
        settleUntil(() -> {
            feed.scrollToPosition(1);
            return findText(latest, "Where can I see a coin's supply?") != null;
        });
        View row = (View) findText(latest, "Where can I see a coin's supply?").getParent().getParent();
        assertTrue(shows(row, "0 回答") && !shows(row, "赞"));
        assertEquals(View.GONE, row.findViewById(R.id.ivAnswer).getVisibility());
    }

    @Test
    public void answerWithAPictureOpensTheNewAnswer() throws Exception {
        String token = login();
        grantStorage();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        tab.putExtra("currIndex", 2);
        MainActivity main = launch(MainActivity.class, tab);
        View question = launch(QuestionDetailActivity.class, questionIntent("219587ddc4df4345332ef4a4")).getWindow().getDecorView();
        waitUntil(() -> shows(question, "Bidsontheleft"));
        // the first feed row's "To answer", below the banner, opens the answer page of its own question
        touch(feedRow(main, "How do I read a depth chart quickly?").findViewById(R.id.tvToAnswer));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("219587ddc4df4345332ef4a4", intent.getStringExtra("questionId"));
        ToAnswerActivity answer = launch(ToAnswerActivity.class, intent);
        // the empty answer shows the grey send picture its text watcher sets for no text; touched, it sends nothing
        ImageView send = answer.findViewById(R.id.ivSend);
        touch(send);
        assertEquals(null, shadowOf(answer).peekNextStartedActivity());
        assertNotNull("no send picture", send.getDrawable());
        assertEquals(R.mipmap.ic_send_gray, shadowOf(send.getDrawable()).getCreatedFromResId());
        pickPhoto(answer, R.id.rvPhotos, 233);
        // the picture taken out by its remove control, then another one picked
        RecyclerView photos = answer.findViewById(R.id.rvPhotos);
        touch(photos.getChildAt(0).findViewById(R.id.ivClose));
        settleUntil(() -> photos.getChildCount() == 1);
        pickPhoto(answer, R.id.rvPhotos, 233);
        type(answer.findViewById(R.id.editText), "Only once losing it would hurt.");
        touch(answer.findViewById(R.id.ivSend));
        ShadowActivity shadow = shadowOf(answer);
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
        JsonObject stored = call("GET", "/api/v3/questions/answer/" + opened.getStringExtra("answer_id"), token, null)
                .getAsJsonObject("data");
        assertEquals("Only once losing it would hurt.", stored.get("answer").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
        // the question screen and the Q&A feed, still open behind, show it without being opened again
        waitUntil(() -> shows(question, "Onlyoncelosingitwouldhurt."));
        settleUntil(() -> shows(feedRow(main, "How do I read a depth chart quickly?"), "2 回答"));
    }

    /** The view of the Q&A tab's 最新 page, the one that heads with the banner. */
    private static View latestPage(MainActivity main) {
        for (Fragment page : fragment(main, QuestionsAndAnswersFragment.class).getChildFragmentManager().getFragments()) {
            if (page.getArguments().getBoolean("showBanner")) {
                return page.getView();
            }
        }
        throw new AssertionError("最新 not shown");
    }

    /** The feed row of a question, its list scrolled row by row until it is laid out. */
    private static View feedRow(MainActivity main, String question) {
        View latest = latestPage(main);
        int[] row = {0};
        settleUntil(() -> {
            if (findText(latest, question) != null) {
                return true;
            }
            ((RecyclerView) latest.findViewById(R.id.recyclerView)).scrollToPosition(++row[0]);
            return false;
        });
        return (View) findText(latest, question).getParent();
    }

    @Test
    public void shortQuestionIsNotSentAndLoggedOutCommentIsRefused() throws Exception {
        login();
        ToAskQuestionActivity ask = launch(ToAskQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToAskQuestionActivity.class));
        // before any text the send control shows its grey picture, and a touch on it sends nothing
        ImageView send = ask.findViewById(R.id.ivSend);
        touch(send);
        assertEquals(null, shadowOf(ask).peekNextStartedActivity());
        assertNotNull("the empty ask screen shows no send picture", send.getDrawable());
        assertEquals(R.mipmap.ic_send_gray, shadowOf(send.getDrawable()).getCreatedFromResId());
        type(ask.findViewById(R.id.etQuestion), "Why?");
        touch(ask.findViewById(R.id.ivSend));
        assertEquals(null, shadowOf(ask).peekNextStartedActivity());
        JsonObject body = new JsonObject();
        body.addProperty("answerId", SEED_ANSWER);
        body.addProperty("comment", "anonymous");
        assertEquals(401, call("POST", "/api/v3/answer-comment", null, body.toString()).get("code").getAsInt());
    }

    static Intent questionIntent(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("question_id", id);
        return intent;
    }

    static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the add slot of the photo grid and hands back one picture as the photo picker does. */
    static void pickPhoto(Activity activity, int gridId, int requestCode) throws Exception {
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        RecyclerView grid = activity.findViewById(gridId);
        // the add-photo cell is on screen as the page lays it out
        waitUntil(() -> grid.getChildCount() > 0);
        View add = grid.getChildAt(grid.getChildCount() - 1);
        assertTrue(grid.isShown() && add.getHeight() > 0 && add.getBottom() <= grid.getHeight());
        touch(add.findViewById(R.id.ivAdd));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(picture.getAbsolutePath());
        Intent data = new Intent();
        data.putStringArrayListExtra("SELECTED_PHOTOS", photos);
        shadow.getNextStartedActivity();
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();
        assertEquals(requestCode, picker.requestCode);
    }

    static boolean uploaded(String url) {
        try {
            JsonObject all = call("GET", "/stub/uploads", null, null);
            return all.toString().contains(url);
        } catch (Exception e) {
            return false;
        }
    }

}
