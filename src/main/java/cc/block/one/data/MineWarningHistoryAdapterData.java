/*
 * View data for one row of alert history: an _id, two lines of text with matching label prefixes,
 * content, a time string, a color and a warningRate. The constructor resolves the two labels from
 * string resources. Everything else is filled through setters with no parsing or checks.
 */
package cc.block.one.data;

import android.content.Context;

import cc.block.one.R;

public class MineWarningHistoryAdapterData {
    String _id;
    String lineone;
    String linetwo;
    String content;
    String time;
    /**
     * Plain ints that read 0 until set.
     */
    int color;
    int warningRate;

    /**
     * Prefixes meant to sit before lineone and linetwo; the setters can overwrite the values the
     * constructor chose.
     */
    String lineoneLable;
    String linetwoLable;

    /**
     * Needs a non-null Context whose resources contain both IDs, or the lookup throws; each label
     * is the localized text followed by ": ", so a text T yields "T: ".
     */
    public MineWarningHistoryAdapterData(Context context) {
        lineoneLable = context.getResources().getString(R.string.Monitoring_objects) + ": ";
        linetwoLable = context.getResources().getString(R.string.Monitoring_project) + ": ";
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLineone() {
        return lineone;
    }

    public void setLineone(String lineone) {
        this.lineone = lineone;
    }

    public String getLinetwo() {
        return linetwo;
    }

    public void setLinetwo(String linetwo) {
        this.linetwo = linetwo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLineoneLable() {
        return lineoneLable;
    }

    public void setLineoneLable(String lineoneLable) {
        this.lineoneLable = lineoneLable;
    }

    public String getLinetwoLable() {
        return linetwoLable;
    }

    public void setLinetwoLable(String linetwoLable) {
        this.linetwoLable = linetwoLable;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWarningRate() {
        return warningRate;
    }

    public void setWarningRate(int warningRate) {
        this.warningRate = warningRate;
    }

}
