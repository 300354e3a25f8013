/*
 * A list of posts, each with type, language, author, title, text, a created time, counts kept as
 * text, an exchange_id and an optional TranslationBean. The translation holds one LanguageBean
 * each for zhCN and ko, each with its own title and text. A caller picks getZhCN() or getKo() and
 * must handle null for a language that was not filled.
 */
package cc.block.one.entity;

import java.util.List;

public class Social {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String type;
        private String language;
        private String author;
        private String title;
        private String text;
        private String created;
        /**
         * score, num_comments, favorite_count and retweet_count are strings, so callers parse them
         * before comparing or summing.
         */
        private String score;
        private String num_comments;
        private String favorite_count;
        private String retweet_count;
        private String exchange_id;
        private TranslationBean translation;

        public String getType() {
            return type;
        }

        public String getLanguage() {
            return language;
        }

        public String getAuthor() {
            return author;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCreated() {
            return created;
        }

        public String getScore() {
            return score;
        }

        public String getNum_comments() {
            return num_comments;
        }

        public String getFavorite_count() {
            return favorite_count;
        }

        public String getRetweet_count() {
            return retweet_count;
        }

        public String getExchange_id() {
            return exchange_id;
        }

        public TranslationBean getTranslation() {
            return translation;
        }

        public static class TranslationBean {
            private LanguageBean zhCN;
            private LanguageBean ko;

            public LanguageBean getZhCN() {
                return zhCN;
            }

            public LanguageBean getKo() {
                return ko;
            }

            /**
             * One type serves both languages, and it keeps only a title and a text per language.
             */
            public static class LanguageBean {
                private String title;
                private String text;

                public String getTitle() {
                    return title;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
