/*
 * Holds a list of tweet rows. A row's reply fields have only getters, and its app-side fields have
 * setters. translate is the one path that fills reply fields from another source: it copies id,
 * avatar, time and text from a project-track item, takes the project's symbol and a name chosen by
 * app language, and appends the detail url to the text and to urls.
 */
package cc.block.one.data;

import android.text.SpannableString;
import cc.block.one.MainApplication;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class TwitterData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String _id;
        private String screen_name;
        private String description;
        private String exchanges;
        private String avatar;
        private long datetime;
        private String language;
        private String rawText;
        private List<String> urls;
        private List<String> images;
        // filled in by the app
        private String name;
        private String subHead;
        private String translateContent;
        private SpannableString spanContent;
        /**
         * Stays 0 until setItemType is called, because translate doesn't set it.
         */
        private int itemType;

        public String get_id() {
            return _id;
        }

        public String getScreen_name() {
            return screen_name;
        }

        public String getDescription() {
            return description;
        }

        public String getExchanges() {
            return exchanges;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getDatetime() {
            return datetime;
        }

        public String getLanguage() {
            return language;
        }

        public String getRawText() {
            return rawText;
        }

        public List<String> getUrls() {
            return urls;
        }

        public List<String> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubHead() {
            return subHead;
        }

        public void setSubHead(String subHead) {
            this.subHead = subHead;
        }

        public String getTranslateContent() {
            return translateContent;
        }

        public void setTranslateContent(String translateContent) {
            this.translateContent = translateContent;
        }

        public void setSpanContent(SpannableString spanContent) {
            this.spanContent = spanContent;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        // Fills this row from a project-track item, so the tweet list can show it.
        public void translate(CoinProjectTrackData.ListBean track) {
            // These copies overwrite even when the track lacks a value. For example, a null
            // content leaves rawText null rather than keeping the old text.
            _id = track.get_id();
            avatar = track.getImgUrl();
            datetime = track.getDatetime();
            rawText = track.getContent();
            // Without a project, name and subHead keep whatever they held before.
            if (track.getProject() != null) {
                name = track.getProject().getSymbol();
                // Uses the Chinese name only when the app language equals "zh" and Utils.isNull
                // returns false for that name. Any other language, such as "en", takes getName()
                // even if a Chinese name exists.
                subHead = MainApplication.getLanguage().equals("zh") && !Utils.isNull(track.getProject().getZh_name())
                        ? track.getProject().getZh_name() : track.getProject().getName();
            }
            // The link goes at the end of the text, where the list makes it clickable.
            if (rawText != null && !Utils.isNull(track.getDetail_url())) {
                // For example, content "Listed" with detail url D becomes "Listed D". When content
                // is null, the url is neither appended nor listed, and urls keeps its earlier
                // value.
                rawText = rawText + " " + track.getDetail_url();
                // A fresh list replaces any earlier urls, so it holds only this one link.
                urls = new ArrayList<>();
                urls.add(track.getDetail_url());
            }
        }
    }
}
