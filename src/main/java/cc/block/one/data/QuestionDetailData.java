/*
 * Holds one question with its id, text, description and images, plus answer and view counts. All
 * fields are private and have only getters.
 */
package cc.block.one.data;

import java.util.List;

public class QuestionDetailData {

    private String _id;
    private String question;
    private String description;
    private List<String> images;
    /**
     * answers and views are primitive ints, so each reads 0 when unset.
     */
    private int answers;
    private int views;

    public String get_id() {
        return _id;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public int getAnswers() {
        return answers;
    }

    public int getViews() {
        return views;
    }
}
