/*
 * A Realm object holding a standard, a score string and a Realm list of ScoreDetailBean items. No
 * field is initialised, so all three stay null until their setters run.
 */
package cc.block.one.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ScoreBean extends RealmObject {

    private String standard;
    private String score;
    private RealmList<ScoreDetailBean> score_detail;
    public ScoreBean() {
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public RealmList<ScoreDetailBean> getScore_detail() {
        return score_detail;
    }

    public void setScore_detail(RealmList<ScoreDetailBean> score_detail) {
        this.score_detail = score_detail;
    }
}
